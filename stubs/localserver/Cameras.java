// Part of the backends' stand-in (see LocalServer): camera hosts (devices of type 2) with their
// channels, each channel's daily recording schedule, the recorded files computed from it, and the
// picture a channel shows at a moment. The channels name the video server (VideoServer) that streams them.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Cameras {

    /** the device type of a camera host (its rows are VideoVH) */
    public static final int VIDEO = 2;
    /** a recording is cut into files of this many minutes */
    static final int FILE_MINUTES = 30;
    /** the bytes a second of recording takes */
    static final int BYTES_PER_SECOND = 32_000;

    /** each channel's daily recording periods ("08:00-12:00"), by "hostId/channelIndex" */
    private static final Map<String, List<String>> SCHEDULES = new ConcurrentHashMap<>();
    private static int nextHost;

    private Cameras() {
    }

    static void reset() {
        SCHEDULES.clear();
        nextHost = 1;
        VideoServer.dropAll();
    }

    /** A camera host of the account in the scene with one channel per site (channel indexes from 1); it records nothing yet. */
    public static JSONObject addCamera(JSONObject account, String name, int sceneId, String... sites) {
        String hostId = "XG" + (10000 + nextHost++);
        JSONObject device = Scenes.addDevice(account, VIDEO, name, hostId, sceneId);
        device.put("hostId", hostId);
        JSONArray channels = new JSONArray();
        for (int i = 0; i < sites.length; i++) {
            JSONObject channel = new JSONObject(true);
            channel.put("deviceChannelId", device.getIntValue("deviceId") * 100 + i + 1);
            channel.put("hostId", hostId);
            channel.put("channelIndex", i + 1);
            channel.put("channelId", hostId + "-" + (i + 1));
            channel.put("installationSite", sites[i]);
            channel.put("videoAddress", VideoServer.address());
            channel.put("videoPort", String.valueOf(VideoServer.port()));
            channels.add(channel);
            SCHEDULES.put(hostId + "/" + (i + 1), new ArrayList<String>());
        }
        device.put("channels", channels);
        return device;
    }

    /** The channel records every day in these periods, e.g. "08:00-12:00". */
    public static void recordDaily(String hostId, int channelIndex, String... periods) {
        if (SCHEDULES.replace(hostId + "/" + channelIndex, Arrays.asList(periods)) == null) {
            throw new IllegalArgumentException("no channel " + hostId + "/" + channelIndex);
        }
    }

    static boolean hasChannel(String hostId, int channelIndex) {
        return SCHEDULES.containsKey(hostId + "/" + channelIndex);
    }

    /**
     * The files the channel has recorded that overlap [from, to): each scheduled period of each day
     * cut into FILE_MINUTES files, finished ones only, in time order. Each file as the app's search
     * lists it (fileName, fileSize, fileIndex in its day, startTime, endTime, fileLocation).
     */
    static List<JSONObject> files(String hostId, int channelIndex, Date from, Date to, int fileLocation) {
        List<JSONObject> files = new ArrayList<>();
        List<String> schedule = SCHEDULES.get(hostId + "/" + channelIndex);
        if (schedule == null) {
            return files;
        }
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat stamp = new SimpleDateFormat("yyyyMMddHHmmss");
        long now = System.currentTimeMillis();
        Calendar day = Calendar.getInstance();
        day.setTime(from);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        for (; day.getTime().before(to); day.add(Calendar.DAY_OF_MONTH, 1)) {
            List<long[]> ofDay = new ArrayList<>();
            for (String period : schedule) {
                String[] ends = period.split("-");
                long start = day.getTimeInMillis() + minutes(ends[0]) * 60_000L;
                long end = day.getTimeInMillis() + minutes(ends[1]) * 60_000L;
                for (long s = start; s < end; s += FILE_MINUTES * 60_000L) {
                    ofDay.add(new long[]{s, Math.min(end, s + FILE_MINUTES * 60_000L)});
                }
            }
            ofDay.sort((a, b) -> Long.compare(a[0], b[0]));
            for (int i = 0; i < ofDay.size(); i++) {
                long[] f = ofDay.get(i);
                if (f[1] <= now && f[0] < to.getTime() && f[1] > from.getTime()) {
                    JSONObject file = new JSONObject(true);
                    file.put("fileName", String.format("%s_%02d_%s.dav", hostId, channelIndex, stamp.format(new Date(f[0]))));
                    file.put("fileSize", (int) ((f[1] - f[0]) / 1000 * BYTES_PER_SECOND));
                    file.put("fileIndex", i);
                    file.put("startTime", time.format(new Date(f[0])));
                    file.put("endTime", time.format(new Date(f[1])));
                    file.put("fileLocation", fileLocation);
                    file.put("progressKind", 1);
                    files.add(file);
                }
            }
        }
        return files;
    }

    private static int minutes(String hhmm) {
        String[] parts = hhmm.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /**
     * The colour (0xRRGGBB) the channel's picture has at a minute of the day: red from the channel,
     * green and blue from the minute; each is exact in RGB 565, the decoder's output.
     */
    public static int colour(String hostId, int channelIndex, int minuteOfDay) {
        int r5 = Math.abs((hostId + "/" + channelIndex).hashCode()) % 32;
        int g6 = minuteOfDay / 32 % 64;
        int b5 = minuteOfDay % 32;
        return (r5 * 255 + 15) / 31 << 16 | (g6 * 255 + 31) / 63 << 8 | (b5 * 255 + 15) / 31;
    }
}

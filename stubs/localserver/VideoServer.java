// Stand-in for the camera video server: its own loopback port speaking config.video.core's socket
// protocol (a 40-byte "XGJF0001" header with the length, then GB2312 JSON or stream data). It finds
// recorded files (/zcell/file/retrieverecord.htm), streams a channel live
// (/zcell/video/getrealstream.htm) or a recorded file (/zcell/video/getreplaystream.htm, paused,
// resumed and sought through /zcell/video/replaycontrol.htm). A frame names its picture for the
// decoder's stand-in: width and height (2 bytes each, little-endian), then red, green, blue.
package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class VideoServer {

    private static final Charset GB2312 = Charset.forName("GB2312");
    /** a frame every this many milliseconds; a recorded frame moves the playback one second on */
    private static final int FRAME_MS = 100;
    private static final List<Stream> STREAMS = new CopyOnWriteArrayList<>();
    private static ServerSocket server;
    private static final AtomicInteger SESSIONS = new AtomicInteger();

    /** A stream being sent: live (file == null) or a recorded file. */
    public static final class Stream {
        final Socket socket;
        public final String hostId;
        public final int channelIndex;
        final int width;
        final int height;
        final JSONObject file;
        final String taskId;
        /** playback: seconds into the file, the seek count the frames carry, paused */
        public volatile int position;
        volatile long controlFlag;
        volatile boolean paused;

        Stream(Socket socket, String hostId, int channelIndex, int width, int height, JSONObject file, String taskId) {
            this.socket = socket;
            this.hostId = hostId;
            this.channelIndex = channelIndex;
            this.width = width;
            this.height = height;
            this.file = file;
            this.taskId = taskId;
        }
    }

    private VideoServer() {
    }

    static synchronized void start() {
        if (server == null) {
            try {
                server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            daemon(VideoServer::accept, "video-server");
        }
    }

    static String address() {
        start();
        return server.getInetAddress().getHostAddress();
    }

    static int port() {
        start();
        return server.getLocalPort();
    }

    /** The live streams of the channel being sent. */
    public static int liveStreams(String hostId, int channelIndex) {
        int count = 0;
        for (Stream s : STREAMS) {
            if (s.file == null && s.hostId.equals(hostId) && s.channelIndex == channelIndex) {
                count++;
            }
        }
        return count;
    }

    /** The recorded file of the channel being played back, or null. */
    public static Stream playback(String hostId, int channelIndex) {
        for (Stream s : STREAMS) {
            if (s.file != null && s.hostId.equals(hostId) && s.channelIndex == channelIndex) {
                return s;
            }
        }
        return null;
    }

    /** Closes every stream, as a restarted server does. */
    static void dropAll() {
        for (Stream s : STREAMS) {
            close(s.socket);
        }
        STREAMS.clear();
    }

    private static void accept() {
        while (true) {
            try {
                Socket socket = server.accept();
                daemon(() -> serve(socket), "video-server-connection");
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Answers the requests of one connection; one that asks for a stream gets it until it closes. */
    private static void serve(Socket socket) {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            while (true) {
                byte[] head = new byte[40];
                in.readFully(head);
                String header = new String(head, GB2312);
                if (!header.startsWith("XGJF0001")) {
                    break;
                }
                byte[] body = new byte[Integer.parseInt(header.substring(32, 40))];
                in.readFully(body);
                JSONObject request = JSON.parseObject(new String(body, GB2312));
                String api = request.getString("api");
                JSONObject params = request.getJSONObject("params");
                JSONArray data = params == null ? null : params.getJSONArray("data");
                JSONObject asked = data == null || data.isEmpty() ? new JSONObject() : data.getJSONObject(0);
                Stream stream = null;
                JSONObject answer;
                if ("/zcell/file/retrieverecord.htm".equals(api)) {
                    answer = search(asked);
                } else if ("/zcell/video/getrealstream.htm".equals(api)) {
                    answer = answer(api, 0, "通道不存在");
                    if (Cameras.hasChannel(asked.getString("hostId"), asked.getIntValue("channelIndex"))) {
                        int sub = asked.getIntValue("streamCode") == 0 ? 1 : 2;
                        stream = new Stream(socket, asked.getString("hostId"), asked.getIntValue("channelIndex"), 320 / sub, 180 / sub, null, null);
                        answer = answer(api, 1, "");
                        answer.getJSONObject("params").getJSONArray("data").add(new JSONObject().fluentPut("streamAVParam", avParam(stream)));
                    }
                } else if ("/zcell/video/getreplaystream.htm".equals(api)) {
                    JSONObject file = recordedFile(asked);
                    answer = answer(api, 0, "录像文件不存在");
                    if (file != null) {
                        stream = new Stream(socket, asked.getString("hostId"), asked.getIntValue("channelIndex"), 320, 180, file, asked.getString("taskId"));
                        answer = answer(api, 1, "");
                        answer.getJSONObject("params").fluentPut("bufFill", true).fluentPut("videoSocket", SESSIONS.incrementAndGet())
                                .fluentPut("streamAVParam", avParam(stream));
                    }
                } else if ("/zcell/video/replaycontrol.htm".equals(api)) {
                    answer = control(asked);
                } else {
                    answer = answer(api, 0, "不支持的请求");
                }
                answer.put("sessionId", request.getString("sessionId"));
                send(out, header.substring(8, 16), answer.toJSONString().getBytes(GB2312));
                if (stream != null) {
                    stream(stream, in);
                    return;
                }
            }
        } catch (IOException | RuntimeException e) {
            // the app closed the connection, or sent what this server does not speak
        }
        close(socket);
    }

    private static JSONObject answer(String api, int code, String msg) {
        JSONObject answer = new JSONObject(true);
        answer.put("version", 0);
        answer.put("kind", 0);
        answer.put("api", api);
        answer.put("params", new JSONObject(true).fluentPut("code", code).fluentPut("msg", msg).fluentPut("data", new JSONArray()));
        return answer;
    }

    private static Date time(String text) throws ParseException {
        // lenient: the last window of a day ends at "24:00:00", the next day's start
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text);
    }

    private static JSONObject search(JSONObject asked) {
        String api = "/zcell/file/retrieverecord.htm";
        String hostId = asked.getString("hostId");
        int channelIndex = asked.getIntValue("channelIndex");
        if (!Cameras.hasChannel(hostId, channelIndex)) {
            return answer(api, 0, "通道不存在");
        }
        JSONObject answer = answer(api, 1, "");
        try {
            String session = String.valueOf(SESSIONS.incrementAndGet());
            for (JSONObject file : Cameras.files(hostId, channelIndex, time(asked.getString("startTime")),
                    time(asked.getString("endTime")), asked.getIntValue("fileLocation"))) {
                file.put("sessionId", session);
                answer.getJSONObject("params").getJSONArray("data").add(file);
            }
        } catch (ParseException | NullPointerException e) {
            return answer(api, 0, "时间格式错误");
        }
        return answer;
    }

    /** The asked file, if the channel recorded it between the asked start and end. */
    private static JSONObject recordedFile(JSONObject asked) {
        try {
            for (JSONObject file : Cameras.files(asked.getString("hostId"), asked.getIntValue("channelIndex"),
                    time(asked.getString("startTime")), time(asked.getString("endTime")), asked.getIntValue("fileLocation"))) {
                if (file.getString("fileName").equals(asked.getString("fileName"))) {
                    return file;
                }
            }
        } catch (ParseException | NullPointerException e) {
            // no such file
        }
        return null;
    }

    /** Pauses (1), resumes (2) or moves (3, to progresscode percent, frames then carrying controlFlag) a playback. */
    private static JSONObject control(JSONObject asked) {
        String api = "/zcell/video/replaycontrol.htm";
        for (Stream s : STREAMS) {
            if (s.file != null && s.taskId != null && s.taskId.equals(asked.getString("taskId"))) {
                synchronized (s) {
                    switch (asked.getIntValue("controlkind")) {
                        case 1:
                            s.paused = true;
                            break;
                        case 2:
                            s.paused = false;
                            break;
                        case 3:
                            s.position = seconds(s.file) * Math.max(0, Math.min(100, asked.getIntValue("progresscode"))) / 100;
                            s.controlFlag = asked.getLongValue("controlFlag");
                            break;
                        default:
                            return answer(api, 0, "不支持的控制");
                    }
                }
                return answer(api, 1, "");
            }
        }
        return answer(api, 0, "回放不存在");
    }

    private static int seconds(JSONObject file) {
        return file.getIntValue("fileSize") / Cameras.BYTES_PER_SECOND;
    }

    /** STREAM_AV_PARAM: protocol name, has video, has audio, video (codec, width, height, bits, rate, bitrate, header), audio */
    private static String avParam(Stream stream) {
        ByteBuffer b = ByteBuffer.allocate(864).order(ByteOrder.LITTLE_ENDIAN);
        b.put("XGJF".getBytes(GB2312));
        b.position(32);
        b.putShort((short) 1).putShort((short) 0);
        b.put("H264".getBytes(GB2312));
        b.position(36 + 256);
        b.putInt(stream.width).putInt(stream.height).putInt(16).putInt(1000 / FRAME_MS).putInt(stream.width * stream.height * 2 * 8);
        return Base64.getEncoder().encodeToString(b.array());
    }

    /** Sends the stream's frames until the app closes the connection (a recorded file stops at its end). */
    private static void stream(Stream stream, DataInputStream in) {
        STREAMS.add(stream);
        daemon(() -> {
            try {
                OutputStream out = stream.socket.getOutputStream();
                for (int n = 0; !stream.socket.isClosed(); n++) {
                    Thread.sleep(FRAME_MS);
                    if (stream.file == null) {
                        Calendar now = Calendar.getInstance();
                        send(out, "00000000", liveFrame(stream, n, now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)));
                    } else {
                        synchronized (stream) {
                            if (!stream.paused && stream.position < seconds(stream.file)) {
                                send(out, "00000000", playbackFrame(stream));
                                stream.position++;
                            }
                        }
                    }
                }
            } catch (IOException | InterruptedException e) {
                // the connection is gone
            }
        }, "video-server-stream");
        try {
            while (in.read() >= 0) {
                // the app sends nothing more on a stream's connection; the read ends when it closes
            }
        } catch (IOException e) {
            // closed
        }
        STREAMS.remove(stream);
        close(stream.socket);
    }

    private static byte[] picture(Stream stream, int minuteOfDay) {
        int rgb = Cameras.colour(stream.hostId, stream.channelIndex, minuteOfDay);
        return ByteBuffer.allocate(7).order(ByteOrder.LITTLE_ENDIAN).putShort((short) stream.width).putShort((short) stream.height)
                .put((byte) (rgb >> 16)).put((byte) (rgb >> 8)).put((byte) rgb).array();
    }

    /** StreamHeader (version, type: an I frame every 25, 2 reserved, length, timestamp) and the frame */
    private static byte[] liveFrame(Stream stream, int n, int minuteOfDay) {
        byte[] frame = picture(stream, minuteOfDay);
        return ByteBuffer.allocate(12 + frame.length).order(ByteOrder.LITTLE_ENDIAN).put((byte) 1).put((byte) (n % 25 == 0 ? 0 : 1))
                .putShort((short) 0).putInt(frame.length).putInt(n * FRAME_MS).put(frame).array();
    }

    /** FrameHeadInfoEx (type, 3 extra, stream length, extra length, control flag), RecordFrame (size, timestamp, type), the frame, ExtraFrameInfo (progress percent) */
    private static byte[] playbackFrame(Stream stream) {
        Calendar at = Calendar.getInstance();
        try {
            at.setTime(time(stream.file.getString("startTime")));
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
        at.add(Calendar.SECOND, stream.position);
        byte[] frame = picture(stream, at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));
        return ByteBuffer.allocate(16 + 12 + frame.length + 4).order(ByteOrder.LITTLE_ENDIAN)
                .put(new byte[4]).putInt(12 + frame.length).putInt(4).putInt((int) stream.controlFlag)
                .putInt(frame.length).putInt(stream.position).putInt(0).put(frame)
                .putInt(stream.position * 100 / seconds(stream.file)).array();
    }

    /** One message: "XGJF0001", the session (8), 15 zeros and a 0, the length (8), the body. */
    private static void send(OutputStream out, String session, byte[] body) throws IOException {
        String header = "XGJF0001" + session + "0000000000000000" + String.format("%08d", body.length);
        synchronized (out) {
            out.write(header.getBytes(GB2312));
            out.write(body);
            out.flush();
        }
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException e) {
            // closed already
        }
    }

    private static void daemon(Runnable run, String name) {
        Thread thread = new Thread(run, name);
        thread.setDaemon(true);
        thread.start();
    }
}

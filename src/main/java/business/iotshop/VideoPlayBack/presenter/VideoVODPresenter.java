/*
 * Starts playback of a recording on a PlaySurfaceView after a fixed delay.
 */
package business.iotshop.VideoPlayBack.presenter;

import android.content.Context;
import android.os.SystemClock;

import config.video.core.PlaySurfaceView;

import java.util.UUID;

import org.json.JSONObject;

public class VideoVODPresenter {
    private Context context;

    public VideoVODPresenter(Context context) {
        this.context = context;
    }


    /**
     * The 500 ms sleep blocks whichever thread calls this method.
     */
    public void startVodPlay(PlaySurfaceView surfaceView, String addr, int port, String hostId, int channelIndex, JSONObject extInfo) {
        // 开始回放前等待500毫秒
        SystemClock.sleep(500);

        // A new random UUID string is made for every call, and the last argument is passed as
        // null.
        surfaceView.StartVodPlay(UUID.randomUUID().toString(), addr, port, hostId, channelIndex, extInfo, null);
    }


}

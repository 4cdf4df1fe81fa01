/*
 * A Robolectric test of the playback screen. It uses QueryVideoRecordTest's helpers to reach
 * yesterday's 08:00–10:00 files, opens the second file and checks the frame drawn on the surface
 * against the camera's colour for each minute of the day. The test seeks, checks the new frame and
 * the server's playback position, then destroys the screen and checks that the static player and
 * the server's playback are both gone.
 */
package business.iotshop.VideoPlayBack.view;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.ShadowScreenSurfaceView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import business.iotshop.QueryVideoRecord.view.QueryVideoRecord;
import business.iotshop.QueryVideoRecord.view.QueryVideoRecordTest;
import config.video.core.PlaySurfaceView;
import config.video.core.VideoPlay;
import localserver.Accounts;
import localserver.Cameras;
import localserver.Scenes;
import localserver.VideoServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = ShadowScreenSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VodPlaySurfaceAcivityTest extends AppHarness {

    private final JSONObject account = Accounts.byPhone(Accounts.FIRST_PHONE);

    @Test
    public void aFilePlaysFromItsStartAndSeeks() throws Exception {
        JSONObject shop = Scenes.addScene(account, Scenes.SHOP, "我的店");
        String hostId = Cameras.addCamera(account, "店铺摄像头", shop.getIntValue("sceneId"), "前门").getString("hostId");
        Cameras.recordDaily(hostId, 1, "08:00-12:00");
        QueryVideoRecord search = QueryVideoRecordTest.openedFromTheCameraRow();
        ListView files = QueryVideoRecordTest.searchYesterday(search, 4);
        waitFor(() -> files.getAdapter().getCount() == 4);

        // Position 1 is the second of the four half-hour files: 08:30 to 09:00.
        files.performItemClick(null, 1, 1);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<VodPlaySurfaceAcivity> controller = Robolectric.buildActivity(VodPlaySurfaceAcivity.class, opened).setup();
        VodPlaySurfaceAcivity player = controller.get();
        assertEquals("前门", ((TextView) player.findViewById(R.id.vodPlaySurface_channelindex_text)).getText().toString());
        PlaySurfaceView surface = player.findViewById(R.id.VodPlaySurface_video_surfaceView);
        // Under ShadowScreenSurfaceView the surface's holder is a Screen, whose middle() gives the
        // colour drawn at the centre of the surface.
        ShadowScreenSurfaceView.Screen screen = (ShadowScreenSurfaceView.Screen) surface.getHolder();
        // the second file, 08:30 to 09:00, from its start
        waitFor(() -> VideoServer.playback(hostId, 1) != null && screen.middle() == Cameras.colour(hostId, 1, 8 * 60 + 30));

        // The test expects 50 to land at 08:45, which is 525 minutes, half of the 30-minute file.
        surface.vodPlayControl(VideoPlay.hcPlayControl, 50);
        waitFor(() -> screen.middle() == Cameras.colour(hostId, 1, 8 * 60 + 45));
        // 15 * 60 = 900, the 15 minutes from 08:30 to 08:45.
        assertTrue(VideoServer.playback(hostId, 1).position >= 15 * 60);

        controller.pause().stop().destroy();
        // Destroying the screen must clear the static videoPlay and end the server's playback.
        assertNull(PlaySurfaceView.videoPlay);
        waitFor(() -> VideoServer.playback(hostId, 1) == null);
    }
}

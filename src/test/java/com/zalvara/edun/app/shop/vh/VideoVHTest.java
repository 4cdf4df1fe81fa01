/*
 * Plays a shop camera's channel inside its IoT tab row and stops it, checking both the video
 * server's stream count and the pixels drawn. The surface view is shadowed by a screen that
 * reports when it is created and the colour of its middle pixel, and native graphics make that
 * drawing real. cameraRow logs in, opens the main screen and waits for the row and its surface; it
 * is public and static, so it can be called from outside this class.
 */
package com.zalvara.edun.app.shop.vh;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.ShadowScreenSurfaceView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;

import basicmodule.mainui.view.MainActivity;
import business.iotusual.initialiotfragment.view.InitialIOTFragment;
import config.video.core.PlaySurfaceView;
import localserver.Accounts;
import localserver.Cameras;
import localserver.Scenes;
import localserver.VideoServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@Config(shadows = ShadowScreenSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoVHTest extends AppHarness {

    private final JSONObject account = Accounts.byPhone(Accounts.FIRST_PHONE);

    /** Logged in, the IoT tab's camera row, once listed and its surface made. */
    public static View cameraRow() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        InitialIOTFragment tab = (InitialIOTFragment) main.getSupportFragmentManager().getFragments().get(0);
        View[] row = new View[1];
        waitFor(() -> {
            Fragment page = tab.getChildFragmentManager().findFragmentByTag(InitialIOTFragment.OVERALL_FRAGMENT);
            RecyclerView list = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.wrv_device_list);
            // Each pass rescans the list, and a later row with a play surface replaces an earlier
            // one, so the last such row is kept.
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                if (list.getChildAt(i).findViewById(R.id.shopdetails_playsurfaceview) != null) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        PlaySurfaceView surface = row[0].findViewById(R.id.shopdetails_playsurfaceview);
        // The row is returned only once its shadow screen reports the surface created, since
        // playing needs it.
        waitFor(((ShadowScreenSurfaceView.Screen) surface.getHolder())::isCreated);
        return row[0];
    }

    /**
     * Minutes since midnight, e.g. 14:35 gives 14 * 60 + 35 = 875; the camera's expected colour is
     * looked up by it.
     */
    private static int minuteNow() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
    }

    @Test
    public void aChannelPlaysLiveInTheRowUntilStopped() throws Exception {
        JSONObject shop = Scenes.addScene(account, Scenes.SHOP, "我的店");
        String hostId = Cameras.addCamera(account, "店铺摄像头", shop.getIntValue("sceneId"), "前门", "收银台").getString("hostId");
        View row = cameraRow();
        PlaySurfaceView surface = row.findViewById(R.id.shopdetails_playsurfaceview);
        ShadowScreenSurfaceView.Screen screen = (ShadowScreenSurfaceView.Screen) surface.getHolder();

        LinearLayout channels = row.findViewById(R.id.shopdetails_video_scrollview_linear);
        assertEquals(2, channels.getChildCount());
        // Two channel labels, one per site; the second label is tapped, and the server is then
        // checked for channel 2.
        channels.getChildAt(1).performClick();
        waitFor(() -> VideoServer.liveStreams(hostId, 2) == 1 && screen.middle() == Cameras.colour(hostId, 2, minuteNow()));
        assertEquals(View.GONE, row.findViewById(R.id.shopPlaySurface_tupian).getVisibility());

        row.findViewById(R.id.shopdetails_video_play).performClick();
        // Stopping clears the static PlaySurfaceView.videoPlay at once, while the stream's close
        // and the cleared pixel are awaited below.
        assertNull(PlaySurfaceView.videoPlay);
        waitFor(() -> VideoServer.liveStreams(hostId, 2) == 0);
        assertEquals(0, screen.middle());
    }
}

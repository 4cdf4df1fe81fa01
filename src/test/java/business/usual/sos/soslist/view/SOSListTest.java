/*
 * Checks the SOS flow in two parts. The SOS person list loads the account's contact from the local
 * server and, when a row is tapped, starts the SOS screen with that number and the place the list
 * was given. The SOS screen, given Robolectric's camera and a 720p profile, opens the back camera,
 * counts down and then starts the dialer on the number. Both tests read started intents, in order,
 * from the Application's shadow.
 */
package business.usual.sos.soslist.view;

import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

import business.usual.sos.sos.view.SOS;
import localserver.Accounts;
import localserver.DeviceData;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SOSListTest extends AppHarness {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theListShowsTheSosPeopleAndOneStartsTheSosWithThePlace() throws Exception {
        DeviceData.sosPerson(Accounts.byPhone(Accounts.FIRST_PHONE), "张三", "13911112222");
        logIn();
        // These place extras are what the list must forward; the SOS intent carries them under
        // other keys, latitude and longtitude, which the asserts use as spelled.
        SOSList list = Robolectric.buildActivity(SOSList.class, new Intent(app, SOSList.class)
                .putExtra("lat", 30.25).putExtra("lon", 120.16).putExtra("address", "浙江省,杭州市,西湖区")).setup().get();
        ListView people = list.findViewById(R.id.sos_list_lv);
        waitFor(() -> people.getAdapter() != null && people.getAdapter().getCount() == 1);
        // The adapter's item is the name and the number joined by two spaces.
        assertEquals("张三  13911112222", people.getAdapter().getItem(0));

        shadowOf(people).performItemClick(0);
        Intent sos = shadowOf(app).getNextStartedActivity();
        assertEquals(SOS.class.getName(), sos.getComponent().getClassName());
        assertEquals("13911112222", sos.getStringExtra("phone"));
        assertEquals("浙江省,杭州市,西湖区", sos.getStringExtra("address"));
        // A delta of 0 asks for the exact double, so the coordinates must arrive exactly as they
        // were put in.
        assertEquals(30.25, sos.getDoubleExtra("latitude", 0), 0);
        assertEquals(120.16, sos.getDoubleExtra("longtitude", 0), 0);
    }

    @Test
    public void theSosRecordsAShortVideoAndThenDialsTheNumber() throws Exception {
        // the phone's back camera and its 720p profile (Robolectric's camera and recorder)
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera id 0 is the back camera; the later assert that camera 0 was opened rests on this
        // id.
        ShadowCamera.addCameraInfo(0, back);
        // A profile registered under camera 0 at QUALITY_720P, so a lookup of that camera's 720p
        // profile finds one.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_720P, ShadowCamcorderProfile.createProfile(5000, CamcorderProfile.QUALITY_720P,
                MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264, 3000000, 30, 1280, 720,
                MediaRecorder.AudioEncoder.AAC, 96000, 44100, 1));
        SOS sos = Robolectric.buildActivity(SOS.class, new Intent(app, SOS.class).putExtra("phone", "13911112222")).setup().get();
        SurfaceView surface = sos.findViewById(R.id.activity_sos_surfaceview);
        // The holder's callbacks are told of a size by hand, before the looper runs whatever the
        // screen posts in answer.
        surfaceChanged(surface);
        // Runs what the screen posted in answer to the surface change, so the camera is open
        // before it is asserted.
        ShadowLooper.idleMainLooper();

        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        TextView countdown = sos.findViewById(R.id.sos_activity_timer);
        // The countdown text starts with a space, and the wait matches " 5" exactly.
        waitFor(() -> " 5".equals(countdown.getText().toString()));
        // six seconds after the recording starts the dialer opens on the number
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13911112222", dial.getDataString());
    }

    /** The surface's holder tells its callbacks that the surface has its size, as the device does. */
    private static void surfaceChanged(SurfaceView surface) {
        SurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // Each callback the screen added to the holder is told of a 720 wide, 1280 high portrait
        // surface, with format 0.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceChanged(holder, 0, 720, 1280);
        }
    }
}

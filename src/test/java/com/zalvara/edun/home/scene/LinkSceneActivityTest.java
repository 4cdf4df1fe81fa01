/*
 * Tests the screen that links a device to one of the user's homes. open() routes to it with the
 * device's id and type, then builds it from the started intent that CreateScenceTest.nextStarted
 * returns. With homes present, tapping one binds the device and closes the screen; with none, a
 * dialog offers to create a home.
 */
package com.zalvara.edun.home.scene;

import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import localserver.Accounts;
import localserver.Scenes;

import static business.usual.createscence.view.CreateScenceTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Linking a device to one of the user's homes, through the route that names the screen. */
public class LinkSceneActivityTest extends AppHarness {

    /**
     * The first account, in which both tests seed their homes and devices.
     */
    private final JSONObject account = Accounts.byPhone(Accounts.FIRST_PHONE);

    private LinkSceneActivity open(JSONObject device) throws Exception {
        logIn();
        ARouter.getInstance().build("/home/scene/LinkScene").withString("deviceId", device.getString("deviceId"))
                .withInt("deviceType", device.getIntValue("deviceType")).navigation();
        return Robolectric.buildActivity(LinkSceneActivity.class, nextStarted()).setup().get();
    }

    @Test
    public void theDeviceIsBoundToTheTappedHome() throws Exception {
        Scenes.addScene(account, Scenes.HOME, "我的家");
        // Two homes, so the tap must select the second one.
        JSONObject old = Scenes.addScene(account, Scenes.HOME, "老家");
        JSONObject device = Scenes.addDevice(account, 12, "猫眼", "CAT01", 0);
        LinkSceneActivity link = open(device);
        ListView homes = link.findViewById(R.id.lv_link_scene);
        waitFor(() -> homes.getAdapter() != null);

        // Item 1 of the list is the second home added, 老家.
        assertEquals("老家", homes.getAdapter().getItem(1));
        shadowOf(homes).performItemClick(1);
        // The screen finishes once the bind has returned.
        waitFor(link::isFinishing);
        // The same device object that addDevice returned is expected to carry the tapped home's
        // sceneId after the bind.
        assertEquals(old.getIntValue("sceneId"), device.getIntValue("sceneId"));
    }

    @Test
    public void withoutAHomeItOffersToCreateOne() throws Exception {
        LinkSceneActivity link = open(Scenes.addDevice(account, 12, "猫眼", "CAT01", 0));
        // No home was added, so the screen shows the dialog instead of a list.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The create screen is named by its class name string.
        assertEquals("com.zalvara.edun.home.home.create.CreateHomeActivity", shadowOf(link).getNextStartedActivity().getComponent().getClassName());
    }
}

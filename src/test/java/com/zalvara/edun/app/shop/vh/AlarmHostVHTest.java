/*
 * Checks that an alarm host's row on the IoT tab shows the host's defence state and an empty
 * message line. It then checks that a pushed custom message about the host's shop turns that line
 * into an unread count. The shop and its host are set up on the local server before logging in, so
 * the first device list already carries the state.
 */
package com.zalvara.edun.app.shop.vh;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import basicmodule.mainui.view.MainActivity;
import cn.jpush.android.api.JPushInterface;
import localserver.Accounts;
import localserver.Scenes;

import static org.junit.Assert.assertEquals;

public class AlarmHostVHTest extends AppHarness {

    @Test
    public void theRowShowsTheHostsStateAndCountsTheShopsStatePushes() throws Exception {
        JSONObject account = Accounts.byPhone(Accounts.FIRST_PHONE);
        int shopId = Scenes.addScene(account, Scenes.SHOP, "一号店").getIntValue("sceneId");
        Scenes.addDevice(account, 1, "报警主机", "AH01", shopId).put("defenceState", 1);
        logIn();
        MainActivity main = DeviceRows.main();
        // A one-slot array, so the polled lambda can store the row it finds.
        AlarmHostVH[] row = new AlarmHostVH[1];
        waitFor(() -> (row[0] = DeviceRows.row(main, AlarmHostVH.class)) != null);
        TextView state = row[0].itemView.findViewById(R.id.tv_defence_state);
        TextView message = row[0].itemView.findViewById(R.id.tv_defence_message);
        assertEquals("已布防", state.getText().toString());
        assertEquals("暂无新消息", message.getText().toString());

        JPushInterface.deliverCustomMessage(RuntimeEnvironment.getApplication(), "{\"title\":\"布撤防\",\"description\":\"一号店已撤防\","
                + "\"custom_content\":{\"msgpush_api\":\"/msgpush/deviceState.htm\",\"shopId\":\"" + shopId + "\",\"shopName\":\"一号店\",\"hostId\":\"AH01\"}}");
        // Runs what is queued on the main looper before the message text is read again.
        ShadowLooper.idleMainLooper();
        assertEquals("1条布撤防消息未读", message.getText().toString());
    }
}

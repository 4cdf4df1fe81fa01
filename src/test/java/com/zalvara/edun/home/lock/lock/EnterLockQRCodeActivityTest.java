/*
 * Tests adding a gateway lock. Each screen is reached through an ARouter route and then built from
 * the intent the route recorded, read back with startedScreen. enterNumber logs in, types a lock
 * number and confirms. The checks read the local server's device store, Scenes.DEVICES, which
 * holds nothing until a lock is added.
 */
package com.zalvara.edun.home.lock.lock;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;
import com.ixlerix.eid.mvp.ui.activity.identity.IdeGatStep1Activity;
import com.ixlerix.eid.utils.core.cst.SourceCst;
import com.zalvara.edun.home.lock.list.LockListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import localserver.Scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Adding a gateway lock: the ID check first, its number by hand, then the gateway's lock list. */
public class EnterLockQRCodeActivityTest extends AppHarness {

    private static EnterLockQRCodeActivity enterNumber(String number) throws Exception {
        logIn();
        // Navigation only records the start; the screen is then built by hand from that intent.
        ARouter.getInstance().build("/home/lock/EnterLockNum").navigation();
        EnterLockQRCodeActivity enter = Robolectric.buildActivity(EnterLockQRCodeActivity.class, startedScreen(EnterLockQRCodeActivity.class)).setup().get();
        ((EditText) enter.findViewById(R.id.et_gate_accretion)).setText(number);
        enter.findViewById(R.id.tv_affirm).performClick();
        return enter;
    }

    @Test
    public void addingALockAsksForTheIdentityCheckFirst() throws Exception {
        logIn();
        ARouter.getInstance().build("/home/lock/AddLock").navigation();
        LockAddActivity add = Robolectric.buildActivity(LockAddActivity.class, startedScreen(LockAddActivity.class)).setup().get();
        // Runs tasks posted during setup before the add button is clicked.
        ShadowLooper.idleMainLooper();
        add.findViewById(R.id.tv_to_add_dj_lock).performClick();

        // Adding a lock goes straight to the identity check, tagged with the owner source type.
        assertEquals(SourceCst.SOURCE_TYPE_OWNER_TYPE, startedScreen(IdeGatStep1Activity.class).getStringExtra("source"));
    }

    @Test
    public void aLockAddedByNumberIsListedUnderItsGateway() throws Exception {
        enterNumber("1234567801");
        // The add request completes asynchronously, so the store is polled.
        waitFor(() -> !Scenes.DEVICES.isEmpty());
        JSONObject lock = Scenes.DEVICES.get(0);
        // Compares four fields at once: type 11, the typed serial, its first eight digits 12345678
        // as the gateway, and scene 0 because the lock is not yet in a home.
        assertEquals("11 1234567801 12345678 0", lock.get("deviceType") + " " + lock.get("serialNo") + " " + lock.get("gateway") + " " + lock.get("sceneId"));

        ARouter.getInstance().build("/home/lock/list").withString("GateWayNum", "12345678").withString("LockId", "1234567801")
                .withInt("LockType", 11).navigation();
        LockListActivity list = Robolectric.buildActivity(LockListActivity.class, startedScreen(LockListActivity.class)).setup().get();
        // The gateway number is masked, keeping two digits at each end, so 12345678 shows as
        // 12****78.
        assertEquals("12****78", ((TextView) list.findViewById(R.id.tv_gateway_num)).getText().toString());
        RecyclerView locks = list.findViewById(R.id.rv_lock_list);
        waitFor(() -> locks.getAdapter().getItemCount() == 1);
        // Exact measure specs give the list a real size, so it creates its row views.
        locks.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        locks.layout(0, 0, 1080, 1920);
        // not in a home yet: the row offers to link it to a scene
        assertEquals(View.VISIBLE, locks.getChildAt(0).findViewById(R.id.tv_bind_lock).getVisibility());
    }

    @Test
    public void aLockNumberOfTheWrongFormIsRefused() throws Exception {
        // Eight digits where ten are required.
        enterNumber("12345678");

        // The refusal shows only as a toast, whose text is matched; no lock is stored.
        waitFor(() -> {
            Toast toast = ShadowToast.getLatestToast();
            return toast != null && "门锁编号为10位数字".equals(((TextView) toast.getView()).getText().toString());
        });
        assertTrue(Scenes.DEVICES.isEmpty());
    }
}

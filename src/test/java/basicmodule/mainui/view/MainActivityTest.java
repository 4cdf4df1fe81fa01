package basicmodule.mainui.view;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import config.appconfig.ZalvaRaApplication;
import config.task.JXService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppHarness {

    @Test
    public void appStartsIntoTheMainScreenWithItsTabs() {
        // ZalvaRaApplication.onCreate ran to its end: the lock API and its key table exist, the
        // permanent service was started, and ARouter found its tables
        assertTrue(RuntimeEnvironment.getApplication() instanceof ZalvaRaApplication);
        assertNotNull(ZalvaRaApplication.mTTLockAPI);
        assertNotNull(ZalvaRaApplication.keyDao);
        assertEquals(JXService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ARouter.getInstance().build("/app/Main").navigation(main);
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        RadioGroup tabs = main.findViewById(R.id.main_tabs);
        assertEquals(4, tabs.getChildCount());
        assertEquals("物联", ((RadioButton) tabs.getChildAt(0)).getText().toString());
        assertEquals("我的", ((RadioButton) tabs.getChildAt(3)).getText().toString());
        assertEquals(R.id.main_tab_iot, tabs.getCheckedRadioButtonId());
    }
}

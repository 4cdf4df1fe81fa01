/*
 * Hosts the four bottom tabs. A RadioGroup check change maps the checked id to its index in TABS,
 * and show() hides every other tab fragment, then shows or creates the chosen one under the tag
 * "tab" plus that index. Fragments are looked up by tag on every switch, so the ones restored
 * after recreation are reused and not duplicated. An RxBus "smallBell" event only re-checks the
 * message tab, which then runs through the same listener path. The RxBus registration lasts from
 * onCreate to onDestroy.
 */
package basicmodule.mainui.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.impl.DataCenterImpl;
import com.module.message.fragment.Messagefragment.view.AllMessageFragment;
import com.module.mine.fragment.Messagefragment.view.UserFragment;

import appdata.BaseActivity;

/**
 * 主界面：底部四个标签（物联、发现、消息、我的），每个标签显示它的 Fragment，切换时保留已创建的
 * （重建时沿用 FragmentManager 恢复的）；物联、发现页的小铃铛（"smallBell"）切到消息标签。
 * 门锁操作的结果回调把当前界面当作 appdata.BaseActivity 来关闭进度框，所以它也继承它。
 */
@Route(path = "/app/Main")
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Array order sets the index used both in the fragment tag and in the createTab switch, so
     * reordering this array must be matched in both places.
     */
    private static final int[] TABS = {R.id.main_tab_iot, R.id.main_tab_finder, R.id.main_tab_message, R.id.main_tab_mine};

    private RadioGroup tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // 会话过期时由数据中心从这里打开登录页
        DataCenterImpl.initContext(this);
        tabs = findViewById(R.id.main_tabs);
        tabs.setOnCheckedChangeListener(this);
        // This check happens after the listener is set, so it fires onCheckedChanged and shows
        // tab0 as the first page.
        tabs.check(R.id.main_tab_iot);
        RxBus.get().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Subscribe(tags = {@Tag("smallBell")})
    public void onSmallBell(Object object) {
        tabs.check(R.id.main_tab_message);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i] == checkedId) {
                show(i);
            }
        }
    }

    private void show(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment next = null;
        for (int i = 0; i < TABS.length; i++) {
            // Every existing tab other than the chosen one is hidden. For example, choosing index
            // 3 hides tab0, tab1 and tab2 where they exist.
            Fragment tab = manager.findFragmentByTag("tab" + i);
            if (i == index) {
                next = tab;
            } else if (tab != null) {
                transaction.hide(tab);
            }
        }
        if (next != null) {
            transaction.show(next);
        } else if ((next = createTab(index)) != null) {
            transaction.add(R.id.main_content, next, "tab" + index);
        }
        // commitNow runs the transaction at once, so the next lookup by tag already finds a
        // fragment that was just added. Allowing state loss lets a bell event that arrives after
        // the state is saved still switch tabs.
        transaction.commitNowAllowingStateLoss();
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return (Fragment) ARouter.getInstance().build("/app/home/initIot").navigation();
            case 1:
                return (Fragment) ARouter.getInstance().build("/more/home/finder").navigation();
            case 2:
                return AllMessageFragment.getInstance();
            case 3:
                return UserFragment.getInstance();
            default:
                return null;
        }
    }
}

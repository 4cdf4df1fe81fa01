/*
 * Builds a ScenePresenter through Dagger from the intent extras, loads the user's homes on start
 * and again on every restart, and shows their names in a list. Tapping a row asks the presenter to
 * link the device to that home. The presenter answers through the IViewScene callbacks: a toast,
 * an offer to create a home, a chained sharing of rights, or an "addOrDeleteHomeScene" event
 * followed by closing the screen. mHomes mirrors the rows so that a tapped position maps to a home
 * id.
 */
package com.zalvara.edun.home.scene;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hwangjr.rxbus.RxBus;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zalvara.edun.common.base.BaseActivity;
import com.zalvara.edun.home.R;
import com.zalvara.edun.home.model.list.HomeModel;
import com.zalvara.edun.home.scene.compoent.DaggerSceneCompoent;
import com.zalvara.edun.home.scene.modules.SceneModule;
import com.zalvara.edun.home.scene.mvp.IViewScene;
import com.zalvara.edun.home.scene.mvp.ScenePresenter;
import com.zalvara.edun.utils.CustomToast;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Links a device to one of the user's homes: lists the homes, binds the device to the one tapped
 * (a DJ lock, type 10, then shares its rights with the home). With no home yet it offers to
 * create one. Extras: deviceId, deviceType, flag (to associate), isChange (changing the home).
 */
@Route(path = "/home/scene/LinkScene")
public class LinkSceneActivity extends BaseActivity implements IViewScene {

    @Inject
    ScenePresenter mScenePresenter;

    private ListView mLvScene;
    /**
     * Kept in the same order as the adapter's names, so a row position indexes its home;
     * onShowSceneList replaces its whole content.
     */
    private final List<HomeModel> mHomes = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_link_scene_activity);
        // A missing deviceId goes to the module as an empty string; deviceType and isChange
        // default to 0 and flag to false.
        String deviceId = getIntent().getStringExtra("deviceId");
        DaggerSceneCompoent.builder()
                .sceneModule(new SceneModule(this, getIntent().getBooleanExtra("flag", false),
                        getIntent().getIntExtra("deviceType", 0), getIntent().getIntExtra("isChange", 0),
                        deviceId == null ? "" : deviceId))
                .build().inject(this);
        // Needs the injected instance, so it must come after inject; the title below also reads
        // the presenter, where isChange == 1 picks the first text and any other value the second.
        registerPresenter(mScenePresenter);

        ((TextView) findViewById(R.id.tv_link_scene_title)).setText(mScenePresenter.getIsChange() == 1 ? "更换家庭" : "关联家庭");
        mLvScene = (ListView) findViewById(R.id.lv_link_scene);
        mLvScene.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mHomes, which holds exactly the rows shown.
                mScenePresenter.linkScene(mHomes.get(position).mId, bindUntilEvent(ActivityEvent.DESTROY));
            }
        });
        mScenePresenter.getUserScene(bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // back from creating a home
        mScenePresenter.getUserScene(bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void onShowSceneList(ArrayList<HomeModel> homeModels) {
        // Cleared and refilled in place rather than reassigned, because the click listener reads
        // mHomes when a row is tapped. A new ArrayAdapter then replaces the old rows.
        mHomes.clear();
        mHomes.addAll(homeModels);
        List<String> names = new ArrayList<>();
        for (HomeModel home : homeModels) {
            names.add(home.mName);
        }
        mLvScene.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onBindSceneHintDialog() {
        // The positive button opens home creation with the presenter's device id and type;
        // cancelling just dismisses the dialog.
        new AlertDialog.Builder(this)
                .setMessage("您还没有家庭，请先创建家庭")
                .setNegativeButton("取消", null)
                .setPositiveButton("创建家庭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ARouter.getInstance().build("/home/createHome")
                                .withString("deviceId", mScenePresenter.getDeviceId())
                                .withInt("deviceType", mScenePresenter.getDeviceType())
                                .navigation(LinkSceneActivity.this);
                    }
                })
                .show();
    }

    @Override
    public void onQuerySceneFail(Throwable e) {
        CustomToast.showShort("获取家庭失败");
    }

    @Override
    public void onLinkSceneSuccess(int sceneId) {
        // The posted payload is an empty Object, so only the tag carries meaning. Posting happens
        // before finish so it is sent even as the screen closes.
        CustomToast.showShort("关联成功");
        RxBus.get().post("addOrDeleteHomeScene", new Object());
        finish();
    }

    @Override
    public void onLinkSceneFail() {
        CustomToast.showShort("关联失败");
    }

    @Override
    public void onSharePowerSuccess() {
        // Ends the flow the same way as a direct link; the 0 passed is never read, because
        // onLinkSceneSuccess ignores its argument.
        onLinkSceneSuccess(0);
    }

    @Override
    public void onSharePower(int sceneId) {
        // Forwards the new home's id to sharePower, bound to this activity's lifetime like the
        // other requests.
        mScenePresenter.sharePower(sceneId, bindUntilEvent(ActivityEvent.DESTROY));
    }
}

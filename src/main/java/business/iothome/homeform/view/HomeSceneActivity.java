/*
 * Shows one home's name and lets the user make that home the default. onCreate reads the home id
 * from the launching intent, fetches the home and fills the name view. The default button later
 * sends that same id. Both requests are bound until the activity's DESTROY event, so a reply that
 * arrives after destroy does not reach the views. Errors are dropped on both paths.
 */
package business.iothome.homeform.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixlerix.clientapp.R;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zalvara.edun.api.scene.defaults.DefaultSceneApi;
import com.zalvara.edun.api.scene.defaults.SceneDefaultResp;
import com.zalvara.edun.app.home.api.HostHomeApi;
import com.zalvara.edun.app.model.index.HomeDetailResp;
import com.zalvara.edun.common.base.BaseActivity;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.utils.CustomToast;

import io.reactivex.functions.Consumer;

/**
 * A home's form (entityId: the home's id): its name, and making it the account's default home,
 * which the IoT tab opens first; a home shared with the account may be its default too.
 */
@Route(path = "/app/home/scene")
public class HomeSceneActivity extends BaseActivity {

    /**
     * Set once in onCreate and used by both requests. It is 0 when the intent has no "entityId"
     * extra.
     */
    private int mHomeId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homescene);
        mHomeId = getIntent().getIntExtra("entityId", 0);
        findViewById(R.id.homescene_btn_default).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDefault();
            }
        });
        // Fills the name view only. The view keeps its layout text until this reply arrives, and
        // keeps it for good if the request fails.
        HttpRetrofit.homeRetrofitHolder.retrofit.create(HostHomeApi.class).getHome(mHomeId)
                .compose(HTTPExceptionConvert.composeAction(this.<HomeDetailResp>bindUntilEvent(ActivityEvent.DESTROY)))
                .subscribe(new Consumer<HomeDetailResp>() {
                    @Override
                    public void accept(HomeDetailResp resp) throws Exception {
                        // A reply with no result leaves the name untouched rather than clearing
                        // it.
                        if (resp.getResult() != null) {
                            ((TextView) findViewById(R.id.homescene_tv_name)).setText(resp.getResult().getName());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Always sends mHomeId with the fixed second argument 1. Pressing the button twice sends the
     * request twice.
     */
    private void setDefault() {
        HttpRetrofit.homeRetrofitHolder.retrofit.create(DefaultSceneApi.class).defaultScene(mHomeId, 1)
                .compose(HTTPExceptionConvert.composeAction(this.<SceneDefaultResp>bindUntilEvent(ActivityEvent.DESTROY)))
                .subscribe(new Consumer<SceneDefaultResp>() {
                    @Override
                    public void accept(SceneDefaultResp resp) throws Exception {
                        // Only code 0 shows the toast. Any other code, or an error, gives the user
                        // no feedback and the screen stays open.
                        if (resp.getCode() == 0) {
                            CustomToast.showShort("设置成功");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }
}

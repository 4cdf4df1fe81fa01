/*
 * Collects five text fields and creates a shop with them. Only the trimmed name is required. On
 * success it posts two bus events so that other screens can reload their shop scenes, then closes
 * itself. On failure it shows a toast and stays open, so the user can retry with the same input.
 */
package business.iotshop.createshop.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hwangjr.rxbus.RxBus;
import com.ixlerix.clientapp.R;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zalvara.edun.api.shop.create.CreateShopApi;
import com.zalvara.edun.api.shop.create.CreateShopResp;
import com.zalvara.edun.common.base.BaseActivity;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.utils.CustomToast;

import io.reactivex.functions.Consumer;

/**
 * Creates a shop scene from its name, address, leader, the leader's phone and a remark; the shop
 * then shows as a scene of the IoT tab.
 */
@Route(path = "/app/create/shop")
public class CreateShopActivity extends BaseActivity {

    /**
     * Looked up once in onCreate. createShop reads them on every click.
     */
    private EditText mEtName, mEtAddress, mEtLeader, mEtLeaderPhone, mEtRemark;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_createshop);
        mEtName = (EditText) findViewById(R.id.createshop_et_name);
        mEtAddress = (EditText) findViewById(R.id.createshop_et_address);
        mEtLeader = (EditText) findViewById(R.id.createshop_et_leader);
        mEtLeaderPhone = (EditText) findViewById(R.id.createshop_et_leaderphone);
        mEtRemark = (EditText) findViewById(R.id.createshop_et_remark);
        findViewById(R.id.createshop_btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createShop();
            }
        });
    }

    /**
     * Validates the input, then sends it. Every value is trimmed, and the optional fields may be
     * sent as empty strings.
     */
    private void createShop() {
        String name = mEtName.getText().toString().trim();
        // A name made only of spaces trims to empty and is rejected here, before any request is
        // made.
        if (TextUtils.isEmpty(name)) {
            CustomToast.showShort("请输入店铺名称");
            return;
        }
        // The second argument is always 0. The five strings go in the order name, address, leader,
        // leader phone, remark.
        HttpRetrofit.jxo2oRetrofitHolder.retrofit.create(CreateShopApi.class)
                .createShop(name, 0, mEtAddress.getText().toString().trim(), mEtLeader.getText().toString().trim(),
                        mEtLeaderPhone.getText().toString().trim(), mEtRemark.getText().toString().trim())
                .compose(HTTPExceptionConvert.composeAction(this.<CreateShopResp>bindUntilEvent(ActivityEvent.DESTROY)))
                .subscribe(new Consumer<CreateShopResp>() {
                    @Override
                    public void accept(CreateShopResp resp) throws Exception {
                        // A reply with a non-zero code shows nothing and keeps the page open. Only
                        // the error consumer shows the failure toast.
                        if (resp.getCode() == 0) {
                            // Both events are posted before finish(), so their listeners run while
                            // this page is still closing. The payload is an empty Object, and only
                            // the tags carry meaning.
                            RxBus.get().post("createShopScene", new Object());
                            RxBus.get().post("addOrDeleteShopScene", new Object());
                            CustomToast.showShort("创建成功");
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        CustomToast.showShort("创建失败");
                    }
                });
    }
}

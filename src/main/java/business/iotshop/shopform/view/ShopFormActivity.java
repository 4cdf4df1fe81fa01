/*
 * Loads a shop and fills its form: name, address, remark and a default checkbox. The fields can be
 * edited and saved together with the shop's stored style and the checkbox state. Save does nothing
 * until the load has stored mShop. The default checkbox also sends its own update each time the
 * user toggles it, independently of save. A successful save posts a refresh event and closes the
 * page. Every error is dropped without feedback.
 */
package business.iotshop.shopform.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hwangjr.rxbus.RxBus;
import com.ixlerix.clientapp.R;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zalvara.edun.api.scene.defaults.DefaultSceneApi;
import com.zalvara.edun.api.scene.edit.EditSceneApi;
import com.zalvara.edun.api.shop.check.ShopViewModel;
import com.zalvara.edun.api.shop.check.ShopViewResp;
import com.zalvara.edun.api.shop.check.ViewSceneApi;
import com.zalvara.edun.common.base.BaseActivity;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.common.model.BaseResponse;
import com.zalvara.edun.utils.CustomToast;

import io.reactivex.functions.Consumer;

/**
 * A shop's form (entityId: the shop's id): its name, address and remark, saved together with its
 * style and default; the default switch also takes effect at once. A default shop stays default.
 */
@Route(path = "/app/shop/scene")
public class ShopFormActivity extends BaseActivity {

    /**
     * Taken from the "entityId" extra, and 0 when absent. Used by the load, the default update and
     * save.
     */
    private int mShopId;
    /**
     * Null until the load succeeds. save checks it, and takes the shop style from it.
     */
    private ShopViewModel mShop;
    private EditText mEtName, mEtAddress, mEtRemark;
    private CheckBox mCbDefault;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopform);
        mShopId = getIntent().getIntExtra("entityId", 0);
        mEtName = (EditText) findViewById(R.id.shopform_et_name);
        mEtAddress = (EditText) findViewById(R.id.shopform_et_address);
        mEtRemark = (EditText) findViewById(R.id.shopform_et_remark);
        mCbDefault = (CheckBox) findViewById(R.id.shopform_cb_default);
        findViewById(R.id.shopform_btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        HttpRetrofit.jxo2oRetrofitHolder.retrofit.create(ViewSceneApi.class).viewShopScene(mShopId)
                .compose(HTTPExceptionConvert.composeAction(this.<ShopViewResp>bindUntilEvent(ActivityEvent.DESTROY)))
                .subscribe(new Consumer<ShopViewResp>() {
                    @Override
                    public void accept(ShopViewResp resp) throws Exception {
                        // A reply without a result leaves the form empty and save disabled in
                        // effect.
                        if (resp.mResult != null) {
                            showShop(resp.mResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Fills the form from the loaded shop and keeps it for save.
     */
    private void showShop(ShopViewModel shop) {
        mShop = shop;
        mEtName.setText(shop.getShopName());
        mEtAddress.setText(shop.getShopAddress());
        mEtRemark.setText(shop.getShopRemark());
        // A default shop is shown checked and disabled, so it cannot be unset here. A non-default
        // shop can be switched on, and switched off again before it is saved.
        mCbDefault.setChecked(shop.getIsDefault() == 1);
        mCbDefault.setEnabled(shop.getIsDefault() != 1);
        // The listener is attached after setChecked, so filling the form does not send an update.
        // Only user toggles do.
        mCbDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sends 1 or 0 at once on each toggle. The reply and any error are ignored, so the
                // checkbox may disagree with the server.
                HttpRetrofit.jxo2oRetrofitHolder.retrofit.create(DefaultSceneApi.class).updateDefault(mShopId, isChecked ? 1 : 0)
                        .compose(HTTPExceptionConvert.composeAction(ShopFormActivity.this.<BaseResponse>bindUntilEvent(ActivityEvent.DESTROY)))
                        .subscribe(new Consumer<BaseResponse>() {
                            @Override
                            public void accept(BaseResponse resp) throws Exception {
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });
            }
        });
    }

    /**
     * Without a loaded shop there is no style to send, so the click is ignored.
     */
    private void save() {
        if (mShop == null) {
            return;
        }
        // The shop style is resent unchanged from the load. Name, address and remark are trimmed,
        // and the default flag is taken from the checkbox again.
        HttpRetrofit.jxo2oRetrofitHolder.retrofit.create(EditSceneApi.class)
                .editShopScene(mShopId, mEtName.getText().toString().trim(), mShop.getShopStyle(),
                        mEtAddress.getText().toString().trim(), mEtRemark.getText().toString().trim(), mCbDefault.isChecked() ? 1 : 0)
                .compose(HTTPExceptionConvert.composeAction(this.<BaseResponse>bindUntilEvent(ActivityEvent.DESTROY)))
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse resp) throws Exception {
                        // A non-zero code leaves the page open with no message.
                        if (resp.getCode() == 0) {
                            // the IoT tab shows the shop anew
                            RxBus.get().post("refreshSpecifyScene", 1);
                            CustomToast.showShort("修改成功");
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }
}

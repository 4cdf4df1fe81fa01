/*
 * Lets the user create a home by entering a nickname and address and picking an area. Tapping the
 * area field asks CreateHomePresenter for a list of addresses, which comes back to onAddressList
 * and is shown as a choice dialog; each choice goes back to the presenter, which reports the
 * chosen text through onUpdateAddress. Saving sends the two entered texts to the presenter, and on
 * success this class posts three RxBus refresh events, shows a toast and finishes. Every request
 * is bound to the DESTROY event, so a late reply is dropped once the activity has been destroyed.
 */
package com.zalvara.edun.home.home.create;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hwangjr.rxbus.RxBus;
import com.zalvara.edun.common.base.BaseActivity;
import com.zalvara.edun.home.R;
import com.zalvara.edun.home.R2;
import com.zalvara.edun.home.home.create.mvp.CreateHomePresenter;
import com.zalvara.edun.home.home.create.mvp.IViewCreateHome;
import com.zalvara.edun.home.model.address.Address;
import com.zalvara.edun.utils.CustomToast;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

@Route(path = "/home/createHome")
public class CreateHomeActivity extends BaseActivity implements IViewCreateHome {

    /**
     * Filled from the "deviceId" extra by ARouter's inject in onCreate, and null when that extra
     * is missing.
     */
    @Autowired(name = "deviceId")
    String mDeviceId;

    @Autowired(name = "deviceType")
    int mDeviceType;

    @BindView(R2.id.et_home_nickname)
    EditText mEtHomeNickName;
    @BindView(R2.id.et_home_address)
    EditText mEtHomeAddress;
    @BindView(R2.id.tv_local_area)
    TextView mTvLocalArea;

    private CreateHomePresenter mCreateHomePresenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.home_create_activity);

        // Must run before the fields are read, since it is what copies the Intent extras into
        // mDeviceId and mDeviceType.
        ARouter.getInstance().inject(this);
        mCreateHomePresenter = new CreateHomePresenter(this, this);
        registerPresenter(mCreateHomePresenter);
    }


    @OnClick(R2.id.tv_local_area)
    public void onAddress() {
        // Clears the presenter's earlier address choices before a new query starts.
        mCreateHomePresenter.clearAddress();
        mCreateHomePresenter.queryAddress(0, 1,
                bindUntilEvent(ActivityEvent.DESTROY));
    }

    @OnClick(R2.id.tv_save_home)
    public void onCreateHome() {
        // Sends the texts as they are; this method checks neither for being empty.
        mCreateHomePresenter.createHome(mEtHomeNickName.getText().toString(), mEtHomeAddress.getText().toString(),
                bindUntilEvent(ActivityEvent.DESTROY));
    }


    @Override
    public void onAddressList(final List<Address> addresses, final int addressType) {
        // The dialog lists names in the same order as addresses, so the clicked index id picks the
        // matching Address.
        String[] items = new String[addresses.size()];
        for (int i = 0; i < addresses.size(); i ++) {
            items[i] = addresses.get(i).mName;
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("选择地址")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        mCreateHomePresenter.onAddressSelected(addresses.get(id), addressType, dialog);
                    }
                })
                .setNegativeButton("取消",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        // The window's attributes are read after show, once the dialog's window has been set up.
        dialog.show();
        //max显示条目
        Display display = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // Sets the height to the screen width; for a 1080-pixel-wide screen the list would be 1080
        // pixels tall.
        p.height = (int)(display.getWidth() * 1);
        int max = 6;
        // With 6 or more entries the height set above is applied; with 5 or fewer the dialog keeps
        // its default size, so short lists are not stretched.
        if (addresses.size() >= max) {
            dialog.getWindow().setAttributes((android.view.WindowManager.LayoutParams) p);
        }
    }


    @Override
    public void onAddressFail(Throwable e) {
    }

    @Override
    public void onUpdateAddress(String address, int army) {
        // Only the area text is shown here; the second argument is not used.
        mTvLocalArea.setText(address);
    }

    @Override
    public void onCreateHomeSuccess() {
        // Three separate tags are posted so that each screen subscribed to any one of them
        // refreshes, before this activity closes.
        RxBus.get().post("refreshHomeScene",new Object());
        RxBus.get().post("addOrDeleteHomeScene",new Object());
        RxBus.get().post("createHouseScene",new Object());
        CustomToast.showLong(R.string.home_lock_to_add_success);
        finish();
    }

    @Override
    public void onCreateHomeFail() {

    }
}

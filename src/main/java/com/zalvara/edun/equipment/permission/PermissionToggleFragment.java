/*
 * Reads the scene and device from its arguments, loads one page of users with their right to the
 * device, and lists them with a switch per user. sceneType 1 selects the shop endpoints and the
 * shop host, and any other value selects the home ones, both for the list and in toggle through
 * api(). Flipping a switch calls toggle, which sends the new right and stores it in the user model
 * only on success. Either way the row is rebound, so a refused or failed change redraws the switch
 * from the stored, unchanged value.
 */
package com.zalvara.edun.equipment.permission;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.zalvara.edun.api.equipment.permission.EquipmentPermissionModel;
import com.zalvara.edun.api.equipment.permission.PermissionApi;
import com.zalvara.edun.api.equipment.permission.PermissionResp;
import com.zalvara.edun.common.base.BaseFragment;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.common.model.BaseResponse;
import com.zalvara.edun.equipment.R;
import com.zalvara.edun.utils.CustomToast;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * The users of a shop or home, each with a switch for their right to use the device; a switch
 * that the server refuses goes back.
 */
@Route(path = "/equipment/user/permission")
public class PermissionToggleFragment extends BaseFragment {

    /**
     * Only page 1 is requested, so a scene with more than 100 users shows just the first 100.
     */
    private static final int PAGE_SIZE = 100;

    private int mSceneId;
    private int mSceneType;
    private int mDeviceId;
    private int mDeviceType;

    private TextView mTvEmpty;
    /**
     * Backing list for mAdapter. It is replaced wholesale on each load, and a finished toggle
     * finds its row in it with indexOf.
     */
    private final List<EquipmentPermissionModel> mUsers = new ArrayList<>();
    private final RecyclerView.Adapter<UserHolder> mAdapter = new RecyclerView.Adapter<UserHolder>() {
        @Override
        public UserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new UserHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.equipment_item_permission, parent, false));
        }

        @Override
        public void onBindViewHolder(UserHolder holder, int position) {
            holder.bind(mUsers.get(position));
        }

        @Override
        public int getItemCount() {
            return mUsers.size();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.equipment_fragment_permission, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getInt yields 0 for an absent key, and sceneType 0 then takes the home branch here and
        // in api().
        mSceneId = getArguments().getInt("shopId");
        mSceneType = getArguments().getInt("sceneType");
        mDeviceId = getArguments().getInt("deviceId");
        mDeviceType = getArguments().getInt("deviceType");
        mTvEmpty = view.findViewById(R.id.tv_empty_permission);
        RecyclerView users = view.findViewById(R.id.rv_permission);
        users.setLayoutManager(new LinearLayoutManager(getContext()));
        users.setAdapter(mAdapter);

        PermissionApi api = api();
        Flowable<PermissionResp> list = mSceneType == 1
                ? api.permissionShopList(mSceneId, mDeviceId, mDeviceType, PAGE_SIZE, 1)
                : api.permissionHomeList(mSceneId, mDeviceId, mDeviceType, PAGE_SIZE, 1);
        // bindUntilEvent(DESTROY_VIEW) drops the result once the view is gone, so the callbacks
        // never touch mTvEmpty or the adapter of a destroyed view. An error leaves the list and
        // the empty text as they were.
        list.compose(HTTPExceptionConvert.composeAction(this.<PermissionResp>bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .subscribe(new Consumer<PermissionResp>() {
                    @Override
                    public void accept(PermissionResp resp) throws Exception {
                        // Clearing first makes a reload replace the rows rather than append to
                        // them. A null mEquipments counts as no users and shows the empty text.
                        mUsers.clear();
                        if (resp.mEquipments != null) {
                            mUsers.addAll(resp.mEquipments);
                        }
                        mAdapter.notifyDataSetChanged();
                        mTvEmpty.setVisibility(mUsers.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Sends the chosen right for one user and brings the row in line with the answer. Example: a
     * user at DEVICE_POWER_NO switched on sends DEVICE_POWER_YES. Code 0 stores it; any other code
     * keeps DEVICE_POWER_NO, and the rebind turns the switch back off.
     */
    private void toggle(final EquipmentPermissionModel user, boolean allowed) {
        final int power = allowed ? EquipmentPermissionModel.DEVICE_POWER_YES : EquipmentPermissionModel.DEVICE_POWER_NO;
        PermissionApi api = api();
        Flowable<BaseResponse> edit = mSceneType == 1
                ? api.editPermissionShop(user.mId, power, mDeviceId, user.mAccountId, mDeviceType)
                : api.editPermissionHome(user.mId, power, mDeviceId, user.mAccountId, mDeviceType);
        edit.compose(HTTPExceptionConvert.composeAction(this.<BaseResponse>bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse resp) throws Exception {
                        // The server's message is shown whatever the code, success included.
                        CustomToast.showShort(resp.getError());
                        if (resp.getCode() == 0) {
                            user.mDevicePower = power;
                        }
                        // Rebinding the row resets the switch from mDevicePower, which is how a
                        // refused change is undone on screen.
                        mAdapter.notifyItemChanged(mUsers.indexOf(user));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network or conversion failure leaves mDevicePower unchanged, so the
                        // rebind returns the switch to its last confirmed state.
                        mAdapter.notifyItemChanged(mUsers.indexOf(user));
                    }
                });
    }

    /**
     * Shops are on the shop host, homes on the home host.
     */
    private PermissionApi api() {
        // Builds a new PermissionApi on each call. It uses the same sceneType test as the endpoint
        // choice, which keeps the host and the path matched.
        return (mSceneType == 1 ? HttpRetrofit.jxo2oRetrofitHolder.retrofit : HttpRetrofit.homeRetrofitHolder.retrofit).create(PermissionApi.class);
    }

    class UserHolder extends RecyclerView.ViewHolder {
        private final TextView mTvName;
        private final TextView mTvPhone;
        private final CompoundButton mSwitch;

        UserHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_user_name);
            mTvPhone = itemView.findViewById(R.id.tv_user_phone);
            mSwitch = itemView.findViewById(R.id.sw_permission);
        }

        void bind(final EquipmentPermissionModel user) {
            mTvName.setText(user.mNickName);
            mTvPhone.setText(user.mPhone);
            // The listener is removed before setChecked so that setting a recycled row's state
            // does not fire toggle and send a request. It is attached again afterwards, bound to
            // this row's user.
            mSwitch.setOnCheckedChangeListener(null);
            mSwitch.setChecked(user.mDevicePower == EquipmentPermissionModel.DEVICE_POWER_YES);
            mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    toggle(user, isChecked);
                }
            });
        }
    }
}

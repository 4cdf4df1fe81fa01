/*
 * Binds UserPermissionModel rows. Each view holder gets the scene type when it is created, because
 * the rights label depends on it. The edit and delete views are wired once per holder in
 * onViewHolderCreated, and the label is recomputed on every full bind.
 */
package com.zalvara.edun.user.manager;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvara.edun.api.user.permission.UserPermissionModel;
import com.zalvara.edun.common.adapter.base.EDunCommonAdapter;
import com.zalvara.edun.common.adapter.base.EDunViewHolder;
import com.zalvara.edun.common.widget.recyclerview.ListItemClickListener;
import com.zalvara.edun.user.R;
import com.zalvara.edun.user.edit.UserEditActivity;

import java.util.List;

/**
 * The users of a home or shop (sceneType 3 or 1): name, phone and rights, with edit and delete,
 * whose taps go to the list listener with the row's position.
 */
public class UserManagerListAdapter extends EDunCommonAdapter<UserPermissionModel, UserManagerListAdapter.UserVH> {

    /**
     * The same for all rows; it is copied into each holder in onCreateEDunViewHolder.
     */
    private final int mSceneType;

    public UserManagerListAdapter(int sceneType, List<UserPermissionModel> dataList, FragmentActivity activity, ListItemClickListener listener) {
        super(dataList, null, activity, listener);
        mSceneType = sceneType;
    }

    @Override
    protected UserVH onCreateEDunViewHolder(ViewGroup parent, int viewType) {
        return new UserVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item_user_manager, parent, false),
                getFragmentActivity(), getItemClickListener(), mSceneType);
    }

    static class UserVH extends EDunViewHolder<UserPermissionModel> {
        private final int mSceneType;
        private TextView mTvName;
        private TextView mTvPhone;
        private TextView mTvRights;

        UserVH(View itemView, FragmentActivity activity, ListItemClickListener listener, int sceneType) {
            super(itemView, activity, null, listener);
            mSceneType = sceneType;
        }

        @Override
        protected void onViewHolderCreated(View itemView) {
            mTvName = itemView.findViewById(R.id.tv_user_name);
            mTvPhone = itemView.findViewById(R.id.tv_user_phone);
            mTvRights = itemView.findViewById(R.id.tv_user_rights);
            // Routes taps on these two views to the list listener; the activity tells them apart
            // by view id.
            externalResponseClickListener(itemView.findViewById(R.id.tv_user_edit));
            externalResponseClickListener(itemView.findViewById(R.id.tv_user_delete));
        }

        @Override
        public void bindFullData(UserPermissionModel user, int position) {
            mTvName.setText(user.mName);
            mTvPhone.setText(user.mPhone);
            // Uses UserEditActivity.rightsName, so the list and the edit screen share one mapping;
            // for example, in a shop, accountType 2 shows the user name.
            int rights = UserEditActivity.rightsName(mSceneType, user.mAccountType);
            // A result of 0 means no label, for example accountType 1 in a home, so the text is
            // cleared rather than kept from a recycled row.
            mTvRights.setText(rights == 0 ? "" : mTvRights.getResources().getString(rights));
        }

        @Override
        public void bindPartialData(UserPermissionModel user, int position) {
        }
    }
}

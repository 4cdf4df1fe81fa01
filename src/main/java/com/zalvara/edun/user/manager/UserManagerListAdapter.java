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

import java.util.List;

/**
 * The users of a home or shop: name and phone, with edit and delete, whose taps go to the list
 * listener with the row's position.
 */
public class UserManagerListAdapter extends EDunCommonAdapter<UserPermissionModel, UserManagerListAdapter.UserVH> {

    public UserManagerListAdapter(List<UserPermissionModel> dataList, FragmentActivity activity, ListItemClickListener listener) {
        super(dataList, null, activity, listener);
    }

    @Override
    protected UserVH onCreateEDunViewHolder(ViewGroup parent, int viewType) {
        return new UserVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item_user_manager, parent, false),
                getFragmentActivity(), getItemClickListener());
    }

    static class UserVH extends EDunViewHolder<UserPermissionModel> {
        private TextView mTvName;
        private TextView mTvPhone;

        UserVH(View itemView, FragmentActivity activity, ListItemClickListener listener) {
            super(itemView, activity, null, listener);
        }

        @Override
        protected void onViewHolderCreated(View itemView) {
            mTvName = itemView.findViewById(R.id.tv_user_name);
            mTvPhone = itemView.findViewById(R.id.tv_user_phone);
            externalResponseClickListener(itemView.findViewById(R.id.tv_user_edit));
            externalResponseClickListener(itemView.findViewById(R.id.tv_user_delete));
        }

        @Override
        public void bindFullData(UserPermissionModel user, int position) {
            mTvName.setText(user.mName);
            mTvPhone.setText(user.mPhone);
        }

        @Override
        public void bindPartialData(UserPermissionModel user, int position) {
        }
    }
}

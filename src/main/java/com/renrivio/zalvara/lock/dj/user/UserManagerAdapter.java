/*
 * Adapter for the user rows: it inflates UserVH holders from dj_lock_item_user, and each holder
 * copies a UserModel's name and unlock way into its two text views on a full bind.
 */
package com.renrivio.zalvara.lock.dj.user;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrivio.zalvara.lock.dj.R;
import com.zalvara.edun.common.adapter.BaseViewHolder2;
import com.zalvara.edun.common.adapter.CommonAdapter2;
import com.zalvara.edun.lockdj.resp.user.UserModel;

import java.util.List;

/**
 * Rows of the lock's users: the name and how the user opens the lock.
 */
public class UserManagerAdapter extends CommonAdapter2<UserModel, UserManagerAdapter.UserVH> {

    public UserManagerAdapter(List<UserModel> data, Context context) {
        super(data, context);
    }

    @Override
    protected UserVH onCreateViewHolder2(ViewGroup parent, int viewType) {
        // Every new holder goes through wrapViewHolder, as the lock manager grid's holders do.
        return wrapViewHolder(new UserVH(mLayoutInflater.inflate(R.layout.dj_lock_item_user, parent, false)));
    }

    static class UserVH extends BaseViewHolder2<UserModel> {

        private final TextView mTvUserName;
        private final TextView mTvUnlockWay;

        /**
         * The two text views are looked up once here, so binding a recycled row only sets the
         * text.
         */
        UserVH(View view) {
            super(view);
            mTvUserName = (TextView) view.findViewById(R.id.tv_user_name);
            mTvUnlockWay = (TextView) view.findViewById(R.id.tv_unlock_way);
        }

        @Override
        public void bindFullData(UserModel user, int position) {
            mTvUserName.setText(user.mUserName);
            mTvUnlockWay.setText(user.mUnlockWayName);
        }

        @Override
        public void bindPartialData(UserModel user, int position) {

        }
    }
}

/*
 * Adapter that turns each LockModel into a row with the lock's name and, for locks without a home,
 * a link action. The click listener comes from the activity and is shared by all rows. Each row
 * view is inflated from home_gateway_lock_list and held by a LockListVH.
 */
package com.zalvara.edun.home.lock.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvara.edun.common.adapter.BaseViewHolder2;
import com.zalvara.edun.common.adapter.CommonAdapter2;
import com.zalvara.edun.home.R;
import com.zalvara.edun.home.model.lock.list.LockModel;

import java.util.List;

public class LockListAdapter extends CommonAdapter2<LockModel, LockListAdapter.LockListVH> {

    /**
     * Handler for the link text. The same instance is attached to every row that shows the link.
     */
    private View.OnClickListener mLinkSceneClick;

    public LockListAdapter(List<LockModel> modelList, Context context, View.OnClickListener listener) {
        super(modelList, context);
        mLinkSceneClick = listener;
    }

    @Override
    protected LockListVH onCreateViewHolder2(ViewGroup parent, int viewType) {
        return wrapViewHolder(new LockListVH(mLayoutInflater.inflate(R.layout.home_gateway_lock_list, parent, false)));
    }

    public class LockListVH extends BaseViewHolder2<LockModel> {

        @BindView(R.id.tv_lock_name)
        TextView mLockName;

        @BindView(R.id.tv_bind_lock)
        TextView mLockBind;

        public LockListVH(View view) {
            super(view);
        }

        @Override
        public void bindFullData(LockModel lockModel, int position) {

            if (lockModel.mHomeId != null) {
                mLockBind.setVisibility(View.INVISIBLE);
                mLockBind.setOnClickListener(null);
            } else {
                mLockBind.setVisibility(View.VISIBLE);
                mLockBind.setText(R.string.home_lock_scene_link);
                mLockBind.setOnClickListener(mLinkSceneClick);
            }

            // Stores the adapter position under the common_index key on every bind, so the tag
            // always matches the current row.
            mLockBind.setTag(R.id.common_index, position);

            mLockName.setText(lockModel.mLockName);
        }

        @Override
        public void bindPartialData(LockModel model, int position) {

        }
    }
}

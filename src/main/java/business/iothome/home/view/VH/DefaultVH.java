/*
 * A placeholder row that inflates a fixed default layout and does nothing on creation or on bind.
 * Every entity routed here therefore shows the same static content.
 */
package business.iothome.home.view.VH;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvara.edun.common.adapter.base.EDunViewHolder;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;
import com.ixlerix.clientapp.R;

public class DefaultVH extends EDunViewHolder<MultiItemEntity> {
    public DefaultVH(ViewGroup parent, Context context) {
        // Unlike the other holders here, it calls the two-argument base constructor, passing the
        // context straight through.
        super(LayoutInflater.from(context).inflate(R.layout.home_home_default_item, parent, false), context);
    }

    @Override
    protected void onViewHolderCreated(View view) {

    }

    @Override
    public void bindFullData(MultiItemEntity entity, int position) {
    }

    @Override
    public void bindPartialData(MultiItemEntity entity, int position) {
    }
}

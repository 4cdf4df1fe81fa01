/*
 * Binds an AllMessageFragment's refresh layout, list, top line and two image buttons from an
 * inflated layout into the fragment's fields, and sends taps on those buttons to its onChooseType
 * and onSetting methods. The constructor does all lookups and listener wiring at once, and unbind
 * later undoes both. Unbind may run only once per binding: it clears the target first, so a second
 * call throws.
 */
package com.module.message.fragment.Messagefragment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.message.R;

public class AllMessageFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value marks that the bindings are
     * already released.
     */
    private AllMessageFragment target;

    /**
     * Kept only so unbind can detach the click listener from this view; the same View is also
     * stored in target.iv_choose.
     */
    private View view2131493021;
    private View view2131493040;

    @UiThread
    public AllMessageFragment_ViewBinding(final AllMessageFragment target, View source) {
        this.target = target;

        View view;
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'smartRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
        target.view_top = Utils.findRequiredView(source, R.id.top_line, "field 'view_top'");
        // Looked up once and then cast, so the one View instance gets both the fragment field and
        // the click listener.
        view = Utils.findRequiredView(source, R.id.iv_choose, "field 'iv_choose' and method 'onChooseType'");
        target.iv_choose = Utils.castView(view, R.id.iv_choose, "field 'iv_choose'", ImageView.class);
        view2131493021 = view;
        // A debouncing listener drops rapid repeated clicks, so one burst of taps calls
        // onChooseType only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChooseType();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'onSetting'");
        target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
        view2131493040 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSetting();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AllMessageFragment target = this.target;
        // A second unbind fails here, so the owner must call unbind at most once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so that any later unbind call hits the check above.
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.view_top = null;
        target.iv_choose = null;
        target.iv_setting = null;

        // The anonymous listeners capture target, so removing them stops the views from holding
        // the fragment after unbind.
        view2131493021.setOnClickListener(null);
        view2131493021 = null;
        view2131493040.setOnClickListener(null);
        view2131493040 = null;
    }
}

/*
 * Connects ManWorkResultActivity to its layout through ButterKnife's Unbinder contract. The
 * constructor finds each required view by id, assigns it to the activity's fields, and forwards
 * clicks on the report button and the header back icon to getReport and back, passing the clicked
 * view. unbind clears those fields, detaches both listeners and may run only once; a second call
 * throws IllegalStateException.
 */
package com.ixlerix.eid.mvp.ui.activity.identity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlerix.eid.R;

public class ManWorkResultActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields and handlers are bound; unbind sets it to null.
     */
    private ManWorkResultActivity target;

    private View getReportView;
    private View backView;

    @UiThread
    public ManWorkResultActivity_ViewBinding(ManWorkResultActivity target) {
        // Searches from the window's decor view, so the header's back icon and title are found
        // alongside the content views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManWorkResultActivity_ViewBinding(final ManWorkResultActivity target, View source) {
        this.target = target;

        target.tvTitleHeaderActIdeGat = Utils.findRequiredViewAsType(source, R.id.tv_title_header_act_ide_gat, "field 'tvTitleHeaderActIdeGat'", TextView.class);
        target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result_act_manwork_result, "field 'ivResult'", ImageView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result_act_manwork_result, "field 'tvResult'", TextView.class);
        View view;
        // The report button is both a field and a click source, so it is found once and then cast
        // to Button for the field.
        view = Utils.findRequiredView(source, R.id.bt_get_report_act_manwork_result, "field 'btGetReport' and method 'getReport'");
        target.btGetReport = Utils.castView(view, R.id.bt_get_report_act_manwork_result, "field 'btGetReport'", Button.class);
        getReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getReport(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_act_manwork_result, "field 'tvName'", TextView.class);
        target.tvIdentityNum = Utils.findRequiredViewAsType(source, R.id.tv_identity_num_act_manwork_result, "field 'tvIdentityNum'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_act_manwork_result, "field 'tvTime'", TextView.class);
        target.ivFace1 = Utils.findRequiredViewAsType(source, R.id.iv_face1_act_manwork_result, "field 'ivFace1'", ImageView.class);
        target.ivFace2 = Utils.findRequiredViewAsType(source, R.id.iv_face2_act_manwork_result, "field 'ivFace2'", ImageView.class);
        // The back icon has no field on the activity, so backView is its only reference and is
        // kept to clear the listener.
        view = Utils.findRequiredView(source, R.id.iv_back_header, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ManWorkResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind fails at the null check above instead of
        // nulling an already released activity.
        this.target = null;

        target.tvTitleHeaderActIdeGat = null;
        target.ivResult = null;
        target.tvResult = null;
        target.btGetReport = null;
        target.tvName = null;
        target.tvIdentityNum = null;
        target.tvTime = null;
        target.ivFace1 = null;
        target.ivFace2 = null;

        // Removing the listeners drops the anonymous classes that capture the activity.
        getReportView.setOnClickListener(null);
        getReportView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}

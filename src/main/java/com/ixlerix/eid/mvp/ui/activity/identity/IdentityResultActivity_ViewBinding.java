/*
 * Connects IdentityResultActivity to its layout views and click handlers through ButterKnife's
 * Unbinder contract. The constructor looks up each view by id under the source view and assigns it
 * to the activity's package-visible fields. For the four clickable views it also installs a
 * DebouncingOnClickListener that forwards to the matching handler on the activity, and unbind
 * reverses all of this. Binding must follow the activity's setContentView, because every lookup is
 * required and fails when the id is absent or the view has the wrong type. unbind may run only
 * once per instance.
 */
package com.ixlerix.eid.mvp.ui.activity.identity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlerix.eid.R;

public class IdentityResultActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can clear the activity's fields; unbind sets it to null, which marks
     * this binding as released.
     */
    private IdentityResultActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners. The re-examination view
     * has no field on the activity, so this is its only reference.
     */
    private View lockAddView;
    private View idCardUnlockView;
    private View toMyHomeView;
    private View reExaminationView;

    @UiThread
    public IdentityResultActivity_ViewBinding(IdentityResultActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's whole
        // window hierarchy can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IdentityResultActivity_ViewBinding(final IdentityResultActivity target, View source) {
        this.target = target;

        target.tvNameActIdeResult = Utils.findRequiredViewAsType(source, R.id.tv_name_act_ide_result, "field 'tvNameActIdeResult'", TextView.class);
        target.tvIdentityNumActIdeResult = Utils.findRequiredViewAsType(source, R.id.tv_identity_num_act_ide_result, "field 'tvIdentityNumActIdeResult'", TextView.class);
        target.tvTimeActIdeResult = Utils.findRequiredViewAsType(source, R.id.tv_time_act_ide_result, "field 'tvTimeActIdeResult'", TextView.class);
        target.ivFace1 = Utils.findRequiredViewAsType(source, R.id.iv_face1_act_ide_result, "field 'ivFace1'", ImageView.class);
        target.ivFace2 = Utils.findRequiredViewAsType(source, R.id.iv_face2_act_ide_result, "field 'ivFace2'", ImageView.class);
        target.mTvSuccessReasonHint = Utils.findRequiredViewAsType(source, R.id.tv_success_reason_hint, "field 'mTvSuccessReasonHint'", TextView.class);
        target.mTvFailReasonHint = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason_hint, "field 'mTvFailReasonHint'", TextView.class);
        target.mLlAuditSuccess = Utils.findRequiredViewAsType(source, R.id.ll_audit_success, "field 'mLlAuditSuccess'", LinearLayout.class);
        target.mLlAuditFail = Utils.findRequiredViewAsType(source, R.id.ll_audit_fail, "field 'mLlAuditFail'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The same local is reused for each clickable view: it is found once, cast for the
        // activity field where there is one, stored for unbind and given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_lock_add, "field 'mTvLockAdd' and method 'onLockAdd'");
        target.mTvLockAdd = Utils.castView(view, R.id.tv_lock_add, "field 'mTvLockAdd'", TextView.class);
        lockAddView = view;
        // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a fast
        // double tap reaches onLockAdd once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLockAdd();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_auth_id_card_unlock, "field 'mTvIdCardUnLock' and method 'onIdCardUnlock'");
        target.mTvIdCardUnLock = Utils.castView(view, R.id.tv_auth_id_card_unlock, "field 'mTvIdCardUnLock'", TextView.class);
        idCardUnlockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIdCardUnlock();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lock_to_my_home, "field 'mTvToMyHome' and method 'onToMyHome'");
        target.mTvToMyHome = Utils.castView(view, R.id.tv_lock_to_my_home, "field 'mTvToMyHome'", TextView.class);
        toMyHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToMyHome();
            }
        });
        // This view only carries a click handler; the activity has no field for it, so nothing is
        // cast or assigned.
        view = Utils.findRequiredView(source, R.id.tv_fail_re_examination, "method 'onReExamination'");
        reExaminationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReExamination();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IdentityResultActivity target = this.target;
        // Reading and then clearing target first makes a second unbind call fail with
        // IllegalStateException instead of touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields drops the activity's references to the layout's views once it is
        // unbound.
        target.tvNameActIdeResult = null;
        target.tvIdentityNumActIdeResult = null;
        target.tvTimeActIdeResult = null;
        target.ivFace1 = null;
        target.ivFace2 = null;
        target.mTvSuccessReasonHint = null;
        target.mTvFailReasonHint = null;
        target.mLlAuditSuccess = null;
        target.mLlAuditFail = null;
        target.mTvTitle = null;
        target.mTvLockAdd = null;
        target.mTvIdCardUnLock = null;
        target.mTvToMyHome = null;

        // Listeners are removed so the views no longer hold anonymous listeners that capture the
        // activity.
        lockAddView.setOnClickListener(null);
        lockAddView = null;
        idCardUnlockView.setOnClickListener(null);
        idCardUnlockView = null;
        toMyHomeView.setOnClickListener(null);
        toMyHomeView = null;
        reExaminationView.setOnClickListener(null);
        reExaminationView = null;
    }
}

/*
 * Binds UserFragment's twelve view fields to its layout and sends clicks on seven row layouts to
 * the matching handlers. The constructor looks up each view, casts it, stores it and, for
 * clickable rows, attaches a listener that calls the fragment. Lookups here use R ids, while the
 * fragment's annotations name R2 ids. Unbind nulls all twelve fields and detaches all seven
 * listeners, and may run only once.
 */
package com.module.mine.fragment.Messagefragment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.mine.R;

public class UserFragment_ViewBinding implements Unbinder {
    /**
     * Cleared on unbind; a null value marks the bindings as already released.
     */
    private UserFragment target;

    /**
     * Each of the seven view fields holds one clickable row only so unbind can remove its listener
     * later.
     */
    private View view2131493026;
    private View view2131493027;
    private View view2131493025;
    private View view2131493023;
    private View view2131493021;
    private View view2131493022;
    private View view2131493024;

    @UiThread
    public UserFragment_ViewBinding(final UserFragment target, View source) {
        this.target = target;

        View view;
        // These five views only display data, so they are found and cast without any listener.
        target.tv_unlogin = Utils.findRequiredViewAsType(source, R.id.tv_unlogin, "field 'tv_unlogin'", TextView.class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
        // A single lookup serves both the field and the listener, so both refer to the same View.
        view = Utils.findRequiredView(source, R.id.layout_user, "field 'layout_user' and method 'onUserclick'");
        target.layout_user = Utils.castView(view, R.id.layout_user, "field 'layout_user'", LinearLayout.class);
        view2131493026 = view;
        // Each listener captures the final target parameter and holds the fragment until unbind
        // detaches it, and the debouncing drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserclick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_wallet, "field 'layout_wallet' and method 'onUserwallet'");
        target.layout_wallet = Utils.castView(view, R.id.layout_wallet, "field 'layout_wallet'", LinearLayout.class);
        view2131493027 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserwallet();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_share, "field 'layout_share' and method 'onUserShareclick'");
        target.layout_share = Utils.castView(view, R.id.layout_share, "field 'layout_share'", LinearLayout.class);
        view2131493025 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserShareclick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_invite, "field 'layout_invite' and method 'onUserInviteclick'");
        target.layout_invite = Utils.castView(view, R.id.layout_invite, "field 'layout_invite'", LinearLayout.class);
        view2131493023 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserInviteclick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_about, "field 'layout_about' and method 'onCompanyInfoclick'");
        target.layout_about = Utils.castView(view, R.id.layout_about, "field 'layout_about'", LinearLayout.class);
        view2131493021 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCompanyInfoclick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_help, "field 'layout_help' and method 'onHelpclick'");
        target.layout_help = Utils.castView(view, R.id.layout_help, "field 'layout_help'", LinearLayout.class);
        view2131493022 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHelpclick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_setting, "field 'layout_setting' and method 'onSettingclick'");
        target.layout_setting = Utils.castView(view, R.id.layout_setting, "field 'layout_setting'", LinearLayout.class);
        view2131493024 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSettingclick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserFragment target = this.target;
        // A second call fails here, so UserFragment guards its single unbind call in
        // onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any later unbind call trips the check above.
        this.target = null;

        // After this, fragment code that touches these fields, such as setData, would meet null
        // views.
        target.tv_unlogin = null;
        target.iv_head = null;
        target.tv_name = null;
        target.tv_phone = null;
        target.iv_sex = null;
        target.layout_user = null;
        target.layout_wallet = null;
        target.layout_share = null;
        target.layout_invite = null;
        target.layout_about = null;
        target.layout_help = null;
        target.layout_setting = null;

        // Each removal mirrors one listener set in the constructor; clearing the field drops the
        // last reference held here.
        view2131493026.setOnClickListener(null);
        view2131493026 = null;
        view2131493027.setOnClickListener(null);
        view2131493027 = null;
        view2131493025.setOnClickListener(null);
        view2131493025 = null;
        view2131493023.setOnClickListener(null);
        view2131493023 = null;
        view2131493021.setOnClickListener(null);
        view2131493021 = null;
        view2131493022.setOnClickListener(null);
        view2131493022 = null;
        view2131493024.setOnClickListener(null);
        view2131493024 = null;
    }
}

/*
 * Holds device lists split into a bound and an unbound fragment. showLists sets the layout and
 * adds both fragments to one container under fixed tags. A radio group then switches which
 * fragment is visible. Subclasses pass in the fragments and the flags that keep only one of them.
 */
package com.zalvara.edun.equipment.manager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.zalvara.edun.common.base.BaseActivity;
import com.zalvara.edun.equipment.R;

/**
 * Base of the two device manager screens: the bound and the unbound list of devices under two
 * tabs, or only one of them when the caller asks for one.
 */
public abstract class EquipmentManagerTabsActivity extends BaseActivity {

    /**
     * The tab listener finds the fragments again by these tags, not by the objects passed to
     * showLists.
     */
    public static final String TAG_BOUND = "bound";
    public static final String TAG_UNBOUND = "unBound";

    protected void showLists(Fragment bound, Fragment unBound, boolean boundOnly, boolean unBoundOnly) {
        setContentView(R.layout.equipment_activity_manager);
        final RadioGroup tabs = findViewById(R.id.rg_equipment_manager);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // With unBoundOnly only the unbound fragment is added; if both flags are true, neither is
        // added.
        if (!unBoundOnly) {
            transaction.add(R.id.fl_equipment_manager, bound, TAG_BOUND);
        }
        if (!boundOnly) {
            transaction.add(R.id.fl_equipment_manager, unBound, TAG_UNBOUND);
        }
        // A single list hides the tabs. With both lists, the unbound one starts hidden, so the
        // bound tab shows first.
        if (boundOnly || unBoundOnly) {
            tabs.setVisibility(View.GONE);
        } else {
            transaction.hide(unBound);
        }
        // commitNow attaches both fragments under their tags at once, before any tab change looks
        // them up.
        transaction.commitNow();
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Looked up by tag on every change; a fragment left out by a flag would be null,
                // but the tabs are hidden in that case.
                Fragment bound = getSupportFragmentManager().findFragmentByTag(TAG_BOUND);
                Fragment unBound = getSupportFragmentManager().findFragmentByTag(TAG_UNBOUND);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (checkedId == R.id.rb_equipment_bound) {
                    transaction.show(bound).hide(unBound);
                } else {
                    transaction.show(unBound).hide(bound);
                }
                transaction.commit();
            }
        });
    }
}

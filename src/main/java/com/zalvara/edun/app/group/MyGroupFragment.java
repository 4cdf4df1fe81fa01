/*
 * Fragment with no behavior of its own: both view callbacks pass straight through to BaseFragment,
 * so the view it shows is whatever BaseFragment builds.
 */
package com.zalvara.edun.app.group;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvara.edun.common.base.BaseFragment;

public class MyGroupFragment extends BaseFragment {


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // No layout is inflated here; the base result is returned unchanged.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}

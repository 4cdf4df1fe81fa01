/*
 * Presenter operations the fragment calls to locate the user and detach.
 */
package com.module.iot.fragment.initialiotfragment.presenter;

import android.content.Context;

public interface IIotPresenter {

    void OnDestory();


    void getAddress(Context context, boolean showToast);

    void getData();

}

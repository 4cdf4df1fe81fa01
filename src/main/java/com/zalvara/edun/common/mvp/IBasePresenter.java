/*
 * Presenter contract: lifecycle callbacks from onCreate through onDestroyView, injection of a view
 * of type V, access to view and context, and a hook receiving a Disposable.
 */
package com.zalvara.edun.common.mvp;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import io.reactivex.disposables.Disposable;

public interface IBasePresenter<V> {

    void onCreate(Context context);

    void onDestroy();

    void inject(V v);

    Context getContext();

    V getView();

    void disposable(Disposable disposable);

    void onViewCreated(View view, @Nullable Bundle savedInstanceState);

    void onDestroyView();
}

/*
 * Default presenter holding a view and a Context, set through a constructor, inject or onCreate.
 * onDestroy clears both, so getView and getContext return null after it, and before anything has
 * set them. The disposable and view lifecycle hooks are empty here.
 */
package com.zalvara.edun.common.mvp;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import io.reactivex.disposables.Disposable;

public class BasePresenter<V extends IBaseView> implements IBasePresenter<V> {

    private V mIBaseView;
    private Context mContext;

    public BasePresenter() {
    }

    public BasePresenter(V view) {
        mIBaseView = view;
    }

    public BasePresenter(V view, Context context) {
        mIBaseView = view;
        mContext = context;
    }

    @Override
    public void onCreate(Context c) {
        this.mContext = c;
    }

    @Override
    public void onDestroy() {
        mIBaseView = null;
        mContext = null;
    }

    @Override
    public void inject(V iBaseView) {
        mIBaseView = iBaseView;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public V getView() {
        return mIBaseView;
    }

    @Override
    public void disposable(Disposable disposable) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onDestroyView() {

    }
}

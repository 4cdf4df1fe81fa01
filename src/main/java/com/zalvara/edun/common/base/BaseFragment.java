/*
 * Base fragment whose view-bound resources last from onViewCreated to onDestroyView. Annotated
 * fields are bound to each new view. Subscriptions passed to disposable() are collected in one
 * container and ended together, before the binding is released.
 */
package com.zalvara.edun.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the edun fragments: RxLifecycle through RxFragment, ButterKnife binding of the view in
 * onViewCreated (subclasses call super first, then use their bound fields), and subscriptions
 * handed to disposable() disposed when the view is destroyed.
 */
public class BaseFragment extends RxFragment {

    private Unbinder mUnbinder;

    /**
     * One container for the whole fragment. clear, not dispose, is used in onDestroyView, so the
     * container still accepts subscriptions when a new view is created later.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
    }

    /**
     * Ties the subscription to the current view: it is disposed in onDestroyView.
     */
    protected void disposable(Disposable disposable) {
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    @Override
    public void onDestroyView() {
        // Subscriptions end before the fields are unbound, so a late result does not reach a
        // released view.
        mCompositeDisposable.clear();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }
}

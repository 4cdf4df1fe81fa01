/*
 * Base activity that ties view binding and presenters to the activity life cycle. Every
 * setContentView overload binds the annotated fields right after the content is set, replacing any
 * earlier binding. registerPresenter hands each presenter the activity once. onDestroy then
 * destroys the presenters in registration order, releases the binding and clears the context
 * field.
 */
package com.zalvara.edun.common.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvara.edun.common.mvp.IBasePresenter;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the edun screens: RxLifecycle through RxAppCompatActivity, ButterKnife binding as soon as
 * the content view is set (subclasses use their bound fields right after setContentView), and
 * presenters that follow the screen's life. The title bar's back view calls click(View) (layout
 * attribute android:onClick="click"), which leads to onToolBarBackPressed.
 */
public class BaseActivity extends RxAppCompatActivity {

    /**
     * Set in onCreate and nulled at the end of onDestroy.
     */
    protected Context mActivityContext;

    /**
     * Binding of the current content view; null before the first setContentView and after
     * onDestroy.
     */
    private Unbinder mUnbinder;

    /**
     * Presenters in registration order, each kept once.
     */
    private final List<IBasePresenter> mPresenters = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityContext = this;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    private void bindViews() {
        // A later setContentView replaces the view tree, so the old binding is released before the
        // fields are bound to the new one.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        mUnbinder = ButterKnife.bind(this);
    }

    /**
     * The presenter gets this screen as its context now and is destroyed with the screen.
     */
    @SuppressWarnings("unchecked")
    protected void registerPresenter(IBasePresenter presenter) {
        // A presenter registered twice gets onCreate only once; null is ignored.
        if (presenter != null && !mPresenters.contains(presenter)) {
            presenter.onCreate(this);
            mPresenters.add(presenter);
        }
    }

    /**
     * Click handler of the title bar's back view.
     */
    public void click(View view) {
        onToolBarBackPressed();
    }

    /**
     * Back from the title bar; closes the screen unless a subclass does otherwise.
     */
    protected void onToolBarBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Presenters are destroyed first, while the fields are still bound and before
        // super.onDestroy.
        for (IBasePresenter presenter : mPresenters) {
            presenter.onDestroy();
        }
        mPresenters.clear();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
        mActivityContext = null;
    }
}

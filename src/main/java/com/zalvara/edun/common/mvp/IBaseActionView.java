/*
 * View contract presenters use to show and hide the error and loading states.
 */
package com.zalvara.edun.common.mvp;

public interface IBaseActionView extends IBaseView{

    void onShowErrorView();

    void onHideErrorView();

    void onShowLoading();

    void onHideLoading();
}

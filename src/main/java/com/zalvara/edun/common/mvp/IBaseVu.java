/*
 * View that inflates its own layout into a parent group and exposes the root View.
 */
package com.zalvara.edun.common.mvp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface IBaseVu extends IBaseView{

    void init(LayoutInflater inflater, ViewGroup g);

    View getView();
}

/*
 * Abstract presenter for the bound equipment view: it passes an IViewBoundEquipment and a context
 * to BasePresenter and requires subclasses to load the list in bound().
 */
package com.zalvara.edun.equipment.manager.overall.bound.mvp;

import android.content.Context;

import com.zalvara.edun.common.mvp.BasePresenter;

public abstract class AbsBoundEquipmentPresenter extends BasePresenter<IViewBoundEquipment> {

    public AbsBoundEquipmentPresenter(IViewBoundEquipment view, Context context) {
        super(view, context);
    }

    public abstract void bound();
}

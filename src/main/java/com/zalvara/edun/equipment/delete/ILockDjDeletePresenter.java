/*
 * Defines the view callback that the Dj lock delete presenter calls when its chain finishes.
 */
package com.zalvara.edun.equipment.delete;

import com.zalvara.edun.common.mvp.IBaseView;

public interface ILockDjDeletePresenter {
    interface ILockDjView extends IBaseView {
        void onDeleteEDunDevice();
    }
}

/*
 * Dialog payload carrying one int position, fixed at construction, for RxBus subscribers.
 */
package com.zalvara.edun.service.dialog;

public class PositionDialogRxBus extends BaseDialogRxBus{

    private int mPotision;

    public PositionDialogRxBus(int potision) {
        mPotision = potision;
    }

    public int getPotision() {
        return mPotision;
    }
}

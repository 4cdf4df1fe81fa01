/*
 * Receives FaceVerifyPresenter's answer to the identity check.
 */
package com.zalvara.edun.home.lock.lock.mvp;

import com.zalvara.edun.common.mvp.IBaseView;

/**
 * The ID check before adding a lock: exactly one of the three per check.
 */
public interface IViewFace extends IBaseView {

    /** The account has no checked identity yet. */
    void onFaceVerifyFail();

    /**
     * Called both for a non-zero response code and for a request that failed.
     */
    void onFaceApiError();

    /** The account's identity is checked: the lock can be added. */
    void onToAddLock();
}

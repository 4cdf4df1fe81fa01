/*
 * Declares the screen callbacks for the create-home result on top of the inherited address picker
 * callbacks.
 */
package com.zalvara.edun.home.home.create.mvp;

import com.zalvara.edun.home.address.mvp.IViewExternalLoc;

/**
 * The create home screen: the address picker's callbacks and the outcome of creating the home.
 */
public interface IViewCreateHome extends IViewExternalLoc {
    void onCreateHomeSuccess();

    void onCreateHomeFail();
}

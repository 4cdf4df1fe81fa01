/*
 * An ARouter IProvider, so ARouter creates one instance and calls its init before use; callers
 * pair checkConnect with stopConnect.
 */
package com.zalvara.edun.protocol;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The DJ lock websocket login, found through ARouter at "/apiDj/dj/lock/provider/login".
 */
public interface IDjLoginProvider extends IProvider {

    /**
     * Opens the websocket; the login runs as soon as it is open.
     */
    void checkConnect();

    void stopConnect();
}

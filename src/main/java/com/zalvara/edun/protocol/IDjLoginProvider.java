package com.zalvara.edun.protocol;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The DJ lock server's login, found through ARouter ("/apiDj/dj/lock/provider/login"): connects
 * the lock websocket and logs in, or stops it.
 */
public interface IDjLoginProvider extends IProvider {

    void checkConnect();

    void stopConnect();
}

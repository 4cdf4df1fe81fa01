/*
 * An ARouter-registered provider at this path that forwards connect and stop requests to the
 * LockDjWsClient singleton; init does nothing.
 */
package com.zalvara.edun.lockdj.core.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalvara.edun.lockdj.core.ws.client.LockDjWsClient;
import com.zalvara.edun.protocol.IDjLoginProvider;

@Route(path = "/apiDj/dj/lock/provider/login")
public class DJLoginProvider implements IDjLoginProvider {

    @Override
    public void checkConnect() {
        LockDjWsClient.getInstance().startConnect();
    }

    @Override
    public void stopConnect() {
        LockDjWsClient.getInstance().stopConnect();
    }

    @Override
    public void init(Context context) {

    }
}

/*
 * Static entry point that hands out the DjLockWs interface as built by WsRequestProxy; it cannot
 * be instantiated.
 */
package com.zalvara.edun.lockdj.core.ws.client;

import com.zalvara.edun.lockdj.api.DjLockWs;
import com.zalvara.edun.lockdj.core.proxy.WsRequestProxy;

/**
 * @describe 骨灵盒websocket的代理入口
 */
public class LockDjWsProxy {
    private LockDjWsProxy() {

    }

    public static DjLockWs equipment() {
        return WsRequestProxy.proxy().create(DjLockWs.class);
    }
}

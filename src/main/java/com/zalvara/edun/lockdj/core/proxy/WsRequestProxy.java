/*
 * Eager singleton that creates JDK dynamic proxies for interfaces, each backed by a new
 * WsRequestHandler. Interface methods then return websocket Flowables, as Retrofit service methods
 * do.
 */
package com.zalvara.edun.lockdj.core.proxy;

import java.lang.reflect.Proxy;

/**
 * @Description: ws的代理,rx+retrofit 的形式 进行ws的封装
 */

public class WsRequestProxy {

    private static final WsRequestProxy sProxy = new WsRequestProxy();

    public static WsRequestProxy proxy(){
       return sProxy;
    }

    private WsRequestProxy(){}

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> services){
        WsRequestHandler<T> handler = new WsRequestHandler<>();
        return (T) Proxy.newProxyInstance(services.getClassLoader(),new Class[]{services},handler);
    }

}

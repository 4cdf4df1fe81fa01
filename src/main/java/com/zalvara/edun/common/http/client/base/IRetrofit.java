/*
 * Contract for producing an implementation of a given service interface.
 */
package com.zalvara.edun.common.http.client.base;

public interface IRetrofit {
    <T> T create(Class<T> service);
}

/*
 * Base for converters that turn a response string into a T.
 */
package com.zenveria.core.utils.json;

public abstract class AbsConvert<T> {
    /**
     * 传进来的数据
     */
    abstract T parseData(String response);
}

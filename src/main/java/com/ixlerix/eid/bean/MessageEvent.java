/*
 * Wraps one message string that is fixed at construction and can only be read afterwards.
 */
package com.ixlerix.eid.bean;

public class MessageEvent {
    private String mMsg;

    public MessageEvent(String msg){
        this.mMsg = msg;
    }

    public String getMsg(){
        return mMsg;
    }
}

/*
 * Holds a face comparison result and an item id, both as strings.
 */
package com.ixlerix.eid.bean;

public class FaceCompareResponse {
    /**
     * result
     */
    public String result;
    /**
     * itemId
     */
    public String itemId;

}

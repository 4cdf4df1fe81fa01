/*
 * Carries an item id, an image URL and a flow status code, all as strings.
 */
package com.ixlerix.eid.bean;

public class IdeInfoCheckResponse {
    public String itemId;
    public String imgUrl;
    //-30验证失败，10人脸识别通过，1身份信息通过
    public String flowStatus;
}

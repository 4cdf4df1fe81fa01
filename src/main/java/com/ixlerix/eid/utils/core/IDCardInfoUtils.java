/*
 * Stores each part of the check under its own key through SPUtils; a fresh SPUtils per call reads
 * the same preferences file. Both card savers write the single ID_CARD key, so getIdCardModel
 * returns the last card saved, whether new or from history. Gson maps fields by name: fields that
 * IDCardModel lacks are dropped, and any it expects but does not find keep their defaults.
 */
package com.ixlerix.eid.utils.core;

import com.google.gson.Gson;
import com.ixlerix.eid.bean.HistoryResponse;
import com.ixlerix.eid.bean.SubmitIdePhotoResponse;
import com.ixlerix.eid.model.idcard.IDCardModel;

/**
 * The check in progress: where it was started from (source, home, device) and the ID card being
 * checked, kept in the identity preferences. The card is stored as JSON and read back as
 * IDCardModel by field name.
 */
public class IDCardInfoUtils {

    private static final String UPLOAD_STATUS = "idCardUploadStatus";
    private static final String SOURCE = "idCardSource";
    private static final String DEVICE_ID = "idCardDeviceId";
    private static final String DEVICE_TYPE = "idCardDeviceType";
    private static final String HOME_ID = "idCardHomeId";
    /**
     * This key holds the card's JSON text, not the object.
     */
    private static final String ID_CARD = "idCard";

    /** Whether the outcome of the check is reported to the server (UploadStatusOKGo). */
    public static void setUploadStatus(boolean isUpload) {
        new SPUtils().put(UPLOAD_STATUS, isUpload);
    }

    public static boolean getUploadStatus() {
        // This is false until setUploadStatus is called, so nothing is reported before then.
        return new SPUtils().getBoolean(UPLOAD_STATUS, false);
    }

    public static void saveSource(String source) {
        new SPUtils().put(SOURCE, source);
    }

    public static String getSource() {
        return new SPUtils().getString(SOURCE);
    }

    public static void saveDeviceId(int deviceId) {
        new SPUtils().put(DEVICE_ID, deviceId);
    }

    public static int getDeviceId() {
        // Device id, device type and home id each read as 0 when nothing was saved.
        return new SPUtils().getInt(DEVICE_ID, 0);
    }

    public static void saveDeviceType(int deviceType) {
        new SPUtils().put(DEVICE_TYPE, deviceType);
    }

    public static int getDeviceType() {
        return new SPUtils().getInt(DEVICE_TYPE, 0);
    }

    public static void saveHomeId(int homeId) {
        new SPUtils().put(HOME_ID, homeId);
    }

    public static int getHomeId() {
        return new SPUtils().getInt(HOME_ID, 0);
    }

    /** The card recognised from the photos of a new check. */
    public static void saveIdCard(SubmitIdePhotoResponse.IdeIdInfo idCard) {
        new SPUtils().put(ID_CARD, new Gson().toJson(idCard));
    }

    /** The card of a check reopened from the history. */
    public static void saveIdCarFromHistory(HistoryResponse.ListBean record) {
        new SPUtils().put(ID_CARD, new Gson().toJson(record));
    }

    /** The stored card; an empty one when none is stored. */
    public static IDCardModel getIdCardModel() {
        // An unset key reads as "", for which Gson's fromJson returns null. That case becomes a
        // new, empty IDCardModel.
        IDCardModel model = new Gson().fromJson(new SPUtils().getString(ID_CARD), IDCardModel.class);
        return model == null ? new IDCardModel() : model;
    }
}

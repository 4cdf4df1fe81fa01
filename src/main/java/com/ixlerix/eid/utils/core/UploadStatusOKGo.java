/*
 * Sends one IDE_CHECK request carrying the stored card's number and name plus the common token
 * parameters, and only logs the reply. It does nothing unless setUploadStatus(true) was saved for
 * the current check.
 */
package com.ixlerix.eid.utils.core;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.logger.Logger;
import com.ixlerix.eid.constants.HttpConstants;
import com.ixlerix.eid.constants.KeyConstant;
import com.ixlerix.eid.model.idcard.IDCardModel;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Reports the outcome of the identity check of the stored card (IDE_CHECK), when the screen that
 * started the check asked for it ("isUploadIdCardInfo"). The result is "0" for a pass, as in the
 * face comparison, and "1" for a fail.
 */
public class UploadStatusOKGo {

    public static void upload(boolean isSuccess) {
        if (!IDCardInfoUtils.getUploadStatus()) {
            return;
        }
        // An empty IDCardModel comes back when no card is stored; the fields sent are then that
        // model's defaults.
        IDCardModel card = IDCardInfoUtils.getIdCardModel();
        TokenUtils.wrapTokenParams(OkGo.post(HttpConstants.IDE_CHECK)
                .params(KeyConstant.NetParams.CARDNUM, card.cardNum)
                .params(KeyConstant.NetParams.BORROWERNAME, card.borrowerName)
                .params(KeyConstant.NetParams.RESULT, isSuccess ? "0" : "1"))
                .execute(new StringCallback() {
                    // Failures are left to StringCallback's default handling, and the reply body
                    // is only logged, not checked.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Logger.d(s);
                    }
                });
    }
}

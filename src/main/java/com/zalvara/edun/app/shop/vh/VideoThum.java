/*
 * Saves and reads video thumbnail paths in one JSON object string kept through CommonSave, keyed
 * by sid and tagged with the current account id. getThumb returns a path only for the account that
 * saved it. For example, "cam1" saved by account 7 with path "/a.jpg" gives "/a.jpg" to account 7
 * and null to account 8. saveLocal posts an RxVideoThumb event after each save.
 */
package com.zalvara.edun.app.shop.vh;

import android.content.Context;

import base1.User;

import com.hwangjr.rxbus.RxBus;
import com.zalvara.edun.common.uitls.CommonSave;
import com.zalvara.edun.common.uitls.CommonUtil;
import com.ixlerix.clientapp.module.jiexinapi.api.db.DBApiManager;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoThum {

    public static void saveLocal(Context context, String sid, String path) {
        String str = CommonSave.getVideoThumb(context);

        try {
            JSONObject object;
            // A null or empty stored string starts a new object. Otherwise existing entries are
            // kept, and saving the same sid again replaces its entry.
            if (CommonUtil.isEmptyOrNull(str))
                object = new JSONObject();
            else
                object = new JSONObject(str);

            JSONObject obj = new JSONObject();
            // The account id is stored as a string so that getThumb can compare it with optString.
            obj.put("account", "" + DBApiManager.getDBApi().get(User.class).getAccount().getAccountId());
            obj.put("path", path);

            object.put(sid, obj);

            CommonSave.saveVideoThumb(context, object.toString());

            // Posted only after the save, so subscribers that call getThumb see the new path.
            RxBus.get().post(RxVideoThumb.class.getSimpleName(), new RxVideoThumb());
        } catch (JSONException e) {
            // Malformed stored JSON means nothing is saved and no event is posted.
            e.printStackTrace();
        }
    }

    public static String getThumb(Context context, String sid) {
        String str = CommonSave.getVideoThumb(context);

        try {
            JSONObject object;
            if (!CommonUtil.isEmptyOrNull(str)) {
                object = new JSONObject(str);
                String account = "" + DBApiManager.getDBApi().get(User.class).getAccount().getAccountId();
                // The method returns null when nothing is stored, the sid is absent, the account
                // differs or the stored JSON is malformed.
                if (object.has(sid)) {
                    JSONObject jsonObject = object.optJSONObject(sid);
                    if (jsonObject.optString("account").equals(account)) {
                        return jsonObject.optString("path");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}

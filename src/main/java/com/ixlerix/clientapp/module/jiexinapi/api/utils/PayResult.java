/*
 * The constructor splits the raw text on semicolons and keeps the resultStatus and result values.
 * memo and any other parts are ignored, and empty input leaves both values null.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.utils;

import android.text.TextUtils;

/**
 * 支付宝 PayTask.pay 返回的结果文本："resultStatus={9000};memo={...};result={...}"，取其状态与结果。
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus is tested first because it also starts with "result"; in the other
            // order it would land in result.
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            }
        }
    }

    private static String valueOf(String part, String key) {
        // Skips past the key and its "=", then drops one pair of surrounding braces, so
        // "resultStatus={9000}" gives 9000.
        String value = part.substring(part.indexOf(key + "=") + key.length() + 1);
        if (value.startsWith("{") && value.endsWith("}")) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}

package com.ixlerix.clientapp;

import com.qiniu.android.common.AutoZone;
import com.qiniu.android.common.Zone;
import com.zalvara.edun.common.http.config.ServerSetting;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import localserver.Qiniu;

/**
 * The host's part of a Qiniu upload: the SDK's default zone (AutoZone, which the app's
 * `new UploadManager()` uses) asks a fixed https host which upload host serves the token's bucket.
 * Here that answer is the upload host under the server setting; the SDK's own uploader then sends
 * the file there.
 */
@Implements(AutoZone.class)
public class ShadowQiniuZone {

    @Implementation
    public void preQuery(String token, Zone.QueryHandler complete) {
        complete.onSuccess();
    }

    @Implementation
    public boolean preQuery(String token) {
        return true;
    }

    @Implementation
    public String upHost(String token, boolean useHttps, String frozenDomain) {
        return ServerSetting.root("https://" + Qiniu.UPLOAD_HOST);
    }
}

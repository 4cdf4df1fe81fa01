/*
 * Builds every AutoZone through its one-string constructor, passing the zone server's address as
 * mapped by ServerSetting.root, so the SDK's zone lookups go to the host the tests configure.
 */
package com.ixlerix.clientapp;

import com.qiniu.android.common.AutoZone;
import com.zalvara.edun.common.http.config.ServerSetting;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The host's part of Qiniu's uploads: the SDK asks a zone server at a fixed address for the upload
 * host of a token's bucket; here that server is reached through the server setting, like every
 * other host the app calls. The SDK does the rest as on a device.
 */
@Implements(AutoZone.class)
public class ShadowQiniuAutoZone {

    @RealObject
    private AutoZone real;

    @Implementation
    protected void __constructor__() {
        // invokeConstructor runs AutoZone's real one-string constructor on the real object, so its
        // fields are set just as they would be with that address.
        Shadow.invokeConstructor(AutoZone.class, real,
                ClassParameter.from(String.class, ServerSetting.root("https://uc.qbox.me")));
    }
}

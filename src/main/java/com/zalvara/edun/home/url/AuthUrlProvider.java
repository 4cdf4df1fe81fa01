/*
 * Builds the absolute URLs of the lock web pages for identities, authorizations, unlock records
 * and passwords, each as one shared base plus a fixed page file name. The base is computed once,
 * when the class is first loaded, from the provider ARouter resolves at "/common/provider/url", so
 * that provider must be resolvable by then. The static baseParams helpers build the query string
 * that callers append to these URLs.
 */
package com.zalvara.edun.home.url;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvara.edun.common.http.config.provider.url.IHttpUrlProvider;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;

@Route(path = "/home/provider/url")
public class AuthUrlProvider implements IAuthUrlProvider {

    /**
     * Static final, so the base is fixed for the life of the process and later changes to the info
     * web URL are not seen.
     */
    private static final String AUTH_HOST = getAutInfoWebUrl() ;

    /**
     * Appends "home/lock/dist/" with no separator, so the provided URL must already end in "/"; a
     * base "X/" becomes "X/home/lock/dist/".
     */
    private static String getAutInfoWebUrl(){
        IHttpUrlProvider mHttpUrlProvider = (IHttpUrlProvider) ARouter.getInstance().build("/common/provider/url").navigation();
        StringBuilder mBuilder = new StringBuilder();
        mBuilder.append(mHttpUrlProvider.provideInfoWebUrl());
        mBuilder.append("home/lock/dist/");
        return mBuilder.toString() ;
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public String provideIdentityManage() {
        return AUTH_HOST + "identity-manage.html";
    }

    @Override
    public String provideIdentityAdd() {
        return AUTH_HOST + "identity-add.html";
    }

    @Override
    public String provideImpowerManage() {
        return AUTH_HOST + "impower-manage.html";
    }

    @Override
    public String provideImpowerAdd() {
        return AUTH_HOST + "impower-add.html";
    }

    @Override
    public String provideImpowerSelectPerson() {
        return AUTH_HOST + "impower-select-person.html";
    }

    @Override
    public String provideUnlockRecord() {
        return AUTH_HOST + "unlock-record.html";
    }

    @Override
    public String providePwdGenerate() {
        return AUTH_HOST + "password-generate.html";
    }

    @Override
    public String providePwdManage() {
        return AUTH_HOST + "password-manage.html";
    }

    /**
     * The result starts with "?" and must go on a URL that has no query yet; homeId 5, deviceId 7,
     * deviceType 2 gives "?sessionId=<session>&homeId=5&deviceId=7&deviceType=2". Values are not
     * URL-encoded.
     */
    public static String baseParams(int homeId, int deviceId, int deviceType) {
        return "?sessionId=" + UserData.getSessinId() + "&homeId=" + homeId + "&deviceId=" + deviceId + "&deviceType="
                + deviceType;
    }


    /**
     * Same as above without the device fields, so homeId 5 gives "?sessionId=<session>&homeId=5".
     */
    public static String baseParams(int homeId) {
        return "?sessionId=" + UserData.getSessinId() + "&homeId=" + homeId;
    }
}

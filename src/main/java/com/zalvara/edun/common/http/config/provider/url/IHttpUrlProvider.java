/*
 * Contract for the apply and info web URLs, which ARouter registers and looks up as an IProvider.
 */
package com.zalvara.edun.common.http.config.provider.url;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Common模块中，需要通过HTTP调用其他模块接口时，采取服务注册的方式。
 */
public interface IHttpUrlProvider extends IProvider {

    String provideApplyUrl();

    String provideInfoWebUrl();
}

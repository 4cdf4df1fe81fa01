/*
 * Router-discovered service that supplies the identity-share page address.
 */
package com.ixlerix.eid.provider.url;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface UrlProvider extends IProvider {
    String provideIdentityShare();
}

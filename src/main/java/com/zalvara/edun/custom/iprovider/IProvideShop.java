package com.zalvara.edun.custom.iprovider;

import com.zalvara.edun.api.custom.HostShopModel;

/**
 * Desc: 提供主门店信息提供者接口
 */
public interface IProvideShop {
    /***
     * 提供主门店信息
     *
     * @return
     */
    HostShopModel provideShop();
}

/*
 * ARouter service contract that lets other modules save and read the stored address code.
 */
package com.zalvara.edun.loc.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ILocationProvider extends IProvider {

    // 保存地址编码
    public void saveAdCode(String adCode);

    // 获取地址编码
    public String getAdCode();
}

/*
 * ARouter service contract that hands out one URL per lock web page; AuthUrlProvider implements it
 * by joining a shared base with each page's file name.
 */
package com.zalvara.edun.home.url;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IAuthUrlProvider extends IProvider {
    // 用户身份管理
    public String provideIdentityManage();

    // 添加用户身份
    public String provideIdentityAdd();

    // 权限管理
    public String provideImpowerManage();

    // 添加权限
    public String provideImpowerAdd();

    // 选择人员
    public String provideImpowerSelectPerson();

    // 解锁记录
    public String provideUnlockRecord();

    // 密码生成
    public String providePwdGenerate();

    // 密码管理
    public String providePwdManage();
}

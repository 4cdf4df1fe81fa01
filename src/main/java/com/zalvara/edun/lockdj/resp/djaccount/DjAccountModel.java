/*
 * Account record with ids, account name, open id and API and refresh tokens; ids are Long, so
 * absent keys give null, not zero.
 */
package com.zalvara.edun.lockdj.resp.djaccount;

import com.alibaba.fastjson.annotation.JSONField;

public class DjAccountModel {
    @JSONField(name = "userId")
    public Long mUserId;
    @JSONField(name = "apiToken")
    public String mApiToken;
    @JSONField(name = "refreshToken")
    public String mRefreshToken;
    @JSONField(name = "account")
    public String mAccount;
    @JSONField(name = "openId")
    public String mOpenId;
    @JSONField(name = "accountId")
    public Long mAccountId;

}

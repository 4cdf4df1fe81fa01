/*
 * Wraps the JSON "list" array as SecretKey password entries.
 */
package com.zalvara.edun.lockdj.resp.secret.list;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class SecretKeyData {
    @JSONField(name = "list")
    public List<SecretKey> mSecretKeys;
}

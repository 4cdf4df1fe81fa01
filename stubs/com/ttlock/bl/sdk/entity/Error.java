// Stand-in for the TTLock SDK (a Bluetooth lock device): the result of a lock command.
package com.ttlock.bl.sdk.entity;

/**
 * This stub has only six results, while the TTLock SDK's Error enum defines many more lock
 * failures.
 */
public enum Error {
    SUCCESS("成功"),
    LOCK_ADMIN_EXISTS("锁已有管理员，请先重置锁"),
    KEY_INVALID("钥匙无效"),
    KEY_RESET("钥匙已被重置"),
    KEY_EXPIRED("钥匙不在有效期内"),
    PASSWORD_NOT_EXIST("密码不存在");

    private final String errorMsg;

    Error(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}

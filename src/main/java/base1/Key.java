/*
 * A greenDAO entity in which each row keeps one key's ids, its lock's name, alias, mac and version
 * strings, several secret and password strings, a validity window, a time zone offset, a battery
 * level and hardware details. Instances are filled through setters and written through the DAO
 * that greenDAO generates for this class. Config.key and Config.list_keys hold the instances the
 * screens work on. The accessors do no checks, so every value is stored exactly as given.
 */
package base1;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A TTLock key of the current user, as the lock server syncs it or as the lock gives it when it is
 * added. Stored in greenDAO's table KEY (business.usual.lockconfig.KeyDao).
 */
@Entity
public class Key {
    /**
     * A boxed Long, so a null id tells greenDAO to assign the next row id on insert, after which
     * getId returns it.
     */
    @Id(autoincrement = true)
    private Long id;
    private String accessToken;
    /**
     * keyId and lockId are ints that are 0 when never set, so 0 cannot be told apart from a real
     * id.
     */
    private int keyId;
    private int lockId;
    private String keyStatus;
    /**
     * Stored as a boolean column; the accessor is isAdmin, not getAdmin.
     */
    private boolean admin;
    private String lockName;
    private String lockAlias;
    private String lockMac;
    private String lockVersion;
    private String adminPs;
    private String unlockKey;
    private String adminKeyboardPwd;
    private String deletePwd;
    private String pwdInfo;
    /**
     * timestamp, startDate and endDate are longs. Their unit and the meaning of 0 come from the
     * source of the key, not from this class.
     */
    private long timestamp;
    private String aesKeystr;
    private int lockFlagPos;
    private long startDate;
    private long endDate;
    /**
     * A long offset kept alongside the dates; this class does not apply it to them.
     */
    private long timezoneRawOffset;
    /**
     * An int kept as given that is 0 until set; none of its bits are read here.
     */
    private int specialValue;
    /**
     * An int that is 0 until set; no range is enforced here.
     */
    private int battery;
    /**
     * The model, hardware and firmware strings are null until set.
     */
    private String modelNumber;
    private String hardwareRevision;
    private String firmwareRevision;

    /**
     * Leaves every field at its default: id null, ints and longs 0, admin false and strings null.
     * A new key is therefore an unsaved row until it is inserted.
     */
    public Key() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public int getKeyId() {
        return keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public int getLockId() {
        return lockId;
    }

    public void setLockId(int lockId) {
        this.lockId = lockId;
    }

    public String getKeyStatus() {
        return keyStatus;
    }

    public void setKeyStatus(String keyStatus) {
        this.keyStatus = keyStatus;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public String getLockName() {
        return lockName;
    }

    public void setLockName(String lockName) {
        this.lockName = lockName;
    }

    public String getLockAlias() {
        return lockAlias;
    }

    public void setLockAlias(String lockAlias) {
        this.lockAlias = lockAlias;
    }

    public String getLockMac() {
        return lockMac;
    }

    public void setLockMac(String lockMac) {
        this.lockMac = lockMac;
    }

    public String getLockVersion() {
        return lockVersion;
    }

    public void setLockVersion(String lockVersion) {
        this.lockVersion = lockVersion;
    }

    public String getAdminPs() {
        return adminPs;
    }

    public void setAdminPs(String adminPs) {
        this.adminPs = adminPs;
    }

    public String getUnlockKey() {
        return unlockKey;
    }

    public void setUnlockKey(String unlockKey) {
        this.unlockKey = unlockKey;
    }

    public String getAdminKeyboardPwd() {
        return adminKeyboardPwd;
    }

    public void setAdminKeyboardPwd(String adminKeyboardPwd) {
        this.adminKeyboardPwd = adminKeyboardPwd;
    }

    public String getDeletePwd() {
        return deletePwd;
    }

    public void setDeletePwd(String deletePwd) {
        this.deletePwd = deletePwd;
    }

    public String getPwdInfo() {
        return pwdInfo;
    }

    public void setPwdInfo(String pwdInfo) {
        this.pwdInfo = pwdInfo;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getAesKeystr() {
        return aesKeystr;
    }

    public void setAesKeystr(String aesKeystr) {
        this.aesKeystr = aesKeystr;
    }

    public int getLockFlagPos() {
        return lockFlagPos;
    }

    public void setLockFlagPos(int lockFlagPos) {
        this.lockFlagPos = lockFlagPos;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public long getTimezoneRawOffset() {
        return timezoneRawOffset;
    }

    public void setTimezoneRawOffset(long timezoneRawOffset) {
        this.timezoneRawOffset = timezoneRawOffset;
    }

    public int getSpecialValue() {
        return specialValue;
    }

    public void setSpecialValue(int specialValue) {
        this.specialValue = specialValue;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getHardwareRevision() {
        return hardwareRevision;
    }

    public void setHardwareRevision(String hardwareRevision) {
        this.hardwareRevision = hardwareRevision;
    }

    public String getFirmwareRevision() {
        return firmwareRevision;
    }

    public void setFirmwareRevision(String firmwareRevision) {
        this.firmwareRevision = firmwareRevision;
    }
}

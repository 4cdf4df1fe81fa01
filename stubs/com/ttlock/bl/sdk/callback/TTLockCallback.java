// Stand-in for the TTLock SDK (a Bluetooth lock device): every answer of a lock arrives here.
package com.ttlock.bl.sdk.callback;

import com.ttlock.bl.sdk.entity.Error;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;

public interface TTLockCallback {
    void onDeviceDisconnected(ExtendedBluetoothDevice device);

    void onFoundDevice(ExtendedBluetoothDevice device);

    void onDeviceConnected(ExtendedBluetoothDevice device);

    void onAddAdministrator(ExtendedBluetoothDevice device, String lockVersionString, String adminPs, String unlockKey, String adminKeyboardPwd, String deletePwd, String pwdInfo, long timestamp, String aesKeyStr, int electricQuantity, String modelNumber, String hardwareRevision, String firmwareRevision, Error error);

    void onResetEKey(ExtendedBluetoothDevice device, int lockFlagPos, Error error);

    void onFingerPrintCollection(ExtendedBluetoothDevice device, int processValue, Error error);

    void onAddFingerPrint(ExtendedBluetoothDevice device, int lockFlagPos, long fingerprintNumber, Error error);

    void onDeleteFingerPrint(ExtendedBluetoothDevice device, int lockFlagPos, long fingerprintNumber, Error error);

    void onClearFingerPrint(ExtendedBluetoothDevice device, int lockFlagPos, Error error);

    void onModifyFingerPrintPeriod(ExtendedBluetoothDevice device, int lockFlagPos, long fingerprintNumber, long startDate, long endDate, Error error);

    void onAddKeyboardPassword(ExtendedBluetoothDevice device, int lockFlagPos, String password, long startDate, long endDate, Error error);

    void onSetAdminKeyboardPassword(ExtendedBluetoothDevice device, String password, Error error);

    void onSetDeletePassword(ExtendedBluetoothDevice device, String password, Error error);

    void onModifyKeyboardPassword(ExtendedBluetoothDevice device, int lockFlagPos, String oldPassword, String newPassword, Error error);

    void onDeleteOneKeyboardPassword(ExtendedBluetoothDevice device, int lockFlagPos, String password, Error error);

    void onDeleteAllKeyboardPassword(ExtendedBluetoothDevice device, Error error);

    void onResetKeyboardPassword(ExtendedBluetoothDevice device, String pwdInfo, long timestamp, Error error);

    void onResetKeyboardPasswordProgress(ExtendedBluetoothDevice device, int totalNumber, Error error);

    void onAddICCard(ExtendedBluetoothDevice device, int lockFlagPos, long cardNumber, Error error);

    void onDeleteICCard(ExtendedBluetoothDevice device, int lockFlagPos, long cardNumber, Error error);

    void onClearICCard(ExtendedBluetoothDevice device, int lockFlagPos, Error error);

    void onModifyICCardPeriod(ExtendedBluetoothDevice device, int lockFlagPos, long cardNumber, long startDate, long endDate, Error error);

    void onUnlock(ExtendedBluetoothDevice device, int lockFlagPos, int lockTime, long battery, Error error);

    void onLock(ExtendedBluetoothDevice device, int lockFlagPos, Error error);

    void onSetLockTime(ExtendedBluetoothDevice device, Error error);

    void onGetLockTime(ExtendedBluetoothDevice device, long lockTimestamp, Error error);

    void onGetOperateLog(ExtendedBluetoothDevice device, String jsonLog, Error error);

    void onSetMaxNumberOfKeyboardPassword(ExtendedBluetoothDevice device, int type, Error error);

    void onModifyAutoLockTime(ExtendedBluetoothDevice device, int lockFlagPos, int autoLockTime, Error error);

    void onSearchAutoLockTime(ExtendedBluetoothDevice device, int autoLockTime, int minTime, int maxTime, int lockFlagPos, Error error);

    void onSetLockName(ExtendedBluetoothDevice device, String name, Error error);

    void onSearchBicycleStatus(ExtendedBluetoothDevice device, int type, int status, Error error);

    void onSearchDeviceFeature(ExtendedBluetoothDevice device, int function, int value, Error error);

    void onReadDeviceInfo(ExtendedBluetoothDevice device, String modelNum, String hardwareRevision, String firmwareRevision, String nbNodeId, String nbOperator);

    void onResetLock(ExtendedBluetoothDevice device, Error error);

    void onEnterDFUMode(ExtendedBluetoothDevice device, Error error);

    void onSetWristbandKeyRssi(Error error);

    void onSetWristbandKeyToLock(ExtendedBluetoothDevice device, int lockFlagPos, Error error);

    void onSetWristbandKeyToDev(Error error);

    void onGetLockVersion(ExtendedBluetoothDevice device, int protocolType, int protocolVersion, int scene, int groupId, int orgId, Error error);
}

/*
 * Lists the callbacks the lock manager presenter makes on its screen, each one the outcome of a
 * user action or a server reply. The boolean arguments carry whether the presenter has seen
 * account type 1 for the current user.
 */
package com.renrivio.zalvara.lock.dj.manager.mvp;

import com.renrivio.zalvara.lock.dj.lock.model.DjLockFunction;
import com.zalvara.edun.common.mvp.IBaseView;
import com.zalvara.edun.lockdj.resp.lock.QueryLockModel;

import java.util.List;

public interface IDjLockManagerView extends IBaseView {

    void onRemoteUnlock(boolean isRoleOwner);

    void onGeneratePassword();

    void onSetDevicePassword();

    void onAddSystemSecretId();

    void onQueryLock(QueryLockModel queryLockModel);

    void onLockHistory(String historyUrl);

    void onUserManager(boolean isRoleOwner);

    void onManagerSettings();

    void onDjLockFunctions(List<DjLockFunction> unitList);


}

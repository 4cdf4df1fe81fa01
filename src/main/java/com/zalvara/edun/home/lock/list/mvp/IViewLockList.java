/*
 * Callbacks through which the lock list presenter reports a loaded list or a failed request.
 */
package com.zalvara.edun.home.lock.list.mvp;

import com.zalvara.edun.common.mvp.IBaseView;
import com.zalvara.edun.home.model.lock.list.LockModel;

import java.util.List;

public interface IViewLockList extends IBaseView {
    void onLockList(List<LockModel> lockModelList);

    void onLockListError();
}

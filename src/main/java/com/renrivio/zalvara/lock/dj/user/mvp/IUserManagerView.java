/*
 * View contract through which the presenter hands over a fetched list of lock users.
 */
package com.renrivio.zalvara.lock.dj.user.mvp;

import com.zalvara.edun.common.mvp.IBaseView;
import com.zalvara.edun.lockdj.resp.user.UserModel;

import java.util.List;

public interface IUserManagerView extends IBaseView {
    public void onUsers(List<UserModel> users);
}

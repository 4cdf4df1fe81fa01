/*
 * Callbacks the user manager presenter uses to hand the view a loaded user list and a finished
 * deletion with the deleted user's phone number.
 */
package com.zalvara.edun.user.manager.mvp;

import com.zalvara.edun.api.user.permission.UserPermissionModel;
import com.zalvara.edun.common.mvp.IBaseView;

import java.util.List;

public interface IViewUserManager extends IBaseView {
    void onUserPermissionList(List<UserPermissionModel> userPermissionModels);
    void onUserDeleteSuccess(String Content, String phoneNumber);
}

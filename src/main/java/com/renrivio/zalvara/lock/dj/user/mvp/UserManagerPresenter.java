/*
 * Requests one page of lock users from the shared equipment repository and passes the returned
 * user list to the attached view through onUsers. The view is updated later from the
 * subscription's success callback, not when getLockUsers returns.
 */
package com.renrivio.zalvara.lock.dj.user.mvp;

import com.zalvara.edun.common.mvp.BasePresenter;
import com.zalvara.edun.lockdj.repository.http.HttpEquipmentRepository;
import com.zalvara.edun.lockdj.resp.user.UserManagerResp;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.functions.Consumer;

public class UserManagerPresenter extends BasePresenter<IUserManagerView> {

    public UserManagerPresenter(IUserManagerView view) {
        super(view);
    }

    /**
     * Page and pageSize go to the repository unchanged; the RxLifecycle transformer is handed
     * along so the request stays bound to the caller's lifecycle.
     */
    public void getLockUsers(int page, int pageSize, LifecycleTransformer<UserManagerResp> transformer) {
        HttpEquipmentRepository.getInstance()
                .getUserManager(page, pageSize,transformer)
                .subscribe(new Consumer<UserManagerResp>() {
                    @Override
                    public void accept(UserManagerResp s) throws Exception {
                        // The nested list is forwarded as-is, so the view receives exactly the
                        // page the server returned.
                        getView().onUsers(s.mUserDataModel.mUserList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}

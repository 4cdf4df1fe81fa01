/*
 * Adds to the repository-facing contract the query entry point and the three callbacks the
 * presenter uses to deliver a region list, updated address text or a failure.
 */
package com.zalvara.edun.home.address.mvp.loc;

import com.zalvara.edun.home.model.address.Address;
import com.zalvara.edun.home.model.address.AddressResp;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.List;

public interface IViewInternalLoc extends IViewLocRepo {
    void queryAddress(int level, int parentId, LifecycleTransformer<AddressResp> transformer);
    void onInternalAddressList(List<Address> addresses, int level);
    void onInternalUpdateAddress(String address, int level);
    void onInternalAddressFail(Throwable throwable);
}

/*
 * Callbacks for a screen receiving region data: an address list for a level, the combined address
 * text, or a load failure.
 */
package com.zalvara.edun.home.address.mvp;

import com.zalvara.edun.common.mvp.IBaseView;
import com.zalvara.edun.home.model.address.Address;

import java.util.List;

public interface IViewExternalLoc extends IBaseView {
    void onAddressList(List<Address> addresses, int level);
    void onUpdateAddress(String address, int level);
    void onAddressFail(Throwable throwable);
}

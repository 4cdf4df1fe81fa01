/*
 * Contract for building an address from picked regions: appending and clearing the text, handling
 * a pick with its dialog, and reading or setting the three region ids.
 */
package com.zalvara.edun.home.address.mvp.loc;

import android.content.DialogInterface;

import com.zalvara.edun.common.mvp.IBaseView;
import com.zalvara.edun.home.model.address.Address;

public interface IViewLocRepo extends IBaseView {
    void appendAddress(String address);
    String getAddress();
    void clearAddress();
    void onAddressSelected(Address address, int level, DialogInterface dialog);

    void setPId(int pid);

    void setTId(int tid);

    void setCId(int cid);

    int getPId();

    int getTId();

    int getCId();
}

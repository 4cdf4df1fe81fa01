/*
 * Holds the state of a region selection: the address text built from picked names, and the
 * province, town and county ids. locService builds the district lookup for one parent id and
 * applies the shared error conversion with the given lifecycle transformer. dealRegionId keeps the
 * first two levels in pending fields and copies them into the readable ids only when a county is
 * picked. An unfinished selection therefore leaves the previously committed ids in place.
 */
package com.zalvara.edun.home.address.mvp.loc;

import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.home.api.HomeAPI;
import com.zalvara.edun.home.model.address.Address;
import com.zalvara.edun.home.model.address.AddressResp;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Flowable;

public class LocRepo {
    private StringBuilder addressSb = new StringBuilder();

    private int _prid;//省id
    private int _trid;//市id
    private int prid;//省id
    private int trid;//市id
    /**
     * Starts at -1, unlike the province and town ids, and keeps that value until a county is
     * picked or set.
     */
    private int crid = -1;//县id

    public LocRepo() {
    }

    public static Flowable<AddressResp> locService(int pid, LifecycleTransformer<AddressResp> life) {
        return HttpRetrofit.jxo2oRetrofitHolder.retrofit.create(HomeAPI.class)
                .queryAddress(pid)
                .compose(HTTPExceptionConvert.<AddressResp>composeAction(life));
    }

    public static LocRepo build(IViewLocRepo view) {
        return new LocRepo();
    }

    public void appendAddress(String address) {
        addressSb.append(address);
    }

    public String getAddress() {
        return addressSb.toString();
    }

    public void clearAddress() {
        addressSb.replace(0, addressSb.length(), "");
    }

    public void dealRegionId(int level, Address address) {
        // Levels outside 0 to 2 change nothing.
        switch (level) {
            case 0:
                _prid = address.mId;
                break;
            case 1:
                _trid = address.mId;
                break;
            case 2:
                crid = address.mId;
                prid = _prid;
                trid = _trid;
                break;
            default:
                break;
        }
    }

    public void setPrid(int prid) {
        this.prid = prid;
    }

    public void setTrid(int trid) {
        this.trid = trid;
    }

    public void setCrid(int crid) {
        this.crid = crid;
    }

    public int getPrid() {
        return prid;
    }

    public int getTrid() {
        return trid;
    }

    public int getCrid() {
        return crid;
    }
}

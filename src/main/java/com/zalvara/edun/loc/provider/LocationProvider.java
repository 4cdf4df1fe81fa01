/*
 * Registered with ARouter at "/location/provider/location", it implements the location service by
 * passing both calls to LocationSpUtils, so the code persists in that store.
 */
package com.zalvara.edun.loc.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalvara.edun.loc.LocationSpUtils;

@Route(path = "/location/provider/location")
public class LocationProvider  implements ILocationProvider{

    @Override
    public void saveAdCode(String adCode) {
        LocationSpUtils.saveAdCode(adCode);
    }

    @Override
    public String getAdCode() {
        return LocationSpUtils.getAdCode();
    }

    /**
     * Needs no setup because the store is fetched on each call.
     */
    @Override
    public void init(Context context) {

    }
}

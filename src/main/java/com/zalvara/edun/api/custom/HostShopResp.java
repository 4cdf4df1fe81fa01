/*
 * Response body for the shopScenes calls, holding a single HostShopModel as result and a list of
 * ShopEquipment entries whose accessors are spelled getShoplist and setShoplist.
 */
package com.zalvara.edun.api.custom;

import com.zalvara.edun.common.model.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class HostShopResp extends BaseResponse implements Serializable {

    private HostShopModel result;

    private List<ShopEquipment> shopList;

    public List<ShopEquipment> getShoplist() {
        return shopList;
    }

    public void setShoplist(List<ShopEquipment> shoplist) {
        this.shopList = shoplist;
    }

    public HostShopModel getResult() {
        return result;
    }

    public void setResult(HostShopModel result) {
        this.result = result;
    }
}

/*
 * Controller info that adds a settable shop number to the shared entity fields.
 */
package com.zalvara.edun.app.shop;

import com.zalvara.edun.app.main.ControllerInfo;

public class ShopControllerInfo extends ControllerInfo {
  private String mShopNum;

  public ShopControllerInfo(
      int entityId,
      int sceneType,
      int accountType,
      String shopNum,
      String entityName
  ) {
    // Passes entityName ahead of accountType, unlike this constructor's own parameter order.
    super(entityId, sceneType, entityName, accountType);
    mShopNum = shopNum;
  }

  public String getShopNum() {
    return mShopNum;
  }

  public void setShopNum(String shopNum) {
    mShopNum = shopNum;
  }
}

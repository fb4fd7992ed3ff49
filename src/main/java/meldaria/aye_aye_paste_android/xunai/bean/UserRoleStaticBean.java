/*
 * Holds a user's role flags, clerk level, shop, unfinished bill count and ids, with one helper
 * that combines the two manager flags.
 */
package meldaria.aye_aye_paste_android.xunai.bean;

import meldaria.aye_aye_paste_android.retail.bean.ShopHomeListBean;

/**
 * 用户角色判断
 */
public class UserRoleStaticBean {

   public boolean isShopkeeper;//是否是店长 -> 协助店长的外派店长也是店长
   public boolean isExternalStoreManager;//是否是外派店长
   public int clerkLevel;
   public int lightEnjoymentStore;

   public ShopHomeListBean.DataBean.AuthorizedShopsBean shopsBean;//所在门店
   public int unfinishedMonthlyBillCount;//未完成的账单数量
   public int userId;
   public int userShopRole;

   /**
    * 店长 || 外派店长
    */
   public boolean isShopkeeperOrExternal() {
      // Returns true when either flag is set. For example, isShopkeeper false with
      // isExternalStoreManager true still returns true.
      if (isShopkeeper || isExternalStoreManager) return true;

      return false;
   }

}

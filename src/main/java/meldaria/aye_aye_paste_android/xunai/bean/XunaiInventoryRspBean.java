/*
 * Inventory totals plus per-spec rows. StockControlVO.build produces one of these, setting all
 * four fields.
 */
package meldaria.aye_aye_paste_android.xunai.bean;

import java.util.List;

/**
 * 库存统计 T
 */
public class XunaiInventoryRspBean {
   /**
    * inventoryList : [{"id":1,"last7UseNumber":0,"number":20,"specId":10008,"specName":"完美高透液","totalUseNumber":0},{"id":2,"last7UseNumber":0,"number":0,"specId":10003,"specName":"完美强化液","totalUseNumber":0}]
    * last7UseNumber : 2
    * number : 25
    * totalUseNumber : 4
    */

   public List<UserInventoryRspBean> inventoryList;
   public Integer last7UseNumber;
   public Integer number;
   public Integer totalUseNumber;

   /**
    * inventoryList is appended through List.toString, so each row prints with
    * UserInventoryRspBean.toString. A null list prints as null.
    */
   @Override
   public String toString() {
      return "InventoryDTO{" +
              "inventoryList=" + inventoryList +
              ", last7UseNumber=" + last7UseNumber +
              ", number=" + number +
              ", totalUseNumber=" + totalUseNumber +
              '}';
   }
}

/*
 * A per-spec stock row with boxed counters that stay null until set. StockControlVO.build fills
 * totalUseNumber, last7UseNumber, number and specName, and leaves id and specId null.
 */
package meldaria.aye_aye_paste_android.xunai.bean;

/**
 * 用户库存 T
 */
public class UserInventoryRspBean {

   /**
    * id : 1
    * last7UseNumber : 0
    * number : 20
    * specId : 10008
    * specName : 完美高透液
    * totalUseNumber : 0
    */

   public Integer id;
   public Integer last7UseNumber;
   public Integer number;
   public Integer specId;
   public String specName;
   public Integer totalUseNumber;

   /**
    * The output is labelled UserInventoryDTO, not this class name. Unset fields print as null.
    */
   @Override
   public String toString() {
      return "UserInventoryDTO{" +
              "id=" + id +
              ", last7UseNumber=" + last7UseNumber +
              ", number=" + number +
              ", specId=" + specId +
              ", specName='" + specName + '\'' +
              ", totalUseNumber=" + totalUseNumber +
              '}';
   }
}

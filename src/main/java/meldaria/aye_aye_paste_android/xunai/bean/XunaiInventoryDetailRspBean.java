/*
 * One stock log entry: business number, commodity and spec names, trade number and type, the
 * resulting currentNumber, string timestamps, ids and verifier fields. Every numeric field is
 * boxed and can be null.
 */
package meldaria.aye_aye_paste_android.xunai.bean;

public class XunaiInventoryDetailRspBean {
   public String bizNo;
   public String commodityName;
   public Integer currentNumber;
   public String gmtCreate;
   public String gmtModified;
   public Integer id;
   public Integer inventoryId;
   public String remarks;
   public String specName;
   public Integer tradeNumber;
   public Integer tradeType;
   public Integer verifyLaiaiNumber;
   public String verifyRealName;

   /**
    * The output is labelled StoreInventoryLog. String fields are wrapped in quotes and numbers are
    * printed bare, so a null String shows as 'null' with quotes around it.
    */
   @Override
   public String toString() {
      return "StoreInventoryLog{" +
              "bizNo='" + bizNo + '\'' +
              ", commodityName='" + commodityName + '\'' +
              ", currentNumber=" + currentNumber +
              ", gmtCreate='" + gmtCreate + '\'' +
              ", gmtModified='" + gmtModified + '\'' +
              ", id=" + id +
              ", inventoryId=" + inventoryId +
              ", remarks='" + remarks + '\'' +
              ", specName='" + specName + '\'' +
              ", tradeNumber=" + tradeNumber +
              ", tradeType=" + tradeType +
              ", verifyLaiaiNumber=" + verifyLaiaiNumber +
              ", verifyRealName='" + verifyRealName + '\'' +
              '}';
   }
}

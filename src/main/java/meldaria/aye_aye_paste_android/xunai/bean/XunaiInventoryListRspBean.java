/*
 * A lighter stock log row than XunaiInventoryDetailRspBean. It keeps only the business number,
 * creation time, id, spec name, and trade number and type, all nullable.
 */
package meldaria.aye_aye_paste_android.xunai.bean;

/**
 * 用户流水 V
 */
public class XunaiInventoryListRspBean {
   /**
    * id : null
    * bizNo : 0102110516331552784002
    * gmtCreate : 2021-01-05 16:33:15
    * specName : 内在净艳液25ml
    * tradeNumber : 1
    * tradeType : 2
    */

   public String bizNo;
   public String gmtCreate;
   public Integer id;
   public String specName;
   public Integer tradeNumber;
   public Integer tradeType; //交易类型: 1-盘点, 2-销售, 3-手动


   /**
    * The output is labelled StoreInventoryLogVO. As the sample above shows, id can be null, and it
    * then prints as null.
    */
   @Override
   public String toString() {
      return "StoreInventoryLogVO{" +
              "bizNo='" + bizNo + '\'' +
              ", gmtCreate='" + gmtCreate + '\'' +
              ", id=" + id +
              ", specName='" + specName + '\'' +
              ", tradeNumber=" + tradeNumber +
              ", tradeType=" + tradeType +
              '}';
   }
}

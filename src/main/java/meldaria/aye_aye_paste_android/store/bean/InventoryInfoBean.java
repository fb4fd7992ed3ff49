/*
 * Exposes an inventory response as public fields with no accessors: a String code, a success flag,
 * a message and one nested DataBean.
 */
package meldaria.aye_aye_paste_android.store.bean;

/**
 * 库存信息数据bean
 */
public class InventoryInfoBean {

    public DataBean data;
    public String code;
    public boolean success;
    public String msg;

    public static class DataBean {

        public double balance;
        public String currencyValidTime;
        public int isCertification;
        public int realInventory;
        public int virtualInventory;
    }
}

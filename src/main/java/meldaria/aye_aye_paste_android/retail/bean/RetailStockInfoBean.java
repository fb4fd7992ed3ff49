/*
 * Reports two stock counts, aatStock and stock, as ints inside a reply envelope. Both read 0 if
 * absent.
 */
package meldaria.aye_aye_paste_android.retail.bean;

public class RetailStockInfoBean {

    public String code;
    public DataBean data;
    public String msg;
    public boolean success;

    public static class DataBean {

        public int aatStock;
        public int stock;
    }
}

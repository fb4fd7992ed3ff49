/*
 * Carries a quick order to confirm: one reservation header with shop and source details, plus one
 * line per chosen item spec with its count and unit price.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

public class QuickOrderConfirmBean {

    public ReservationBean reservation;
    /**
     * Stays null until assigned, because no list is created here.
     */
    public List<DetailListBean> detailList;

    public static class ReservationBean {

        public int orderType;
        public int productSource;
        public String remark;
        public int shopId;
        public int source;
        public String storeAddress;
        public String storeName;
    }

    public static class DetailListBean {

        public int itemsId;
        public String itemsName;
        public int itemsType;
        public int number;
        public double price;
        public int specId;
        public String specName;
    }
}

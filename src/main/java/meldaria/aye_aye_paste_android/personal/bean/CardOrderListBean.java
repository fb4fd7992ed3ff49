/*
 * Holds a card order with its shop, status and paid amount, plus a list of detail lines giving the
 * buyer, card, prices, quantity and expiry days.
 */
package meldaria.aye_aye_paste_android.personal.bean;

import java.util.List;

public class CardOrderListBean {

    public int orderId;
    public String gmtCreate;
    public String shopName;
    public String orderCode;
    public int orderStatus;
    public float payAmount;
    public int shopId;
    public List<DetailList> detailList;

    /**
     * This class is not static, so each DetailList needs an enclosing CardOrderListBean instance
     * before it can be created.
     */
    public  class DetailList {

        public String phoneMobile;
        public String cardName;
        public String realName;
        public float productAmount;
        public int expireDay;
        public float prepaidPayAmount;
        public int number;
        public float unitPrice;
        public String frontCoverImg;
    }
}

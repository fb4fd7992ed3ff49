/*
 * Public fields for an order number, type, laiaiNo, nickName and orderStatus. Here orderStatus is
 * a String, while StoreOrderVO holds it as an int.
 */
package meldaria.aye_aye_paste_android.store.bean;

public class YsOpenServiceInfoBean {

    public String orderNo;
    public int type;
    public int laiaiNo;
    public String nickName;
    public String orderStatus;
}

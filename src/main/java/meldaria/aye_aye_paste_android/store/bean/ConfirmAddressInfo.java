/*
 * Groups an order type with a list of entries, each pairing a spec id, a user address id and a
 * quantity as public ints.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

public class ConfirmAddressInfo {

    public int orderType;
    public List<AddOrderDetailListBean> addOrderDetailList;

    public static class AddOrderDetailListBean {

        public int specId;
        public int userAddrId;
        public int quantity;
    }
}

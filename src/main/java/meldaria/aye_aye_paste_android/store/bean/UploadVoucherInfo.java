/*
 * Groups an order ID, a delivery type, a bill ID and a list of voucher strings as public fields.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

public class UploadVoucherInfo {

    public int orderId;
    public int deliveryType;
    public int billId;
    public List<String> voucherArray;
}

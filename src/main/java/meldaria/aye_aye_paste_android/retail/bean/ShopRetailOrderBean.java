/*
 * One retail order, with codes, status, amounts, buyer, shop and sharer fields.
 */
package meldaria.aye_aye_paste_android.retail.bean;

public class ShopRetailOrderBean {

    /**
     * createTime : 2023-08-23 17:07:51
     * isShare : 0
     * laiaiCommissionAmount : 0.02
     * orderCode : 1692782271655
     * orderId : 10344
     * orderStatus : 0
     * payAmount : 0.02
     * shareLaiaiNumber :
     * shareNickName : null
     */

    public String createTime;
    /**
     * With isShare 0 the sample shows shareNickName null and shareLaiaiNumber empty, so check both
     * before display.
     */
    public int isShare;
    public double laiaiCommissionAmount;
    public String laiaiNumber;
    public String nickName;
    public String orderCode;
    public int orderId;
    public int orderStatus;
    public double payAmount;
    public String phone;
    public String shareLaiaiNumber;
    public String shareNickName;
    public int shopId;
    public String shopName;
}

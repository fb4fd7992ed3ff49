/*
 * Share data with two shop-id and QR-image pairs, xlsShopId with wxaQrPic and ysShopId with
 * ysWxaQrPic, plus the isYsShop flag.
 */
package meldaria.aye_aye_paste_android.retail.bean;

/**
 * @desc name: ShopShareBean
 */
public class ShopShareBean {

    /**
     * shareUserId : 7220663
     * isYsShop : 0
     * xlsShopId : 23001
     * wxaQrPic : shopdata/systems/activity/share_card/wei_xi_xiang_logo.png
     */
    public int shareUserId;
    public int isYsShop;
    public int xlsShopId;
    public String wxaQrPic;
    public String ysWxaQrPic;

    public int ysShopId;
}

/*
 * Holds one shop item entry through plain getters and setters. It covers a shop link and name, a
 * commodity name, a picture URL and laiaiNumber.
 */
package meldaria.aye_aye_paste_android.app.bean;

public class YunShangServiceBean {

    private String shopLinkUrl;
    private String shopName;
    private String commodityName;
    /**
     * laiaiNumber is an int here but a String in other beans. It reads 0 when unset, and values
     * from those types need converting before comparison.
     */
    private int laiaiNumber;
    private String picUrl;

    public String getCommodityName() {
        return commodityName;
    }

    public int getLaiaiNumber() {
        return laiaiNumber;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getShopLinkUrl() {
        return shopLinkUrl;
    }

    public String getShopName() {
        return shopName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setLaiaiNumber(int laiaiNumber) {
        this.laiaiNumber = laiaiNumber;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setShopLinkUrl(String shopLinkUrl) {
        this.shopLinkUrl = shopLinkUrl;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}

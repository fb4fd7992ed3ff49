/*
 * One best-seller row with product id, name, sold count and sale price.
 */
package meldaria.aye_aye_paste_android.retail.bean;

public class ShopBestSellerVO {

    public long productId;  //商品、服务 id
    public String productName;
    public long saleNum;
    public double salePrice;
}

/*
 * Carries a summary of the checked cart lines: two strings for the checked carts and checked
 * product IDs, plus a checked count and a product count. The constructor stores all four values as
 * given, with no checks.
 */
package meldaria.aye_aye_paste_android.store.bean;

public class ShopCartSettleInfo {


    public String checkedCarts;
    public String checkedProductIDs;
    public int checkedCount;
    public int productCount;

    public ShopCartSettleInfo(String checkedCarts, String checkedProductIDs, int checkedCount, int productCount) {
        this.checkedCarts = checkedCarts;
        this.checkedProductIDs = checkedProductIDs;
        this.checkedCount = checkedCount;
        this.productCount = productCount;

    }
}

/*
 * Posts new prices for one item at one shop: a commission ratio plus one price per spec id, held
 * in a list that starts empty.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.util.ArrayList;
import java.util.List;

public class SetPricePostBean {

    public int itemsId;
    public double commissionRatio;
    public int shopId;
    public List<ItemsSpecListBean> itemsSpecList = new ArrayList<>();

    public static class ItemsSpecListBean {

        public int specId;
        public double specPrice;
    }
}

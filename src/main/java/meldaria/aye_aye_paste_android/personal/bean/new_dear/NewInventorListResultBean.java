/*
 * Declares no fields on the outer class, only the nested DataBean type. A DataBean is therefore
 * used on its own, holding one stock item's name, picture URL and inventory count through getters.
 */
package meldaria.aye_aye_paste_android.personal.bean.new_dear;

/** 库存列表 */
public class NewInventorListResultBean {

    public static class DataBean {
        private String commodityName;
        private String picUrl;
        private int inventory;

        public String getCommodityName() {
            return commodityName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getInventory() {
            return inventory;
        }
    }
}

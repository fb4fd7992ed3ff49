/*
 * Holds one stock item's name, picture and inventory count, next to a success flag and a message,
 * all read through getters. A caller can check isSuccess and show getMsg before it touches
 * getData, which can be null.
 */
package meldaria.aye_aye_paste_android.personal.bean.new_dear;

/** 购买库存商品 */
public class NewBuyInventoryDetailBean {
    private DataBean data;
    private boolean success;
    /**
     * Kept next to success, so a failed result can still carry text to show.
     */
    private String msg;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String commodityName;
        private String commodityPic;
        private int inventory;

        public String getCommodityName() {
            return commodityName;
        }

        public String getCommodityPic() {
            return commodityPic;
        }

        public int getInventory() {
            return inventory;
        }
    }
}

/*
 * One page of stock purchase records. The repertory order list builds it with JsonUtils.fromJson,
 * appends data.list page by page and passes data.total to setLoadMoreByTotal to decide whether
 * more pages can load.
 */
package meldaria.aye_aye_paste_android.personal.bean.new_dear;

import java.util.List;

/** 库存购买记录 */
public class NewInventoryRecordBean {
    public DataBean data;

    public static class DataBean {
        /**
         * Passed to setLoadMoreByTotal after each page, so it must count every record, not just
         * this page.
         */
        public int total;
        public List<ListBean> list;

        /**
         * Unlike the outer fields, a row's fields are private and read only through getters.
         */
        public static class ListBean {
            private String orderCode;
            private String orderTime;
            private String commodityName;
            private int number;
            private int orderStatus;

            public String getOrderCode() {
                return orderCode;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public int getNumber() {
                return number;
            }

            public int getOrderStatus() {
                return orderStatus;
            }
        }
    }
}

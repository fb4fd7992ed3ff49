package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

/**
 * One page of delivery and pick-up orders. Each entry has the fields of the order detail.
 */
public class DeliveryOrderListBean {

    public boolean success;
    public String code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int pageNum;
        public boolean hasNextPage;
        public List<ListBean> list;

        public static class ListBean extends DeliveryOrderDetailInfoBean.DataBean {
        }
    }
}

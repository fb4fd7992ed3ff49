package meldaria.aye_aye_paste_android.store.bean.new_dealer;

import java.util.List;

/**
 * One page of dealer product orders, with whether the buyer pays in person and the service fee.
 */
public class NewProductOrderListBean {

    public boolean success;
    public String code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int pageNum;
        public boolean hasNextPage;
        public boolean isPersonPay;
        public double serviceFeeShow;
        public List<AjtOrderDetailEntity> list;
    }
}

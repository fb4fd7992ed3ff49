/*
 * Configuration response whose DataBean holds activity texts and pay-bill entries;
 * SSOfficialTemplateFragment serializes DataBean to JSON and forwards it to the edit activities.
 */
package meldaria.aye_aye_paste_android.store_share.model.bean;

public class ActivityConfigDes {

    public String code;
    public String msg;
    public DataBean data;
    public boolean success;

    public static class DataBean {
        public String configDes;
        public boolean isUseDefalutShopPayBill;
        public String shopPayBill;//商家收款二维码
        public String playDes;//玩法说明
        public String activityRule;//活动规则
        public String uploadShopPayBill;//申请店铺信息-商家收款码
        public String reservationSuccessPayBill;//预约成功-用户支付码
    }


}

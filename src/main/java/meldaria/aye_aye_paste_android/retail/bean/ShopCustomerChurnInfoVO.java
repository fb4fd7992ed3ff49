package meldaria.aye_aye_paste_android.retail.bean;

public class ShopCustomerChurnInfoVO {

    public long userId;
    public String customerNickName;
    public String customerPhone;
    /**
     * lastConsumedTime and lastConsumeDay are separate strings, and neither is parsed here.
     */
    public String lastConsumedTime;
    public String lastConsumeDay;
    public long firstConsumeSource; //1.互动 2.预约 3.领取 4.渠道 5.分享 6.购卡 7.转增
    public long isSelfBuild; //是否自营 1是0否
}

package meldaria.aye_aye_paste_android.app.bean;

public class ExpandUsedDetailVO {

    /**
     * orderId : 10162113
     * orderCode : 10162113456
     * orderType : 1
     * desc : 恩动版 拍名片发朋友圈
     * createTime : 2018-03-19 09:50:00
     * usedAmount : 0.5
     */
    public Integer orderId;
    public String orderCode;
    public Integer orderType;
    public String desc;
    public String createTime;
    /**
     * A fractional amount, as in the 0.5 example above; it is null until set.
     */
    public Double usedAmount;
}

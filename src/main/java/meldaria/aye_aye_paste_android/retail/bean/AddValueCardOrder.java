/*
 * Holds a prepaid-card order: card id, buyer details, SMS code, shop, channel, sharer,
 * offline-entry flag, amounts, voucher URLs and usage count.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

public class AddValueCardOrder {
    public int prepaidCardId;
    public int customerInfoType;
    public String mobile;
    public String nickName;
    public String remark;
    public String smsCode;
    public int shopId;
    public int channelSource;
    public int shareUserId;
    public int offlineCard;// 是否线下补录直接创建成交订单 0否 1是
    public double payAmount;
    /**
     * Stored separately from payAmount as its own double.
     */
    public double prepaidBalance;
    public Integer userId;//当前分享用户
    public Integer orderType;//下单小程序才传0   1-员工下单默认自购


    public List<String> voucherArray;// 学员信息凭证 图片url
    public int number;//使用套餐次数
}

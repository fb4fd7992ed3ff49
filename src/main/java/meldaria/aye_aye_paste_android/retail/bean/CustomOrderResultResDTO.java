/*
 * Result of saving a custom order. The amounts are boxed Doubles, the flag a Boolean and the user
 * id an Integer, so each reads null rather than 0 or false until set.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.io.Serializable;

/**
 * 自定义开单保存提交返回
 * Detail: 自定义开单接口
 */
public class CustomOrderResultResDTO implements Serializable {


    /**
     * 实际支付
     */
    public Double payAmount;
    public String cardName;
    /**
     * 充值金额
     */
    public Double amountCharged;
    /**
     * 次卡订单号
     */
    public String prepaidOrderCode;
    /**
     * 是否可用来上次卡
     */
    public Boolean isAvailablePrepaidCard;
    /**
     * 次卡实际支付金额
     */
    public Double prepaidPayAmount;
    public Integer prepaidUserId;
    public String remark;
}

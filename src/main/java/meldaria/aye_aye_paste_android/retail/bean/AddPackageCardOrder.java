/*
 * Holds a package-card order: card id, buyer mobile and nickname, SMS code, shop, channel, sharer,
 * amount and voucher images.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

public class AddPackageCardOrder {
    public int packageCardId;
    public int customerInfoType;
    public String mobile;
    public String nickName;
    public String remark;
    public String smsCode;
    public int shopId;
    public int channelSource;
    public int shareUserId;
    public double payAmount;
    public List<String> voucherArray;//学员信息
    public int number;//使用套餐次数
    public Integer userId;//当前分享用户
    /**
     * Integer so it can be left null; per the note, 1 marks an order placed by staff.
     */
    public Integer orderType;//下单小程序才传0   1-员工下单默认自购
}

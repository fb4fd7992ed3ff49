package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

/**
 * @description：下单
 */

public class AddStarOrderBean {


    /**
     * shopId : 5
     * orderType : 1
     * customerInfoType : 1
     * nickName : 好友昵称
     * mobile : 好友手机号
     * remark : 下单备注
     * sms_code : 收货短信验证码
     * payAmount : 102.56
     * commoditySpecList : [{"commodityId":105,"specId":256,"quantity":2},{"commodityId":222,"specId":126,"quantity":1}]
     */

    public List<StarCommoditySpecReqDTO> commoditySpecList;
    public int shopId;
    public int orderType;
    public int customerInfoType;
    public String nickName;
    public String mobile;
    public String remark;
    /**
     * The sample above spells this key sms_code, while the field is named smsCode.
     */
    public String smsCode;
    public double payAmount;
    /**
     * userId is boxed and may be null. shareUserId is an int and defaults to 0 when unset.
     */
    public Integer userId;//当前分享用户
    public int shareUserId;//上级分享人用户id


    public List<String> voucherArray;// 学员信息凭证 图片url


    /**
     * Identifies a commodity, one of its specs, and how many to order.
     */
    public static class StarCommoditySpecReqDTO {
        /**
         * commodityId : 105
         * specId : 256
         * quantity : 2
         */

        public int commodityId;
        public int specId;
        public int quantity;
    }
}

/*
 * One package-card order, with card name, cover, codes, status, amounts, buyer and shop, its card
 * detail lines and its purchase-limit settings.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

public class ShopPackageCardRspBean {


    /**
     * cardName : 测试卖饺子卡类型
     * detailList : []
     * frontCoverImg : https://dss0.bdstatic.com/6Ox1bjeh1BF3odCf/it/u=3368125745,175091882&fm=179&app=35&f=JPEG?w=121&h=75&s=D6304F854270EDD744AD7DE70000E041
     * orderCode : 1694068628153
     * orderId : 10991
     * orderStatus : 1073001
     * payAmount : 0.19
     * settleAmount : 0
     * sourceTag : 1056001
     * totalQuantity : 1
     */

    public String cardName;
    public String frontCoverImg;
    public String orderCode;
    /**
     * orderId, orderStatus and totalQuantity are boxed and may be null, while sourceTag is an int
     * that defaults to 0.
     */
    public Integer orderId;
    public String gmtCreate;
    public Integer orderStatus;
    /**
     * A boxed Double while settleAmount is a String, so each amount needs different handling
     * before the two are compared.
     */
    public Double payAmount;
    public String realName;
    public String settleAmount;
    public String shopName;
    public int sourceTag;
    public Integer totalQuantity;
    /**
     * Detail lines reuse ShopValueCardBean.CardOrderDetailListDTO; the sample shows an empty list.
     */
    public List<ShopValueCardBean.CardOrderDetailListDTO> detailList;

    /**
     * 购买限制：  0不限制，1限制
     */
    public int purchaseLimitFlag;
    /**
     * 限购份数
     */
    public int purchaseLimitNum;
    /**
     * 新客限购：0否 1是
     */
    public int isNewUserBuy;
    /**
     * 是否老客限购
     */
    public int isOldUserBuy;
}

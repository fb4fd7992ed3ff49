/*
 * Holds the result of parsing a third-party receipt code: price and title text, mobile, the
 * matched clerk and item, the code itself, its source, the verify count and type, optional
 * once-card or package-card details, and a dealId. getVerifyTypeValue turns the numeric verifyType
 * into a display label. toString prints only a subset of the fields, under another class name.
 */
package meldaria.aye_aye_paste_android.xunai.bean;

import meldaria.aye_aye_paste_android.retail.bean.TimeCardAndValueCardBean;
import meldaria.aye_aye_paste_android.store_share.model.bean.StoreClerk;
import meldaria.aye_aye_paste_android.store_share.model.bean.StoreProject;

import java.util.List;

/**
 * 三方核销解析后返回的信息
 */
public class ReceiptCodeRspBean {

    public String dealPrice; //订单价格展示
    public String dealTitle;
    public String mobile;
    /**
     * This id is a boxed Long and can be null, unlike the primitive dealId.
     */
    public Long productItemId;
    public StoreClerk.DataBean storeClerkResDTO;
    public StoreProject.DataBean itemsCommonVO;
    public String thirdReceiptCode; //第三方验券码
    public int thirdSource; //订单来源
    public int verifyCount; //核销次数 >1则为多次项目
    public int verifyType; //券类型
    public OnceCardActivityVerifyVO onceCard;  //优惠商品
    public PackageCardVerifyVO packageCard; // 套卡商品
    /**
     * dealId is a primitive long, so an absent value reads as 0, not null.
     */
    public long dealId; // 美团券dealId

    /**
     * 券类型的展示文字：0 为服务，1、2 为卡项，其余为空
     */
    public String getVerifyTypeValue() {
        // Case 1 falls through to case 2, so both give the card label. For example, verifyType 2
        // returns the card label, while 5 or -1 hits default and returns an empty string, never
        // null.
        switch (verifyType) {
            case 0:
                return "服务";
            case 1:
            case 2:
                return "卡项";
            default:
                return "";
        }
    }

    @Override
    public String toString() {
        // The clerk, item, verifyType, onceCard, packageCard and dealId fields are left out, so
        // they never appear in this output.
        return "ThirdOrderVerifyVO{" +
                "dealPrice='" + dealPrice + '\'' +
                ", dealTitle='" + dealTitle + '\'' +
                ", mobile='" + mobile + '\'' +
                ", productItemId=" + productItemId +
                ", thirdReceiptCode='" + thirdReceiptCode + '\'' +
                ", thirdSource=" + thirdSource +
                ", verifyCount=" + verifyCount +
                '}';
    }

    /**
     * The package card offered by the code. detailList reuses the retail module's package order
     * detail type, and the flag and limit fields are ints that read 0 when unset.
     */
    public static class PackageCardVerifyVO {

        public int packageCardId;
        public String cardName;
        public String cardCode;
        public String frontCoverImg;
        public double salesPrice;
        // 0否 1是
        public int isOldUserBuy;
        // 0否 1是
        public int isNewUserBuy;
        // 限购标志位 0-未限购 1-已限购
        public int purchaseLimitFlag;
        // 限购数量 仅在标志位为1时有数据
        public int purchaseLimitNum;
        public List<TimeCardAndValueCardBean.PackageOrderDetailViewVO> detailList;
    }

    /**
     * Once-card details. useCount and expireDay are plain ints and read 0 if absent.
     */
    public static class OnceCardActivityVerifyVO {

        public String cardName;
        public String frontCoverImg;
        public int onceCardId;
        public int useCount;
        public int expireDay;

    }

}

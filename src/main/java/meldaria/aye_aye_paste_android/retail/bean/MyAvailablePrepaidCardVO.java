/*
 * Splits a user's prepaid cards into a usable list and an unusable list. Each entry is a
 * UserPrepaidInfoDTO carrying amounts, availability flags and the shops a card applies to.
 * UserPrepaidInfoDTO and PrepaidCardShop are inner classes, not static ones, so each instance is
 * bound to an enclosing instance and cannot be made with a plain new from outside it.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户次卡信息描述VO
 */
public class MyAvailablePrepaidCardVO {
    public ArrayList<UserPrepaidInfoDTO> availableList;
    public ArrayList<UserPrepaidInfoDTO> notAvailableList;


    /**
     * Inner class, so building one outside the enclosing object needs a form such as vo.new
     * UserPrepaidInfoDTO().
     */
    public class UserPrepaidInfoDTO {
        /**
         * 用户id
         */
        public Integer prepaidUserId;
        /**
         * 原总价
         */
        public double discount;
        /**
         * 次卡id
         */
        public Integer prepaidCardId;
        /**
         * 支付金额
         */
        public double salesPrice;
        /**
         * 充值金额
         */
        public double cardAmount;
        /**
         * 余额
         */
        public double balance;
        /**
         * 创建时间
         */
        public String gmtCreate;
        public String cardName;
        public String prepaidOrderCode;
        @Deprecated
        public Integer defaultShopId;
        /**
         * 1-套餐可用,0-套餐不可用
         */
        public Integer isBenefits;
        public String cardNumber;
        public String frontCoverImg;

        /**
         * 充值次卡-项目主键类型
         */
        public Integer activityItemsType;
        /**
         * 次卡规格可用标识-0:不可用,1:可用
         */
        public Integer isSpecExist;
        /**
         * 次卡适用门店-0:不可用,1:可用
         */
        public Integer isShopExist;
        /**
         * Null until assigned; an empty list and a missing list are different states for a reader.
         */
        public List<PrepaidCardShop> shopList;

        public String notAvailableReason;

        /**
         * Also an inner class, one level deeper, so each instance needs a UserPrepaidInfoDTO
         * instance to exist.
         */
        public class PrepaidCardShop {
            public Integer id;
            public Integer prepaidCardId;
            public Integer shopId;
            public Integer storeType;
            public String createTime;
            public String shopName;
            public String gmtCreate;
            public String status;
            public String licenseCode;
        }
    }
}

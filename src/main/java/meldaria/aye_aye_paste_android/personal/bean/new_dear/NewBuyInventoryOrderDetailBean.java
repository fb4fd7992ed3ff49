/*
 * Holds the full detail of one stock-purchase order under data: quantities, several amounts, two
 * sets of payee bank details and the payment record. Most fields are private and read through
 * getters. The last six are public and have no getters, so callers read them directly. The class
 * does no conversion or totalling, so every amount is kept exactly as given.
 */
package meldaria.aye_aye_paste_android.personal.bean.new_dear;

import java.util.List;

/** 购买库存订单详情 */
public class NewBuyInventoryOrderDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int orderId;
        private String orderCode;
        private int orderStatus;
        private int totalQuantity; // 购买数
        private int agentType;
        /**
         * An int flag rather than a boolean, so callers compare it with numeric values.
         */
        private int isFirstOrder;
        private int userPayType; // 3-美元支付
        private double exchangeRate; // 汇率
        private double totalCommodityAmount; // 商品货款
        /**
         * Paired with totalCommodityAmount and exchangeRate. Nothing in the class multiplies by
         * the rate, so the two values can only agree if they were supplied that way.
         */
        private double exchangeTotalCommodityAmount;
        private double totalFreightAmount; // 运费
        /**
         * The same pairing, for totalFreightAmount and exchangeRate.
         */
        private double exchangeTotalFreightAmount;
        private double totalGiftFreightAmount; // 赠品运费
        /**
         * This set of four payee fields covers the goods payment. The freight* set below is a
         * separate account, so the two can name different payees.
         */
        private String accountName; // 收款人
        private String bankCardNo;
        private String bankName;
        private String bankBranchName;
        /**
         * Second payee set, for freight, read through its own getters.
         */
        private String freightAccountName; // 运费收款人
        private String freightBankCardNo;
        private String freightBankName;
        private String freightBranchName;
        private int payWay; // 1-线上支付
        private String payMethod;
        private String payTime;
        /**
         * getVoucherArray returns this list itself, not a copy.
         */
        private List<String> voucherArray; // 汇款凭证
        /**
         * From here to the end of the field list, fields are public with no getters, so they are
         * read and written directly on DataBean.
         */
        public int operationCenterTip; // 是否弹出提示弹框(1:弹)
        public String operationCenterNoteText; // 备注信息
        public int orderTradeType;
        public double deductAmount; // 抵扣金扣减
        public double totalCouponAmount; // 代金券扣减
        public double totalSubtractAmount; // 满减折扣

        public int getOrderId() {
            return orderId;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getTotalQuantity() {
            return totalQuantity;
        }

        public int getAgentType() {
            return agentType;
        }

        public int getIsFirstOrder() {
            return isFirstOrder;
        }

        public int getUserPayType() {
            return userPayType;
        }

        public double getExchangeRate() {
            return exchangeRate;
        }

        public double getTotalCommodityAmount() {
            return totalCommodityAmount;
        }

        public double getExchangeTotalCommodityAmount() {
            return exchangeTotalCommodityAmount;
        }

        public double getTotalFreightAmount() {
            return totalFreightAmount;
        }

        public double getExchangeTotalFreightAmount() {
            return exchangeTotalFreightAmount;
        }

        public double getTotalGiftFreightAmount() {
            return totalGiftFreightAmount;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankBranchName() {
            return bankBranchName;
        }

        public String getFreightAccountName() {
            return freightAccountName;
        }

        public String getFreightBankCardNo() {
            return freightBankCardNo;
        }

        public String getFreightBankName() {
            return freightBankName;
        }

        public String getFreightBranchName() {
            return freightBranchName;
        }

        public int getPayWay() {
            return payWay;
        }

        public String getPayMethod() {
            return payMethod;
        }

        public String getPayTime() {
            return payTime;
        }

        public List<String> getVoucherArray() {
            return voucherArray;
        }
    }
}

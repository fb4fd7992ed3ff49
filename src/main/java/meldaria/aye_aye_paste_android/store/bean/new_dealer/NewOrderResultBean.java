package meldaria.aye_aye_paste_android.store.bean.new_dealer;

public class NewOrderResultBean {

    /**
     * success : true
     * code : 200
     * msg :
     * data : {"orderId":0,"orderStatus":0,"orderCode":"string","commodityName":"string","totalQuantity":0,"isUploadVoucher":true,"isShowVoucher":true,"agentType":0,"bankCardNo":"string","bankName":"string","bankBranchName":"string","accountName":"string","voucher1":"string","voucher2":"string","voucher3":"string"}
     */

    public boolean success;
    public String code;
    public String msg;
    /**
     * Null when the response has no data object.
     */
    public DataBean data;

    public static class DataBean {
        /**
         * orderId : 0
         * orderStatus : 0
         * orderCode : string
         * commodityName : string
         * totalQuantity : 0
         * isUploadVoucher : true
         * isShowVoucher : true
         * agentType : 0
         * bankCardNo : string
         * bankName : string
         * bankBranchName : string
         * accountName : string
         * voucher1 : string
         * voucher2 : string
         * voucher3 : string
         */

        public int orderId;
        public int orderStatus;         //订单状态（用户可提交凭证必须是待审核状态)
        public String orderCode;
        public String commodityName;
        public int totalQuantity;
        /**
         * Primitive flags, so a missing key reads false.
         */
        public boolean isUploadVoucher;
        public boolean isShowVoucher;
        public int agentType;
        /**
         * Bank account fields are text and can be null.
         */
        public String bankCardNo;
        public String bankName;
        public String bankBranchName;
        public String accountName;
        /**
         * Three fixed voucher slots; any of them can be null.
         */
        public String voucher1;
        public String voucher2;
        public String voucher3;

    }
}

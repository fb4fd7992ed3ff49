/*
 * Holds a payment reply: a code, a message, a user id string and a nested data object describing a
 * charge. DataBean mirrors that charge with snake_case fields for amounts, flags, times, ids and
 * texts. It nests ChargeEssentialsBean for channel, transaction and failure details. Several
 * nested types declare no fields at all, so their instances carry no values. Every member is a
 * plain getter or setter; nothing is computed, checked or copied.
 */
package meldaria.aye_aye_paste_android.store.bean.team;

import java.util.List;

public class PayAbBean {

    /**
     * code : 0
     * msg : 说明
     * PingUserID : 易微推用户的ID
     */

    private int code;
    private String msg;
    /**
     * Lower-case data, unlike the capitalised Data in the other list beans of this package; null
     * when no charge object was set.
     */
    private DataBean data;
    /**
     * Plain String id; nothing here checks it against anything inside data.
     */
    private String PingUserID;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getPingUserID() {
        return PingUserID;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPingUserID(String PingUserID) {
        this.PingUserID = PingUserID;
    }

    /**
     * Static nested class whose field names keep snake_case, unlike the outer class. Amounts and
     * counters are ints; ids and texts are Strings.
     */
    public static class DataBean {

        private String id;
        private String object;
        /**
         * created and time_expire are 32-bit ints, so a value above 2147483647 won't fit, while
         * time_paid is a String and needs its own parsing.
         */
        private int created;
        /**
         * The three booleans default to false when unset, so an absent paid reads the same as an
         * unpaid one.
         */
        private boolean livemode;
        private boolean paid;
        private boolean refunded;
        private String app;
        private String merchant_order_no;
        private String client_ip;
        /**
         * All amounts here are int. A sum of several of them can overflow past 2147483647 without
         * any error.
         */
        private int charge_amount;
        private int balance_amount;
        private String currency;
        private String subject;
        private String body;
        /**
         * time_paid is a String while time_expire below is an int, so the two can't be compared
         * without converting one.
         */
        private String time_paid;
        private int time_expire;
        private int available_balance;
        private int amount_refunded;
        private String description;
        /**
         * refunds, metadata and charge_essentials.extra point at classes with no fields, so they
         * hold no values even when set.
         */
        private RefundsBean refunds;
        private int coupon_amount;
        private int user_fee;
        /**
         * Holds the channel, transaction number and failure details. It is null when not set, so
         * check it before reading its fields.
         */
        private ChargeEssentialsBean charge_essentials;
        private String type;
        private String receipt_app;
        private int extra_amount;
        private String uid;
        private String charge;
        private String user_from;
        private String coupon;
        /**
         * status is free text; no allowed values are enforced here.
         */
        private String status;
        /**
         * This credential is a String, unlike charge_essentials.credential, which is a
         * CredentialBean object; the two are separate fields.
         */
        private String credential;
        private String balance_transaction;
        private String service_app;
        /**
         * Null until set; the getter and setter pass the same list reference through.
         */
        private List<String> available_methods;
        private MetadataBean metadata;

        public int getAmount_refunded() {
            return amount_refunded;
        }

        public String getApp() {
            return app;
        }

        public int getAvailable_balance() {
            return available_balance;
        }

        /**
         * Returns the stored list itself, so a caller that modifies it changes this bean.
         */
        public List<String> getAvailable_methods() {
            return available_methods;
        }

        public int getBalance_amount() {
            return balance_amount;
        }

        public String getBalance_transaction() {
            return balance_transaction;
        }

        public String getBody() {
            return body;
        }

        public String getCharge() {
            return charge;
        }

        public int getCharge_amount() {
            return charge_amount;
        }

        public ChargeEssentialsBean getCharge_essentials() {
            return charge_essentials;
        }

        public String getClient_ip() {
            return client_ip;
        }

        public String getCoupon() {
            return coupon;
        }

        public int getCoupon_amount() {
            return coupon_amount;
        }

        public int getCreated() {
            return created;
        }

        public String getCredential() {
            return credential;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDescription() {
            return description;
        }

        public int getExtra_amount() {
            return extra_amount;
        }

        public String getId() {
            return id;
        }

        public String getMerchant_order_no() {
            return merchant_order_no;
        }

        public MetadataBean getMetadata() {
            return metadata;
        }

        public String getObject() {
            return object;
        }

        public String getReceipt_app() {
            return receipt_app;
        }

        public RefundsBean getRefunds() {
            return refunds;
        }

        public String getService_app() {
            return service_app;
        }

        public String getStatus() {
            return status;
        }

        public String getSubject() {
            return subject;
        }

        public int getTime_expire() {
            return time_expire;
        }

        public String getTime_paid() {
            return time_paid;
        }

        public String getType() {
            return type;
        }

        public String getUid() {
            return uid;
        }

        public int getUser_fee() {
            return user_fee;
        }

        public String getUser_from() {
            return user_from;
        }

        /**
         * Boolean getters use the is prefix instead of get.
         */
        public boolean isLivemode() {
            return livemode;
        }

        public boolean isPaid() {
            return paid;
        }

        public boolean isRefunded() {
            return refunded;
        }

        public void setAmount_refunded(int amount_refunded) {
            this.amount_refunded = amount_refunded;
        }

        public void setApp(String app) {
            this.app = app;
        }

        public void setAvailable_balance(int available_balance) {
            this.available_balance = available_balance;
        }

        /**
         * Keeps the caller's list, so later changes to that list show up here.
         */
        public void setAvailable_methods(List<String> available_methods) {
            this.available_methods = available_methods;
        }

        public void setBalance_amount(int balance_amount) {
            this.balance_amount = balance_amount;
        }

        public void setBalance_transaction(String balance_transaction) {
            this.balance_transaction = balance_transaction;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setCharge(String charge) {
            this.charge = charge;
        }

        public void setCharge_amount(int charge_amount) {
            this.charge_amount = charge_amount;
        }

        public void setCharge_essentials(ChargeEssentialsBean charge_essentials) {
            this.charge_essentials = charge_essentials;
        }

        public void setClient_ip(String client_ip) {
            this.client_ip = client_ip;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public void setCoupon_amount(int coupon_amount) {
            this.coupon_amount = coupon_amount;
        }

        public void setCreated(int created) {
            this.created = created;
        }

        public void setCredential(String credential) {
            this.credential = credential;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setExtra_amount(int extra_amount) {
            this.extra_amount = extra_amount;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLivemode(boolean livemode) {
            this.livemode = livemode;
        }

        public void setMerchant_order_no(String merchant_order_no) {
            this.merchant_order_no = merchant_order_no;
        }

        public void setMetadata(MetadataBean metadata) {
            this.metadata = metadata;
        }

        public void setObject(String object) {
            this.object = object;
        }

        public void setPaid(boolean paid) {
            this.paid = paid;
        }

        public void setReceipt_app(String receipt_app) {
            this.receipt_app = receipt_app;
        }

        public void setRefunded(boolean refunded) {
            this.refunded = refunded;
        }

        public void setRefunds(RefundsBean refunds) {
            this.refunds = refunds;
        }

        public void setService_app(String service_app) {
            this.service_app = service_app;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setTime_expire(int time_expire) {
            this.time_expire = time_expire;
        }

        public void setTime_paid(String time_paid) {
            this.time_paid = time_paid;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUser_fee(int user_fee) {
            this.user_fee = user_fee;
        }

        public void setUser_from(String user_from) {
            this.user_from = user_from;
        }

        /**
         * Nested inside DataBean and static, so it can be built on its own. The sample above marks
         * extra and credential as {}.
         */
        public static class ChargeEssentialsBean {

            /**
             * channel : 渠道
             * extra : {}
             * transaction_no : 渠道号
             * failure_code : 失败码
             * failure_msg : 失败的消息
             * credential : {}
             */

            private String channel;
            private ExtraBean extra;
            private String transaction_no;
            /**
             * failure_code and failure_msg are both Strings; nothing here ties them together or
             * checks that both are set.
             */
            private String failure_code;
            private String failure_msg;
            /**
             * Object-typed credential. Its class holds only a nested type, so it carries no values
             * itself.
             */
            private CredentialBean credential;

            public String getChannel() {
                return channel;
            }

            public CredentialBean getCredential() {
                return credential;
            }

            public ExtraBean getExtra() {
                return extra;
            }

            public String getFailure_code() {
                return failure_code;
            }

            public String getFailure_msg() {
                return failure_msg;
            }

            public String getTransaction_no() {
                return transaction_no;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public void setCredential(CredentialBean credential) {
                this.credential = credential;
            }

            public void setExtra(ExtraBean extra) {
                this.extra = extra;
            }

            public void setFailure_code(String failure_code) {
                this.failure_code = failure_code;
            }

            public void setFailure_msg(String failure_msg) {
                this.failure_msg = failure_msg;
            }

            public void setTransaction_no(String transaction_no) {
                this.transaction_no = transaction_no;
            }

            /**
             * No fields: an instance carries no data.
             */
            public static class ExtraBean {}

            /**
             * Declares no fields, only the nested AlipayBean type, which is also empty.
             */
            public static class CredentialBean {

                public static class AlipayBean {}
            }
        }

        /**
         * Empty like RefundsBean below; neither holds any value.
         */
        public static class MetadataBean {}

        public static class RefundsBean {}
    }
}

/*
 * Holds a three-level record: an outer object with an int code, a String msg, a String PingUserID
 * and one DataBean. DataBean carries strings, ints, booleans, one string list, and references to
 * ChargeEssentialsBean, RefundsBean and MetadataBean. ChargeEssentialsBean in turn holds two
 * strings plus a CredentialBean and an ExtraBean. Each class with fields exposes only plain
 * getters and setters, each of which reads or overwrites one field with no checks or conversion,
 * so values are stored exactly as given and nothing is derived. No call order is required: a
 * getter called before its setter returns the Java default for that field.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

public class PayResultBean {

    /**
     * Stays 0 until setCode runs, and that default can't be told apart from an explicit code of 0.
     */
    private int code;
    /**
     * Null until setData is called, so a chained read such as getData().getId() needs a null check
     * first.
     */
    private DataBean data;
    private String msg;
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

    public void setPingUserID(String pingUserID) {
        // The parameter differs from the field only in the case of its first letter, and Java is
        // case-sensitive, so the bare name on the left is the field. Renaming the parameter to
        // PingUserID would turn this into a self-assignment that leaves the field null.
        PingUserID = pingUserID;
    }

    /**
     * Flat container in which no field depends on another: setting paid, for example, does not
     * touch refunded or amount_refunded. Any consistency between such fields is up to whoever
     * fills the object.
     */
    public static class DataBean {

        private String id;
        private String object;
        /**
         * created and time_expire are ints while time_paid is a String, so comparing them needs a
         * parse step first. The ints hold only whole numbers up to 2,147,483,647.
         */
        private int created;
        /**
         * Booleans default to false, so an unset livemode, paid or refunded reads the same as an
         * explicit false.
         */
        private boolean livemode;
        private boolean paid;
        private boolean refunded;
        private String app;
        private String client_ip;
        private String currency;
        private String subject;
        private String description;
        private String body;
        private String charge;
        private int time_expire;
        private int user_fee;
        /**
         * A nested object rather than a flat value; it stays null until setCharge_essentials runs.
         */
        private ChargeEssentialsBean charge_essentials;
        private RefundsBean refunds;
        private String status;
        /**
         * This String credential is unrelated to the CredentialBean field of the same name inside
         * ChargeEssentialsBean. getCredential therefore returns a String on this class and a
         * CredentialBean on that one.
         */
        private String credential;
        /**
         * The amount and balance fields are ints, so they hold whole numbers from -2,147,483,648
         * to 2,147,483,647. A fractional amount such as 12.5 can't be stored without first scaling
         * it, for example to 1250.
         */
        private int amount_refunded;
        private int available_balance;
        private int balance_amount;
        private int charge_amount;
        private String coupon;
        private int coupon_amount;
        private int extra_amount;
        private String time_paid;
        private String user_from;
        private String type;
        private List<String> available_methods;
        private String merchant_order_no;
        private String service_app;
        private String receipt_app;
        private String balance_transaction;
        private String uid;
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
         * Returns the stored list itself, not a copy, so adding or removing elements through the
         * result changes what later calls to this getter see.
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
         * Keeps the caller's list object, so later changes the caller makes to that list show up
         * through getAvailable_methods.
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
         * Groups a transaction number, a channel string and two nested objects; each of its four
         * fields is null until its setter runs.
         */
        public static class ChargeEssentialsBean {

            private String transaction_no;
            private String channel;
            private CredentialBean credential;
            private ExtraBean extra;

            public String getChannel() {
                return channel;
            }

            public CredentialBean getCredential() {
                return credential;
            }

            public ExtraBean getExtra() {
                return extra;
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

            public void setTransaction_no(String transaction_no) {
                this.transaction_no = transaction_no;
            }

            /**
             * Declares no fields, only the nested AlipayBean type, so an instance carries no
             * values. A holder can only observe whether the reference is null.
             */
            public static class CredentialBean {

                /**
                 * Has no fields or methods, so its instances differ only in identity.
                 */
                public static class AlipayBean {
                }

            }

            /**
             * Has no fields, like CredentialBean, so getExtra can only signal whether an object is
             * present.
             */
            public static class ExtraBean {
            }
        }

        /**
         * Has no fields, so getRefunds returns either null or an instance that holds nothing.
         */
        public static class RefundsBean {
        }

        /**
         * Has no fields, so metadata carries no content through this class, only a null or
         * non-null reference.
         */
        public static class MetadataBean {
        }


    }
}

/*
 * Wraps a single payment charge record: ids, mode flags, paid, refunded and reversed state,
 * amounts, currency, timing, a refund list, a credential block and extra data. The credential's
 * alipay part holds one order string, while the wx part holds seven string fields. Nothing here
 * decides which of the two is filled.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

import java.util.List;

public class PaySuccessBean {

    public ChargeBean charge;

    public static class ChargeBean {

        public String id;
        public String object;
        /**
         * created and timeExpire are ints while timePaid and timeSettle are strings, so the four
         * times need different handling.
         */
        public int created;
        public boolean livemode;
        public boolean paid;
        public boolean refunded;
        public boolean reversed;
        public String app;
        public String channel;
        public String orderNo;
        public String clientIp;
        /**
         * amount, amountSettle and amountRefunded are all ints, and this code sets no unit for
         * them.
         */
        public int amount;
        public int amountSettle;
        public String currency;
        public String subject;
        public String body;
        public String timePaid;
        public int timeExpire;
        public String timeSettle;
        public String transactionNo;
        public RefundsBean refunds;
        public int amountRefunded;
        public String failureMsg;
        public MetadataBean metadata;
        public CredentialBean credential;
        public String description;
        public ExtraBean extra;

        public static class RefundsBean {

            public String object;
            public String url;
            public boolean hasmore;
            public List<String> data;
        }

        /**
         * MetadataBean has no fields, so it carries no values.
         */
        public static class MetadataBean {
        }

        public static class CredentialBean {

            public String object;
            public AlipayBean alipay;
            public WxBean wx;

            public static class AlipayBean {

                public String orderInfo;
            }

            public static class WxBean{

                public String appId;
                public String nonceStr;
                public String packageValue;
                public String partnerId;
                public String prepayId;
                public String sign;
                public String timeStamp;
            }
        }

        public static class ExtraBean {

            public String rn_check;
        }
    }
}

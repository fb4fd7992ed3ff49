/*
 * Holds a response with a success flag, a code, a message and one DataBean payload. DataBean
 * describes a commodity and its spec, five monetary totals and a list of per-address detail rows,
 * each with quantity, amounts, recipient and region ids and names. Every field is public and
 * mutable with no logic, so unset primitives read 0 or false and unset references read null.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

public class AATConfirmAddressBean {

    public boolean success;
    public String code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int commodityId;
        public String commodityName;
        public String commodityPic;
        public String specId;
        public String commoditySpec;
        public double deductAmount;
        public double totalFreightAmount;
        public double totalSubtractAmount;
        public double totalProductAmount;
        public double totalExpandAmount;
        /**
         * specId is a String in DataBean but an int in each detail row, so matching a row to its
         * commodity needs a conversion.
         */
        public List<ConfirmOrderDetailBean> confirmOrderDetail;

        public static class ConfirmOrderDetailBean {

            public int quantity;
            public double productAmount;
            public double freightAmount;
            public String address;
            public int userAddrId;
            public int specId;
            public String realName;
            public String tel;
            public int areaType;
            public int areaId;
            public String areaName;
            public int cityId;
            public String cityName;
            public int provinceId;
            public String provinceName;
            public String countryCode;
            public String countryName;
            public int laiaiUserId;
            public String specName;
        }
    }
}

/*
 * Holds the detail response of a stock delivery order. It has a code, a message and a list of
 * orders; each order has a number, address, consignee, phone, quantity sent and the boxes in it.
 * Every box has a box number, order time, count and a flag telling whether it was sent. The field
 * names copy the response keys, so they begin with capitals.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

/**
 * A stock delivery order with its address and the boxes sent for it.
 */
public class RepertoryOrderDetailBean {

    private int code;
    private String msg;
    /**
     * Comes as a list even though the detail is for one order.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String AOrderNo;
        /**
         * The full address as one string, not split into province, city and district.
         */
        private String Address;
        private String Consignee;
        private String ConsigneeMobilePhone;
        /**
         * The quantity is text here, while RepertoryDeliverBean keeps it as an int, so parse it
         * before doing any arithmetic.
         */
        private String DeliveryQuantity;
        /**
         * The boxes of this order. It is null when the response leaves the key out.
         */
        private List<DetailedListBean> DetailedList;

        public String getAOrderNo() {
            return AOrderNo;
        }

        public void setAOrderNo(String AOrderNo) {
            this.AOrderNo = AOrderNo;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getConsignee() {
            return Consignee;
        }

        public void setConsignee(String Consignee) {
            this.Consignee = Consignee;
        }

        public String getConsigneeMobilePhone() {
            return ConsigneeMobilePhone;
        }

        public void setConsigneeMobilePhone(String ConsigneeMobilePhone) {
            this.ConsigneeMobilePhone = ConsigneeMobilePhone;
        }

        public String getDeliveryQuantity() {
            return DeliveryQuantity;
        }

        public void setDeliveryQuantity(String DeliveryQuantity) {
            this.DeliveryQuantity = DeliveryQuantity;
        }

        public List<DetailedListBean> getDetailedList() {
            return DetailedList;
        }

        public void setDetailedList(List<DetailedListBean> DetailedList) {
            this.DetailedList = DetailedList;
        }

        public static class DetailedListBean {
            private String OrderProductBoxNo;
            /**
             * The order time, kept as the server's text.
             */
            private String AOrderTime;
            /**
             * The count for this box, as an int, unlike the order's quantity, which is text.
             */
            private int Num;
            /**
             * 1 when the box is sent and its logistics can be looked up
             */
            private int IsSure;

            public String getOrderProductBoxNo() {
                return OrderProductBoxNo;
            }

            public void setOrderProductBoxNo(String OrderProductBoxNo) {
                this.OrderProductBoxNo = OrderProductBoxNo;
            }

            public String getAOrderTime() {
                return AOrderTime;
            }

            public void setAOrderTime(String AOrderTime) {
                this.AOrderTime = AOrderTime;
            }

            public int getNum() {
                return Num;
            }

            public void setNum(int Num) {
                this.Num = Num;
            }

            /**
             * Returns the raw flag. Callers compare it with 1 rather than treating it as a
             * boolean.
             */
            public int getIsSure() {
                return IsSure;
            }

            public void setIsSure(int IsSure) {
                this.IsSure = IsSure;
            }
        }
    }
}

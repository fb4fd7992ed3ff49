/*
 * Holds one page of a user's shop orders as parsed from the server, together with a scratch-ticket
 * picture and address shown above the list. Each order carries its ids, its status and service
 * state as text, the amount paid and its products. Orders and products implement Serializable. The
 * product class also keeps the evaluation input the user enters: three picture slots and three
 * Bitmaps marked transient, which serialization leaves out.
 */
package meldaria.aye_aye_paste_android.store.bean;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the shop orders of a user, with the scratch ticket shown above the list.
 */
public class RimOrderInfoBean {

    /**
     * Has only a getter, so it is filled by parsing alone.
     */
    private String scratchTicketImgUrl;
    /**
     * A second scratch-ticket address, kept apart from the picture's.
     */
    private String scratchTicketUrl;
    /**
     * Has only a getter; parsing sets it, and it is null when the response has no "data" key.
     */
    private List<DataBean> data;

    public String getScratchTicketImgUrl() {
        return scratchTicketImgUrl;
    }

    public String getScratchTicketUrl() {
        return scratchTicketUrl;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The order id is kept as text, not as a number.
         */
        private String OrderID;
        private String OrderNo;
        /**
         * The status is text, so compare it as a string rather than as a number.
         */
        private String OrderStatus;
        private String ServiceState;
        /**
         * The paid amount is text, so it must be parsed before any arithmetic.
         */
        private String PayAmount;
        private List<ApiOrderProductListBean> ApiOrderProductList;

        public String getOrderID() {
            return OrderID;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public String getOrderStatus() {
            return OrderStatus;
        }

        /**
         * Status and service state are the only order fields with setters, so they can be changed
         * after parsing.
         */
        public void setOrderStatus(String OrderStatus) {
            this.OrderStatus = OrderStatus;
        }

        public String getServiceState() {
            return ServiceState;
        }

        public void setServiceState(String ServiceState) {
            this.ServiceState = ServiceState;
        }

        public String getPayAmount() {
            return PayAmount;
        }

        public List<ApiOrderProductListBean> getApiOrderProductList() {
            return ApiOrderProductList;
        }

        /**
         * A product of the order. The fields below IsUserComment hold what the user is writing in
         * the evaluation screen and are not sent by the server.
         */
        public static class ApiOrderProductListBean implements Serializable {
            private String ProductID;
            /**
             * An int, while ProductID above is a String.
             */
            private int OrderProductID;
            private String ProductName;
            private String SmallPic;
            private String Spec;
            /**
             * Price and Quantity are text and need parsing before arithmetic.
             */
            private String Price;
            private String Quantity;
            /**
             * Set only by parsing; it has no setter.
             */
            private int IsUserComment;
            /**
             * A boxed Boolean, so it is null until setSelect is called, and unboxing it before
             * then throws a NullPointerException.
             */
            private Boolean select;
            /**
             * Defaults to 0 until setStarCount is called.
             */
            private int starCount;
            private String ratingText;
            /**
             * Has a setter but no getter.
             */
            private String etInput;
            /**
             * The three picture slots each have a pic and a ppic string.
             */
            private String pic1;
            private String pic2;
            private String pic3;
            private String ppic1;
            private String ppic2;
            private String ppic3;
            private String picPath;
            /**
             * Marked transient, so Java serialization leaves these Bitmaps out, and a copy passed
             * as Serializable arrives with them null.
             */
            private transient Bitmap bitmap_a;
            private transient Bitmap bitmap_b;
            private transient Bitmap bitmap_c;

            public String getProductID() {
                return ProductID;
            }

            public int getOrderProductID() {
                return OrderProductID;
            }

            public String getProductName() {
                return ProductName;
            }

            public String getSmallPic() {
                return SmallPic;
            }

            public String getSpec() {
                return Spec;
            }

            public String getPrice() {
                return Price;
            }

            public String getQuantity() {
                return Quantity;
            }

            public int getIsUserComment() {
                return IsUserComment;
            }

            public Boolean getSelect() {
                return select;
            }

            public void setSelect(Boolean select) {
                this.select = select;
            }

            public int getStarCount() {
                return starCount;
            }

            public void setStarCount(int starCount) {
                this.starCount = starCount;
            }

            public String getRatingText() {
                return ratingText;
            }

            public void setRatingText(String ratingText) {
                this.ratingText = ratingText;
            }

            public void setEtInput(String etInput) {
                this.etInput = etInput;
            }

            public String getPic1() {
                return pic1;
            }

            public void setPic1(String pic1) {
                this.pic1 = pic1;
            }

            public String getPic2() {
                return pic2;
            }

            public void setPic2(String pic2) {
                this.pic2 = pic2;
            }

            public String getPic3() {
                return pic3;
            }

            public void setPic3(String pic3) {
                this.pic3 = pic3;
            }

            public String getPpic1() {
                return ppic1;
            }

            public void setPpic1(String ppic1) {
                this.ppic1 = ppic1;
            }

            public String getPpic2() {
                return ppic2;
            }

            public void setPpic2(String ppic2) {
                this.ppic2 = ppic2;
            }

            public String getPpic3() {
                return ppic3;
            }

            public void setPpic3(String ppic3) {
                this.ppic3 = ppic3;
            }

            /**
             * Has a setter but no getter.
             */
            public void setPicPath(String picPath) {
                this.picPath = picPath;
            }

            /**
             * The three Bitmaps have setters only.
             */
            public void setBitmap_a(Bitmap bitmap_a) {
                this.bitmap_a = bitmap_a;
            }

            public void setBitmap_b(Bitmap bitmap_b) {
                this.bitmap_b = bitmap_b;
            }

            public void setBitmap_c(Bitmap bitmap_c) {
                this.bitmap_c = bitmap_c;
            }
        }
    }
}

/*
 * Holds a response with a code, a message, one extra value and a list of order entries, as a plain
 * bean. Each entry carries an order number, a status, a quantity, a total price, an image and a
 * name. Values are only stored and returned; no field is parsed or checked here.
 */
package meldaria.aye_aye_paste_android.store.bean.team;

import java.util.List;

public class AuthorizeBrandManagerBean {

    /**
     * code : 0
     * msg : 说明
     * LicensePlateAllowPayTiem : 72
     * Data : [{"OrderNo":"订单编号","Stauts":"订货单状态","Quantity":"商品数量","TotalPrice":"订单总价","Img":"商品图片","Name":"商品名称"}]
     */

    private int code;
    private String msg;
    /**
     * Kept as a String although the sample shows 72, so any arithmetic needs a parse first. The
     * name is spelled as in the sample.
     */
    private String LicensePlateAllowPayTiem;
    /**
     * Null until set, and returned by reference, not copied.
     */
    private List<DataBean> Data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public String getLicensePlateAllowPayTiem() {
        return LicensePlateAllowPayTiem;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public void setLicensePlateAllowPayTiem(String LicensePlateAllowPayTiem) {
        this.LicensePlateAllowPayTiem = LicensePlateAllowPayTiem;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        /**
         * OrderNo : 订单编号
         * Stauts : 订货单状态
         * Quantity : 商品数量
         * TotalPrice : 订单总价
         * Img : 商品图片
         * Name : 商品名称
         */

        private String OrderNo;
        /**
         * Declared int while the sample describes a status text. An unset status reads as 0, which
         * can't be told apart from a real 0. The name is spelled as in the sample.
         */
        private int Stauts;
        /**
         * Quantity is an int that defaults to 0, while TotalPrice below stays a String, so price
         * sums need parsing first.
         */
        private int Quantity;
        private String TotalPrice;
        private String Img;
        private String Name;

        public String getImg() {
            return Img;
        }

        public String getName() {
            return Name;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public int getQuantity() {
            return Quantity;
        }

        public int getStauts() {
            return Stauts;
        }

        public String getTotalPrice() {
            return TotalPrice;
        }

        public void setImg(String Img) {
            this.Img = Img;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public void setStauts(int Stauts) {
            this.Stauts = Stauts;
        }

        public void setTotalPrice(String TotalPrice) {
            this.TotalPrice = TotalPrice;
        }
    }
}

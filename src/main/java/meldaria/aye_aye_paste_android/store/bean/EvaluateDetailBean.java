/*
 * Holds a list of review entries along with a string code and a message. Each DetailsBean stores
 * its review text, level, time, product id and name, and three picture values in separate fields
 * plus BigPic. It also stores an anonymity value, a click count, a spec, a price, a reviewer name
 * and head image, and an order product id. All of these are strings with plain getters and
 * setters.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

public class EvaluateDetailBean {

    /**
     * The code is a String here, so checks use equals rather than int comparison.
     */
    private String code;
    private String msg;
    /**
     * The field name is capitalised as Details; the accessors are getDetails and setDetails, and
     * the setter keeps the caller's list reference.
     */
    private List<DetailsBean> Details;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setDetails(List<DetailsBean> Details) {
        this.Details = Details;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DetailsBean> getDetails() {
        return Details;
    }

    public static class DetailsBean {

        private String ID;
        private String AddTime;
        private String CommentsContent;
        /**
         * CommentsLevel and ClickNum are strings, so averaging levels or summing counts needs
         * Integer.parseInt or similar. That call throws NumberFormatException on null or
         * non-numeric text.
         */
        private String CommentsLevel;
        private String ProductID;
        private String ProductName;
        /**
         * The pictures are three fixed fields, not a list. Showing them means checking each one
         * for null or empty separately, and a fourth picture has no slot.
         */
        private String Pic1;
        private String Pic2;
        private String Pic3;
        /**
         * IsAnonymous is text, so checks on it are string comparisons rather than boolean tests.
         */
        private String IsAnonymous;
        private String ClickNum;
        private String BigPic;
        private String spec;
        /**
         * The price is text; it must be parsed before any arithmetic.
         */
        private String Price;
        private String Name;
        private String UserHeadImg;
        private String OrderProductID;

        public String getProductName() {
            return ProductName;
        }

        /**
         * this. is optional here because the parameter productName differs in case from the field
         * ProductName.
         */
        public void setProductName(String productName) {
            this.ProductName = productName;
        }

        /**
         * this. is required here: the parameter ID has the same name as the field, and without the
         * prefix the field would stay unchanged.
         */
        public void setID(String ID) {
            this.ID = ID;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public void setCommentsContent(String CommentsContent) {
            this.CommentsContent = CommentsContent;
        }

        public void setCommentsLevel(String CommentsLevel) {
            this.CommentsLevel = CommentsLevel;
        }

        public void setProductID(String ProductID) {
            this.ProductID = ProductID;
        }

        public void setPic1(String Pic1) {
            this.Pic1 = Pic1;
        }

        public void setPic2(String Pic2) {
            this.Pic2 = Pic2;
        }

        public void setPic3(String Pic3) {
            this.Pic3 = Pic3;
        }

        public void setIsAnonymous(String IsAnonymous) {
            this.IsAnonymous = IsAnonymous;
        }

        public void setClickNum(String ClickNum) {
            this.ClickNum = ClickNum;
        }

        public void setBigPic(String BigPic) {
            this.BigPic = BigPic;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setUserHeadImg(String UserHeadImg) {
            this.UserHeadImg = UserHeadImg;
        }

        public void setOrderProductID(String OrderProductID) {
            this.OrderProductID = OrderProductID;
        }

        public String getID() {
            return ID;
        }

        public String getAddTime() {
            return AddTime;
        }

        public String getCommentsContent() {
            return CommentsContent;
        }

        public String getCommentsLevel() {
            return CommentsLevel;
        }

        public String getProductID() {
            return ProductID;
        }

        public String getPic1() {
            return Pic1;
        }

        public String getPic2() {
            return Pic2;
        }

        public String getPic3() {
            return Pic3;
        }

        public String getIsAnonymous() {
            return IsAnonymous;
        }

        public String getClickNum() {
            return ClickNum;
        }

        public String getBigPic() {
            return BigPic;
        }

        public String getSpec() {
            return spec;
        }

        public String getPrice() {
            return Price;
        }

        public String getName() {
            return Name;
        }

        public String getUserHeadImg() {
            return UserHeadImg;
        }

        public String getOrderProductID() {
            return OrderProductID;
        }
    }
}

/*
 * Stores an int code, a String msg and a list of DataBean entries. Each entry keeps product fields
 * as Strings plus a boolean isSelect flag, all through one-line accessors.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

public class RedemptionListBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Price, OriginalPrice and Storge are Strings, so any arithmetic or numeric comparison on
         * them needs parsing first. ProductStorgeStatus is likewise text and is compared with
         * equals.
         */
        private String ProductID;
        private String Price;
        private String ProductName;
        private String SmallPic;
        private String Spec;
        private String ProductStorgeStatus;
        private String OriginalPrice;
        private String Storge;
        /**
         * Defaults to false. The field and its getter share the name isSelect, which Java allows
         * because methods and fields live in separate namespaces.
         */
        private boolean isSelect;

        public String getProductID() {
            return ProductID;
        }

        public String getPrice() {
            return Price;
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

        public String getProductStorgeStatus() {
            return ProductStorgeStatus;
        }

        public String getOriginalPrice() {
            return OriginalPrice;
        }

        public String getStorge() {
            return Storge;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setProductID(String ProductID) {
            this.ProductID = ProductID;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public void setSmallPic(String SmallPic) {
            this.SmallPic = SmallPic;
        }

        public void setSpec(String Spec) {
            this.Spec = Spec;
        }

        public void setProductStorgeStatus(String ProductStorgeStatus) {
            this.ProductStorgeStatus = ProductStorgeStatus;
        }

        public void setOriginalPrice(String OriginalPrice) {
            this.OriginalPrice = OriginalPrice;
        }

        public void setStorge(String Storge) {
            this.Storge = Storge;
        }

        public void setSelect(boolean select) {
            // The parameter is named select and the field isSelect, so the bare name on the left
            // resolves to the field without this. Renaming the parameter to isSelect would make
            // this a self-assignment that never changes the field.
            isSelect = select;
        }
    }
}

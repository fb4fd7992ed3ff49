/*
 * Stores an int code, a String msg, a String name, one AdvertisDataBean and a list of
 * ProductTypeSmallListDataBean entries, each read and written through plain one-line accessors.
 * The outer class and both nested classes implement Serializable. A whole instance, nested objects
 * included, can therefore go through Java object serialization, provided the list stored in it is
 * itself serializable.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure. Adding,
 * removing or retyping a field changes that value, and bytes written before the change then fail
 * to deserialize with InvalidClassException.
 */
public class ProductClassifyMaxBean implements Serializable {

    private int code;
    private String msg;
    private String maxTypeName;
    /**
     * Null until setAdvertisData runs; a null reference serializes without error.
     */
    private AdvertisDataBean advertisData;
    /**
     * The List interface itself is not Serializable. Serializing this bean succeeds only if the
     * list object stored here is of a serializable class such as ArrayList; otherwise writeObject
     * throws NotSerializableException.
     */
    private List<ProductTypeSmallListDataBean> productTypeSmallListData;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMaxTypeName() {
        return maxTypeName;
    }

    public AdvertisDataBean getAdvertisData() {
        return advertisData;
    }

    public List<ProductTypeSmallListDataBean> getProductTypeSmallListData() {
        return productTypeSmallListData;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMaxTypeName(String maxTypeName) {
        this.maxTypeName = maxTypeName;
    }

    public void setAdvertisData(AdvertisDataBean advertisData) {
        this.advertisData = advertisData;
    }

    public void setProductTypeSmallListData(List<ProductTypeSmallListDataBean> productTypeSmallListData) {
        this.productTypeSmallListData = productTypeSmallListData;
    }

    /**
     * Every field is a String, including SortId, so string comparison orders "10" before "9".
     * Convert to a number first when numeric order matters.
     */
    public static class AdvertisDataBean implements Serializable {

        private String ClickUrl;
        private String IsClose;
        private String AdvertisDesc;
        private String DateTime;
        private String ImgUrl;
        private String SortId;
        private String AdvertisName;
        private String ID;
        private String AdvertisType;
        private String ProductType;
        private String clickProductID;//绑定商品ID

        public String getClickUrl() {
            return ClickUrl;
        }

        public String getIsClose() {
            return IsClose;
        }

        public String getAdvertisDesc() {
            return AdvertisDesc;
        }

        public String getDateTime() {
            return DateTime;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public String getSortId() {
            return SortId;
        }

        public String getAdvertisName() {
            return AdvertisName;
        }

        public String getID() {
            return ID;
        }

        public String getAdvertisType() {
            return AdvertisType;
        }

        public String getProductType() {
            return ProductType;
        }

        public String getClickProductID() {
            return clickProductID;
        }

        /**
         * This setter comes before the others but, like each setter here, only overwrites its one
         * field.
         */
        public void setClickProductID(String clickProductID) {
            this.clickProductID = clickProductID;
        }

        public void setClickUrl(String ClickUrl) {
            this.ClickUrl = ClickUrl;
        }

        public void setIsClose(String IsClose) {
            this.IsClose = IsClose;
        }

        public void setAdvertisDesc(String AdvertisDesc) {
            this.AdvertisDesc = AdvertisDesc;
        }

        public void setDateTime(String DateTime) {
            this.DateTime = DateTime;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public void setSortId(String SortId) {
            this.SortId = SortId;
        }

        public void setAdvertisName(String AdvertisName) {
            this.AdvertisName = AdvertisName;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setAdvertisType(String AdvertisType) {
            this.AdvertisType = AdvertisType;
        }

        public void setProductType(String ProductType) {
            this.ProductType = ProductType;
        }
    }

    /**
     * Mixes types: ProductTypeSmallID and SortID are ints defaulting to 0, while ParentID is a
     * String. Comparing ParentID with either int field needs a conversion first, e.g.
     * String.valueOf(5) equals "5".
     */
    public static class ProductTypeSmallListDataBean implements Serializable {

        private String ParentID;
        private int ProductTypeSmallID;
        private String TypeName;
        private String TypeImg;
        private String TypeDesc;
        private int SortID;

        public String getParentID() {
            return ParentID;
        }

        public int getProductTypeSmallID() {
            return ProductTypeSmallID;
        }

        public String getTypeName() {
            return TypeName;
        }

        public String getTypeImg() {
            return TypeImg;
        }

        public String getTypeDesc() {
            return TypeDesc;
        }

        public int getSortID() {
            return SortID;
        }

        public void setParentID(String ParentID) {
            this.ParentID = ParentID;
        }

        public void setProductTypeSmallID(int ProductTypeSmallID) {
            this.ProductTypeSmallID = ProductTypeSmallID;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public void setTypeImg(String TypeImg) {
            this.TypeImg = TypeImg;
        }

        public void setTypeDesc(String TypeDesc) {
            this.TypeDesc = TypeDesc;
        }

        public void setSortID(int SortID) {
            this.SortID = SortID;
        }
    }
}

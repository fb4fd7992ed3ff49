/*
 * Holds a list of quick-order projects inside a reply envelope whose fields are private and
 * reached through getters and setters. Each project carries one chosen spec, a quantity and a
 * checked value beside the full list of its specs. Each spec has its own isSelect flag, so
 * selection state lives in the objects themselves. Both nested types are Serializable, which lets
 * a project travel together with its specs, while the outer envelope is not.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.io.Serializable;
import java.util.List;

public class QuickOrderProjectBean {

    private String code;
    private String msg;
    private boolean success;
    /**
     * Null until setData is called. getData hands out this same list object, so changes made
     * through it show up here.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable with no serialVersionUID declared, so Java derives one from the class shape.
     * Adding, removing or retyping a field changes that value, and an older serialized form then
     * fails with InvalidClassException. The specs list is written out with the project, which
     * works because SpecsBean is Serializable too.
     */
    public static class DataBean implements Serializable{

        /**
         * Stored as an int, although getChecked hands it out as an Object.
         */
        private int checked;
        private int classifyId;
        private int duration;
        private int isColse;
        private String itemsDesc;
        private String itemsDetails;
        private int itemsId;
        private String itemsName;
        /**
         * Public, unlike the fields around it, so it can be read or written directly as well as
         * through getItemsType and setItemsType. Both paths touch the same value.
         */
        public int itemsType;
        /**
         * Reads 0 until set.
         */
        private int quantity;
        private int sort;
        /**
         * specId, specName and specPrice describe one chosen spec held apart from the specs list.
         * Nothing here keeps them in step with any entry of that list.
         */
        private int specId;
        private String specName;
        private double specPrice;
        /**
         * Null until setSpecs is called. getSpecs returns this same list, not a copy.
         */
        private List<SpecsBean> specs;

        /**
         * Boxes the int into an Integer, so callers receive an Object. They must cast it or
         * compare with equals, for example Integer.valueOf(1).equals(getChecked()). setChecked
         * still takes a plain int.
         */
        public Object getChecked() {
            return checked;
        }

        public void setChecked(int checked) {
            this.checked = checked;
        }

        public int getClassifyId() {
            return classifyId;
        }

        public void setClassifyId(int classifyId) {
            this.classifyId = classifyId;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getIsColse() {
            return isColse;
        }

        public void setIsColse(int isColse) {
            this.isColse = isColse;
        }

        public String getItemsDesc() {
            return itemsDesc;
        }

        public void setItemsDesc(String itemsDesc) {
            this.itemsDesc = itemsDesc;
        }

        public String getItemsDetails() {
            return itemsDetails;
        }

        public void setItemsDetails(String itemsDetails) {
            this.itemsDetails = itemsDetails;
        }

        public int getItemsId() {
            return itemsId;
        }

        public void setItemsId(int itemsId) {
            this.itemsId = itemsId;
        }

        public String getItemsName() {
            return itemsName;
        }

        public void setItemsName(String itemsName) {
            this.itemsName = itemsName;
        }

        public int getItemsType() {
            return itemsType;
        }

        public void setItemsType(int itemsType) {
            this.itemsType = itemsType;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getSpecId() {
            return specId;
        }

        public void setSpecId(int specId) {
            this.specId = specId;
        }

        public String getSpecName() {
            return specName;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public double getSpecPrice() {
            return specPrice;
        }

        public void setSpecPrice(double specPrice) {
            this.specPrice = specPrice;
        }

        public List<SpecsBean> getSpecs() {
            return specs;
        }

        public void setSpecs(List<SpecsBean> specs) {
            this.specs = specs;
        }

        /**
         * Serializable under the same derived-serialVersionUID rule as its parent, so field
         * changes break older serialized forms.
         */
        public static class SpecsBean implements Serializable{

            private int consumables;
            private double costPrice;
            private int duration;
            private int isColse;
            private int itemsId;
            /**
             * Public like the parent's itemsType, so direct access and the accessors share one
             * value.
             */
            public int itemsType;
            private double platformCharge;
            private double serviceCharge;
            private int specId;
            private String specName;
            private double specPrice;
            /**
             * Defaults to false and is separate from the parent's checked value. Because the
             * accessors are named isSelect and setSelect, JavaBeans-style tools see the property
             * as select.
             */
            private boolean isSelect;


            public int getConsumables() {
                return consumables;
            }

            public void setConsumables(int consumables) {
                this.consumables = consumables;
            }

            public double getCostPrice() {
                return costPrice;
            }

            public void setCostPrice(double costPrice) {
                this.costPrice = costPrice;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public int getIsColse() {
                return isColse;
            }

            public void setIsColse(int isColse) {
                this.isColse = isColse;
            }

            public int getItemsId() {
                return itemsId;
            }

            public void setItemsId(int itemsId) {
                this.itemsId = itemsId;
            }

            public int getItemsType() {
                return itemsType;
            }

            public void setItemsType(int itemsType) {
                this.itemsType = itemsType;
            }

            public double getPlatformCharge() {
                return platformCharge;
            }

            public void setPlatformCharge(double platformCharge) {
                this.platformCharge = platformCharge;
            }

            public double getServiceCharge() {
                return serviceCharge;
            }

            public void setServiceCharge(double serviceCharge) {
                this.serviceCharge = serviceCharge;
            }

            public int getSpecId() {
                return specId;
            }

            public void setSpecId(int specId) {
                this.specId = specId;
            }

            public String getSpecName() {
                return specName;
            }

            public void setSpecName(String specName) {
                this.specName = specName;
            }

            public double getSpecPrice() {
                return specPrice;
            }

            public void setSpecPrice(double specPrice) {
                this.specPrice = specPrice;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }
        }
    }
}

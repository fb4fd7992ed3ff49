/*
 * Holds a list of tab entries, each made of an int ID, a type name and an int style value.
 */
package meldaria.aye_aye_paste_android.circle.bean;

import java.io.Serializable;
import java.util.List;

public class BaikeTabBean implements Serializable {
    /**
     * Null until set, and returned by reference rather than copied.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * AibaikeID and StyleType are primitives, so an entry never given them reads 0. The class
     * itself attaches no meaning to any StyleType value.
     */
    public static class DataBean implements Serializable {
        private int AibaikeID;
        private String TypeName;
        private int StyleType;

        public int getAibaikeID() {
            return AibaikeID;
        }

        public void setAibaikeID(int AibaikeID) {
            this.AibaikeID = AibaikeID;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public int getStyleType() {
            return StyleType;
        }

        public void setStyleType(int StyleType) {
            this.StyleType = StyleType;
        }
    }
}

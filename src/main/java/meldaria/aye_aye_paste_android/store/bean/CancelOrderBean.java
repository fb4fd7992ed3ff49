/*
 * Holds an int result code, a message and one DataBean whose ds list carries dictionary entries,
 * each with an id, a name and a value. The accessors store and return values unchanged. Data and
 * ds are null until set, so a caller must check both before reading entries.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

public class CancelOrderBean {

    private int code;
    private String msg;
    private DataBean Data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return Data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        /**
         * getDs returns this same list, not a copy, so edits through it change the bean.
         */
        private List<DsBean> ds;

        public List<DsBean> getDs() {
            return ds;
        }

        public void setDs(List<DsBean> ds) {
            this.ds = ds;
        }

        public static class DsBean {

            private int DictionaryID;
            private String DictionaryName;
            private String DictionaryValue;

            /**
             * DsBean declares only this three-argument constructor, so every entry is built with
             * its id, name and value together, and no no-argument constructor exists; for example,
             * new DsBean(1, name, value) gives getDictionaryID() 1.
             */
            public DsBean(int dictionaryID, String dictionaryName, String dictionaryValue) {
                DictionaryID = dictionaryID;
                DictionaryName = dictionaryName;
                DictionaryValue = dictionaryValue;
            }

            public int getDictionaryID() {
                return DictionaryID;
            }

            public String getDictionaryName() {
                return DictionaryName;
            }

            public String getDictionaryValue() {
                return DictionaryValue;
            }

            public void setDictionaryID(int DictionaryID) {
                this.DictionaryID = DictionaryID;
            }

            public void setDictionaryName(String DictionaryName) {
                this.DictionaryName = DictionaryName;
            }

            public void setDictionaryValue(String DictionaryValue) {
                this.DictionaryValue = DictionaryValue;
            }
        }
    }
}

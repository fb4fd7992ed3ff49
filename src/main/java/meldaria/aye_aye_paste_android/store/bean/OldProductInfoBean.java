/*
 * Exposes product information as public fields: a result wrapper around one DataBean, which lists
 * its specs as SpecListBean entries, each pairing an int id with a name.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

public class OldProductInfoBean {

    public DataBean data;
    public String code;
    public boolean success;
    public String msg;

    public static class DataBean {

        public int productId;
        public String productPic;
        public String productName;
        public int quantity;
        public String relationCode;
        public List<SpecListBean> specList;

        public static class SpecListBean {

            public int specId;
            public String specName;
        }
    }
}

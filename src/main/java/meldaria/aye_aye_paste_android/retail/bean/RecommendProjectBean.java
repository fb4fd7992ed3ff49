/*
 * Lists recommended projects inside a reply envelope. Each entry has an isRecommend marker and a
 * mutable isSelect flag that defaults to false.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

public class RecommendProjectBean {

    public String code;
    public String msg;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean {

        public int isRecommend;
        public boolean isSelect;
        public String itemsDesc;
        public int itemsId;
        public String itemsName;
        public int itemsType;
    }
}

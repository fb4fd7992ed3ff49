/*
 * Public-field holder for a category list: a code and a success flag over classes with an id and a
 * name, each holding subclasses with the same two fields.
 */
package meldaria.aye_aye_paste_android.circle.bean;

import java.util.List;

public class YsGoodType {
    public String code;
    public boolean success;
    public List<DataBean> data;
    public static class DataBean {
        public String id;
        public String className;
        public List<SubClassListBean> subClassList;
        public static class SubClassListBean {
            public String id;
            public String className;
        }
    }
}

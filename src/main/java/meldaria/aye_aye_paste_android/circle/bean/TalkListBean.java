/*
 * Holds a list of entries, each with an int type and title, description, backgroud and module
 * strings, exposed through getters and setters. Both levels implement Serializable, so the list
 * can travel as one serialized object.
 */
package meldaria.aye_aye_paste_android.circle.bean;

import java.io.Serializable;
import java.util.List;

public class TalkListBean implements Serializable {
    /**
     * Stored and returned by reference, and null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * A primitive, so an entry that never had setType called reads 0 rather than null.
         */
        private int type;
        private String title;
        private String desc;
        private String backgroud;
        private String module;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getBackgroud() {
            return backgroud;
        }

        public void setBackgroud(String backgroud) {
            this.backgroud = backgroud;
        }

        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }
    }
}

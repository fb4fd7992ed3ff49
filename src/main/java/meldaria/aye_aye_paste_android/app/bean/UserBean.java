/*
 * Holds a message and a list of AllBean entries, each with only an agent level and a mobile, both
 * strings. There are plain accessors only, and getAll is null until set.
 */
package meldaria.aye_aye_paste_android.app.bean;

import java.util.List;

public class UserBean {
    private List<AllBean> all;
    private String msg;

    public List<AllBean> getAll() {
        return all;
    }

    public String getMsg() {
        return msg;
    }

    public void setAll(List<AllBean> all) {
        this.all = all;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * AgentLevel is text here, so it is compared as a string.
     */
    public static class AllBean {
        private String AgentLevel;
        private String Mobile;

        public String getAgentLevel() {
            return AgentLevel;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setAgentLevel(String AgentLevel) {
            this.AgentLevel = AgentLevel;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }
    }
}

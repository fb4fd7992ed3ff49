/*
 * Holds a response made of a code, a message and a list of entries, each entry giving four name
 * and phone strings, as a plain bean. Getters and setters only pass values through; nothing is
 * checked or copied.
 */
package meldaria.aye_aye_paste_android.store.bean.team;

import java.util.List;

public class ApplyMakeListBean {


    /**
     * code : 0
     * msg : 说明
     * Data : [{"AgentName":"api用户姓名","Mobile":"手机号","RealName":"激活用户姓名","SuperiorName":"上级用户姓名"}]
     */

    private int code;
    private String msg;
    /**
     * Null until set. getData returns this same list reference, so changes made through it are
     * seen by every holder of this bean.
     */
    private List<DataBean> Data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested class, so entries can be created without an outer instance. All four fields
     * are Strings and stay null when not set.
     */
    public static class DataBean {
        /**
         * AgentName : api用户姓名
         * Mobile : 手机号
         * RealName : 激活用户姓名
         * SuperiorName : 上级用户姓名
         */

        private String AgentName;
        private String Mobile;
        private String RealName;
        private String SuperiorName;

        public String getAgentName() {
            return AgentName;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getRealName() {
            return RealName;
        }

        public String getSuperiorName() {
            return SuperiorName;
        }

        public void setAgentName(String AgentName) {
            this.AgentName = AgentName;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public void setSuperiorName(String SuperiorName) {
            this.SuperiorName = SuperiorName;
        }
    }
}

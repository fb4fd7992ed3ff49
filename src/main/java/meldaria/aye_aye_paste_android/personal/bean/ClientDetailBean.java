/*
 * Holds a response with a success flag, code, message and one client's contact details. Both
 * classes implement Serializable, so the whole response, nested data included, can be written as a
 * serialized object.
 */
package meldaria.aye_aye_paste_android.personal.bean;

import java.io.Serializable;

public class ClientDetailBean implements Serializable{

    public boolean success;
    public String code;
    public DataBean data;
    public String msg;

    public static class DataBean implements Serializable{

        public String industry;
        public String qq;
        public int id;
        public int sex;
        public String name;
        public String position;
        public String company;
        public String email;
        public String phone;
        public int addType;
        public String weChat;
        public String remark;
        public String openId;
        public int apiAction;
    }
}

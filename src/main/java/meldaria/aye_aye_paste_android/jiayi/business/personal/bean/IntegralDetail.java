/*
 * Holds a page of point changes with a total; each entry has a type, an int change value, change
 * and expiry times, and remarks.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

import java.util.List;

public class IntegralDetail {

    public int total;
    public List<UserPointListBean> userPointList;

    public static class UserPointListBean {

        public int id;
        public int userId;
        public int type;
        public int changeValue;
        public String changeTime;
        public String expireTime;
        public String remarks;
    }
}

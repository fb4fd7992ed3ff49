/*
 * Holds the shared-shop applications, each with an id, applicant name, dealer number and state
 * code.
 */
package meldaria.aye_aye_paste_android.personal.bean;

import java.util.List;

/** 共享店申请 */
public class SharedShopApplicationBean {
    public List<DataBean> data;

    public static class DataBean {
        public int id;
        public String realName;
        public String agentNumber; // 经销商编号
        public int states; // 0-待同意
    }
}

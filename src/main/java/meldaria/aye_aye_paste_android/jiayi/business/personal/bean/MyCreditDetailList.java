/*
 * Holds a page of credit records with a total and rule text; each entry links a school year, term
 * and course catalogue to an int credit earned, a channel, an add time and a course name.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

import java.util.List;

/**
 * 我的学分 详情
 */

public class MyCreditDetailList {

    public int total;
    public String ruleContent;
    public List<UserCreditListBean> userCreditList;

    public static class UserCreditListBean {

        public int id;
        public int userId;
        public int schoolYearId;
        public int termId;
        public int creditEarned;
        public int channel;
        public int courseCatalogueId;
        public String addTime;
        public String courseName;
    }
}

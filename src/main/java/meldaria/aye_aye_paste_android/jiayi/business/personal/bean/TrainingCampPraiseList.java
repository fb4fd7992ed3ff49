/*
 * Holds a page of praising users with a total; each entry has a user id, picture and nick name.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

import java.util.List;

public class TrainingCampPraiseList {

    public int total;
    public List<TrainingCampPraiseListBean> trainingCampPraiseList;

    public static class TrainingCampPraiseListBean {

        public int userId;
        public String userPic;
        public String nickName;
    }
}

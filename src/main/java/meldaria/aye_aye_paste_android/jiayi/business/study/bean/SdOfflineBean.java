/*
 * Carries a total and the list of training camp applications shown by SdOfflineAdapter.
 */
package meldaria.aye_aye_paste_android.jiayi.business.study.bean;

import java.util.List;

public class SdOfflineBean {

    public int total;
    public List<TrainingCampApplyListBean> trainingCampApplyList;


    public static class TrainingCampApplyListBean {

        public int trainingCampApplyId;
        public int trainingCampId;
        public String gmtCreate;
        public String name;
        public String site;
        public String curriculumStartTime;
        public String curriculumEndTime;
        public int status;
        public String banner;
        public String pic;
        /**
         * SdOfflineAdapter treats 1 and 2 as distinct states and any other value as the third; the
         * curriculum times above need the yyyy-MM-dd HH:mm:ss pattern to be shown.
         */
        public int trainingCampStatus;
        public boolean isShwTicketBtn;
        public int productId;
    }


}

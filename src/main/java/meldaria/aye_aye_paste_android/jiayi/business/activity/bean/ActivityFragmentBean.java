/*
 * Holds one page of the activity list together with a total count, as returned by
 * getActivityFragmentList.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.bean;

import java.util.List;

public class ActivityFragmentBean {

    public int total;
    public List<ActivityInfoListBean> activityInfoList;

    public static class ActivityInfoListBean {

        public int id;
        public String activityName;
        public String activityPic;
        public int status;
    }
}

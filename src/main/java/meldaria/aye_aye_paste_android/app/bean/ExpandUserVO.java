/*
 * Holds a user's expansion data: a total amount, activity picture URLs and a list of activities.
 * Each activity has its own list of detail entries with amounts, stock and flags.
 */
package meldaria.aye_aye_paste_android.app.bean;

import java.util.List;

public class ExpandUserVO {

    public Double expandAmount;
    public List<ExpandActivityVO> expandActivities;
    public List<String> expandActivityPicUrls;


    public static class ExpandActivityVO {

        public Long activityId;
        public String activityName;
        public String picUrl;
        public List<ExpandActivityDetailVO> activityDetailList;

        public static class ExpandActivityDetailVO {

            public Long activityDetailId;
            public Double expandAmount;
            public Double rechargeAmount;
            public String picUrl;
            public Integer stock;
            public Integer isValidateStock;
            public Integer isSeckill;
            /**
             * Primitive, so false when absent, while the other flags are boxed and may be null.
             */
            public boolean isShow;
        }
    }
}

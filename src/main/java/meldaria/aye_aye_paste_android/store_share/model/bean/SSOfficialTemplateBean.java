/*
 * Response parsed on each refresh of SSOfficialTemplateFragment: the data list fills the adapter,
 * and the templateId of the tapped DataDTO is what the edit activity receives.
 */
package meldaria.aye_aye_paste_android.store_share.model.bean;

import java.util.List;

public class SSOfficialTemplateBean {



    public String code;
    public String msg;
    public boolean success;
    public List<DataDTO> data;

    public static class DataDTO {
        /**
         * The id passed as the fourth argument when a template is used.
         */
        public int templateId;
        public String isEnabled;
        public int sort;
        public String state;
        public String activityName;
        public String frontCoverImg;
        public int dayDrawLimitNumber;
        public int expireDay;
        public String giftCardAttribute;
        public double thresholdAmount;
        public double reduceAmount;
        public int inviteNumber;
    }
}

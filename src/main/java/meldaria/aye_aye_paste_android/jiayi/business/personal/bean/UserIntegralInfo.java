/*
 * Wraps one user's point summary: total points, sign count, award points, consecutive sign count,
 * and an int flag for signed today.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

public class UserIntegralInfo {

    public UserPointInfoBean userPointInfo;

    public static class UserPointInfoBean {
        public int totalPoint;
        public int signCount;
        public int awardPoint;
        public int continueSign;
        public int isSignToday;
    }
}

/*
 * Mutable holders for a recommended-friend response. The outer object carries a string status
 * code, a message and an alert flag around a DataBean, which holds a survey link and a list of
 * MatchsBean entries, one per suggested user. Every member is a plain getter or setter with no
 * checks or defaults. Object fields read back null, and int and boolean fields read back 0 or
 * false, until they are set.
 */
package meldaria.aye_aye_paste_android.circle.bean;

import java.util.List;

public class RecommendFriendBean {

    /**
     * Kept as a String here, so status checks must compare text rather than numbers.
     */
    private String code;
    private DataBean data;
    private String msg;
    private boolean alertIf;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isAlertIf() {
        return alertIf;
    }

    public void setAlertIf(boolean alertIf) {
        this.alertIf = alertIf;
    }

    public static class DataBean {

        private String surveyLink;
        /**
         * Null until set, so callers walking the matches should check it before iterating.
         */
        private List<MatchsBean> matchs;

        public String getSurveyLink() {
            return surveyLink;
        }

        public void setSurveyLink(String surveyLink) {
            this.surveyLink = surveyLink;
        }

        public List<MatchsBean> getMatchs() {
            return matchs;
        }

        public void setMatchs(List<MatchsBean> matchs) {
            this.matchs = matchs;
        }

        public static class MatchsBean {

            private String avatar;
            /**
             * laiaiNo and laiaiNumber are stored independently; setting one never updates the
             * other.
             */
            private int laiaiNo;
            private String laiaiNumber;
            private String nickName;
            private int userId;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getLaiaiNo() {
                return laiaiNo;
            }

            public void setLaiaiNo(int laiaiNo) {
                this.laiaiNo = laiaiNo;
            }

            public String getLaiaiNumber() {
                return laiaiNumber;
            }

            public void setLaiaiNumber(String laiaiNumber) {
                this.laiaiNumber = laiaiNumber;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}

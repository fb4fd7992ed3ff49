/*
 * Holds a response with an int code, a message and one DataBean storing six strings: a nick name,
 * laiaiNumber, a head image value, randomToken, randomUser and agentUser. Every member is private
 * and reached through getters and setters that store and return values unchanged, with no checks.
 */
package meldaria.aye_aye_paste_android.store.bean;

public class GeneralAgentInfoBean {


    private int code;
    private String msg;
    /**
     * A single object, not a list. It is null until setData is called, so getData().getNickName()
     * on an unset bean throws NullPointerException.
     */
    private  DataBean data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean{


        private String nickName;
        private String laiaiNumber;
        private String userHeadImg;
        /**
         * Kept exactly as given; nothing here generates, checks or clears these values.
         */
        private String randomToken;
        private String randomUser;
        private String agentUser;

        /**
         * The setters and getters are listed alphabetically rather than in field order; the order
         * has no effect.
         */
        public void setAgentUser(String agentUser) {
            this.agentUser = agentUser;
        }

        public void setLaiaiNumber(String laiaiNumber) {
            this.laiaiNumber = laiaiNumber;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setRandomToken(String randomToken) {
            this.randomToken = randomToken;
        }

        public void setRandomUser(String randomUser) {
            this.randomUser = randomUser;
        }

        public void setUserHeadImg(String userHeadImg) {
            this.userHeadImg = userHeadImg;
        }

        public String getAgentUser() {
            return agentUser;
        }

        public String getLaiaiNumber() {
            return laiaiNumber;
        }

        public String getNickName() {
            return nickName;
        }

        public String getRandomToken() {
            return randomToken;
        }

        public String getRandomUser() {
            return randomUser;
        }

        public String getUserHeadImg() {
            return userHeadImg;
        }
    }
}

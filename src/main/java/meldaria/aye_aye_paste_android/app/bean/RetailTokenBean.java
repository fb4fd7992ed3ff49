/*
 * Holds the parsed token reply as public fields. At the top are success, code and msg, and a
 * DataBean carries account, role and agent data plus two nested login-result objects. The only
 * logic is the two has-checks on the deduct amounts.
 */
package meldaria.aye_aye_paste_android.app.bean;

import java.util.List;

/**
 * 零售通根据facetokenid返回的token解析出的数据
 */

public class RetailTokenBean {

    public boolean success;
    public String code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String accessToken;
        public String openId;
        public String unionId;
        public int accountCorrelationId;
        public int userId;
        public String sessionId;
        public String logoPath;
        public String nickName;
        public String mobile;
        public int laiaiNumber;
        public String agentNumber;
        public boolean isClerk;
        public boolean isShopKeeper;
        public boolean isAgent;
        public int userStoreRole;
        public String xlsShopAdvertPic;
        /**
         * The boxed Integer and Double fields stay null when absent, unlike the int fields, which
         * read 0.
         */
        public Integer supervisorId;
        public Double myDeductAmount;
        public NewAatLoginResultBean newAatLoginResult;
        public MoxaStickLoginResult moxaStickLoginResult;

        public static class NewAatLoginResultBean {

            public AgentInfoBean agentInfo;
            public String esignUniqueId;
            public Double myDeductAmount;
            public int isAgentApplyId;//>0表示处于申请
            public int isAgentApplyIng;

            public List<AllowApplyAgentLevelBean> allowApplyAgentLevel;

            public static class AllowApplyAgentLevelBean {
                public int agentLevel;
                public String agentLevelName;

            }

            public static class AgentInfoBean {

                public int agentLevel;
                public String realName;
                public int newAgentLevel;//代理等级 普通用户和推广专员=0，A,B,C,D,1,2,3,4-区API
                public int newAgentType;//代理类型0：普通用户或区域主任 1：推广专员 2：A类代理 3：B类代理 4：C类代理
            }

        }

        public static class MoxaStickLoginResult {

            public String realName;
            public boolean isShowMoxaStickAgent;
            /**
             * agentLevel is a String here but an int in AgentInfoBean and
             * AllowApplyAgentLevelBean.
             */
            public String agentLevel;

        }

        /**
         * True only when myDeductAmount is non-null, so a present zero still counts. The
         * myDeductAmount inside NewAatLoginResultBean is not checked.
         */
        public boolean hasDeduct() {

            return myDeductAmount != null;
        }

        public Double myAjqDeductAmount;


        /**
         * Applies the same null test to myAjqDeductAmount, which has no copy in the nested
         * results.
         */
        public boolean hasAjqDeduct() {

            return myAjqDeductAmount != null;
        }
    }
}

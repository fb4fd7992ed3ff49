/*
 * The team list page under data: team size, two pending-application counts, a total and rows of
 * members. Each row gives a name, numbers, levels, type and customer count through getters. No
 * count is derived from another or from the list, so each one is shown as supplied.
 */
package meldaria.aye_aye_paste_android.personal.bean.new_dear;

import java.util.List;

/** 团队列表 */
public class NewTeamListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int teamNum; // 团队人数
        /**
         * Kept apart from teamNum and from the size of list, so the three values can differ.
         */
        private int total;
        private int addCustomerCount; // 新增客户申请数
        private int teamPromotionCount; // 团队升级申请数
        private List<ListBean> list;

        public int getTeamNum() {
            return teamNum;
        }

        public int getTotal() {
            return total;
        }

        public int getAddCustomerCount() {
            return addCustomerCount;
        }

        public int getTeamPromotionCount() {
            return teamPromotionCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String realName;
            /**
             * Held as an int, unlike agentNumber, which is a String.
             */
            private int laiaiNumber; // 来艾号
            private String agentNumber; // 经销商编号
            private int agentLevel;
            /**
             * Kept next to agentLevel, so each row carries both level values side by side.
             */
            private int newAgentLevel;
            private int agentType; // 1-职萃
            private int customCount; // 客户人数

            public String getRealName() {
                return realName;
            }

            public int getLaiaiNumber() {
                return laiaiNumber;
            }

            public String getAgentNumber() {
                return agentNumber;
            }

            public int getAgentLevel() {
                return agentLevel;
            }

            public int getNewAgentLevel() {
                return newAgentLevel;
            }

            public int getAgentType() {
                return agentType;
            }

            public int getCustomCount() {
                return customCount;
            }
        }
    }
}

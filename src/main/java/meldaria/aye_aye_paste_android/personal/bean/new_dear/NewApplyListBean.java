/*
 * Wraps one page of dealer applications under data, next to a success flag, and exposes them only
 * through getters. Nothing here links total to the size of list, so a page's list can hold fewer
 * rows than total. The getters hand back the stored references, so a caller that edits the
 * returned list edits this bean's list too.
 */
package meldaria.aye_aye_paste_android.personal.bean.new_dear;

import java.util.List;

/** 经销商申请列表 */
public class NewApplyListBean {
    /**
     * Stays null when data was never assigned, and getData then returns null.
     */
    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        /**
         * This is kept apart from list, so a list shorter than this value is not a contradiction.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int applyId; // 申请ID
            private String applyRealName; // 申请人姓名
            private String phoneMobile; // 申请人手机号
            private String applyTime; // 申请时间
            private int applyAgentLevel; // 申请等级
            private String superiorAgentNumber; // 上级经销商编号
            private String superiorRealName; // 上级姓名

            public int getApplyId() {
                return applyId;
            }

            public String getApplyRealName() {
                return applyRealName;
            }

            public String getPhoneMobile() {
                return phoneMobile;
            }

            public String getApplyTime() {
                return applyTime;
            }

            public int getApplyAgentLevel() {
                return applyAgentLevel;
            }

            public String getSuperiorAgentNumber() {
                return superiorAgentNumber;
            }

            public String getSuperiorRealName() {
                return superiorRealName;
            }
        }
    }
}

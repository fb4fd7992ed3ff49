/*
 * Holds one page of withdrawal applications parsed from a response: its page number and last-page
 * flag and, for each application, the applicant, card number, amount and status code.
 */
package meldaria.aye_aye_paste_android.personal.bean;

import java.util.List;

/** 提现申请 */
public class ApplyForWithdrawalBean {
    public DataBean data;

    public static class DataBean {
        public int pageNum;
        public boolean isLastPage;
        public List<ListBean> list;

        public static class ListBean {
            public int id;
            public String realName;
            public String agentNumber; // 经销商编号
            public String bankCardNumber;
            public double amount; // 提现金额
            public int withdrawalStatus; // 提现状态
        }
    }
}

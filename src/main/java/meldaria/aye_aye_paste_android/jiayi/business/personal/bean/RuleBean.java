/*
 * Holds a list of rules, each with an id, a key, a name and content text.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

import java.util.List;

/**
 * 规则
 */

public class RuleBean {

    public List<RuleListBean> ruleList;

    public static class RuleListBean {

        public int id;
        public String ruleKey;
        public String ruleName;
        public String ruleContent;
    }
}

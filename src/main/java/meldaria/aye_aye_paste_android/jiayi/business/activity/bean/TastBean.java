/*
 * Holds a rule text and a list of tasks with their scores, stages and status.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.bean;

import java.util.List;

public class TastBean {

    public String ruleContent;
    public List<TaskBean> task;
    public static class TaskBean {
        public int id;
        /**
         * Its value is what ActivityFragmentContract's getAwardData takes as getStage.
         */
        public int getStage;
        public int taskTriggerCounter;
        public int taskScore;
        public String taskName;
        public int taskStage;
        public String taskRemark;
        public int status;
    }
}

/*
 * Holds one entry per listen date. Each entry's longTime is a String here, unlike the int time
 * fields of the other study beans, so numeric use needs parsing.
 */
package meldaria.aye_aye_paste_android.jiayi.business.study.bean;

import java.util.List;

public class WeeklyBean {

    /**
     * listenRecordDateList : [{"listenDate":"2018-06-04","longTime":92},{"listenDate":"2018-06-05","longTime":2},{"listenDate":"2018-06-06","longTime":56},{"listenDate":"2018-06-07","longTime":4}]
     */

    public List<ListenRecordDateListBean> listenRecordDateList;

    public static class ListenRecordDateListBean {
        /**
         * listenDate : 2018-06-04
         * longTime : 92
         */

        public String listenDate;
        public String longTime;
    }
}

/*
 * Wraps one ListenHomeInBean with three integers: ranking, weekLongTime and toDayLongTime.
 */
package meldaria.aye_aye_paste_android.jiayi.business.study.bean;

public class Study {

    /**
     * listenHomeIn : {"ranking":2,"weekLongTime":154,"toDayLongTime":214}
     */

    public ListenHomeInBean listenHomeIn;

    public static class ListenHomeInBean {
        /**
         * ranking : 2
         * weekLongTime : 154
         * toDayLongTime : 214
         */

        public int ranking;
        public int weekLongTime;
        public int toDayLongTime;
    }
}

/*
 * Holds systemTime as a String, though the sample value is numeric.
 */
package meldaria.aye_aye_paste_android.jiayi.business.study.bean;

public class TimeBean {

    /**
     * systemTime : 1528191798698
     */

    public String systemTime;
}

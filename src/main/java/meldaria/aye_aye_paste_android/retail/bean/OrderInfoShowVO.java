/*
 * Two int display switches where 0 means show, and an unset field also reads 0.
 */
package meldaria.aye_aye_paste_android.retail.bean;

public class OrderInfoShowVO {

    /**
     * 是否展示打手工单，0-可以展示，1-不展示
     */
    public int showNonStandardService;
    /**
     * 是否展示客户评价，0-可以展示，1-不展示
     */
    public int showStarOrder;
}

package meldaria.aye_aye_paste_android.retail.bean;

/**
 * @desc name: StarOrderListReqBean
 */
public class StarOrderListReqBean {

    /**
     * shopId : 7801
     * orderStatus : 876004
     * searchKey : 0
     * searchValue :
     * startTime :
     * endTime :
     */

    public int shopId;
    /**
     * Boxed so it can be left null; shopId and searchKey default to 0.
     */
    public Integer orderStatus;
    public int searchKey;
    public String searchValue;
    public String startTime;
    public String endTime;
}

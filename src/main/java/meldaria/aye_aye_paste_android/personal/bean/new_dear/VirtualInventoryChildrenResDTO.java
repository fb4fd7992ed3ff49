/*
 * Public-field holder of per-category int counts plus two strings; any count that is never set
 * reads as 0.
 */
package meldaria.aye_aye_paste_android.personal.bean.new_dear;

public class VirtualInventoryChildrenResDTO {
    /**成人*/
    public int adultNumber;
    public String agentNumber;
    /**儿童*/
    public int childNumber;
    /**家庭*/
    public int familyNumber;
    public String realName;
    public int standardNumber;
    public int gelNumber;
}

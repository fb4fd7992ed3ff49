/*
 * Public-field holder for one commodity's inventory, with a total number and a per-spec breakdown;
 * nothing keeps the spec numbers summing to the total.
 */
package meldaria.aye_aye_paste_android.personal.bean.new_dear;

import java.util.List;

public class UserInventoryListBean {
    public Integer commodityId;
    public int seriesType;
    public String commodityCode;
    public String commodityPicUrl;
    public int number;
    public List<VirtualInventorySpecDTO> specList;
    public static class VirtualInventorySpecDTO{
        public int number;
        public String specCode;
        public String specName;
    }
}

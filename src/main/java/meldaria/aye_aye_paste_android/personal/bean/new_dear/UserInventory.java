/*
 * Public-field holder for two inventory counts and a list of UserInventoryListBean entries, with
 * no logic.
 */
package meldaria.aye_aye_paste_android.personal.bean.new_dear;

import java.util.List;

public class UserInventory {
    public int addInventoryCount;
    public int pickUpGoodsInventoryCount;
    public List<UserInventoryListBean> virtualInventoryList;
}

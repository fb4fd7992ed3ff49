/*
 * Pairs a shop id with a list of logo strings for a portrait update.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

public class UpdateStorePortraitBean {

    /**
     * shopId : 1
     * logoArray : ["string"]
     */

    public int shopId;
    public List<String> logoArray;

}

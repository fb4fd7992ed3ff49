/*
 * Request body pairing a user, mobile number and shop with a list of StarStoreProject specs.
 */
package meldaria.aye_aye_paste_android.store_share.model.bean;

import java.util.List;

public class CommoditySpecNewPriceDTO {


    /**
     * 手机号id
     */
    public Integer userId;

    /**
     * 手机号
     */
    public String mobile;

    public Integer shopId;

    public List<StarStoreProject> commoditySpecList;
}

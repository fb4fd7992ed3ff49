/*
 * Holds a list of commodity entries together with one boolean state and four message strings, all
 * as public fields with no accessors.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

public class CommodityListEntity {

    /**
     * Defaults to false until assigned.
     */
    public boolean moxaStickFirstOrderIng;
    public String tipMsg;
    public String limitBuyOrderMsg;
    public String bathFoamTipMsg;
    public String bathFoamLimitBuyMsg;

    public List<CommodityEntity>list;

    public static class CommodityEntity{

        /**
         * Ids, sort and status values are ints that default to 0; gmtCreate and gmtModified are
         * plain strings, not parsed dates.
         */
        public int commodityId;
        public String commodityCode;
        public String commodityName;
        public String commodityDesc;
        public int seriesType;
        public String commodityExplain;
        public String picUrl;
        public int commoditySort;
        public String remarks;
        public int adminId;
        public String gmtCreate;
        public String gmtModified;
        public int softDelete;
        public int commodityStatus;
        public int specId;
        public String specName;
        public String specCode;

        // 里面 service  选中的 商品
        public int number;
        /**
         * Initialised explicitly to false, so every new entry starts unselected, with number at 0.
         */
        public boolean isSelect = false;

    }

}

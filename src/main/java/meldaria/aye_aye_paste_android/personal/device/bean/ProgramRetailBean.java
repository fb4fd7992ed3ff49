package meldaria.aye_aye_paste_android.personal.device.bean;

import java.util.List;

/**
 * @descrpiton 零售记录
 */
public class ProgramRetailBean {
    /**
     * id : 1
     * remarks : 服务备注
     * salesName : 销售人员姓名
     * salesTime : 2022-04-23
     * retailCommodityList : []
     */

    public Long id;
    public String salesTime;
    public String remarks;
    public String retailPhone;
    public String salesName;
    /**
     * Each element is one retail line. Price and quantity are boxed and may be null, so check both
     * before computing a line total.
     */
    public List<StoreRetailCommodityResDTO> retailCommodityList;

    /**
     * @descrpiton 商品信息
     */
    public static class StoreRetailCommodityResDTO {
        /**
         * id : 1
         * commodityId : 1
         * commodityName : 我是商品名称
         * commodityQuantity : 5
         * commodityPrice : 10.00
         */

        public Long id;
        public Long commodityId;
        public String commodityName;
        public Integer commodityQuantity;
        public Double commodityPrice;
    }
}

package meldaria.aye_aye_paste_android.store.bean.new_dealer;

import java.util.List;

public class NewFreightInfo {
    /**
     * commodityId : 0--购物车下单时  其他时候必传 该参数
     * specId : 0
     * addOrderDetailList : [{"quantity":1,"userAddrId":1}]
     */
    public int commodityId;
    public int specId = 0;//默认对应的规格id是0
    public List<AddOrderDetailListBean> addOrderDetailList;


    /**
     * quantity defaults to 0, so set it on every row. userAddrId stays null unless it is set.
     */
    public static class AddOrderDetailListBean {//商品详情列表
        /**
         * quantity : 1
         * userAddrId : 1//购物车详情中取  用户传空  或者用户地址ID
         */

        public int quantity;
        public Integer userAddrId;
        //不能给默认值  不然就算是传Null  也会给值1 解决方案使用Integer

    }
}

/*
 * Request naming an order, the selected commodity relation ids and a shop; toString renders all
 * three fields on one line with orderCode quoted.
 */
package meldaria.aye_aye_paste_android.store_share.model.bean;

import java.util.List;

public class UseCommodityReqBean {
    /**
     * 订单编号
     */
    public String orderCode;

    /**
     * 当前选中的商品关联ID集合
     */
    public List<Integer> relationIds;

    public Integer shopId;

    @Override
    public String toString() {
        return "SelectedCommodityDTO{" +
                "orderCode='" + orderCode + '\'' +
                ", relationIds=" + relationIds +
                ", shopId=" + shopId +
                '}';
    }
}

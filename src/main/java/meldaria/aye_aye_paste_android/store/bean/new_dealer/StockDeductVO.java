/*
 * A plain pair of public fields with no logic; stockNum defaults to 0.
 */
package meldaria.aye_aye_paste_android.store.bean.new_dealer;

/**
 * 华兴阿莱特款式对应的库存下调信息
 */
public class StockDeductVO {
    public String specName;  //规格名称（如21H纯银手镯23cm）
    public int stockNum; //该规格对应库存扣减数量
}

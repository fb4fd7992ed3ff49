/*
 * One consumed-commodity record with its item, spec, names and counts; the boxed Integer fields
 * stay null when no value is set.
 */
package meldaria.aye_aye_paste_android.store_share.model.bean;

public class ConsumeCommodityRspBean {

    /**
     * 消耗商品id
     */
    public Integer itemsId;

    /**
     * 消耗商品规格id
     */
    public Integer specId;

    /**
     * 消耗商品名称
     */
    public String itemsName;

    /**
     * 消耗商品规格名称
     */
    public String specName;

    /**
     * 消耗商品数量
     */
    public Integer useNumber;

    /**
     * 关联ID
     */
    public Integer relationId;

    /**
     * 商品数量
     */
    public Integer number;
}

/*
 * Packs one freight or order change for a receiver: which kind of change happened, the
 * confirm-order bean, one order detail entry and an int position. The constructor sets all four,
 * and the setters can replace any of them afterwards. Neither the constructor nor the setters
 * check their input, so null references and any position value are kept as given.
 */
package meldaria.aye_aye_paste_android.store.event;

import meldaria.aye_aye_paste_android.store.bean.AjtFreightEntity;

/**
 * 消息事件
 */
public class FreightChangeEvent {
    private OperationType type;
    private AjtFreightEntity.ConfirmOrderRespDTOBean bean;
    private AjtFreightEntity.ConfirmOrderRespDTOBean.ConfirmOrderDetailBean detail;
    private int position;

    public FreightChangeEvent(OperationType type, AjtFreightEntity.ConfirmOrderRespDTOBean bean, AjtFreightEntity.ConfirmOrderRespDTOBean.ConfirmOrderDetailBean detail, int position) {
        this.type = type;
        this.bean = bean;
        this.detail = detail;
        this.position = position;
    }

    public AjtFreightEntity.ConfirmOrderRespDTOBean.ConfirmOrderDetailBean getDetail() {
        return detail;
    }

    public AjtFreightEntity.ConfirmOrderRespDTOBean getBean() {
        return bean;
    }

    public OperationType getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public void setDetail(AjtFreightEntity.ConfirmOrderRespDTOBean.ConfirmOrderDetailBean detail) {
        this.detail = detail;
    }

    public void setBean(AjtFreightEntity.ConfirmOrderRespDTOBean bean) {
        this.bean = bean;
    }

    public void setType(OperationType type) {
        this.type = type;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Receivers tell the change kinds apart by this value; since the constructor has no default, a
     * null type is stored unchanged.
     */
    public enum OperationType {

        /**
         * 运费详情添加商品
         */
        AddCommodity,
        /**
         * 运费详情减少一件商品
         */
        ReduceCommodity,
        /**
         * 切换收货地址
         */
        ChangeAddress,
        /**
         * 删除收货地址
         */
        DeleteAddress,
        /**
         * 新增收货地址
         */
        AddAddress,
        /**
         * 修改收货地址里面的商品
         */
        ChangeCommodity,

        /**
         * 删除商品
         */

        DeleteCommodity,


    }
}

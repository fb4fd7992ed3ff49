/*
 * Four edit modes for a card screen, each with a title and two flags: payEdit is true only for
 * OPEN_CARD, and refundEdit only for REFUND_CARD.
 */
package meldaria.aye_aye_paste_android.retail.bean;

public enum CardEditType {
    OPEN_CARD("快速开单", true, false),// 开单
    CARD_DETAIL("次卡详情", false, false),//次卡详情
    REFUND_CARD("退款", false, true),//退款
    REFUND_DETAIL("退款详情", false, false);//退款详情
    public String title;
    public boolean payEdit;// 支付是否可编辑
    public boolean refundEdit; // 退款是否可编辑

    CardEditType(String title, boolean payEdit, boolean refundEdit) {
        this.title = title;
        this.payEdit = payEdit;
        this.refundEdit = refundEdit;
    }
}

/*
 * Response envelope for one card's detail; its data is the same OCCardEditItem model the edit form
 * uses.
 */
package meldaria.aye_aye_paste_android.once_card.model.bean;

import meldaria.aye_aye_paste_android.once_card.model.item.OCCardEditItem;

/**
 * detail: 次卡详情
 */
public class OCCardBean {
    public String code;
    public OCCardEditItem data;
    public boolean success;
}

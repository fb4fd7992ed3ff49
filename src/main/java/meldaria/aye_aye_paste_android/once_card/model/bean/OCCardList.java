/*
 * Response envelope for the card list: a code, a success flag and one row per card with its id,
 * name, selling price, sold count, state and creation time.
 */
package meldaria.aye_aye_paste_android.once_card.model.bean;

import java.util.List;

/**
 * detail: 次卡列表
 */
public class OCCardList {
    public String code;
    public List<ListBean> data;
    public boolean success;

    public static class ListBean {
        public int activityId;
        public String cardName;
        public double sellingPrice;
        /** 已售张数 */
        public int sellNum;
        public String state;
        public String gmtCreate;
    }
}

/*
 * Form model of a card that holds its pricing, uses, expiry, images, linked project specs and use
 * type; the detail in OCCardBean deserializes into it.
 */
package meldaria.aye_aye_paste_android.once_card.model.item;

import meldaria.aye_aye_paste_android.store_share.model.bean.StoreProject;

import java.util.List;

/**
 * detail: 次卡编辑 ( 提交及回显 )
 */
public class OCCardEditItem {
    /**
     * Boxed so it can stay null, unlike the primitive numeric fields, which default to 0.
     */
    public Integer activityId;
    public int shopId;
    public String cardName;
    public int sort;
    public double price;
    public double sellingPrice;
    public int useCount;
    public int expireDay;
    public String frontCoverImg;
    /** 次卡说明图片 */
    public List<String> imgList;
    public List<StoreProject.DataBean> itemSpecVOList;
    /** 使用类型 */
    public String useType;
}

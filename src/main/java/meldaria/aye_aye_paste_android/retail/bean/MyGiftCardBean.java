package meldaria.aye_aye_paste_android.retail.bean;

import java.util.ArrayList;

/**
 * 我的礼卡
 *
 */
public class MyGiftCardBean {

    //可用的
    public ArrayList<GiftCardBean> availableList;
    //不可用的
    public ArrayList<GiftCardBean> notAvailableList;
}

package meldaria.aye_aye_paste_android.retail.bean;

import java.util.ArrayList;

/**  ***************************************************************
 * 单次卡
 */
public class MyOnceCardBean {

    //可用的
    public ArrayList<OnceCardBean> availableList;
    //不可用的
    public ArrayList<OnceCardBean> notAvailableList;
}

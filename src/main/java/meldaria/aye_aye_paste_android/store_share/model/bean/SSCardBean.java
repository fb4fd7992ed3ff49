/*
 * Single-card response wrapper: code, success flag and one SSCardEditItem under data.
 */
package meldaria.aye_aye_paste_android.store_share.model.bean;

import meldaria.aye_aye_paste_android.store_share.model.item.SSCardEditItem;

public class SSCardBean {

    public String code;
    public SSCardEditItem data;
    public boolean success;




}

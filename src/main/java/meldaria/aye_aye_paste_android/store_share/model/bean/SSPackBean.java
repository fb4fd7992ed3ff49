/*
 * Single-pack response wrapper: code, success flag and one SSPackEditItem under data.
 */
package meldaria.aye_aye_paste_android.store_share.model.bean;

import meldaria.aye_aye_paste_android.store_share.model.item.SSPackEditItem;

public class SSPackBean {

    public String code;
    public SSPackEditItem data;
    public boolean success;




}

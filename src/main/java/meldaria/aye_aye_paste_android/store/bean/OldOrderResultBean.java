/*
 * Public fields hold a result whose data is a single String rather than a nested object.
 */
package meldaria.aye_aye_paste_android.store.bean;

public class OldOrderResultBean {

    public String data;
    public String code;
    public boolean success;
    public String msg;
}

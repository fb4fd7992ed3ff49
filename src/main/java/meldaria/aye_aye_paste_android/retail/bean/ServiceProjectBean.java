/*
 * Wraps a list of ShopServiceBean entries in the code, msg and success envelope. data stays null
 * until set.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

public class ServiceProjectBean {

    public String code;
    public String msg;
    public boolean success;
    public List<ShopServiceBean> data;
}

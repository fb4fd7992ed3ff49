/*
 * Response envelope whose data is a flat list of TimesCardBean entries.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

public class TimesCardListBean {

    public String code;
    public Boolean success;
    public String msg;
    public List<TimesCardBean> data;
}

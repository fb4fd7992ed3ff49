/*
 * Holds one purchased spec's spec and commodity ids, names, series type and picture URL.
 */
package meldaria.aye_aye_paste_android.personal.device.bean;

import android.support.annotation.NonNull;

public class UserBuySpecBean {
    public long specId;
    public String specName;
    public long commodityId;
    public String commodityCode;
    public String commodityName;
    public int seriesType;
    public String picUrl;

    @NonNull
    @Override
    public String toString() {
        return commodityName;
    }
}

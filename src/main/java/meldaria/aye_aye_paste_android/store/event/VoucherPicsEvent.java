/*
 * Wraps one list of VoucherPicBean entries; the setter stores the given reference, and the getter
 * returns it, or null before any set.
 */
package meldaria.aye_aye_paste_android.store.event;

import meldaria.aye_aye_paste_android.store.bean.currency.VoucherPicBean;

import java.util.List;

public class VoucherPicsEvent {
    List<VoucherPicBean> pics;

    public List<VoucherPicBean> getPics() {
        return pics;
    }

    public void setPics(List<VoucherPicBean> pics) {
        this.pics = pics;
    }
}

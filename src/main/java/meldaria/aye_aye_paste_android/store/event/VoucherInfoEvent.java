/*
 * Carries a voucher's title, content text, remark and list of VoucherPicBean entries as one
 * mutable holder, with every field null until set.
 */
package meldaria.aye_aye_paste_android.store.event;

import meldaria.aye_aye_paste_android.store.bean.currency.VoucherPicBean;

import java.util.List;

public class VoucherInfoEvent {
    private String title;
    private String content;
    private String remark;
    /**
     * The list reference is stored and returned as given, so a receiver sees any later changes a
     * sender makes to the same list.
     */
    private List<VoucherPicBean> vouchers;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getRemark() {
        return remark;
    }

    public List<VoucherPicBean> getVouchers() {
        return vouchers;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVouchers(List<VoucherPicBean> vouchers) {
        this.vouchers = vouchers;
    }
}

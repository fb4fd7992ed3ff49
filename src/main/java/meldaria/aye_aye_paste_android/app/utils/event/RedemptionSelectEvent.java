/*
 * Holds a mutable list of selected items that stays null until setSelectedList is called; the
 * getter returns the stored reference itself, not a copy.
 */
package meldaria.aye_aye_paste_android.app.utils.event;

import meldaria.aye_aye_paste_android.store.bean.RedemptionListBean;

import java.util.List;

/**
 * detail: 选择的兑换商品
 */
public class RedemptionSelectEvent {
    private List<RedemptionListBean.DataBean> selectedList;

    public List<RedemptionListBean.DataBean> getSelectedList() {
        return selectedList;
    }

    public void setSelectedList(List<RedemptionListBean.DataBean> selectedList) {
        this.selectedList = selectedList;
    }
}

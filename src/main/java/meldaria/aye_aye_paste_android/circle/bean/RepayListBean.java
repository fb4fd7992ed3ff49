/*
 * Wraps a list of ReplyBean entries in a Serializable holder; the list stays null until setData is
 * called.
 */
package meldaria.aye_aye_paste_android.circle.bean;

import java.io.Serializable;
import java.util.List;

public class RepayListBean implements Serializable {
    private List<ReplyBean> data;

    public List<ReplyBean> getData() {
        return data;
    }

    public void setData(List<ReplyBean> data) {
        this.data = data;
    }
}

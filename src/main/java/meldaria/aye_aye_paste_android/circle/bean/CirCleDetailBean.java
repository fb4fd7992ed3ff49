/*
 * Wraps a single CircleBean under data. getData() returns null until setData is called, so the
 * wrapped record's getters are reachable only after that.
 */
package meldaria.aye_aye_paste_android.circle.bean;

import java.io.Serializable;

public class CirCleDetailBean implements Serializable {
    private CircleBean data;

    public CircleBean getData() {
        return data;
    }

    public void setData(CircleBean data) {
        this.data = data;
    }
}

/*
 * Holds a list of CircleBean under data, as a Serializable wrapper with a plain getter and setter.
 */
package meldaria.aye_aye_paste_android.circle.bean;

import java.io.Serializable;
import java.util.List;

public class CircleListBean implements Serializable {
    private List<CircleBean> data;

    public List<CircleBean> getData() {
        return data;
    }

    public void setData(List<CircleBean> data) {
        this.data = data;
    }
}

/*
 * Wraps a DataBean that holds an int total and a list of CircleBean posts. getData() returns null
 * until setData is called.
 */
package meldaria.aye_aye_paste_android.circle.bean;

import java.io.Serializable;
import java.util.List;

public class FriendListBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * total is set on its own and is not derived from circles, so it can differ from
         * circles.size(). For example, total can be 40 while circles holds 10 entries.
         */
        private int total;
        private List<CircleBean> circles;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<CircleBean> getCircles() {
            return circles;
        }

        public void setCircles(List<CircleBean> circles) {
            this.circles = circles;
        }
    }
}

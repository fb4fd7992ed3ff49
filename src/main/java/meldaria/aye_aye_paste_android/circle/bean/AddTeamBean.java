/*
 * Gson target for the reply to a join application. Only data.joinType is read, and AddTeamActivity
 * forwards it in a JoinTypeEvent.
 */
package meldaria.aye_aye_paste_android.circle.bean;

import java.io.Serializable;

public class AddTeamBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int joinType;

        public int getJoinType() {
            return joinType;
        }

        public void setJoinType(int joinType) {
            this.joinType = joinType;
        }
    }
}

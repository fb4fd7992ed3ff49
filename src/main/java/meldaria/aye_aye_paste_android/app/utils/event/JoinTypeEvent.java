package meldaria.aye_aye_paste_android.app.utils.event;

/**
 * detail: 团队加入状态变化 (the group's new join type after an application)
 */
public class JoinTypeEvent {
    private final int joinType;

    public JoinTypeEvent(int joinType) {
        this.joinType = joinType;
    }

    public int getJoinType() {
        return joinType;
    }
}

/*
 * Holds an agent's user id, agent number, current and new levels, real name and numeric
 * laiaiNumber.
 */
package meldaria.aye_aye_paste_android.personal.bean;

/**
 * 代理接收的实体
 *
 */
public class NewAgentInfoBean {
    public int userId;
    public String agentNumber;
    public int agentLevel;
    public String realName;
    public int laiaiNumber;
    public int newAgentLevel;
}

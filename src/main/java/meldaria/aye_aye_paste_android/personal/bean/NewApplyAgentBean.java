/*
 * Carries an agent application: a real name, card type and number, the requested level, region and
 * superior agent number.
 */
package meldaria.aye_aye_paste_android.personal.bean;

public class NewApplyAgentBean {
    public String realName;
    public int cardType;
    public String cardNum;
    public int applyAgentLevel;
    public String province;
    public String city;
    public String district;
    public String superiorAgentNumber;
}

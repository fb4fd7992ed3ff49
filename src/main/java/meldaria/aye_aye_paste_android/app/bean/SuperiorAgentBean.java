/*
 * Carries twelve values with getters and no setters: two agent numbers, real name, card number and
 * type, province, city and area as id and name pairs, and a WeChat number.
 */
package meldaria.aye_aye_paste_android.app.bean;

/**
 * detail: 上级代理信息 (代理申请时预填)
 */
public class SuperiorAgentBean {
    /**
     * Every String field starts as an empty string, so an instance whose values were never set
     * returns "" rather than null.
     */
    private String auditAgentNumber = "";
    private String superiorAgentNumber = "";
    private String realName = "";
    private String cardNum = "";
    /**
     * As an int it reads 0 when never set; this class defines no meaning for any number.
     */
    private int cardType;
    private String provinceId = "";
    private String provinceName = "";
    private String cityId = "";
    private String cityName = "";
    private String areaId = "";
    private String areaName = "";
    private String wechatNumber = "";

    public String getAuditAgentNumber() {
        return auditAgentNumber;
    }

    public String getSuperiorAgentNumber() {
        return superiorAgentNumber;
    }

    public String getRealName() {
        return realName;
    }

    public String getCardNum() {
        return cardNum;
    }

    public int getCardType() {
        return cardType;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getWechatNumber() {
        return wechatNumber;
    }
}

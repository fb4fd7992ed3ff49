/*
 * One entry of the upgrade type list: a code plus its display name.
 */
package meldaria.aye_aye_paste_android.xunai.bean;

/**
 * 升级类型列表 响应对象
 */
public class UpgradeTypeListRspBean {

    public String upgradeTypeCode;
    public String upgradeTypeName;
}

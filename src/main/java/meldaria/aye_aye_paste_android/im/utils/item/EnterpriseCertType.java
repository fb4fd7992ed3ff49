/*
 * Maps enterprise certificate codes to enum constants whose values are display names, so
 * getTypeName turns a code such as SOCNO straight into its label.
 */
package meldaria.aye_aye_paste_android.im.utils.item;

/**
 * detail: 企业证件类型
 * 1.机构代码：ORANO;
 * 2.统一社会信用号码：SOCNO;
 * 3.工商注册号：BUSNO;
 */
public enum EnterpriseCertType {
    /** 未知 */
    UNKNOWN(""),
    ORGANIZATION_CODE("机构代码证"),
    CERTIFICATE_SOCIAL("社会信用代码"),
    COMMERCIAL_REGISTRATION("工商注册号");

    String val;

    private EnterpriseCertType(String val) {
        this.val = val;
    }

    public String getVal(){ return val; }

    //1.机构代码：ORANO; 2.统一社会信用号码：SOCNO; 3.工商注册号：BUSNO;
    public static String getTypeName(String type) {
        return fromCode(type).getVal();
    }

    /**
     * Comparison is case-sensitive and starts from the literal, so null or an unlisted code like
     * orano falls through to UNKNOWN instead of throwing.
     */
    public static EnterpriseCertType fromCode(String type) {
        if ("ORANO".equals(type)) {
            return EnterpriseCertType.ORGANIZATION_CODE;
        } else if ("SOCNO".equals(type)) {
            return EnterpriseCertType.CERTIFICATE_SOCIAL;
        } else if ("BUSNO".equals(type)) {
            return EnterpriseCertType.COMMERCIAL_REGISTRATION;
        } else {
            return EnterpriseCertType.UNKNOWN;
        }
    }
}

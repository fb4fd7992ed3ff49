package meldaria.aye_aye_paste_android.im.utils.item;

/**
 * detail: 证件类型
 */
public enum CertificateType {
    /** 未知 */
    UNKNOWN(""),
    /**
     * Constants hold display text; the codes that select them are matched in fromCode.
     */
    SFZ("身份证"),
    HZ("中国护照"),
    TXZ("港澳居民来往内地通行证"),
    TBZ("台胞证"),
    QT("其他");

    String val;

    private CertificateType(String val) {
        this.val = val;
    }

    public String getVal(){ return val; }

    /**
     * Returns display text, "" for codes fromCode does not recognise.
     */
    public static String getTypeName(String type) {
        return fromCode(type).getVal();
    }

    /**
     * 身份证: IDCard / 中国护照: Passport / 港澳居民来往内地通行证: HMPass / 台胞证: MTP / QT: Other
     * @param type 身份证: IDCard / 中国护照: Passport / 港澳居民来往内地通行证: HMPass / 台胞证: MTP / 其他: Other
     * @return 证件类型
     */
    public static CertificateType fromCode(String type) {
        // Codes match case-sensitively; null or any other code gives UNKNOWN.
        if ("IDCard".equals(type)) {
            return CertificateType.SFZ;
        } else if ("Passport".equals(type)) {
            return CertificateType.HZ;
        } else if ("HMPass".equals(type)) {
            return CertificateType.TXZ;
        } else if ("MTP".equals(type)) {
            return CertificateType.TBZ;
        } else if ("Other".equals(type)) {
            return CertificateType.QT;
        } else {
            return CertificateType.UNKNOWN;
        }
    }
}

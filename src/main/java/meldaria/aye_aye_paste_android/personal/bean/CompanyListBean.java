/*
 * Holds a response with a success flag, code, message and a list of company records. Each record
 * carries legal person, license and contact data, a status, creator and modifier ids, and create
 * and modify times as text.
 */
package meldaria.aye_aye_paste_android.personal.bean;

import java.util.List;

public class CompanyListBean {

    public boolean success;
    public String code;
    /**
     * Typed as Object, unlike the String message in the sibling responses.
     */
    public Object msg;
    public List<DataBean> data;

    public static class DataBean {

        public String agentUniqueId;
        public String organizeId;
        public String agentAccountId;
        public String licenseNumber;
        public String legalLicenseType;
        public String licenseType;
        public String legalName;
        public int id;
        public int creatorId;
        public String legalMobile;
        public String contactsMobile;
        public String organizeNo;
        public String legalLicenseNumber;
        public String organizeName;
        public int organizeStatus;
        public String gmtModified;
        public String applicationCode;
        public int modifierId;
        public String gmtCreate;
    }
}

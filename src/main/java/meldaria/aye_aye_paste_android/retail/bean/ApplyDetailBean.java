/*
 * Response wrapper for a shop application's details: msg, code and success around a DataBean with
 * company, location, lease, audit, agent and payment-account fields. Only DataBean implements
 * Serializable, so it alone can be put into an Intent or Bundle as a Serializable extra.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ApplyDetailBean {

    public String msg;
    public DataBean data;
    public String code;
    public boolean success;

    public static class DataBean implements Serializable{

        public String rejectReason;
        /**
         * shopArea is an int here, while AuthorizedStoreListBean.ListBean keeps it as a double.
         */
        public int shopArea;
        public String applyDistrict;
        public String registerArea;
        public String applyCity;
        public String companyName;
        public int shopRent;
        public String endTime;
        public String address;
        public int shopOwner;
        public String shopPhone;
        /**
         * applyStatus and auditState are two separate integer codes.
         */
        public int applyStatus;
        public String gmtModified;
        public int topAgentLaiaiNo;
        public String city;
        public int shopId;
        /**
         * Coordinates are kept as strings, as they are in the other shop beans.
         */
        public String shopX;
        public int applyCityId;
        public String applyProvince;
        public int areaId;
        public int auditState;
        public int shopApplyId;
        public String shopName;
        public int cityId;
        public int applyProvinceId;
        public String province;
        public String shopAdminName;
        public int userId;
        public String companyType;
        public String agentName;
        public String idCard;
        public int shopAdmin;
        public String area;
        public int certificateType;
        public String gmtCreate;
        public int verifyNum;
        public int applyDistrictId;
        public String shopY;
        public String realName;
        public String legalPerson;
        public String businessScope;
        public String superiorOperationCenterAgentNumber;
        public String mobile;
        public String companyContact;
        public int provinceId;
        public String startTime;
        public String superiorOperationCenterRealName;
        public String topAgentName;
        public String agentCode;
        public String paymentAccountErrorMsg;
        public int superiorOperationCenterLaiaiNumber;
        public String agentLevel;
        public String agentNumber;
        /**
         * The picture lists start as empty ArrayLists, so readers get an empty list rather than
         * null unless something assigns null.
         */
        public List<String> businessLicensePicList = new ArrayList<>();
        public List<String> leaseAgreementPicList = new ArrayList<>();
        /**
         * The two Temp lists sit beside the lease and licence lists and also start empty.
         */
        public List<String> businessLicensePicListTemp = new ArrayList<>();
        public List<String> leaseAgreementPicListTemp = new ArrayList<>();
        public List<String> franchiseFeePicList = new ArrayList<>();
    }
}

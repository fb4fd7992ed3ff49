/*
 * Describes one program record for a shop and patient: service time, remarks and staff name, plus
 * a nested patient profile, an agent relation and a list of items. Ids here are numeric. shopId is
 * a primitive int, so it stays 0 if never set, while the boxed Integer ids stay null.
 */
package meldaria.aye_aye_paste_android.personal.device.bean;

import java.util.List;

public class ProgramBean {

    public Integer id;
    public int shopId;
    public Integer patientId;
    public String conditioningTime;
    public String remarks;
    public String servicePerson;
    public String shopName;
    public String shopAddress;
    /**
     * Nested patient profile. patientWeight is a Double while bmiVal stays a String, so the two
     * must be formatted differently for display.
     */
    public MjPatientDTO mjPatient;
    public AgentRelationDTO agentRelation;
    public List<ItemListDTO> itemList;

    public static class MjPatientDTO {

        public Integer id;
        public String patientPhone;
        public Integer patientAge;
        public String patientName;
        public Integer patientSex;
        public String xunaiPatientId;
        public String deviceNo;
        public Integer patientHeight;
        public Double patientWeight;
        public String occupation;
        public String bmiVal;
        public String gmtCreate;
        public String gmtModified;
    }

    public static class AgentRelationDTO {

        public Integer id;
        public String realName;
        public String mobile;
        public String laiaiNumber;
        public String deviceNo;
        public String agentNumber;
        public String devicePicUrl;
        public Integer status;
        public String unbundlingTime;
        public String gmtCreate;
        public String gmtModified;
    }

    /**
     * One item of the record. itemType is a primitive int, so an item whose type is never set
     * reads as 0, which matches neither coded kind. dosage and useTime are kept as text.
     */
    public static class ItemListDTO {
        /**
         * id : 4185
         * itemType : 1
         * itemDetail : 101
         * dosage : 10
         * useTime : 15
         * recordId : 2225
         * isDel : 0
         * gmtCreate : 2022-04-14 11:45:18
         * gmtModified : 2022-04-14 11:45:18
         */

        public Integer id;
        public int itemType; // 1 程序记录 2中药记录
        public String itemDetail;
        public String dosage;
        public String useTime;
        public Integer recordId;
        public Integer isDel;
        public String gmtCreate;
        public String gmtModified;
    }
}

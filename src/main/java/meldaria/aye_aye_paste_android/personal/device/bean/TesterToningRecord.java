/*
 * Has the same field names as ProgramBean's record, but every field, including ids, ages, weights
 * and status codes, is a String. The nested patient and agent types also add a shopId. Values must
 * therefore be compared or parsed as text, and an absent field stays null rather than 0.
 */
package meldaria.aye_aye_paste_android.personal.device.bean;

import java.util.List;

/**
 * @descrpiton 程序记录
 */
public class TesterToningRecord {

    public String id;
    public String shopId;
    public String patientId;
    public String conditioningTime;
    public String remarks;
    public String servicePerson;
    public String shopName;
    public String shopAddress;
    public MjPatientDTO mjPatient;
    public AgentRelationDTO agentRelation;
    public List<ItemListDTO> itemList;

    /**
     * Patient profile with ProgramBean's patient fields plus shopId. Age, height and weight arrive
     * as text and need parsing before any arithmetic.
     */
    public static class MjPatientDTO {

        public String id;
        public String patientPhone;
        public String patientAge;
        public String patientName;
        public String patientSex;
        public String xunaiPatientId;
        public String deviceNo;
        public String patientHeight;
        public String patientWeight;
        public String occupation;
        public String bmiVal;
        public String gmtCreate;
        public String gmtModified;
        public String shopId;
    }

    public static class AgentRelationDTO {

        public String id;
        public String realName;
        public String mobile;
        public String laiaiNumber;
        public String deviceNo;
        public String agentNumber;
        public String devicePicUrl;
        public String status;
        public String unbundlingTime;
        public String gmtCreate;
        public String gmtModified;
        public String shopId;
    }

    public static class ItemListDTO {
        /**
         * id : 4045
         * itemType : 1
         * itemDetail : 101
         * dosage :
         * useTime
         * gmtCreate : 2022-04-14 11:45:18
         * gmtModified : 2022-04-14 11:45:18
         * isDel : 0
         * recordId : 2225
         */

        public String id;
        /**
         * Because itemType is a String here, checks must compare it with "1" or "2" as text, not
         * as numbers.
         */
        public String itemType; // 1 程序 2 中药
        public String itemDetail; // 内容
        public String dosage; // 剂量
        public String useTime; // 使用时间
        public String gmtCreate;
        public String gmtModified;
        public String isDel;
        public String recordId;
    }
}

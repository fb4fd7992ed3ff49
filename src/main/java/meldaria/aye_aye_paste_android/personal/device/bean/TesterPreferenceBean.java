/*
 * Holds a customer's preference and profile answers, several of them stored as comma-separated
 * code lists or single numeric codes, and turns them into display labels. Four getters split their
 * field on commas, map each known code to a label and join the labels with 、. Two others map one
 * Integer code each, and one maps a member level passed in by the caller. Every field-based getter
 * returns null when its field is null.
 */
package meldaria.aye_aye_paste_android.personal.device.bean;

/*
* 数据接收实体类
* */
public class TesterPreferenceBean {

    public String experience;
    //（0无1光电项目2针剂项目3微整/微调项目4细胞项目5手术 默认可多选  ）

    public String partConfusion;    /*身体部位困惑 ，隔开的多个id（部位：0 头, 1 脸, 2 肩颈, 3 手臂, 4 背,5 胸, 6 腰, 7 腹部（脾胃、暖宫）, 8 臀, 9 腿） */

    public String preference;     // 养生偏好 ,隔开的多个id（可多选，0手法，1仪器，2手法+仪器，3产品仪或手法）

    public String rating;       //养生频率 （可多选：0-每周一次，1-每周2次，2-每月一次，3-每月2-4次，4-每月4次以上）

    /**
     * A single Integer code, unlike the comma-separated fields, decoded by getChannels.
     */
    public Integer channels;

    public String confusionOrDemand;
  
    public Integer situation;
  
    public Integer sex;      //0:女；1：男

    public String gmtCreate;

    public String lastConditioningTime;    //末次养生日期
    public String phoneMobile;        //手机号码
    public String address;        //居住地
    public String birthday;       //生日
    public String hobby;          //爱好
    public String occupation;     //职业
    public int userId;
    public String laiaiNumber;
    public String conditioningTaboo;
    public String name;     //姓名
    public String gmtModified;

    //会员等级：0 无，1 金卡，2 钻石
    public int atMemberLevel, ajqMemberLevel, ajtMemberLevel;
  
    public int conditioningState;      //（1：未养生 2：进行中 3：已养生）

    public Integer aatUserId;

    public Integer consultId;
    public Integer shopId;
    public Integer patientId;

    /**
     * Codes 1 to 5 map to fixed labels. Every other value, including 0 or a negative, falls to the
     * group-buying label, so no code ever shows as unknown.
     */
    public String getChannels() {
        if (channels == null) return null;
        String result;
        switch (channels) {
            case 1:
                result="线下推广";
                break;
            case 2:
                result="朋友介绍";
                break;
            case 3:
                result="户外广告";
                break;
            case 4:
                result="朋友圈";
                break;
            case 5:
                result="其它";
                break;
            default:
                result="网上团购（美团/大众/抖音）";
                break;
        }
        return result;
    }

    /**
     * Splits experience on commas and appends one label per matched code, putting 、 before each
     * later label, so "1,3" gives 光电项目、微整/微调项目. Codes must match exactly with no trimming: " 3"
     * matches nothing, and an empty string yields an empty result.
     */
    public String getExperience() {
        if (experience == null) return null;
        String[] items = experience.split(",");
        StringBuffer sb = new StringBuffer();
        for (String item : items) {
            // 拼接分割符号
            if (sb.length() > 0)
                sb.append("、");
          switch (item) {
            case "0":
              sb.append("无");
              break;
            case "1":
              sb.append("光电项目");
              break;
            case "2":
              sb.append("针剂项目");
              break;
            case "3":
              sb.append("微整/微调项目");
              break;
            case "4":
              sb.append("细胞项目");
              break;
            case "5":
              sb.append("手术");
              break;
          }
        }
    return sb.toString();
  }

    /**
     * Uses the same split-and-join scheme over body-part codes 0 to 9. "7,9" returns 腹部（脾胃、暖宫）、腿,
     * whose first label itself contains 、, so the joined text cannot be split back on that mark.
     */
    public String getPartConfusion() {
        if (partConfusion == null) return null;
        String[] items = partConfusion.split(",");
        StringBuffer sb = new StringBuffer();
        for (String item : items) {
            // 拼接分割符号
            if (sb.length() > 0)
                sb.append("、");
          switch (item) {
            case "0":
              sb.append("头");
              break;
            case "1":
              sb.append("脸");
              break;
            case "2":
              sb.append("肩颈");
              break;
            case "3":
              sb.append("手臂");
              break;
            case "4":
              sb.append("背");
              break;
            case "5":
              sb.append("胸");
              break;
            case "6":
              sb.append("腰");
              break;
            case "7":
              sb.append("腹部（脾胃、暖宫）");
              break;
            case "8":
              sb.append("臀");
              break;
            case "9":
              sb.append("腿");
              break;
          }
      }
    return sb.toString();
  }

    /**
     * Uses the same scheme for codes 0 to 3, so "0,2" gives 手法、手法+仪器.
     */
    public String getPreference() {
        if (preference == null) return null;
        String[] items = preference.split(",");
        StringBuffer sb = new StringBuffer();
        for (String item : items) {
            // 拼接分割符号
            if (sb.length() > 0)
                sb.append("、");
          switch (item) {
            case "0":
              sb.append("手法");
              break;
            case "1":
              sb.append("仪器");
              break;
            case "2":
              sb.append("手法+仪器");
              break;
            case "3":
              sb.append("产品仪或手法");
              break;
          }
      }
    return sb.toString();
  }

    /**
     * Uses the same scheme for frequency codes 0 to 4. A single code such as "3" returns just
     * 每月2-4次 with no separator.
     */
    public String getRating() {
        if (rating == null) return null;
        String[] items = rating.split(",");
        StringBuffer sb = new StringBuffer();
        for (String item : items) {
            // 拼接分割符号
            if (sb.length() > 0)
                sb.append("、");
          switch (item) {
            case "0":
              sb.append("每周一次");
              break;
            case "1":
              sb.append("每周2次");
              break;
            case "2":
              sb.append("每月一次");
              break;
            case "3":
              sb.append("每月2-4次");
              break;
            case "4":
              sb.append("每月4次以上");
              break;
          }
      }
    return sb.toString();
  }

    /*  会员等级名称
     * */
    public String getMemberLevel(int level) {
        // Reads no field, so callers pass atMemberLevel, ajqMemberLevel or ajtMemberLevel. 1 and 2
        // get named tiers, and anything else, 0 included, gives 无.
        switch (level) {
            case 1:
                return "金卡";
            case 2:
                return "钻石";
            default:
                return "无";
        }
    }


    /**
     * Codes 1 to 3 map to labels, and every other value, 0 included, reads as 未婚.
     */
    public String getSituation() {
        if (situation == null) return null;
        String result;
        switch (situation) {
            case 1:
                result="未育";
                break;
            case 2:
                result="已婚";
                break;
            case 3:
                result="已育";
                break;
            default:
                result="未婚";
                break;
        }
        return result;
    }

}

/*
 * Holds one tested user's profile, mostly as text, and formats it for display. Sex, height, weight
 * and career each have a formatter that returns a placeholder when the field is empty. Setters
 * return this so several can be chained, and toastContent picks the first non-empty field in a
 * fixed order. Sex is stored as a "1" or "0" string that the toggle writes and the checks read.
 */
package meldaria.aye_aye_paste_android.personal.device.bean;

import meldaria.aye_aye_paste_android.store_share.utils.ConvertUtils;
import meldaria.aye_aye_paste_android.store_share.utils.NumberUtils;

import dev.utils.common.DevStringUtils;

public class TesterUser {
    public String id;
    public String patientPhone; // 手机号
    public String patientAge;
    public String patientName;// 名字
    public String patientSex; // 性别 0 女 1 男
    public String xunaiPatientId;
    public String deviceNo; // 设备编号
    public String patientHeight;
    public String patientWeight;
    public String occupation; // 职业
    public Integer patientUserId;
    public int shopId;
    public int firstConsumeSource;
    public int isSelfBuild;//是否自建 1-是 0- 否（e.g:1）

    public int atMemberLevel, ajqMemberLevel, ajtMemberLevel;

    public String laiaiNumber;

    public Integer userId;

    public Double usableShopPrepaidBalance;
    public Integer availableShopOnceCardCount;

    public String lastShopConsumeTime;
    public Double totalShopConsume;

    /**
     * True only when DevStringUtils.isEquals finds patientSex equal to "1". Any other string, "0"
     * included, counts as not male.
     */
    public boolean isUserSexMan() {
        return DevStringUtils.isEquals("1", patientSex);
    }

    /**
     * A plain negation, so any code isUserSexMan rejects, such as "2", also reports woman. Use
     * ofUserSex when an empty value must show as unknown.
     */
    public boolean isUserSexWoMan() {
        return !isUserSexMan();
    }

    public TesterUser setPatientSex(String patientSex) {
        this.patientSex = patientSex;
        return this;
    }

    /**
     * 切换用户性别
     *
     * @param userMan
     */
    public void toggleUserSex(boolean userMan) {
        // Writes the same "1" and "0" codes that isUserSexMan compares against, so toggling with
        // true makes isUserSexMan return true.
        this.patientSex = userMan ? "1" : "0";
    }

    /**
     * 获取用户性别
     */
    public String ofUserSex() {
        String val;
        if (DevStringUtils.isEmpty(patientSex)) {
            val = "-";
        } else {
            // Reached only when the field is non-empty, so any stored code other than "1" shows 女.
            val = isUserSexMan() ? "男" : "女";
        }
        return val;
    }

    /**
     * 设置用户手机号码
     *
     * @param userPhone 手机号码
     */
    public TesterUser setPatientPhone(String userPhone) {
        this.patientPhone = userPhone;
        return this;
    }

    /**
     * 获取用户手机号码
     */
    public String ofUserPhone() {
        // Prefixes 手机： to whatever DevStringUtils.toCheckValue produces from 无手机号 and
        // patientPhone.
        return "手机：" + DevStringUtils.toCheckValue("无手机号", patientPhone);
    }

    /**
     * 设置用户姓名
     *
     * @param userName 姓名
     */
    public TesterUser setPatientName(String userName) {
        this.patientName = userName;
        return this;
    }

    public TesterUser setPatientAge(String patientAge) {
        this.patientAge = patientAge;
        return this;
    }

    public TesterUser setPatientHeight(String height) {
        this.patientHeight = height;
        return this;
    }

    /**
     * 获取用户身高
     */
    public String ofUserHeight() {
        String val;
        if (DevStringUtils.isEmpty(patientHeight)) {
            val = "-";
        } else {
            // Passes the parsed height through NumberUtils.subZeroAndDot before appending cm.
            // ofUserWeight instead appends kg to the raw double, so a weight that parses to 60
            // prints as 60.0kg.
            val = NumberUtils.subZeroAndDot(ConvertUtils.toDouble(patientHeight).doubleValue()) + "cm";
        }
        return val;
    }

    public TesterUser setPatientWeight(String patientWeight) {
        this.patientWeight = patientWeight;
        return this;
    }

    /**
     * 获取用户体重
     */
    public String ofUserWeight() {
        String val;
        if (DevStringUtils.isEmpty(patientWeight)) {
            val = "-";
        } else {
            val = ConvertUtils.toDouble(patientWeight).doubleValue() + "kg";
        }
        return val;
    }

    public TesterUser setOccupation(String career) {
        this.occupation = career;
        return this;
    }

    /**
     * 获取用户职业
     */
    public String ofUserCareer() {
        String val;
        // Unlike the other formatters, an empty career gives an empty string rather than a dash. A
        // non-empty one is prefixed with 职业：.
        if (DevStringUtils.isEmpty(occupation)) {
            val = "";
        } else {
            val = "职业：" + DevStringUtils.toCheckValue(occupation);
        }
        return val;
    }

    /**
     * 返回第一个不为空的用户信息字段
     */
    public String toastContent() {
        // Checks phone, name, height, weight, occupation, age and then sex, and returns the first
        // non-empty value as raw text. It returns null when all seven are empty, so callers must
        // handle null.
        if (DevStringUtils.isNotEmpty(patientPhone)) { // 不为空
            return patientPhone;
        } else if (DevStringUtils.isNotEmpty(patientName)) { // 不为空
            return patientName;
        } else if (DevStringUtils.isNotEmpty(patientHeight)) { // 不为空
            return patientHeight;
        } else if (DevStringUtils.isNotEmpty(patientWeight)) { // 不为空
            return patientWeight;
        } else if (DevStringUtils.isNotEmpty(occupation)) { // 不为空
            return occupation;
        } else if (DevStringUtils.isNotEmpty(patientAge)) { // 不为空
            return patientAge;
        } else if (DevStringUtils.isNotEmpty(patientSex)) { // 不为空
            return patientSex;
        }
        return null;
    }

}

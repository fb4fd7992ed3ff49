/*
 * Holds a single class record whose nine fields match, by name and type, one entry of
 * AssociationListInfoBean's list.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

public class ClassInfoBean {

    public int id;
    public String studentId;
    public String classesName;
    public String description;
    public String teacherName;
    public int classesTeacherId;
    public String weixinId;
    public String qrNo;
    public String qrCode;
}

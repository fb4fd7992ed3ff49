/*
 * Holds a list of class records with a separate total count; each nested entry carries a class's
 * id, name, description, teacher name and id, and three string codes.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

import java.util.List;

public class AssociationListInfoBean {

    public int total;
    public List<UserClassesListBean> userClassesList;

    public static class UserClassesListBean {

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
}

/*
 * Models one customer evaluation: scores, free text and appended text, shop, item and staff
 * details, an optional photo list, and five coded labels that the getXxxLabelString methods turn
 * into Chinese display text through the private LabelType enum. Fields are public and mutable and
 * there is a no-argument constructor, so values are assigned directly. equals and hashCode cover
 * every data field except isExpanded, so changing that view flag never changes equality or hash.
 */
package meldaria.aye_aye_paste_android.evaluation.bean;

import java.util.List;
import java.util.Objects;

public class EvaluationBean {

    public String appendContent;
    public String clerkRealName;
    public int clerkScore;
    public String content;
    public String gmtCreate;
    public int isBad;
    public int isClose;
    public int isSelected;
    public int laiaiNumber;
    public String specName;
    public String shopName;
    public int storeScore;
    //    （1-业余，2-一般，3：专业）
    public int serviceLabel;
    //    （1-冷漠，2-敷衍，3：亲切）
    public int clerkLabel;

    //    （1-杂乱有异味、2-一般，3-整洁清新）
    public int storeLabel;
    //（1-接待缓慢，2-一般，3-及时响应）
    public int processLabel;
    //（1-无感觉，2-感觉舒适，3-非常舒适）
    public int feelLabel;

    /**
     * View state only, left out of equals and hashCode; changing any other field while the bean
     * sits in a HashSet or is used as a HashMap key changes its hash and the entry can no longer
     * be found.
     */
    public boolean isExpanded = false;
    public int commentId;
    public String itemsName;
    public String nickName;
    public String orderCode;
    public String reservationCode;
    /**
     * Compared with Objects.equals, so two beans match only when both lists are null or hold equal
     * elements in the same order; EvaluationPhotoBean does not override equals, so its elements
     * compare by identity.
     */
    public List<EvaluationPhotoBean> photoList;
    public int processScore;
    public int serviceScore;
    public String licenseCode;
    public int number;


    /**
     * Maps the codes 1, 2 and 3 of one label field to display text. For CLERK, a value of 2
     * returns "敷衍"; any other value, including 0 for an unset field, returns an empty string.
     */
    private enum LabelType {

        SERVICE(1, "业余", 2, "一般", 3, "专业"),
        CLERK(1, "冷漠", 2, "敷衍", 3, "亲切"),
        STORE(1, "杂乱有异味", 2, "一般", 3, "整洁清新"),
        PROCESS(1, "接待缓慢", 2, "一般", 3, "及时响应"),
        FEEL(1, "无感觉", 2, "感觉舒适", 3, "非常舒适");

        private final int val1;
        private final String str1;
        private final int val2;
        private final String str2;
        private final int val3;
        private final String str3;

        LabelType(int val1, String str1, int val2, String str2, int val3, String str3) {
            this.val1 = val1;
            this.str1 = str1;
            this.val2 = val2;
            this.str2 = str2;
            this.val3 = val3;
            this.str3 = str3;
        }

        public String getLabel(int val) {
            if (val == val1) return str1;
            if (val == val2) return str2;
            if (val == val3) return str3;
            // Fallback for codes outside 1 to 3, so callers can pass the result straight to a
            // TextView without a null check.
            return "";
        }

    }

    private String getLabel(int val, LabelType labelType) {
        return labelType.getLabel(val);
    }

    /** 服务项目：（1：业余）（2：一般）（3：专业） */
    public String getServiceLabelString() {
        return getLabel(serviceLabel, LabelType.SERVICE);
    }

    /** 服务技师：（1，冷漠）（2，敷衍）（3，亲切） */
    public String getClerkLabelString() {
        return getLabel(clerkLabel, LabelType.CLERK);
    }

    /** 门店卫生：（1：杂乱有异味）（2：一般）（3：整洁清新） */
    public String getStoreLabelString() {
        return getLabel(storeLabel, LabelType.STORE);
    }

    /** 服务流程：（1：接待缓慢）（2：一般）（3：及时响应） */
    public String getProcessLabelString() {
        return getLabel(processLabel, LabelType.PROCESS);
    }

    /** 服务感受：（1：无感觉）（2：感觉舒适）（3：非常舒适） */
    public String getFeelLabelString() {
        return getLabel(feelLabel, LabelType.FEEL);
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && getClass() == o.getClass()) {
            EvaluationBean that = (EvaluationBean) o;
            // Primitive fields are compared first, then the strings and photoList with
            // null-tolerant Objects.equals, where a null field equals only another null.
            return clerkScore == that.clerkScore &&
                    commentId == that.commentId &&
                    feelScore == that.feelScore &&
                    isBad == that.isBad &&
                    isClose == that.isClose &&
                    isSelected == that.isSelected &&
                    laiaiNumber == that.laiaiNumber &&
                    number == that.number &&
                    processScore == that.processScore &&
                    serviceScore == that.serviceScore &&
                    storeScore == that.storeScore &&
                    serviceLabel == that.serviceLabel &&
                    clerkLabel == that.clerkLabel &&
                    storeLabel == that.storeLabel &&
                    processLabel == that.processLabel &&
                    feelLabel == that.feelLabel &&
                    Objects.equals(appendContent, that.appendContent) &&
                    Objects.equals(clerkRealName, that.clerkRealName) &&
                    Objects.equals(content, that.content) &&
                    Objects.equals(gmtCreate, that.gmtCreate) &&
                    Objects.equals(itemsName, that.itemsName) &&
                    Objects.equals(licenseCode, that.licenseCode) &&
                    Objects.equals(nickName, that.nickName) &&
                    Objects.equals(orderCode, that.orderCode) &&
                    Objects.equals(photoList, that.photoList) &&
                    Objects.equals(reservationCode, that.reservationCode) &&
                    Objects.equals(shopName, that.shopName) &&
                    Objects.equals(specName, that.specName);
        }
        return false;

    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, in a different order, so equal beans always
        // hash equally; a field added to one method must also be added to the other.
        return Objects.hash(appendContent, clerkRealName, clerkScore, commentId, content, feelScore, gmtCreate, isBad, isClose, isSelected, itemsName, laiaiNumber, licenseCode, nickName, number, orderCode, photoList, processScore, reservationCode, serviceScore, shopName, specName, storeScore, serviceLabel, clerkLabel, storeLabel, processLabel, feelLabel);
    }

    public int feelScore;

    public EvaluationBean() {

    }

}

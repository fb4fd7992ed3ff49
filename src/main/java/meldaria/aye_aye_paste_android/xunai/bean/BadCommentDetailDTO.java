/*
 * A flat holder for one bad comment record, with shop, technician, order, item, customer, score
 * and handling fields side by side and no behaviour of its own. The ids and shopId are boxed and
 * can be null. The int fields, such as the scores, labels, counts and status, read as 0 when
 * unset, so 0 can't be told apart from a missing value.
 */
package meldaria.aye_aye_paste_android.xunai.bean;

import meldaria.aye_aye_paste_android.evaluation.bean.EvaluationPhotoBean;

import java.util.List;

public class BadCommentDetailDTO {

    /**
     * The id is a boxed Long, so an unset id is null rather than 0. Unbox it only after a null
     * check.
     */
    public Long badCommentId;
    public Integer shopId;
    public String shopName;
    public Long technicianId;
    public String technicianName;
    public String technicianWorkNumber;
    public int technicianGender;
    public String technicianHeadImg;
    public String technicianJoinDate;
    public int technicianReservationCount;
    public String technicianLevel;
    public Integer orderId;
    public String orderCode;
    public String orderStatus;
    public Long commentId;
    public Long itemsId;
    public String itemsName;
    public String itemsType;
    public String itemsDesc;
    public String itemsClassify;
    public String customerName;
    public String shopAddress;
    public String customerPhone;
    public String shopPhone;
    public String customerNickName;
    public int customerLaiaiNumber;
    public String reservationCode;
    public String serviceTime;
    public String licenseCode;
    public String content;
    public String technicianPhone;
    public int clerkScore;
    public int clerkLabel;
    public int serviceScore;
    public int serviceLabel;
    public int feelScore;
    public int feelLabel;
    public int processScore;
    public int processLabel;
    public int storeScore;
    public int storeLabel;
    public String appendContent;
    /**
     * This list is not initialised here, so it stays null unless something assigns it. Check it
     * before iterating.
     */
    public List<EvaluationPhotoBean> commentPhotos;
    public String specName;
    public String badCommentCreateTime;
    public String commentCreateTime;
    public int badCommentStatus;
    public String handleType;
    public int serviceDuration;
    public int serviceNumber;
    public String handleResult;
    public String feedback;
    /**
     * A plain int flag that reads as 0 if never set. Nothing in this class fixes the meaning of
     * other values.
     */
    public int isRead;


}

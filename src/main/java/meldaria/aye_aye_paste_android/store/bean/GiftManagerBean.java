/*
 * Holds one gift record as twelve private fields, each read and written only through its own
 * getter and setter, with nothing in between. The class keeps no rules of its own: any value, null
 * included, is stored as given, and each getter returns exactly what its setter last stored.
 */
package meldaria.aye_aye_paste_android.store.bean;

public class GiftManagerBean {
    /**
     * Every field is a boxed type, so each starts as null until its setter runs; unboxing an unset
     * value, such as int n = getQuantity(), throws NullPointerException.
     */
    private Long activityId;
    private String activityName;
    private Long giftCommodityId;
    private String giftName;
    private String giftPic;
    private Integer giftStatus;
    /**
     * id is a Long while orderId further down is an Integer, so the two cannot be compared or
     * assigned to each other without a conversion.
     */
    private Long id;
    private String orderCode;
    private Integer orderId;
    private Integer quantity;
    /**
     * Both reception times are plain Strings; nothing here parses or orders them, so comparing
     * them as times needs parsing outside this class.
     */
    private String receptionEndTime;
    private String receptionTime;

    public Long getActivityId() {
        return this.activityId;
    }

    public String getActivityName() {
        return this.activityName;
    }

    public Long getGiftCommodityId() {
        return this.giftCommodityId;
    }

    public String getGiftName() {
        return this.giftName;
    }

    public String getGiftPic() {
        return this.giftPic;
    }

    public Integer getGiftStatus() {
        return this.giftStatus;
    }

    public Long getId() {
        return this.id;
    }

    public String getOrderCode() {
        return this.orderCode;
    }

    public Integer getOrderId() {
        return this.orderId;
    }

    public Integer getQuantity() {
        return this.quantity;
    }

    public String getReceptionEndTime() {
        return this.receptionEndTime;
    }

    public String getReceptionTime() {
        return this.receptionTime;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setGiftCommodityId(Long giftCommodityId) {
        this.giftCommodityId = giftCommodityId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftPic(String giftPic) {
        this.giftPic = giftPic;
    }

    public void setGiftStatus(Integer giftStatus) {
        this.giftStatus = giftStatus;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setReceptionEndTime(String receptionEndTime) {
        this.receptionEndTime = receptionEndTime;
    }

    public void setReceptionTime(String receptionTime) {
        this.receptionTime = receptionTime;
    }
}

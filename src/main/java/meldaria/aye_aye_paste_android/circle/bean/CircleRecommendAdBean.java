/*
 * Holds a single ad record as seven String fields with getters and setters. CommendBean declares
 * its own nested class with this same simple name, and inside CommendBean that nested class
 * shadows this one. As a result, CommendBean.getCircleRecommendAd never returns an instance of
 * this top-level type.
 */
package meldaria.aye_aye_paste_android.circle.bean;

import java.io.Serializable;

public class CircleRecommendAdBean implements Serializable {

    /**
     * All fields start null and hold raw text. No serialVersionUID is declared, so any structural
     * change alters the computed one and breaks reading older serialized instances.
     */
    private String CircleAdContent;
    private String CircleAdImgUrl;
    private String CircleAdTitle;
    private String CircleAdType;
    private String ClickUrl;
    private String CreateTime;
    private String TopicID;

    public String getCircleAdContent() {
        return CircleAdContent;
    }

    public String getCircleAdImgUrl() {
        return CircleAdImgUrl;
    }

    public String getCircleAdTitle() {
        return CircleAdTitle;
    }

    public String getCircleAdType() {
        return CircleAdType;
    }

    public String getClickUrl() {
        return ClickUrl;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getTopicID() {
        return TopicID;
    }

    public void setCircleAdContent(String CircleAdContent) {
        this.CircleAdContent = CircleAdContent;
    }

    public void setCircleAdImgUrl(String CircleAdImgUrl) {
        this.CircleAdImgUrl = CircleAdImgUrl;
    }

    public void setCircleAdTitle(String CircleAdTitle) {
        this.CircleAdTitle = CircleAdTitle;
    }

    public void setCircleAdType(String CircleAdType) {
        this.CircleAdType = CircleAdType;
    }

    public void setClickUrl(String ClickUrl) {
        this.ClickUrl = ClickUrl;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setTopicID(String TopicID) {
        this.TopicID = TopicID;
    }
}

/*
 * Holds one locally saved circle post draft: picture content, file path, text, topic id, user id
 * and permission, all Strings with plain accessors.
 */
package meldaria.aye_aye_paste_android.app.bean;

/**
 * 保存本地的朋友圈草稿箱
 */

public class CircleDraftBean {
    /**
     * The fields are package-private, so code in this package can read or write them without the
     * accessors; all start as null.
     */
    String picContent, filePath, textContent, topicId, userId, circlePermission;

    public String getCirclePermission() {
        return circlePermission;
    }

    public void setCirclePermission(String circlePermission) {
        this.circlePermission = circlePermission;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getPicContent() {
        return picContent;
    }

    public void setPicContent(String picContent) {
        this.picContent = picContent;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

/*
 * Collects the parts of a post being composed: body text, two topic lists (names and ids) that
 * nothing here keeps in step, a list of picture strings and an int type. Each reference field
 * starts non-null, so callers can append to the lists without checks.
 */
package meldaria.aye_aye_paste_android.circle.bean;

import java.util.ArrayList;
import java.util.List;

public class CircleContentBean {
    private String circleContent = "";//发布的正文
    private List<String> topicName = new ArrayList<>();//发布的话题
    private List<String> topicId = new ArrayList<>();
    private List<String> picList = new ArrayList<>();
    /**
     * An int, so an unset type reads as 0.
     */
    private int type;

    public String getCircleContent() {
        return circleContent;
    }

    public List<String> getPicList() {
        return picList;
    }

    public List<String> getTopicId() {
        return topicId;
    }

    public List<String> getTopicName() {
        return topicName;
    }

    public int getType() {
        return type;
    }

    public void setCircleContent(String circleContent) {
        this.circleContent = circleContent;
    }

    /**
     * Getters hand out the live lists and setters store the given reference, so a setter called
     * with null replaces the non-null default with null.
     */
    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public void setTopicId(List<String> topicId) {
        this.topicId = topicId;
    }

    public void setTopicName(List<String> topicName) {
        this.topicName = topicName;
    }

    public void setType(int type) {
        this.type = type;
    }
}

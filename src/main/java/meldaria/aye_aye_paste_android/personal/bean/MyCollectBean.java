/*
 * Holds one saved message with details of the person who saved it and of its sender, plus its type
 * and message id. Two instances are equal when their id strings match, and hashCode uses the same
 * id, so the two stay consistent in hash-based collections. getContent may rewrite the stored
 * content the first time it is read. The class is Serializable, so instances can be written as
 * serialized objects.
 */
package meldaria.aye_aye_paste_android.personal.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 *  我的收藏的实体类
 */
public class MyCollectBean implements Serializable {
    private String id; // 主键id
    private String content;// 内容
    private String addTime;// 时间
    private String userId;// 收藏人的注册Id
    private String userName;// 收藏人的用户名 姓名或匿名
    private String userHeadImg;// 收藏人头像
    private String laiaiNumber;// 收藏人的购买来爱号码

    private String sendUserId;// 发送人的注册id
    private String nickName;// 发送人的昵称
    private String sendLaiaiNumber;// 发送人的来爱号码

    private String type;
    private String msgId;// 消息id

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof MyCollectBean){
            // TextUtils.equals treats two null ids as equal, so two beans with no id compare
            // equal.
            return TextUtils.equals(id, ((MyCollectBean) obj).id);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null id, which matches equals treating null ids as equal.
        return id == null ? 0 : id.hashCode();
    }

    public String getAddTime() {
        return addTime;
    }

    public String getContent() {
        try {
            // 去掉图片地址前缀（25个字符）
            if (type.equals("0") && content.indexOf("http://img.media.example/") == 0) {
                content = content.substring(25,content.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    public String getId() {
        return id;
    }

    public String getLaiaiNumber() {
        return laiaiNumber;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSendLaiaiNumber() {
        return sendLaiaiNumber;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public String getType() {
        return type;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLaiaiNumber(String laiaiNumber) {
        this.laiaiNumber = laiaiNumber;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSendLaiaiNumber(String sendLaiaiNumber) {
        this.sendLaiaiNumber = sendLaiaiNumber;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

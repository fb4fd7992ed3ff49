// Stands in for the Sobot customer-service SDK (com.sobot.chat), not rebuilt: who opens a chat and about what.
package com.sobot.chat.api.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class Information implements Serializable {
    private String uid;
    private String face;
    private String email;
    private String realname;
    private boolean useVoice = true;
    private String tel;
    private int titleImgId;
    private String appkey;
    private String uname;
    private String qq;
    private String remark;
    private String skillSetId;
    private Map<String, String> customInfo;
    private ConsultingContent consultingContent;
    private Map<String, String> leaveCusFieldMap;
    private List<SobotLeaveMsgFieldModel> leaveParamsExtends;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setUseVoice(boolean useVoice) {
        this.useVoice = useVoice;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTitleImgId(int titleImgId) {
        this.titleImgId = titleImgId;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSkillSetId(String skillSetId) {
        this.skillSetId = skillSetId;
    }

    public void setCustomInfo(Map<String, String> customInfo) {
        this.customInfo = customInfo;
    }

    public void setConsultingContent(ConsultingContent consultingContent) {
        this.consultingContent = consultingContent;
    }

    public ConsultingContent getConsultingContent() {
        return consultingContent;
    }

    public void setLeaveCusFieldMap(Map<String, String> leaveCusFieldMap) {
        this.leaveCusFieldMap = leaveCusFieldMap;
    }

    public void setLeaveParamsExtends(List<SobotLeaveMsgFieldModel> leaveParamsExtends) {
        this.leaveParamsExtends = leaveParamsExtends;
    }
}

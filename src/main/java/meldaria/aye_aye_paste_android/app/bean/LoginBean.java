/*
 * Holds user data from a login reply: an int code and thirty-nine String fields, each with a plain
 * setter that stores the value exactly as given. Thirty-six getters hand the stored field to
 * DevCommonUtils.toCheckValue on each call and return its result. getAreaID, getCityID,
 * getGesturesPayPassword and getCode return the field directly. Because the call runs at read
 * time, the field itself keeps whatever the setter stored, including null. Two getters over equal
 * input can therefore give different results depending on which group they fall in.
 */
package meldaria.aye_aye_paste_android.app.bean;

import dev.utils.common.DevCommonUtils;

/**
 * User data from a login reply. Setters store values as given, and most getters pass the stored
 * value through BarUtils.n1 on every read, so the fields themselves stay raw.
 */
public class LoginBean {

    /**
     * 以下为用户信息
     */

    private int code;
    /**
     * The code above is an int and reads 0 when never set. msg, unlike code, is read through
     * BarUtils.n1.
     */
    private String msg;
    /**
     * Read through toCheckValue like most fields here; OtherLoginBean has no token field at all,
     * so code that needs it has to use this class.
     */
    private String token;
    //用户Id
    private String UserID;
    //用户名
    private String UserName;
    //支付密码
    private String TxtPayPassword;
    //手势支付密码
    private String GesturesPayPassword;
    //积分
    private String Point;
    //是否绑定手机
    private String IsBinding;
    //是否代理商
    private String IsIdentification;
    //代理级别
    private String AgentLevel;
    //是否开启域
    private String IsClose;
    //是否开通钱包
    private String IsWallet;

    /**
     * The setter's parameter is spelled pingUserId, while the field and getter keep PingUserID;
     * the setter assigns the field directly, so the spelling changes nothing.
     */
    private String PingUserID;

    /**
     * Has no counterpart in OtherLoginBean; its getter goes through toCheckValue.
     */
    private String pub;
    //用户昵称
    private String NickName;
    //用户真实名字
    private String RealName;
    //性别
    private String Sex;
    //出生年月日
    private String birthday;
    //当前头像
    private String Photo;
    //用户自定义头像
    private String UserHeadImg;
    //我的话题图标
    private String libraryIcon;
    //我的话题箭头下一页。
    private String TopicTypeID;
    //Ping登录次数
    private String LoginNum;
    //手机号码
    private String Mobile;
    //身份证号码
    private String IdCard;
    //地址
    private String Address;
    //代理商企业名称
    private String AgentCompany;
    //营业执照图片
    private String BusinessLicense;
    //代理商真实姓名
    private String AgentName;
    //邮箱
    private String Email;
    //微信号
    private String WeiXin;
    //省级
    private String ProvinceID;
    //二级城市
    private String CityID;
    //三级区域
    private String AreaID;

    /**
     * Lower-case field name, unlike most neighbours, so the setter needs this.laiaiNumber to tell
     * the field from the parameter.
     */
    private String laiaiNumber;

    //背景图
    private String BackgroundPicture;

    /**
     * Kept apart from UserID; setting one never touches the other.
     */
    private String UserIDP;

    //用户密码
    private String UserPass;

    /**
     * A String rather than a number or enum, so any value the setter receives is stored without
     * checking.
     */
    private String UserType;


    public String getAddress() {
        // Pattern for the thirty-six checked getters: the raw field is passed to
        // DevCommonUtils.toCheckValue on every call and that result is returned, so nothing is
        // cached and the stored field is never rewritten.
        return DevCommonUtils.toCheckValue(Address);
    }

    public String getAgentCompany() {
        return DevCommonUtils.toCheckValue(AgentCompany);
    }

    public String getAgentLevel() {
        return DevCommonUtils.toCheckValue(AgentLevel);
    }

    public String getAgentName() {
        return DevCommonUtils.toCheckValue(AgentName);
    }

    /**
     * Returned as stored, without BarUtils.n1, so this can differ from what the neighbouring getters
     * give for the same input.
     */
    public String getAreaID() {
        return AreaID;
    }

    public String getBackgroundPicture() {
        return DevCommonUtils.toCheckValue(BackgroundPicture);
    }

    public String getBirthday() {
        return DevCommonUtils.toCheckValue(birthday);
    }

    public String getBusinessLicense() {
        return DevCommonUtils.toCheckValue(BusinessLicense);
    }

    public String getCityID() {
        // Like getAreaID, returns the field with no toCheckValue step, so a never-set CityID comes
        // back null here while getProvinceID goes through toCheckValue.
        return CityID;
    }

    public int getCode() {
        // Returned as stored; no toCheckValue step applies to the int field.
        return code;
    }

    public String getEmail() {
        return DevCommonUtils.toCheckValue(Email);
    }

    /**
     * Returns the raw field, while its sibling getTxtPayPassword goes through BarUtils.n1.
     */
    public String getGesturesPayPassword() {
        return GesturesPayPassword;
    }

    public String getIdCard() {
        return DevCommonUtils.toCheckValue(IdCard);
    }

    public String getIsBinding() {
        return DevCommonUtils.toCheckValue(IsBinding);
    }

    public String getIsClose() {
        return DevCommonUtils.toCheckValue(IsClose);
    }

    public String getIsIdentification() {
        return DevCommonUtils.toCheckValue(IsIdentification);
    }

    public String getIsWallet() {
        return DevCommonUtils.toCheckValue(IsWallet);
    }

    public String getLaiaiNumber() {
        return DevCommonUtils.toCheckValue(laiaiNumber);
    }

    public String getLibraryIcon() {
        return DevCommonUtils.toCheckValue(libraryIcon);
    }

    public String getLoginNum() {
        return DevCommonUtils.toCheckValue(LoginNum);
    }

    public String getMobile() {
        return DevCommonUtils.toCheckValue(Mobile);
    }

    public String getMsg() {
        return DevCommonUtils.toCheckValue(msg);
    }

    public String getNickName() {
        return DevCommonUtils.toCheckValue(NickName);
    }

    public String getPhoto() {
        return DevCommonUtils.toCheckValue(Photo);
    }

    public String getPingUserID() {
        return DevCommonUtils.toCheckValue(PingUserID);
    }

    public String getPoint() {
        return DevCommonUtils.toCheckValue(Point);
    }

    public String getProvinceID() {
        return DevCommonUtils.toCheckValue(ProvinceID);
    }

    public String getPub() {
        return DevCommonUtils.toCheckValue(pub);
    }

    public String getRealName() {
        return DevCommonUtils.toCheckValue(RealName);
    }

    public String getSex() {
        return DevCommonUtils.toCheckValue(Sex);
    }

    public String getToken() {
        // Each call re-runs toCheckValue on the stored token, so a later setToken is seen by the
        // next read.
        return DevCommonUtils.toCheckValue(token);
    }

    public String getTopicTypeID() {
        return DevCommonUtils.toCheckValue(TopicTypeID);
    }

    public String getTxtPayPassword() {
        return DevCommonUtils.toCheckValue(TxtPayPassword);
    }

    public String getUserHeadImg() {
        return DevCommonUtils.toCheckValue(UserHeadImg);
    }

    public String getUserID() {
        return DevCommonUtils.toCheckValue(UserID);
    }

    public String getUserIDP() {
        return DevCommonUtils.toCheckValue(UserIDP);
    }

    public String getUserName() {
        return DevCommonUtils.toCheckValue(UserName);
    }

    public String getUserPass() {
        return DevCommonUtils.toCheckValue(UserPass);
    }

    public String getUserType() {
        return DevCommonUtils.toCheckValue(UserType);
    }

    public String getWeiXin() {
        return DevCommonUtils.toCheckValue(WeiXin);
    }

    public void setAddress(String address) {
        // Setters here do no checking or trimming; the argument, null included, is stored, and
        // only the getter applies toCheckValue.
        Address = address;
    }

    public void setAgentCompany(String agentCompany) {
        AgentCompany = agentCompany;
    }

    public void setAgentLevel(String agentLevel) {
        AgentLevel = agentLevel;
    }

    public void setAgentName(String agentName) {
        AgentName = agentName;
    }

    public void setAreaID(String areaId) {
        // Stores the value raw, and because getAreaID also skips toCheckValue, a null passed here
        // is returned as null.
        AreaID = areaId;
    }

    public void setBackgroundPicture(String backgroundPicture) {
        BackgroundPicture = backgroundPicture;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBusinessLicense(String businessLicense) {
        BusinessLicense = businessLicense;
    }

    public void setCityID(String cityId) {
        // Same as setAreaID: what is stored here is exactly what getCityID returns.
        CityID = cityId;
    }

    public void setCode(int code) {
        // Overwrites the int directly; any int is accepted, with no range check.
        this.code = code;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setGesturesPayPassword(String gesturesPayPassword) {
        // Paired with getGesturesPayPassword, which returns exactly this value with no
        // toCheckValue step.
        GesturesPayPassword = gesturesPayPassword;
    }

    public void setIdCard(String idCard) {
        IdCard = idCard;
    }

    public void setIsBinding(String isBinding) {
        IsBinding = isBinding;
    }

    public void setIsClose(String isClose) {
        IsClose = isClose;
    }

    public void setIsIdentification(String isIdentification) {
        IsIdentification = isIdentification;
    }

    public void setIsWallet(String isWallet) {
        IsWallet = isWallet;
    }

    public void setLaiaiNumber(String laiaiNumber) {
        this.laiaiNumber = laiaiNumber;
    }

    public void setLibraryIcon(String libraryIcon) {
        this.libraryIcon = libraryIcon;
    }

    public void setLoginNum(String loginNum) {
        LoginNum = loginNum;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setMsg(String msg) {
        // Stores msg raw; getMsg applies toCheckValue on read, so the field and the getter result
        // can differ.
        this.msg = msg;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public void setPingUserID(String pingUserId) {
        PingUserID = pingUserId;
    }

    public void setPoint(String point) {
        Point = point;
    }

    public void setProvinceID(String provinceId) {
        ProvinceID = provinceId;
    }

    public void setPub(String pub) {
        this.pub = pub;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTopicTypeID(String topicTypeId) {
        TopicTypeID = topicTypeId;
    }

    public void setTxtPayPassword(String txtPayPassword) {
        TxtPayPassword = txtPayPassword;
    }

    public void setUserHeadImg(String userHeadImg) {
        UserHeadImg = userHeadImg;
    }

    public void setUserID(String userId) {
        UserID = userId;
    }

    public void setUserIDP(String userIdp) {
        UserIDP = userIdp;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setUserPass(String userPass) {
        UserPass = userPass;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    public void setWeiXin(String weiXin) {
        WeiXin = weiXin;
    }
}

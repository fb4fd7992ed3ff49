/*
 * Holds login-style user data as a plain record: an int code and thirty-four String fields, each
 * with a getter that returns the field exactly as stored and a setter that overwrites it. Nothing
 * is changed on read, so any field never set comes back null and code comes back 0. Moving a
 * caller from LoginBean to this class changes what the text getters give for unset fields, because
 * LoginBean hands them to DevCommonUtils.toCheckValue first.
 */
package meldaria.aye_aye_paste_android.app.bean;

/**
 * Same user fields as LoginBean, minus token, pub, CityID, AreaID and BackgroundPicture, but every
 * getter here returns the raw field with no BarUtils.n1 step. The two classes are separate, so a field
 * added to one does not appear in the other.
 */
public class OtherLoginBean {

    /**
     * 以下为用户信息
     */

    private int code;
    /**
     * Returned raw by getMsg, so an unset message is null here, whereas LoginBean's getMsg returns
     * whatever toCheckValue gives.
     */
    private String msg;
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
     * The setter's parameter is spelled pingUserId while the field keeps PingUserID; the setter
     * assigns the field directly.
     */
    private String PingUserID;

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

    /**
     * Lower-case field name, so the setter uses this.laiaiNumber to tell the field from the
     * parameter.
     */
    private String laiaiNumber;

    /**
     * Kept apart from UserID; setting one never touches the other.
     */
    private String UserIDP;

    //用户密码
    private String UserPass;

    /**
     * A String, so any value the setter receives is stored without checking.
     */
    private String UserType;

    public String getAddress() {
        // Returns the field unchanged: null when setAddress was never called or was given null.
        return Address;
    }

    public String getAgentCompany() {
        return AgentCompany;
    }

    public String getAgentLevel() {
        return AgentLevel;
    }

    public String getAgentName() {
        return AgentName;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBusinessLicense() {
        return BusinessLicense;
    }

    public int getCode() {
        // Primitive int, so 0 stands both for never set and for a stored 0.
        return code;
    }

    public String getEmail() {
        return Email;
    }

    public String getGesturesPayPassword() {
        return GesturesPayPassword;
    }

    public String getIdCard() {
        return IdCard;
    }

    public String getIsBinding() {
        return IsBinding;
    }

    public String getIsClose() {
        return IsClose;
    }

    public String getIsIdentification() {
        return IsIdentification;
    }

    public String getIsWallet() {
        return IsWallet;
    }

    public String getLaiaiNumber() {
        return laiaiNumber;
    }

    public String getLibraryIcon() {
        return libraryIcon;
    }

    public String getLoginNum() {
        return LoginNum;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getMsg() {
        return msg;
    }

    public String getNickName() {
        return NickName;
    }

    public String getPhoto() {
        return Photo;
    }

    public String getPingUserID() {
        return PingUserID;
    }

    public String getPoint() {
        return Point;
    }

    public String getProvinceID() {
        // Only ProvinceID exists here; unlike LoginBean there is no city or area field alongside
        // it.
        return ProvinceID;
    }

    public String getRealName() {
        return RealName;
    }

    public String getSex() {
        return Sex;
    }

    public String getTopicTypeID() {
        return TopicTypeID;
    }

    public String getTxtPayPassword() {
        // Both this and getGesturesPayPassword return raw values here, whereas in LoginBean only
        // the gesture one does.
        return TxtPayPassword;
    }

    public String getUserHeadImg() {
        return UserHeadImg;
    }

    public String getUserID() {
        return UserID;
    }

    public String getUserIDP() {
        return UserIDP;
    }

    public String getUserName() {
        return UserName;
    }

    public String getUserPass() {
        return UserPass;
    }

    public String getUserType() {
        return UserType;
    }

    public String getWeiXin() {
        return WeiXin;
    }

    public void setAddress(String address) {
        // Stores the argument reference as given, with no check or trimming.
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

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBusinessLicense(String businessLicense) {
        BusinessLicense = businessLicense;
    }

    public void setCode(int code) {
        // Any int is accepted, with no range check.
        this.code = code;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setGesturesPayPassword(String gesturesPayPassword) {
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

    public void setRealName(String realName) {
        RealName = realName;
    }

    public void setSex(String sex) {
        Sex = sex;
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

/*
 * Holds one shop assistant's profile: contact, level, role, duty state, labels and QR pictures.
 * Only id is boxed, so it alone can be null, while the other numbers default to 0.
 */
package meldaria.aye_aye_paste_android.retail.bean;

public class ShopAssistantManagerBean {

    public int sex;
    public int technicianLevel;
    public int shopId;
    public String phoneNumber;
    public String realName;
    public Integer id;
    public String logoPath;
    public int dutyState;//状态（1：在职；2：离职；3：空闲；4：忙碌）
    public int laiaiNumber;
    public String clerkExplain;  //店员推荐话语
    public String clerkLabelFirst;
    public String clerkLabelSecond;
    public String levelName;
    public String iconUrl;
    public int internshipLabel;

    public int clerkLevel;
    public int clerkRoleType;

    public String gmtCreate;  //yyyy-MM- dd HH:mm:ss


    public String wxaQrPic;
    public String ysWxaQrPic;
}

package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

/**
 * 个人中心 信息列表
 */

public class UserInfo {

    /**
     * Counts are ints and default to 0, so an absent count reads as zero.
     */
    public int totalCoupon; //优惠劵总数
    public int totalLearnCard; //学习卡总数
    public int totalCredit; //学分总数
    public int totalPoint; //积分总数
    public int totalMessgin; //总消息数
    public int classesId; //是否绑定班级  如果为空 - 0 如果绑定了班级 - 对应的班级id
    public String classesName; //班级名称
    public String qrNo; //班级 码

}

/*
 * Holds only the integer id of a learning-card give record.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

/**
 * 赠送学习卡
 */

public class DonationStudyCardBean {

    public int learnCardGiveRecordId;
}

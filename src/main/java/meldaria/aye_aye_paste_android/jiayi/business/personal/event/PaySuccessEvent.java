/*
 * Event object for a completed payment, carrying one flag that tells whether a study card was
 * bought.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.event;

/**
 * 支付成功
 *
 */

public class PaySuccessEvent {

    private boolean isPayStudyCard;

    public boolean isPayStudyCard() {
        return isPayStudyCard;
    }

    public void setPayStudyCard(boolean payStudyCard) {
        isPayStudyCard = payStudyCard;
    }
}

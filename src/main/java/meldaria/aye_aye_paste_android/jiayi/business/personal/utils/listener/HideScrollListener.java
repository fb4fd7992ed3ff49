/*
 * Two argument-free callbacks an implementer receives, one for showing and one for hiding.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.utils.listener;

public interface HideScrollListener {
    void onShow();
    void onHide();
}

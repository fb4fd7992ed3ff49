/*
 * Callbacks for video state changes: playing, paused, auto-complete, preparing and error.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.listener;

public interface OnPlayerVideoEventListener {

    void onStatePlaying();

    void onStatePause();

    void onStateAutoComplete();

    void onStatePreparing();

    void onStateError();
}

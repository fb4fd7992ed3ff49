/*
 * Implements all five video state callbacks with empty bodies, so a subclass reacts only to the
 * states it overrides.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.listener;

public class OnPlayerVideoEvent implements OnPlayerVideoEventListener {

    @Override
    public void onStatePlaying() {
    }

    @Override
    public void onStatePause() {

    }

    @Override
    public void onStateAutoComplete() {

    }

    @Override
    public void onStatePreparing() {

    }

    @Override
    public void onStateError() {

    }
}

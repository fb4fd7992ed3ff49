package meldaria.aye_aye_paste_android.im.utils.able;

/**
 * Adds a token-request result callback to the empty IM callbacks.
 */
public abstract class TokenListener extends IMListener {
    public void onReqToken(boolean result, Exception ex, String token) {}
}

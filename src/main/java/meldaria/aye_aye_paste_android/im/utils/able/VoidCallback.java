/*
 * Empty start and finish hooks for operations that return no result.
 */
package meldaria.aye_aye_paste_android.im.utils.able;

public abstract class VoidCallback {
    public void onStart() {}
    public void onFinish() {}
}

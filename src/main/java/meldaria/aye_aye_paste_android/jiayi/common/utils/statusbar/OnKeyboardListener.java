package meldaria.aye_aye_paste_android.jiayi.common.utils.statusbar;

/**
 * <p>描述：键盘监听接口</p>
 */

public interface OnKeyboardListener {
    /**
     * be called back when the state of keyboard changed
     * @param isPopup is pop-up
     * @param keyboardHeight the height of keyboard
     */
    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}

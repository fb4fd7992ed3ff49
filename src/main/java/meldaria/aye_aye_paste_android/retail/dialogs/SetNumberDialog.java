/*
 * Shows a full-width numeric entry dialog at the bottom of the screen, with the edit field focused
 * at once, and reports the typed integer through OnNumberSetListener. The constructor does all the
 * setup: it inflates the layout, binds the field with ButterKnife, sets the window attributes and
 * attaches two listeners. The keyboard's Done action parses the text, calls the listener and
 * dismisses. Hiding the soft keyboard also dismisses. setListener must be called before Done is
 * pressed, because the handler reads the field only at that moment.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.KeyBoardUtils;

/**
 * detail: 自定义弹框
 */
public class SetNumberDialog extends Dialog {
    @BindView(R.id.dsn_et)
    EditText mDsnEt;

    private Activity mActivity;
    private SetNumberDialog.OnNumberSetListener listener;

    public interface OnNumberSetListener {
        public void onNumberSet(int number);
    }

    public SetNumberDialog(Activity activity, String hintNumber) {
        super(activity, R.style.Theme_Light_FullScreenDialogAct);
        Window window = getWindow();
        window.setFlags                    // 设置属性，表示全屏显示
                (WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_set_number);
        mActivity = activity;
        // Must follow setContentView, because the binding looks the field up in the window's decor
        // view; mDsnEt stays null until this runs.
        ButterKnife.bind(this);
        mDsnEt.setHint(hintNumber);
        mDsnEt.setFocusable(true);
        mDsnEt.setFocusableInTouchMode(true);
        mDsnEt.requestFocus();
        // 底部显示 自定义大小
        window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        try {
            layoutParams.dimAmount = 0.3f;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            //屏幕底部
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        } catch (Exception e) {
        }
        // Done with no listener set is consumed and leaves the dialog open. If the text is empty,
        // not a number, or outside int range, such as "3000000000", valueOf throws; the action is
        // still consumed and the dialog stays open for another try. Other actions return false, so
        // the editor keeps its default handling.
        mDsnEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (listener != null) {
                        int number;
                        try {
                            number = Integer.valueOf(mDsnEt.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            return true;
                        }
                        listener.onNumberSet(number);
                        dismiss();
                    }
                    return true;
                }
                return false;
            }
        });
        // Each time the library reports the soft keyboard hidden, the dialog is dismissed, so
        // closing the keyboard ends entry without calling the listener.
        KeyBoardUtils.registerSoftInputChangedListener(mActivity, new KeyBoardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(boolean show, int keyboardHeight) {
                if (!show) {
                    //键盘关闭，则dialog dismiss
                    dismiss();
                }
            }
        });
    }

    public void setListener(SetNumberDialog.OnNumberSetListener listener) {
        this.listener = listener;
    }

    /**
     * Because cancel also goes through dismiss, the keyboard is closed after the window goes on
     * Done, on keyboard hide and on a direct call alike.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        KeyBoardUtils.closeKeyboard(mDsnEt);
    }

}

/*
 * Shows a password dialog where the user types into a PasswordInputView, and reports the result
 * through PasswordListener. onCreate sets the layout, binds the views, fills the count and type
 * labels from the constructor arguments, and attaches a text watcher. The watcher calls onComplete
 * as soon as the text reaches six characters. The cancel icon closes the keyboard, calls onCancel
 * and dismisses. setListener must be called before the user can type six characters or tap cancel,
 * since both paths call the listener without a null check.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.PasswordInputView;

import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.KeyBoardUtils;

/**
 * 密码输入dialog
 */
public class PassWordDialog extends Dialog {

    @BindView(R.id.cancel_input_iv)
    ImageView mCancelInputIv;
    @BindView(R.id.password_et)
    public PasswordInputView mPasswordEt;
    @BindView(R.id.tixain_count)
    TextView mTixainCount;
    @BindView(R.id.dp_type_tv)
    TextView dp_type_tv;
    /**
     * Label texts are held from the constructor until onCreate, because the views only exist once
     * the layout is set there.
     */
    private String countText;
    private String typeText;

    private PasswordListener listener;
    private Context context;

    public PassWordDialog(@NonNull Context context, String countText, String typeText) {
        super(context, R.style.ExitDialog);
        this.context = context;
        this.countText = countText;
        this.typeText = typeText;
        setCanceledOnTouchOutside(false);
    }

    private void addPasswordWatcher() {
        mPasswordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit that leaves exactly six characters, so deleting a digit and
                // typing it again calls onComplete a second time; clearing to empty never fires
                // it.
                if (s.length() == 6) {
                    listener.onComplete(s.toString().trim());
                }
            }
        });
    }

    /**
     * 清空输入框
     */
    public void clearInput() {
        // Empties the field; the watcher sees length 0 and does not call the listener.
        mPasswordEt.setText(null);
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        KeyBoardUtils.closeKeyboard(mPasswordEt);
    }

    /**
     * 显示软键盘
     */
    public void showKeyboard() {
        KeyBoardUtils.openKeyboard(mPasswordEt);
    }

    /**
     * 设置回调
     */
    public void setListener(PasswordListener listener) {
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_password);
        ButterKnife.bind(this, this);
        mTixainCount.setText(countText);
        setCanceledOnTouchOutside(false);
        addPasswordWatcher();
        dp_type_tv.setText(typeText);
    }

    @OnClick(R.id.cancel_input_iv)
    public void onViewClicked() {
        // Closes the keyboard before dismissing, so it does not stay open over the screen beneath.
        KeyBoardUtils.closeKeyboard(mPasswordEt);
        listener.onCancel();
        PassWordDialog.this.dismiss();
    }

    /**
     * Leaves countText and typeText null, so onCreate passes null to both labels, which leaves
     * them empty.
     */
    public PassWordDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * 密码监听
     */
    public interface PasswordListener {
        /**
         * 输入完成
         */
        void onComplete(String password);

        /**
         * 取消输入
         */
        void onCancel();
    }
}

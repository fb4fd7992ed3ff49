/*
 * Shows a four-character code and calls the callback once the user types it correctly, ignoring
 * case and surrounding spaces. onCreate wires the views and draws the first code. refreshCode
 * replaces the code when the user taps the code text or after a wrong try. verify dismisses the
 * dialog before calling the callback.
 */
package meldaria.aye_aye_paste_android.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;

import java.util.Random;

/**
 * detail: 图形验证码对话框 (发送短信验证码前的人机校验)
 * <pre>
 *     点击验证码可更换, 输入正确后回调 onVerified 并关闭
 * </pre>
 */
public class CaptchaDialog extends Dialog {

    /**
     * detail: 校验通过回调
     */
    public interface CaptchaCallback {
        void onVerified();
    }

    /**
     * 32 symbols, and each of the four positions picks one at random, giving 32^4 = 1,048,576
     * possible codes.
     */
    private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final CaptchaCallback callback;
    private final Random random = new Random();
    private String code;
    private TextView codeTv;
    private EditText inputEt;

    public CaptchaDialog(Context context, CaptchaCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_captcha);
        codeTv = findViewById(R.id.captcha_code_tv);
        inputEt = findViewById(R.id.captcha_input_et);
        codeTv.setOnClickListener(v -> refreshCode());
        findViewById(R.id.captcha_confirm_tv).setOnClickListener(v -> verify());
        refreshCode();
    }

    /**
     * 更换验证码
     */
    private void refreshCode() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = builder.toString();
        codeTv.setText(code);
    }

    private void verify() {
        String input = inputEt.getText().toString().trim();
        // Because of the dismiss, the callback runs with the dialog already closed. A wrong entry
        // clears the field and draws a new code, so each try faces a fresh code.
        if (code.equalsIgnoreCase(input)) {
            dismiss();
            if (callback != null) callback.onVerified();
        } else {
            Toast.makeText(getContext(), R.string.captcha_error, Toast.LENGTH_SHORT).show();
            inputEt.setText("");
            refreshCode();
        }
    }
}

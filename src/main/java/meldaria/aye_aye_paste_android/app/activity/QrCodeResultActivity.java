package meldaria.aye_aye_paste_android.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

/**
 * detail: 二维码识别结果
 * <p>
 * QrCodeUtils opens it when the server does not accept a scanned link: the extra "msg" is the
 * server's reason, "type" the kind of code that was asked for. Without a reason the screen says
 * the code is not recognised.
 */
public class QrCodeResultActivity extends BaseActivity {

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_MSG = "msg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_result);
        CustomTopView topView = findViewById(R.id.aqcr_top_view);
        TopViewUtils.setTitle(topView, getString(R.string.qr_code_result_title));
        TextView msgTv = findViewById(R.id.aqcr_msg_tv);
        msgTv.setText(messageOf(getIntent().getStringExtra(EXTRA_MSG), getString(R.string.qr_code_result_unknown)));
        findViewById(R.id.aqcr_back_btn).setOnClickListener(v -> finish());
    }

    static String messageOf(String msg, String fallback) {
        return TextUtils.isEmpty(msg) ? fallback : msg;
    }
}

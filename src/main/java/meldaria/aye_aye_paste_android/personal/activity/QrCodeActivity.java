/*
 * Shows a QR card for a person or a group, driven entirely by intent extras. Type "1" selects the
 * group form; any other value gives the personal form. The name, head image and, for groups, the
 * member count are shown first. Then either a protection notice replaces the code, or a code is
 * drawn from a prefix, the uid and a trailing comma.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.scan.zxing.QrCodeUtils;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 二维码名片：type 2 为个人（uid 为手机号），type 1 为群聊（uid 为群号）；
 * 二维码内容为“前缀 号码,”，扫一扫按此格式识别加好友或进群
 */
public class QrCodeActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.aqc_head_iv)
    ImageView mHeadIv;
    @BindView(R.id.aqc_name_tv)
    TextView mNameTv;
    @BindView(R.id.aqc_count_tv)
    TextView mCountTv;
    @BindView(R.id.aqc_qr_code_iv)
    ImageView mQrCodeIv;
    @BindView(R.id.aqc_hint_tv)
    TextView mHintTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing type counts as personal, because only the exact string "1" selects the group
        // form.
        boolean group = "1".equals(intent.getStringExtra("type"));
        TopViewUtils.setTitle(mTopTitle, group ? "群二维码" : "我的二维码");
        TopViewUtils.initBack(mTopTitle);

        String uid = intent.getStringExtra("uid");
        mNameTv.setText(intent.getStringExtra("name"));
        ImageLoader2.load(this, intent.getStringExtra("head_img"), mHeadIv);
        String count = intent.getStringExtra("count");
        // The count line appears only for groups with a non-empty count, for example "12" shows as
        // (12人); otherwise the line is removed from the layout.
        if (group && !TextUtils.isEmpty(count)) {
            mCountTv.setText("(" + count + "人)");
        } else {
            mCountTv.setVisibility(View.GONE);
        }
        // The extra defaults to true, so a group card shows its code unless the caller passes
        // false; in that case the early return leaves the code image hidden.
        if (group && !intent.getBooleanExtra("isAllowAdd", true)) {
            mHintTv.setText("群主已开启群成员保护，暂不能通过二维码加入");
            mQrCodeIv.setVisibility(View.GONE);
            return;
        }
        mHintTv.setText(group ? "扫一扫上面的二维码，加入群聊" : "扫一扫上面的二维码，加我为好友");
        // For a personal card with uid 123 the content is 来艾用户 123, ending with the comma.
        String content = (group ? "来艾群聊 " : "来艾用户 ") + uid + ",";
        QrCodeUtils.loadQrCodeImage(this, mQrCodeIv, content, "");
    }
}

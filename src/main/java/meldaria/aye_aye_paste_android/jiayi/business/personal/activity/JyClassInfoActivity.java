/*
 * Shows the logged-in user's class details. The avatar and nickname come from UserLoginManager's
 * login bean. The class name, student number, hint text, QR image and contact number come from
 * intent extras. A copy button puts the contact number on the clipboard. There is no presenter and
 * no network request, so the state callbacks have nothing to retry and stay empty.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;

import dev.utils.common.DevCommonUtils;

public class JyClassInfoActivity extends JiaYiBaseActivity {


    @BindView(R.id.ajci_top_rl)
    RelativeLayout mAjciTopRl;
    @BindView(R.id.ajci_user_head_civ)
    CircularImageView mAjciUserHeadCiv;
    @BindView(R.id.ajci_nick_name_tv)
    TextView mAjciNickNameTv;
    @BindView(R.id.ajci_class_name_tv)
    TextView mAjciClassNameTv;
    @BindView(R.id.ajci_student_number_tv)
    TextView mAjciStudentNumberTv;
    @BindView(R.id.ajci_line_tv)
    TextView mAjciLineTv;
    @BindView(R.id.ajci_student_card_tv)
    TextView mAjciStudentCardTv;
    @BindView(R.id.ajci_hint_tv)
    TextView mAjciHintTv;
    @BindView(R.id.ajci_bottom_rl)
    RelativeLayout mAjciBottomRl;
    @BindView(R.id.ajci_qr_iv)
    ImageView mAjciQrIv;
    @BindView(R.id.ajci_wx_tv)
    TextView mAjciWxTv;
    @BindView(R.id.ajci_copy_tv)
    TextView mAjciCopyTv;
    @BindView(R.id.ajci_qr_rl)
    RelativeLayout mAjciQrRl;

    @Override
    protected int contentView() {
        return R.layout.activity_jy_class_info;
    }

    @Override
    protected void initView() {
        // Shown as loaded at once, because everything displayed is already on the device.
        setStateLayout(StateLayout.STATE_SUCCESS);
        mNavigationView.setTitle("班级信息");
        UserLoginManager loginManager = UserLoginManager.INSTANCE;
        String headImg = DevCommonUtils.toCheckValue(loginManager.loginBean.getUserHeadImg());
        // The default portrait serves as both the placeholder and the image shown on failure.
        ImageLoader2.getInstance().loadImage(this, headImg, mAjciUserHeadCiv, R.drawable.rc_default_portrait, R.drawable.rc_default_portrait, null);
        // The dimension is cast to int pixels, which drops any fractional part.
        int mBorderThickness = (int) getResources().getDimension(R.dimen.x3);
        // 设置圆形边框宽度
        mAjciUserHeadCiv.setBorderWidth(mBorderThickness);
        // 设置圆形边框颜色
        mAjciUserHeadCiv.setBorderColor(UiUtils.getColor(R.color.white));
        String nickName = DevCommonUtils.toCheckValue(loginManager.loginBean.getNickName());
        // 缩减昵称显示长度：内容，最大位数，替代字符
        nickName = AppHelper.truncateWithSuffix(nickName, 10, "...");
        mAjciNickNameTv.setText(nickName);
        // Each extra is passed through toCheckValue before it is shown, and labels are prefixed to
        // class and student number.
        mAjciClassNameTv.setText("班级：" +DevCommonUtils.toCheckValue( getIntent().getStringExtra("classesName")));
        mAjciStudentNumberTv.setText("学号：" +DevCommonUtils.toCheckValue( getIntent().getStringExtra("studentNumber")));
        mAjciHintTv.setText(DevCommonUtils.toCheckValue(getIntent().getStringExtra("description")));
        // A white drawable covers the QR area while it loads or if loading fails.
        ImageLoader2.getInstance().loadImage(this, DevCommonUtils.toCheckValue(getIntent().getStringExtra("qrCode")), mAjciQrIv, R.drawable.white, R.drawable.white, null);
        mAjciWxTv.setText(DevCommonUtils.toCheckValue(getIntent().getStringExtra("weixinMobile")));
    }

    @Override
    protected BasePresenter presenter() {
        // A null presenter: this screen makes no requests.
        return null;
    }

    @Override
    protected void initListener() {
        mAjciCopyTv.setOnClickListener(v -> {
            // The extra is read again at click time, so the copied text matches what initView
            // displayed.
            String wx = DevCommonUtils.toCheckValue(getIntent().getStringExtra("weixinMobile"));
            AppHelper.copyToClipboardWithMessage(this, wx, "复制成功，打开微信添加好友吧");
        });
    }
    /**
     * Left empty because no state other than success is ever set here.
     */
    @Override
    public void onStateEmpty() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
    @Override
    public void onStateError() {

    }
}

/*
 * Shows one invitation card built from the logged-in user's avatar and nickname, plus the
 * course_name and qcode_path extras of the starting intent, with a QR code drawn from that path.
 * The navigation bar's negative icon captures the screen, saves the bitmap under the course name
 * and opens a share board. A long press on the card offers to save a screenshot instead. No
 * presenter is used, so all content comes from setViewData, which runs once in initView and again
 * on a retry from the error state. Share results come back through onActivityResult, which passes
 * them to UMShareAPI.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.scan.zxing.QrCodeUtils;
import meldaria.aye_aye_paste_android.app.base.ShareHelper;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.im.dialog.IMOperateDialog;
import meldaria.aye_aye_paste_android.im.utils.able.ActionListener;
import meldaria.aye_aye_paste_android.jiayi.business.personal.utils.ScreenShot;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import dev.utils.app.toast.ToastUtils;

public class JyMyInvitationDetailActivity extends JiaYiBaseActivity {
    @BindView(R.id.ajmid_user_head_iv)
    ImageView mAjmidUserHeadIv;
    @BindView(R.id.ajmid_invitation_hint_tv)
    TextView mAjmidInvitationHintTv;
    @BindView(R.id.ajmid_student_name_tv)
    TextView mAjmidStudentNameTv;
    @BindView(R.id.ajmid_qcode_iv)
    ImageView mAjmidQcodeIv;
    @BindView(R.id.ajmid_save_tv)
    TextView mAjmidSaveTv;
    @BindView(R.id.ajmid_rl)
    RelativeLayout mAjmidRl;

    /**
     * Course name read from the intent in setViewData and used in the hint text and for the QR
     * code.
     */
    private String mCourseName;

    @Override
    protected int contentView() {
        return R.layout.activity_jy_my_invitation_detail;
    }

    @Override
    protected BasePresenter presenter() {
        // This screen has no presenter; everything it shows comes from the intent and the login
        // state.
        return null;
    }

    @Override
    protected void initView() {
        setStateLayout(StateLayout.STATE_SUCCESS);
        mNavigationView.setTitle("我的邀请函");
        mNavigationView.setNegativeIcon(R.drawable.course_forwarding);
        setViewData();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        mNavigationView.setOnNegativeIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Reads the extra again instead of using mCourseName; both come from the same
                    // intent, so they hold the same value.
                    String course_name = getIntent().getStringExtra("course_name");
                    //截屏并保存后分享
                    Bitmap screenShot = ScreenShot.takeScreenShot(JyMyInvitationDetailActivity.this);
                    // The screenshot is saved before it is shared; if capture, saving or sharing
                    // throws, the exception is printed and nothing further happens.
                    String path = AppHelper.saveBitmapToPictures(JyMyInvitationDetailActivity.this,
                            screenShot, course_name, false);
                    share(screenShot, path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // 长按保存截图
        mAjmidRl.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Opens the operate dialog with only onSave overridden, so saving is the one
                // action this screen adds to the ActionListener defaults.
                new IMOperateDialog(JyMyInvitationDetailActivity.this, new ActionListener() {
                    @Override
                    public void onSave() {
                        super.onSave();
                        ScreenShot.shoot(JyMyInvitationDetailActivity.this, getIntent().getStringExtra("course_name"));
                        ToastUtils.showShort(JyMyInvitationDetailActivity.this, "保存成功!");
                    }
                }).showForType(6);
                // Returning false leaves the long press unconsumed, so normal touch handling can
                // still treat the release as a click.
                return false;
            }
        });
        mNavigationView.setOnPositiveIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onStateError() {
        // A retry from the error state rebuilds the card from the same intent extras and login
        // data.
        setViewData();
    }

    private void setViewData() {
        // The avatar loads with the default portrait as both the placeholder and the error image.
        String userHeadImg = UserLoginManager.INSTANCE.loginBean.getUserHeadImg();
        ImageLoader2.getInstance().loadImage(this, userHeadImg, mAjmidUserHeadIv, R.drawable.rc_default_portrait,
                R.drawable.rc_default_portrait, null);

        mCourseName = getIntent().getStringExtra("course_name");
        String qcodePath = getIntent().getStringExtra("qcode_path");
        // The course name is placed inside the bracket marks of the fixed invitation text.
        mAjmidInvitationHintTv.setText("我已成功入学青禾书院【" + mCourseName + "】，怕什么真理无穷，" +
                "进一寸有一寸的欢喜！想跟我一起成长吗？快加入青禾书院和我并肩前行吧！");
        String nickName = UserLoginManager.INSTANCE.loginBean.getNickName();
        mAjmidStudentNameTv.setText(nickName);
        // Draws the QR code for qcodePath into its view and passes the course name along.
        QrCodeUtils.loadQrCodeWithLogo(this, mAjmidQcodeIv, qcodePath, mCourseName);
    }

    private void share(Bitmap bitmap, String path) {
        // Shares the in-memory bitmap through the share board; every outcome except start shows a
        // short toast.
        ShareHelper.shareBitmapWithBoard(this, bitmap, new ShareHelper.ShareCallback() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Toast.makeText(JyMyInvitationDetailActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError() {
                showToast("分享失败！");
            }

            @Override
            public void onCancel() {
                showToast("取消分享！");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so it can complete shares that went through another app
        // and fire the callbacks set up in share.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}

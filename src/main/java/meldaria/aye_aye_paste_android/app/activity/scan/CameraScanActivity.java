/*
 * Full-screen scanning screen that lays a ScanShapeView overlay over a QR scanning fragment.
 * onCreate binds the three views and calls init, which sizes the overlay region, sets its corners
 * and calls switchShape with Square. switchShape queues every existing fragment for removal and
 * restyles the overlay. For Square it also adds a fresh QRCodeFragment into the root container,
 * carrying this activity's intent extras. Clicks on the back area and on the my-QR text both
 * arrive at onClick on this activity.
 */
package meldaria.aye_aye_paste_android.app.activity.scan;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.LoginBean;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.widget.ScanShapeView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.SizeUtils;

public class CameraScanActivity extends FragmentActivity implements View.OnClickListener {

    @BindView(R.id.vid_acs_scanview)
    ScanShapeView vid_acs_scanview;
    @BindView(R.id.vid_acs_back_rela)
    RelativeLayout vid_acs_back_rela;
    @BindView(R.id.vid_my_qr_tv)
    TextView vid_my_qr_tv;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置全屏
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // 设置布局文件
        setContentView(R.layout.activity_camera_scan);
        // Must follow setContentView, since the three fields are looked up by id in the inflated
        // layout, and init uses them straight away.
        ButterKnife.bind(this);


        init();
    }

    /**
     * 获取动画形状自定义 View
     *
     * @return
     */
    public ScanShapeView getScanView() {
        // Returns the overlay bound in onCreate; it is null until ButterKnife.bind has run.
        return this.vid_acs_scanview;
    }

    /**
     * 初始化相关操作
     */
    private void init() {
        // 基础设置
        int WIDTH = (int) getResources().getDimension(R.dimen.x500);
        // Width and height read the same dimension resource, so the scan region is square;
        // getDimension gives pixels as a float and the cast truncates them.
        int HEIGHT = (int) getResources().getDimension(R.dimen.x500);
        this.vid_acs_scanview.setRegion(WIDTH, HEIGHT);

        // 设置正方形圆角
        this.vid_acs_scanview.setCornerRadius(SizeUtils.dp2px(5.0F));
        this.vid_acs_scanview.setCornerLength(SizeUtils.dp2px(24.0F));

        // 刷新
        this.vid_acs_scanview.postInvalidate();

        // 切换形状
        this.switchShape(ScanShapeView.ShapeType.Square, false);
        this.vid_acs_back_rela.setOnClickListener(this);
        this.vid_my_qr_tv.setOnClickListener(this);
    }

    /**
     * 切换条码形状
     *
     * @param shapeType 形状类型
     * @param force     是否强制
     */
    private void switchShape(final ScanShapeView.ShapeType shapeType, final boolean force) {
        // 判断是否为 null
        if (shapeType != null) {
            // Returns early only when the overlay already has this shape and force is true; with
            // force false the shape is reapplied and the fragments rebuilt even if nothing
            // changed.
            if (this.vid_acs_scanview.getShapeType() == shapeType && force) {
                return;
            }
            // 切换
            this.vid_acs_scanview.setShapeType(shapeType);
            // 获取 FragmentManager
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            // 获取事务
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // 移除全部 Fragment
            try {
                // Every fragment now in the manager is queued for removal so a new scanner does
                // not stack on an old one; any exception here is swallowed and the switch goes on.
                List<Fragment> fragments = fragmentManager.getFragments();
                for (Fragment fragment : fragments) {
                    transaction.remove(fragment);
                }
            } catch (Exception e) {
            }
            switch (shapeType) {
                case Square: {
                    if (vid_acs_scanview != null) {
                        vid_acs_scanview.setVisibility(View.VISIBLE);
                        vid_acs_scanview.postInvalidate();
                    }
                    // 设置动画颜色
                    this.vid_acs_scanview.setAnimColor(Color.WHITE);
                    this.vid_acs_scanview.setAnimImage(null);
                    // 设置正方形圆角
                    this.vid_acs_scanview.setCornerRadius(SizeUtils.dp2px(5.0F));
                    this.vid_acs_scanview.setCornerLength(SizeUtils.dp2px(24.0F));
                    // 设置属性值
                    Fragment fragment = QRCodeFragment.newInstance();
                    // The launching intent's extras become the fragment's arguments, so options
                    // the caller put on the intent reach QRCodeFragment; with no extras it gets no
                    // arguments.
                    fragment.setArguments(this.getIntent().getExtras());
                    // 添加显示
                    transaction.add(R.id.vid_acs_root_linear, fragment, QRCodeFragment.class.getSimpleName());
                    transaction.show(fragment);
                    transaction.commit();
                    break;
                }
                // Hexagon hides the my-QR text, draws a white border with square corners and stops
                // the overlay animation, but adds no scanning fragment.
                case Hexagon: {
                    if (vid_my_qr_tv != null) {
                        vid_my_qr_tv.setVisibility(View.GONE);
                    }
                    // 设置动画颜色
                    this.vid_acs_scanview.setAnimColor(Color.WHITE);
                    this.vid_acs_scanview.setBorderColor(Color.WHITE);
                    // 设置正方形圆角
                    this.vid_acs_scanview.setCornerRadius(0);
                    // 属性设置
                    this.vid_acs_scanview.setAnimEnabled(false);
                    break;
                }
            }
            this.vid_acs_scanview.postInvalidate();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vid_acs_back_rela:
                ActivityNavigator.finishAllActivities(this);
                break;
            case R.id.vid_my_qr_tv:
                try {
                    // Reads the logged-in user from the shared UserLoginManager.INSTANCE field at
                    // click time, so the values reflect the latest login.
                    LoginBean loginBean = UserLoginManager.INSTANCE.loginBean;
                    String iconUrl = loginBean.getUserHeadImg();
                    String mobile = loginBean.getMobile();
                    String nickName = loginBean.getNickName();
                    String userName = loginBean.getUserName();
                    // A blank nickname falls back to the user name, and a blank head image falls
                    // back to a fixed default image URL. Any exception, including one from absent
                    // login data, is logged and nothing opens.
                    ActivityNavigator.openQrCode(this, mobile, TextUtils.isEmpty(nickName) ? userName : nickName, "2", TextUtils.isEmpty(iconUrl) ? "http://img.example/APPFiles/DefaultImg/UserImage.png" : iconUrl);
                } catch (Exception e) {
                    Log.e("CameraScanActivity", "unable to open my QR code", e);
                }
                break;
            default:
                break;
        }
    }
}

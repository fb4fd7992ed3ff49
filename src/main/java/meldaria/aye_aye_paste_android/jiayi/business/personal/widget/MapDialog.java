/*
 * Bottom sheet dialog that offers to open a navigation app for a destination given as latitude,
 * longitude and name strings. onCreate sets the layout, binds the views with ButterKnife, styles
 * the window, and then chooses which entries to show by asking JiaYiPersonalUtils which map apps
 * are installed. The BaiDu entry converts the coordinates from GCJ-02 to BD-09 before passing them
 * on, while the GaoDe entry passes the strings unchanged. Every entry, including cancel, dismisses
 * the dialog after acting.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.personal.utils.JiaYiPersonalUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.common.DevConvertUtils;
import dev.utils.common.CoordinateUtils;

/**
 * 地图选择Dialog
 */

public class MapDialog extends Dialog {

    @BindView(R.id.dm_bd_tv)
    TextView mDmBdTv;
    @BindView(R.id.dm_bd_line_view)
    View mDmBdLineView;
    @BindView(R.id.dm_gd_tv)
    TextView mDmGdTv;
    @BindView(R.id.dm_gd_line_view)
    View mDmGdLineView;
    @BindView(R.id.dm_cancel_tv)
    TextView mDmCancelTv;
    @BindView(R.id.dm_rl)
    RelativeLayout mDmRl;

    private Activity mActivity;

    private String mLatitude; //纬度
    private String mLongitude; //经度
    private String mDestination; //目的地

    public MapDialog(Activity activity, String latitude, String longitude, String destination) {
        // The full-screen dialog theme is used here, and initView then docks the window at the
        // bottom.
        super(activity, R.style.Theme_Light_FullScreenDialogActA);
        this.mLatitude = latitude;
        this.mLongitude = longitude;
        this.mActivity = activity;
        this.mDestination = destination;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_map);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        initView();
        initListener();
    }

    private void initListener() {
        mDmBdTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //百度 坐标转换
                double[] naviLatLng = CoordinateUtils.gcj02ToBd09(DevConvertUtils.toDouble(mLongitude), DevConvertUtils.toDouble(mLatitude));
                JiaYiPersonalUtils.operateBaiDuClick(mActivity, DevConvertUtils.toString(naviLatLng[1]), DevConvertUtils.toString(naviLatLng[0]));
                dismiss();
            }
        });
        mDmGdTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JiaYiPersonalUtils.operateGaoDeClick(mActivity, mLatitude, mLongitude, mDestination);
                dismiss();
            }
        });
        mDmCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initView() {
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Dims the activity behind to 0.3, stretches the window to full width and docks it at the
        // bottom. setAttributes is needed for these changes to take effect. Any exception is
        // swallowed, which leaves the default window layout.
        try {
            lp.dimAmount = 0.3f;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.x = 0;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        } catch (Exception e) {

        }
        // Visibility is decided after the window setup, once every time the dialog is created.
        operateView();
    }

    /**
     * 控件 显示隐藏逻辑
     */
    private void operateView() {
        //判断百度
        if (JiaYiPersonalUtils.isInstalledBaiDuMap()) {
            //判断高德
            if (JiaYiPersonalUtils.isInstalledGaoDeMap()) {
                //都安装
                mDmBdTv.setVisibility(View.VISIBLE);
                mDmBdLineView.setVisibility(View.VISIBLE);
                mDmGdTv.setVisibility(View.VISIBLE);
                mDmGdLineView.setVisibility(View.VISIBLE);
            } else {
                //未安装高德 显示百度
                mDmBdTv.setVisibility(View.VISIBLE);
                mDmBdLineView.setVisibility(View.VISIBLE);
                // Each divider line follows the visibility of its entry, so no stray divider is
                // left when an entry is hidden.
                mDmGdTv.setVisibility(View.GONE);
                mDmGdLineView.setVisibility(View.GONE);
            }
        } else {
            if (JiaYiPersonalUtils.isInstalledGaoDeMap()) {
                //未安装百度 显示高德
                mDmBdTv.setVisibility(View.GONE);
                mDmBdLineView.setVisibility(View.GONE);
                mDmGdTv.setVisibility(View.VISIBLE);
                mDmGdLineView.setVisibility(View.VISIBLE);
            } else {
                //都未安装
                mDmBdTv.setVisibility(View.VISIBLE);
                // When neither app is detected, both entries stay visible, the same as when both
                // are installed.
                mDmBdLineView.setVisibility(View.VISIBLE);
                mDmGdTv.setVisibility(View.VISIBLE);
                mDmGdLineView.setVisibility(View.VISIBLE);
            }
        }
    }
}

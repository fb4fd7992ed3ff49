/*
 * Bottom sheet of action rows whose visible set depends on a display type. showForType stores the
 * type, sets visibility through applyTypeLayout and shows the dialog; showWithNickname also stores
 * a nickname that updateNickname later matches to reveal the read-QR-code row. Every action row
 * dismisses the dialog before calling its ActionListener method, and the cancel row only
 * dismisses.
 */
package meldaria.aye_aye_paste_android.im.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.im.utils.able.ActionListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ViewUtils;
import dev.utils.common.DevCommonUtils;

/**
 * detail: 通用操作对话框
 */
public class IMOperateDialog extends Dialog implements View.OnClickListener {

    // 显示类型
    public static final int TYPE_FRIEND = 1, TYPE_ALBUM = 2,
            TYPE_QR_IMAGE = 3, TYPE_UPLOAD = 4, TYPE_QR_VIDEO = 5, TYPE_STRANGER = 6;
    /**
     * Set by showForType; a value outside the TYPE_ constants changes no views, so the layout's
     * own visibility applies.
     */
    int type;
    /**
     * Stored by showWithNickname and compared in updateNickname.
     */
    String nickname;
    Context context;
    ActionListener listener;

    @BindView(R.id.do_line1)
    TextView do_line1;
    @BindView(R.id.do_line2)
    TextView do_line2;
    @BindView(R.id.do_line3)
    TextView do_line3;
    @BindView(R.id.do_line4)
    TextView do_line4;
    @BindView(R.id.do_bottom_line)
    TextView do_bottom_line;
    @BindView(R.id.do_recommend_tv)
    TextView do_recommend_tv;
    @BindView(R.id.do_delete_tv)
    TextView do_delete_tv;
    @BindView(R.id.do_album_tv)
    TextView do_album_tv;
    @BindView(R.id.do_ffriend_tv)
    TextView do_ffriend_tv;
    @BindView(R.id.do_rqrcode_tv)
    TextView do_rqrcode_tv;
    @BindView(R.id.do_save_tv)
    TextView do_save_tv;
    @BindView(R.id.do_ualbum_tv)
    TextView do_ualbum_tv;
    @BindView(R.id.do_ucamera_tv)
    TextView do_ucamera_tv;
    @BindView(R.id.do_cancel_tv)
    TextView do_cancel_tv;

    public IMOperateDialog(Context context, ActionListener listener) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        // 设置全屏处理
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must be set before ButterKnife.bind, and setupClickListeners needs the bound
        // views.
        setContentView(R.layout.dialog_operate);
        this.context = context;
        this.listener = listener;
        ButterKnife.bind(this);
        setupClickListeners();
        // 获取对话框当前的窗口 - 并设置属性
        Window dialogWindow = getWindow();
        // 获取窗口对应的属性
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // dimAmount 0.3 sets how much the screen behind is darkened.
        try {
            // 设置属性
            layoutParams.dimAmount = 0.3f;
            // A full-width window anchored at the bottom.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.x = 0;
            layoutParams.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(layoutParams);
        } catch (Exception e) {
        }
    }

    /**
     * Only the views named in a branch change, and changes stay on this instance; e.g.
     * TYPE_QR_IMAGE hides do_rqrcode_tv and do_line2, and a later TYPE_FRIEND leaves them hidden.
     */
    private void applyTypeLayout() {
        switch (type) {
            case TYPE_FRIEND:
                ViewUtils.setVisibilitys(true, this.do_recommend_tv, this.do_delete_tv, do_cancel_tv, do_line1,
                        do_bottom_line);
                break;
            case TYPE_ALBUM:
                ViewUtils.setVisibilitys(true, this.do_album_tv, do_cancel_tv, do_bottom_line);
                break;
            case TYPE_QR_IMAGE:
                ViewUtils.setVisibilitys(true, do_cancel_tv, do_save_tv, do_line3, do_bottom_line);
                ViewUtils.setVisibilitys(false, do_rqrcode_tv, do_line2);
                // TYPE_QR_IMAGE and TYPE_QR_VIDEO relabel the same save row, and the video case
                // also swaps its background.
                do_save_tv.setText("保存图片");
                break;
            case TYPE_UPLOAD:
                ViewUtils.setVisibilitys(true, do_ualbum_tv, do_ucamera_tv, do_cancel_tv, do_line4, do_bottom_line);
                break;
            case TYPE_QR_VIDEO:
                ViewUtils.setVisibilitys(true, do_cancel_tv, do_save_tv, do_bottom_line);
                ViewUtils.setVisibilitys(false, do_ffriend_tv, do_rqrcode_tv, do_line3, do_line2);
                do_save_tv.setBackgroundResource(R.drawable.dialog_btn_top_selector);
                do_save_tv.setText("保存视频");
                break;
            // The save row keeps whatever text it currently has.
            case TYPE_STRANGER:
                ViewUtils.setVisibilitys(true, do_cancel_tv, do_save_tv, do_bottom_line);
                ViewUtils.setVisibilitys(false, do_rqrcode_tv, do_line2, do_ffriend_tv, do_line3);
                break;
        }
    }

    public void dismissIfShowing() {
        if (isShowing()) {
            // cancel() dismisses the dialog and also notifies any cancel listener.
            cancel();
        }
    }

    public String getNickname() {
        return nickname;
    }

    public void setupClickListeners() {
        do_recommend_tv.setOnClickListener(this);
        do_delete_tv.setOnClickListener(this);
        do_album_tv.setOnClickListener(this);
        do_ffriend_tv.setOnClickListener(this);
        do_rqrcode_tv.setOnClickListener(this);
        do_save_tv.setOnClickListener(this);
        do_ualbum_tv.setOnClickListener(this);
        do_ucamera_tv.setOnClickListener(this);
        do_cancel_tv.setOnClickListener(this);
    }

    /**
     * Visibility is applied before show(), then this is returned for chaining.
     */
    public IMOperateDialog showForType(int type) {
        this.type = type;
        applyTypeLayout();
        show();
        return this;
    }

    public void showWithNickname(String nickname, int type) {
        this.nickname = nickname;
        showForType(type);
    }

    public void updateNickname(String nickname) {
        // Acts only while showing, when the given nickname equals the stored one and neither is
        // empty; e.g. after showWithNickname("A", TYPE_QR_IMAGE), updateNickname("A") reveals the
        // read-QR row and its divider, while updateNickname("B") does nothing.
        if (this.isShowing() && DevCommonUtils.isEquals(this.nickname, nickname) && !DevCommonUtils.isAnyEmpty(this.nickname, nickname)) {
            this.nickname = nickname;
            ViewUtils.setVisibilitys(true, do_rqrcode_tv, do_line2);
            do_ffriend_tv.setBackgroundResource(R.drawable.dialog_btn_center_selector);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each case dismisses first, then calls the listener only if one was given.
            case R.id.do_album_tv:
                this.dismissIfShowing();
                if (this.listener != null) {
                    this.listener.onAlbum();
                }
                break;
            case R.id.do_cancel_tv:
                this.dismissIfShowing();
                break;
            case R.id.do_delete_tv:
                this.dismissIfShowing();
                if (this.listener != null) {
                    this.listener.onDeleteFriend();
                }
                break;
            // This row and do_recommend_tv both end in onRecommendFriend.
            case R.id.do_ffriend_tv:
                this.dismissIfShowing();
                if (this.listener != null) {
                    this.listener.onRecommendFriend();
                }
                break;
            case R.id.do_recommend_tv:
                this.dismissIfShowing();
                if (this.listener != null) {
                    this.listener.onRecommendFriend();
                }
                break;
            case R.id.do_rqrcode_tv:
                this.dismissIfShowing();
                if (this.listener != null) {
                    this.listener.onReadQRCode();
                }
                break;
            case R.id.do_save_tv:
                this.dismissIfShowing();
                if (this.listener != null) {
                    this.listener.onSave();
                }
                break;
            case R.id.do_ualbum_tv:
                this.dismissIfShowing();
                if (this.listener != null) {
                    this.listener.onUploadAlbum();
                }
                break;
            case R.id.do_ucamera_tv:
                this.dismissIfShowing();
                if (this.listener != null) {
                    this.listener.onUploadCamera();
                }
                break;
        }
    }

}

/*
 * Shows a bottom dialog with two ways to add a client: a manual form or a photographed business
 * card. onCreate sets the layout, binds the views and blocks cancelling by touching outside. It
 * then styles the window and wires the click handlers, and both actions dismiss the dialog after
 * starting their screen. The stored context is cast to Activity, and to FragmentActivity on the
 * camera path, so it must be one.
 */
package meldaria.aye_aye_paste_android.personal.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionUtils;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionChecker;
import meldaria.aye_aye_paste_android.personal.activity.TakeBusinessCardActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.toast.ToastUtils;

public class AddClientDialog extends Dialog {
    @BindView(R.id.dac_manually_add_tv)
    TextView mDacManuallyAddTv;
    @BindView(R.id.dac_take_picture_add_tv)
    TextView mDacTakePictureAddTv;
    @BindView(R.id.dac_close_iv)
    ImageView mDacCloseIv;
    @BindView(R.id.dac_rl)
    RelativeLayout mDacRl;
    @BindView(R.id.dac_ll)
    LinearLayout mDacLl;
    /**
     * This context is used to launch screens and check permissions, and it must satisfy the casts
     * in setupListeners.
     */
    private Context context;

    public AddClientDialog(Context context) {
        super(context, R.style.ExitDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_client);
        // Binding has to follow setContentView, since the views are looked up in the dialog's
        // window.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        initViews();
        configureWindow();
        setupListeners();
    }

    private void initViews() {
    }

    /**
     * Pins the dialog full width to the bottom of the screen, with the animation style set here
     * and a 0.3 dim behind it. It runs after setContentView, so the window already has content.
     */
    private void configureWindow() {
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.push_animation_dialog_style);
        WindowManager.LayoutParams wl = window.getAttributes();
        try {
            wl.dimAmount = 0.3f;
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.x = 0;
            wl.gravity = Gravity.BOTTOM;
            window.setAttributes(wl);
        } catch (Exception e) {
        }
    }

    private void setupListeners() {
        mDacManuallyAddTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openCreateClient((Activity) context, 923, 0);
                dismiss();
            }
        });
        mDacTakePictureAddTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] permissions = {Manifest.permission.CAMERA};
                // The camera permission is asked for only when it is missing. On grant the card
                // capture screen opens and the dialog closes; on denial a short toast appears and
                // the dialog stays open.
                if (!PermissionChecker.getInstance().hasPermissions(context, permissions)) {
                    PermissionUtils.requestWithExplanation((FragmentActivity) context, permissions, "权限使用说明：\n访问您的相机用于拍摄照片识别名片", new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onDenied() {
                            ToastUtils.showShort("该权限是必须权限,不开启将影响APP使用");
                        }

                        @Override
                        public void onGranted() {
                            ActivityNavigator.openClass((Activity) context, TakeBusinessCardActivity.class);
                            dismiss();
                        }
                    });
                } else {
                    // When the permission is already held, the capture screen opens directly.
                    ActivityNavigator.openClass((Activity) context, TakeBusinessCardActivity.class);
                    dismiss();
                }
            }
        });
        mDacCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Taps on this layout also dismiss the dialog, since setCanceledOnTouchOutside(false)
        // stops taps outside the window from doing so.
        mDacLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The empty listener still makes this view clickable, so it consumes taps that land on it
        // instead of passing them to its parents.
        mDacRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}

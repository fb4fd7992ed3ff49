/*
 * Shows a full-screen popup with bottom gravity; its image is loaded from imageUrl, and tapping
 * the image opens jumpUrl in BaseWebActivity. onCreate sets the layout and binds the views, then
 * calls loadImage, which first calls setupWindow to adjust the window, and finally bindListeners.
 * The close icon and the surrounding layout both dismiss the popup; tapping the image dismisses it
 * only when there is a link to open.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseWebActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import dev.utils.app.ClickUtils;

public class HDDialog extends Dialog {
    @BindView(R.id.hd_bg_iv)
    ImageView mHdBgIv;
    @BindView(R.id.hd_close_iv)
    ImageView mHdCloseIv;
    @BindView(R.id.hd_rl)
    RelativeLayout mHdRl;


    /**
     * Used for Glide and for starting the web screen, so the image request is tied to this
     * activity's lifecycle.
     */
    private Activity activity;
    private String imageUrl;



    private String jumpUrl;


    public HDDialog(Activity context,String imageUrl,String jumpUrl) {
        super(context, R.style.ExitDialog);

        this.activity = context;
        this.imageUrl = imageUrl;
        this.jumpUrl = jumpUrl;
    }


    private void bindListeners() {
        mHdBgIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null or empty jumpUrl the tap is ignored and the popup stays open.
                if (!TextUtils.isEmpty(jumpUrl)){
                    ActivityNavigator.openIntent(activity,new Intent(getContext(), BaseWebActivity.class)
                            .putExtra("url",jumpUrl).putExtra("title",""));
                    dismiss();
                }

            }
        });

        mHdCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mHdRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


    /**
     * Called from onCreate after the views are bound, because mHdBgIv must exist before Glide can
     * target it.
     */
    private void loadImage() {
        setupWindow();

        RequestOptions options = new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.home_popup_holdplace)
                .priority(Priority.HIGH);
        Glide.with(activity)
                .load(imageUrl)
                .apply(options)
                .into(mHdBgIv);



        // Widens the small close icon's touch area by 20 on each side so it is easier to hit.
        ClickUtils.addTouchArea(mHdCloseIv, 20, 20, 20, 20);
    }

    /**
     * Sets the fullscreen flags, a 0.3 background dim, full width, an x offset of 0 and bottom
     * gravity, then writes the attributes back with setAttributes.
     */
    private void setupWindow() {

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window window = getWindow();

        final WindowManager.LayoutParams wl = window.getAttributes();
        try {
            // 设置透明度为0.3
            wl.dimAmount = 0.3f;
            wl.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;// 宽度尽可能大的
            wl.x = 0;
            wl.gravity = Gravity.BOTTOM;
            window.setAttributes(wl);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hd_dialog);
        ButterKnife.bind(this);
        loadImage();
        bindListeners();
    }


    public interface ConfirmCallback {
        void confirm();
    }
}

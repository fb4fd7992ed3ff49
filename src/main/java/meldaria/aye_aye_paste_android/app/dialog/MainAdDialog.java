/*
 * Shows a centred advertisement image with a close icon, built from a MainAdBean, and reports
 * through a DevCallback whenever the dialog goes away. onCreate sets the layout, binds the views,
 * sizes the window to its content and then calls setupViews, which loads ad.coverImage and wires
 * the two clicks. Tapping the image opens ad.jumpLink in a web screen but leaves the dialog open.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.MainAdBean;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.common.DevStringUtils;

/**
 * detail: 首页广告展示dialog
 */
public class MainAdDialog extends AppCompatDialog {


    private Activity activity;
    @BindView(R.id.vid_ad_iv)
    ImageView mVidAdIv;
    @BindView(R.id.vid_close_iv)
    ImageView mVidCloseIv;
    private MainAdBean ad;
    /**
     * Must be non-null, because dismiss calls it unconditionally with a null argument.
     */
    private DevCallback<Object> callback;


    public MainAdDialog(Activity context, MainAdBean ad, DevCallback<Object> callback) {
        super(context, R.style.DevDialogFullScreenTheme);
        this.ad=ad;
        this.activity=context;
        this.callback=callback;
    }

    private void setupViews() {

        ImageLoader2.getInstance().loadImage(getContext(), ad.coverImage, mVidAdIv);
        mVidAdIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DevStringUtils.isNotEmpty(ad.jumpLink)){
                    ActivityNavigator.openWebWithTitle(activity,"",ad.jumpLink);
                }

            }
        });

        mVidCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }



    /**
     * Every way of closing ends here, including back press and outside taps, because Dialog.cancel
     * also goes through dismiss; the callback fires after each of them.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        callback.callback(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_main_ad);
        ButterKnife.bind(this);
        //设置window的属性
        getWindow().getAttributes().gravity = Gravity.CENTER;
        getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getAttributes().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Unlike the bottom dialogs, this one can also be closed by back press and outside taps.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        setupViews();
    }


}

/*
 * Shows a full-width sheet anchored to the bottom of the screen, with an image loaded from
 * qrContent through ImageLoader2, two optional lines of text and a close button. Unlike
 * OpenOrderQrCodeDialog, it passes qrContent to an image loader instead of rendering a code from
 * it. The four-argument constructor supplies the two texts; with the two-argument one they stay
 * null and the layout's own text is kept.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.common.DevStringUtils;

public class OpenOrderWechatQrCodeDialog extends AppCompatDialog {
    private String qrContent;
    private Context context;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.vid_right_tv)
    TextView vidRightTv;
    private String content;
    private String secondContent;
    @BindView(R.id.vid_content_tv)
    TextView vidContentTv;
    @BindView(R.id.vid_second_tv)
    TextView vidSecondTv;

    public OpenOrderWechatQrCodeDialog(Context context, String qrContent) {
        super(context, R.style.DevDialogFullScreenTheme);
        this.qrContent=qrContent;
        this.context=context;
    }

    public OpenOrderWechatQrCodeDialog(Context context, String qrContent, String content, String secondContent) {
        super(context, R.style.DevDialogFullScreenTheme);
        this.qrContent=qrContent;
        this.context=context;
        this.content=content;
        this.secondContent=secondContent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wechat_qrcode);
        ButterKnife.bind(this,this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // The load starts after binding, since ivQrCode is the target view.
        ImageLoader2.getInstance().loadImageSized(context,qrContent,ivQrCode,0,0,0);

        vidRightTv.setOnClickListener(v -> dismissOnClick(v));

        // Text is replaced only when it is non-empty, so a null or empty value leaves whatever
        // text the layout defines.
        if (DevStringUtils.isNotEmpty(content)){
            vidContentTv.setText(content);
        }
        if (DevStringUtils.isNotEmpty(secondContent)){
            vidSecondTv.setText(secondContent);
        }


    }

    private void dismissOnClick(View v) {
        dismiss();
    }


}

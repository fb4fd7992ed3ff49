/*
 * Shows a full-width sheet anchored to the bottom of the screen, containing a QR code image that
 * QrCodeUtils makes from qrContent, with one button that closes it. Everything happens in
 * onCreate: the layout is set and bound, closing by back press or outside tap is allowed, the
 * window is placed, the code is rendered and the button is wired.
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
import meldaria.aye_aye_paste_android.app.activity.scan.zxing.QrCodeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

public class OpenOrderQrCodeDialog extends AppCompatDialog {
    private String qrContent;
    private Context context;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.vid_right_tv)
    TextView vidRightTv;

    public OpenOrderQrCodeDialog(Context context, String qrContent) {
        super(context, R.style.DevDialogFullScreenTheme);
        this.qrContent=qrContent;
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open_qrcode);
        ButterKnife.bind(this,this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Runs after ButterKnife.bind because ivQrCode must already be assigned to receive the
        // image.
        QrCodeUtils.loadQrCodeImage(context,ivQrCode,qrContent,"");

        vidRightTv.setOnClickListener(v -> dismissOnClick(v));
    }

    /**
     * Handler for the close button; the view argument is ignored.
     */
    private void dismissOnClick(View v) {
        dismiss();
    }


}

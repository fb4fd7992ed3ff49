/*
 * Non-cancellable dialog anchored to the bottom that shows one photo with a title and two buttons.
 * Callers pass a Bitmap through setImage, or a ThermalScanListVO through showScanInfo, which shows
 * the scan time as the title, hides the title icon and left button, and loads vo.thermalImage
 * through ImageLoader2. Both buttons dismiss first and then report to the optional ActionListener.
 * The view fields are bound in onCreate, which Dialog runs on the first show(), so setImage and
 * showScanInfo must come after show().
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.personal.bean.ThermalScanListVO;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ThermalPhotoDialog extends AppCompatDialog {

    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.vid_left_tv)
    RoundTextView vidLeftTv;

    @BindView(R.id.vid_right_tv)
    TextView vidRightTv;

    private ActionListener listener;

    public ThermalPhotoDialog setImage(Bitmap bitmap){
        ivImage.setImageBitmap(bitmap);
        return this;
    }

    /**
     * Because the left button is hidden here, only onRightClick can fire for a scan record.
     */
    public ThermalPhotoDialog showScanInfo(ThermalScanListVO vo) {
        ivTitle.setVisibility(View.GONE);
        tvTitle.setText(vo.scanTime);
        vidLeftTv.setVisibility(View.GONE);
        ImageLoader2.getInstance().load(getContext(), vo.thermalImage, ivImage);
        return this;
    }

    public ThermalPhotoDialog(Context context) {
        super(context, R.style.DevDialogFullScreenTheme);
    }

    public ThermalPhotoDialog setListener(ActionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_thermal_photo);
        ButterKnife.bind(this, this);
        // The buttons are the only way out: neither the back key nor a touch outside closes it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Gravity and size are written straight onto the window's current attributes object during
        // creation.
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        vidLeftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying, so the callback runs with the dialog already closed;
                // with no listener the tap just closes it.
                dismiss();
                if (listener != null) {
                    listener.onLeftClick();
                }
            }
        });

        vidRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null){
                    listener.onRightClick();
                }
            }
        });
    }

    public interface ActionListener{
        void onRightClick();

        void onLeftClick();
    }
}

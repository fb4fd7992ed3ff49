/*
 * Shows a modal delivery confirmation with a product image, name, stock quantity and delivery
 * count, plus confirm and cancel buttons. The constructor only stores the values. onCreate
 * inflates the layout, binds the views, fills them and then wires the buttons, in that order,
 * because filling and wiring both need the bound fields. Confirm calls the DeliveryConfirmListener
 * and then dismisses the dialog; cancel only dismisses it. Outside touches are ignored.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;

import butterknife.BindView;
import butterknife.ButterKnife;

public class DeliveryDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_line)
    TextView tvTitleLine;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_repertory_tip)
    TextView tvRepertoryTip;
    @BindView(R.id.tv_repertory)
    TextView tvRepertory;
    @BindView(R.id.tv_deliver_tip)
    TextView tvDeliverTip;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rl_product_info)
    RelativeLayout rlProductInfo;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    private DeliveryConfirmListener listener;
    private Context context;
    /**
     * imageUrl is expected to be a path that gets appended to a fixed host prefix, not a full
     * address.
     */
    private String imageUrl,productName;
    /**
     * repertory is the stock shown with a unit suffix; count is the quantity shown on its own.
     */
    private int repertory,count;

    public DeliveryDialog(Context context,String imageUrl,String productName,int repertory,int count,DeliveryConfirmListener listener) {
        super(context, R.style.ExitDialog);
        this.context = context;
        this.imageUrl = imageUrl;
        this.productName = productName;
        this.repertory = repertory;
        this.count = count;
        this.listener = listener;
    }


    private void bindClicks() {
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must not be null, and it runs before the dialog closes.
                listener.confirm();
                dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void updateViews() {
        // The image address is built by plain string concatenation, so a null imageUrl becomes the
        // literal text "null" at the end of the address.
        ImageLoader2.getInstance().loadImage(context,"http://img.store.example"+imageUrl,iv,0,0,null);
        tvProductName.setText(productName);
        // For example, repertory 12 is shown as "12箱".
        tvRepertory.setText(repertory + "箱");
        // Appending an empty string turns the int into text; setText(int) alone would treat the
        // number as a resource id.
        tvCount.setText(count + "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delivery);

        ButterKnife.bind(this);

        setCanceledOnTouchOutside(false);

        updateViews();

        bindClicks();
    }

    public interface DeliveryConfirmListener {
        void confirm();
    }
}

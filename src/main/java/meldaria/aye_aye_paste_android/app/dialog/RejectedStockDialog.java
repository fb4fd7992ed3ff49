/*
 * Bottom-anchored dialog that lets the user type a reason and submit a rejection for one order.
 * setOrderInfo supplies the order id and operate type, and setCallback the listener; both should
 * be called before the right button is tapped. onCreate binds the views and wires the left button
 * to close and the right one to submitRejection. The request shows and hides a progress dialog on
 * the top activity, which is cast to BaseActivity. On a successful result it toasts, calls the
 * listener and closes.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;

import org.json.JSONObject;

public class RejectedStockDialog extends AppCompatDialog {
    @BindView(R.id.vid_title_tv)
    TextView vidTitleTv;
    @BindView(R.id.edt_value)
    EditText edtValue;
    @BindView(R.id.vid_left_tv)
    TextView vidLeftTv;
    @BindView(R.id.vid_right_tv)
    TextView vidRightTv;
    private String orderId;
    private int operateType;
    private StockDeductDialog.OnSureListener callback;

    public RejectedStockDialog(Context context) {
        super(context, R.style.DevDialogFullScreenTheme);
    }

    /**
     * Sends the edit text's current content as entered, so an empty box is still sent. On network
     * failure only the progress dialog is hidden, and this dialog stays open for another try. On a
     * non-success result the server's message is toasted, and the dialog also stays open.
     */
    private void submitRejection() {
        ((BaseActivity) ActivityUtils.getTopActivity()).showProgressDialog("正在处理中...");
        HttpRequest.postJsonAction(ApiRequests.rejectOrder(orderId, operateType, edtValue.getText().toString(), 2), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, final Exception e) {
                ((BaseActivity) ActivityUtils.getTopActivity()).dismissProgressDialog();
            }

            @Override
            public void onSuccess(HttpRequest2 request, final JSONObject data) {
                ResultCode resultCode = ResultCode.getResultCode(data.toString());
                ((BaseActivity) ActivityUtils.getTopActivity()).dismissProgressDialog();
                if (resultCode.isSuccess()) {
                    dev.utils.app.toast.ToastUtils.showShort("处理成功");
                    // The listener runs before dismiss, so it can refresh the caller while the
                    // dialog is still showing.
                    if (callback != null) callback.onSure();
                    dismiss();
                } else {
                    dev.utils.app.toast.ToastUtils.showShort(resultCode.getMessage());
                }
            }
        });
    }


    public void setOrderInfo(String orderId, int operateType) {
        this.orderId = orderId;
        this.operateType = operateType;
    }

    public void setCallback(StockDeductDialog.OnSureListener callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rejected_stock);
        ButterKnife.bind(this, this);
        // With back presses and outside taps both disabled, the left and right buttons are the
        // only way to close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        vidLeftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing with the left button calls no listener.
                dismiss();
            }
        });
        vidRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRejection();
            }
        });
    }
}

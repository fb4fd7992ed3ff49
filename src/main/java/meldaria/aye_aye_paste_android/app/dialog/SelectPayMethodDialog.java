/*
 * Bottom-sheet DialogFragment that lets the user pick one of two payment methods for a deduction
 * and pay it. setDeductInfo must be called before showing, since onStart reads deductId and
 * withUpload to ask the server which methods apply. The reply makes the matching rows visible and
 * preselects one. Row taps change selectedPayType, and the pay button sends it to submitPay. On a
 * successful payment the chosen type goes to the DevCallback and the dialog closes; server errors
 * are toasted, and network failures leave the dialog as it is.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import dev.utils.app.ResourceUtils;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public class SelectPayMethodDialog extends DialogFragment {
    @BindView(R.id.vid_alipay_iv)
    ImageView mVidAlipayIv;
    @BindView(R.id.vid_alipay_tv)
    TextView mVidAlipayTv;
    @BindView(R.id.vid_alipay_rl)
    View vidAlipayRl;
    @BindView(R.id.vid_upload_iv)
    ImageView mVidUploadIv;
    @BindView(R.id.vid_upload_tv)
    TextView mVidUploadTv;
    @BindView(R.id.vid_upload_rl)
    View vidUploadRl;
    @BindView(R.id.vid_cancel_tv)
    TextView mVidCancelTv;
    private DevCallback<Integer> callback;
    private int deductId;
    private boolean withUpload;
    /**
     * Selected method code: 1 for the alipay row, 2 for the upload row. It stays null until a row
     * is tapped or the load preselects one.
     */
    private Integer selectedPayType;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_pay_method, container, false);
        ButterKnife.bind(this, view);
        // The no-title feature is requested here, before the fragment attaches this view to its
        // dialog, because requestFeature must come before any content is added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onStart() {
        // Runs each time the fragment starts, including on return from the background, so the
        // window settings, the highlight reset and the pay-method request all repeat.
        super.onStart();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.MyDialog; //设置对话框动画
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = (int) ResourceUtils.getDimension(R.dimen.y580);
        getDialog().getWindow().setAttributes(params);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This highlight is visual only and leaves selectedPayType unchanged. On first show the
        // field is still null, so pressing pay before the load finishes or a row is tapped shows
        // the choose-a-method toast.
        mVidAlipayIv.setSelected(true);
        mVidAlipayTv.setSelected(true);
        mVidUploadIv.setSelected(false);
        mVidUploadTv.setSelected(false);
        loadPayMethods(deductId);
    }

    @OnClick({R.id.vid_alipay_rl, R.id.vid_upload_rl, R.id.vid_cancel_tv,R.id.vid_pay_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vid_alipay_rl:
                mVidAlipayIv.setSelected(true);
                mVidAlipayTv.setSelected(true);
                mVidUploadIv.setSelected(false);
                mVidUploadTv.setSelected(false);
                selectedPayType = 1;
                break;
            case R.id.vid_upload_rl:
                mVidAlipayIv.setSelected(false);
                mVidAlipayTv.setSelected(false);
                mVidUploadIv.setSelected(true);
                mVidUploadTv.setSelected(true);
                selectedPayType = 2;
                break;
            case R.id.vid_cancel_tv:
                dismiss();
                break;
            case R.id.vid_pay_tv:
                // Null here means no row was tapped and the load has not preselected one.
                if (selectedPayType == null) {
                    dev.utils.app.toast.ToastUtils.showShort("请选择支付方式");
                } else {
                    submitPay(deductId, selectedPayType);
                }
                break;
        }
    }

    /**
     * 加载支付方式
     */
    private void loadPayMethods(int deductId) {
        HttpRequest.requestAction(ApiRequests.queryPayMethods(deductId, withUpload), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                if (resultCode.isSuccess()) {
                    // The data list is parsed as a list of integer method codes.
                    Type type = new TypeToken<List<Integer>>() {
                    }.getType();
                    List<Integer> status = (List<Integer>) JsonUtils.fromJson(resultCode.getDataList(), type);
                    // An empty or missing list changes nothing: rows keep their layout visibility
                    // and the selection stays as it was.
                    if (dev.utils.common.CollectionUtils.isNotEmpty(status)) {
                        for (Integer item : status) {
                            // Rows are only made visible here, never hidden. For example, a reply
                            // of [1, 2] shows both rows, and the branch below then preselects 1.
                            if (item == 1) {
                                vidAlipayRl.setVisibility(View.VISIBLE);
                            }
                            if (item == 2) {
                                vidUploadRl.setVisibility(View.VISIBLE);
                            }
                        }
                        // Prefers the alipay row whenever it is visible after the loop, whatever
                        // the order of codes in the reply. Otherwise it falls back to 2; for
                        // example, a reply of [2] with the alipay row hidden by its layout selects
                        // upload.
                        if (vidAlipayRl.getVisibility() == View.VISIBLE) {
                            mVidAlipayIv.setSelected(true);
                            mVidAlipayTv.setSelected(true);
                            selectedPayType = 1;
                        } else {
                            mVidUploadIv.setSelected(true);
                            mVidUploadTv.setSelected(true);
                            selectedPayType = 2;
                        }
                    }
                } else {
                    dev.utils.app.toast.ToastUtils.showShort(resultCode.getMessage());
                }
            }

            // Network failure is ignored: rows stay as laid out and no method is preselected.
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

            }
        });
    }

    /**
     * 支付订单
     */
    private void submitPay(int deductId, int payType) {
        HttpRequest.postJsonAction(ApiRequests.submitPay(deductId, payType, withUpload), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                if (resultCode.isSuccess()) {
                    if (callback != null) {
                        // Hands the caller the selected code, 1 or 2, before the dialog closes.
                        callback.callback(selectedPayType);
                    }
                    dismiss();
                } else {
                    dev.utils.app.toast.ToastUtils.showShort(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

            }
        });
    }

    public void setCallback(DevCallback<Integer> callback) {
        this.callback = callback;
    }

    /**
     * Both values are read in onStart, so call this before showing; until then they are 0 and
     * false.
     */
    public void setDeductInfo(int deductId, boolean withUpload) {
        this.deductId = deductId;
        this.withUpload = withUpload;
    }

}

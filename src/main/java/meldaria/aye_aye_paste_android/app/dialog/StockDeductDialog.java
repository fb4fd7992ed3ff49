/*
 * Bottom-anchored dialog fragment that lists stock deduction rows for one order and lets the user
 * confirm or reject them. loadDeductList records the order number and source type and fetches the
 * rows into the adapter. The confirm and reject buttons later reuse those two stored values, so
 * loadDeductList has to be called before the user taps either. Confirming goes through a second
 * confirmation dialog; then submitDeduct sends the request, may show a tip dialog that navigates
 * to an order list, notifies sureListener and dismisses. Rejecting hands off to
 * RejectedStockDialog, whose callback notifies sureListener and dismisses the same way.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.adapter.StockDeductAdapter;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.store.activity.AATDeliveryOrderListActivity;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.NewProductOrderListActivity;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.SendContractBean;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.StockDeductVO;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import dev.utils.app.ResourceUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevStringUtils;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import org.json.JSONObject;

public class StockDeductDialog extends DialogFragment {

    @BindView(R.id.dad_cancel_tv)
    TextView mIvClose;
    @BindView(R.id.dad_rv)
    RecyclerView mDadRv;

    /**
     * Set by loadDeductList and sent with both the deduct request and the reject dialog; the value
     * 1 also picks the delivery order list in showTipDialog.
     */
    private int sourceType;

    private StockDeductAdapter adapter;
    private String orderNo;

    /**
     * Optional; called after a successful deduct and after the reject dialog's callback, each time
     * just before dismiss.
     */
    private OnSureListener sureListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_stock_deduct, container, false);
        ButterKnife.bind(this, view);
        // requestFeature has to run before the dialog's content is set, and DialogFragment sets it
        // from the view returned here, so the title bar is removed at this point.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are reapplied on every start: bottom gravity, full width, height from
        // R.dimen.x720, and the MyDialog animation.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.MyDialog;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = (int) ResourceUtils.getDimension(R.dimen.x720);
        getDialog().getWindow().setAttributes(params);

        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        // A transparent window background lets the layout's own background show without the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The adapter is created once and reattached on each start, so rows already loaded survive
        // a stop and start.
        if (adapter == null) {
            adapter = new StockDeductAdapter();
        }
        mDadRv.setAdapter(adapter);
    }

    @OnClick({R.id.dad_cancel_tv, R.id.dad_sure_tv, R.id.idol_left_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dad_cancel_tv:
                dismiss();
                break;
            // Nothing is sent until the user confirms this second dialog; cancelling it leaves the
            // order untouched.
            case R.id.dad_sure_tv: {
                BottomSureLaiaiDialog dialog = new BottomSureLaiaiDialog(requireContext());
                dialog.show();
                dialog.setTitle("提示");
                dialog.setContent("请核实是否已收到款项，\n确定后订单无法取消。");
                dialog.setLeftText("取消");
                dialog.setRightText("确定");
                dialog.setListener(new BottomSureLaiaiDialog.SureCallback() {
                    @Override
                    public void onConfirm() {
                        submitDeduct(orderNo, sourceType);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            }
            case R.id.idol_left_btn: {
                RejectedStockDialog dialog = new RejectedStockDialog(requireActivity());
                // RejectedStockDialog gets the stored order info after show() and, through its
                // callback, ends this dialog the same way a successful confirm does.
                dialog.setCallback(() -> confirmAndDismiss());
                dialog.show();
                dialog.setOrderInfo(orderNo, sourceType);
                break;
            }
        }
    }

    /**
     * On a success code whose SendContractBean has a non-empty tipMsg, the tip dialog replaces the
     * success toast; either way the listener runs and the fragment dismisses. An error code shows
     * the server message and keeps the dialog open for a retry; a request failure shows a generic
     * toast.
     */
    private void submitDeduct(String orderNo, int sourceType) {
        ((BaseActivity) requireActivity()).showProgressDialog("正在处理中...");
        HttpRequest.execute(ApiRequests.rejectOrder(orderNo, sourceType, "", 1), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 httpRequest, JSONObject jsonObject) {
                ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                ((BaseActivity) requireActivity()).dismissProgressDialog();
                if (resultCode.isSuccess()) {
                    SendContractBean datum = JsonUtils.fromJson(resultCode.getData(), SendContractBean.class);
                    if (datum != null && DevStringUtils.isNotEmpty(datum.tipMsg)) {
                        showTipDialog(datum);
                    } else {
                        ToastUtils.showShort("处理成功");
                    }
                    if (sureListener != null) {
                        sureListener.onSure();
                    }
                    dismiss();
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 httpRequest, Exception e) {
                ((BaseActivity) requireActivity()).dismissProgressDialog();
                ToastUtils.showShort("处理失败，请重试");
            }
        });
    }

    @NotNull
    private BottomSureLaiaiDialog showTipDialog(SendContractBean datum) {
        BottomSureLaiaiDialog dialog = new BottomSureLaiaiDialog(getContext());
        dialog.show();
        dialog.setContent(datum.tipMsg);
        dialog.setLeftVisible(true);
        dialog.setRightText("确定");
        dialog.setListener(new BottomSureLaiaiDialog.SureCallback() {
            @Override
            public void onConfirm() {
                if (sourceType == 1) {
                    ActivityNavigator.openClass(BaseApplication.currentActivity, AATDeliveryOrderListActivity.class);
                } else {
                    Intent intent = new Intent(BaseApplication.currentActivity, NewProductOrderListActivity.class);
                    intent.putExtra("item", 0);
                    // Example: sourceType 2 opens the list with source 1, while any other value
                    // except 1, such as 3, opens it with source 2; item is 0 in both cases.
                    intent.putExtra("source", sourceType != 2 ? 2 : 1);
                    ActivityNavigator.openIntent(BaseApplication.currentActivity, intent);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        return dialog;
    }

    private void confirmAndDismiss() {
        if (sureListener != null) {
            sureListener.onSure();
        }
        dismiss();
    }

    /**
     * Stores orderNo and sourceType before the request, so the buttons have them even if loading
     * fails.
     */
    public void loadDeductList(String orderNo, int sourceType) {
        this.orderNo = orderNo;
        this.sourceType = sourceType;
        HttpRequest.enqueue(ApiRequests.stockDeduct(orderNo, sourceType), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 httpRequest, JSONObject jsonObject) {
                ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                if (resultCode.isSuccess()) {
                    TypeToken<List<StockDeductVO>> token = new TypeToken<List<StockDeductVO>>() {
                    };
                    List<StockDeductVO> list = (List<StockDeductVO>) JsonUtils.fromJsonType(resultCode.getData(), token.getType());
                    // A null or empty list resets the adapter to an empty list instead of leaving
                    // old rows.
                    if (CollectionUtils.isNotEmpty(list)) {
                        adapter.setNewData(list);
                    } else {
                        adapter.setNewData(Collections.emptyList());
                    }
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 httpRequest, Exception e) {
                ToastUtils.showShort("加载失败，请重试");
            }
        });
    }

    public void setSureListener(OnSureListener sureListener) {
        this.sureListener = sureListener;
    }

    public interface OnSureListener {
        void onSure();
    }
}

/*
 * Shows a bottom-anchored, full-width dialog that lists the service items of one order so the user
 * can pick which to consume. The constructor wires the views and the adapter. requestServices then
 * resets the request state, shows the dialog and loads the order's items into the adapter. Confirm
 * passes the adapter's selection to the caller's callback, but only after a load has succeeded and
 * only if something is selected. Skip opens a tip dialog whose confirm passes null instead.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.dialog.TipDialog;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.retail.adapter.SelectServiceAdapter;
import meldaria.aye_aye_paste_android.store_share.model.bean.ConsumeCommodityRspBean;
import meldaria.aye_aye_paste_android.store_share.utils.RequestState;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.utils.decoration.FirstLineItemDecoration;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ScreenUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * 门店项目消耗选择
 */
public class SeletcServiceDialog extends Dialog {

    @BindView(R.id.vid_close)
    TextView vid_close;
    @BindView(R.id.vid_sure)
    TextView vid_sure;
    @BindView(R.id.vid_skip)
    TextView vid_skip;
    @BindView(R.id.vid_project_recy)
    RecyclerView vid_project_recy;
    @BindView(R.id.vid_title_tv)
    TextView vidTitleTv;

    /**
     * The adapter calls back with whether any item is selected. Confirm is drawn at full opacity
     * when one is and at 0.3 otherwise. This only changes its look, because onSureClick checks the
     * selection itself.
     */
    private SelectServiceAdapter adapter = new SelectServiceAdapter(new DevCallback<Boolean>() {
        @Override
        public void callback(Boolean selected) {
            super.callback(selected);
            vid_sure.setAlpha(selected ? 1.0f : 0.3f);
        }
    });

    /**
     * Reset to normal by each requestServices call and set to success only when a response carries
     * a success code; until then onSureClick delivers nothing.
     */
    private RequestState<String> requestState = new RequestState<>();

    public SeletcServiceDialog(Context context, DevCallback<List<ConsumeCommodityRspBean>> callback) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_ss_service);
        ButterKnife.bind(this);
        vidTitleTv.setText("选择消耗的服务产品");
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Layout tweaks are wrapped so that a failure, such as one from the screen-size lookup,
        // leaves the window's default attributes instead of aborting construction.
        try {
            lp.dimAmount = 0.3f;// 半透明
            lp.width = ScreenUtils.getScreenWidthHeight()[0];  // 设置宽度
            lp.x = 0;   // 设置位置
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        } catch (Exception ignored) {
        }
        // Back presses and outside touches cannot close the dialog, so it goes away only through
        // dismiss(), which here is reached from the close button.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        vid_close.setOnClickListener(this::onCloseClick);
        vid_sure.setText("确认消耗");
        vid_sure.setOnClickListener(view -> onSureClick(callback, view));
        vid_skip.setOnClickListener(view -> onSkipClick(context, callback, view));

        adapter.bindAdapter(vid_project_recy);
        vid_project_recy.addItemDecoration(new FirstLineItemDecoration(SSUtils.getDimensionInt(20)));
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onSureClick(DevCallback<List<ConsumeCommodityRspBean>> callback, View view) {
        // An empty selection makes confirm do nothing, which matches the faded button.
        if (adapter.selectedBeans.isEmpty()) {
            return;
        }
        // This path never calls dismiss(), so the dialog stays showing after the callback.
        if (callback != null && requestState.isRequestSuccess()) {
            callback.callback(adapter.selectedBeans);
        }
    }

    private static void onSkipConfirmClick(DevCallback<List<ConsumeCommodityRspBean>> callback, View view) {
        // Null, rather than a list, is what marks a skip for the callback.
        callback.callback(null);
    }

    private static void onSkipClick(Context context, DevCallback<List<ConsumeCommodityRspBean>> callback, View view) {
        TipDialog tipDialog = new TipDialog(context, "\n\n跳过选择消耗服务产品\n\n", "", (view1 -> {
            onSkipConfirmClick(callback, view1);
        }));
        tipDialog.setCancelText("取消");
        tipDialog.setConfirmText("确认");
        tipDialog.show();
    }

    /**
     * Returns this so that creating, showing and loading can be chained. The dialog is shown
     * before the response arrives, so the list starts empty and fills in later.
     */
    public SeletcServiceDialog requestServices(String code) {
        requestState.setRequestNormal();
        this.show();
        HttpRequest.request(ApiRequests.getOrderDetailByCode(code), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                // A response with a non-success code changes nothing: the state stays normal and
                // confirm stays blocked.
                ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                if (resultCode.isSuccess()) {
                    requestState.setRequestSuccess();
                    try {
                        // The items are read from the response's data array and replace the
                        // adapter's list. A missing data key raises JSONException, which is
                        // rethrown unchecked.
                        List<ConsumeCommodityRspBean> commodities = JsonUtils.fromJson(jsonObject.getJSONArray("data").toString(), JsonUtils.getListType(ConsumeCommodityRspBean.class));
                        adapter.setDataList(commodities);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
            }
        });
        return this;
    }

}

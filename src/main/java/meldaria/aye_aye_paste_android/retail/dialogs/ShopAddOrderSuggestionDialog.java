/*
 * Shows a dialog at the bottom of the screen, as wide as the screen, where the user types free
 * text for one order and sends it to the server. The constructor sets up the window, inflates the
 * layout and binds the views through ButterKnife. Taps on the two buttons reach onClick through
 * the generated binding. The enter button checks the text and posts it with orderId through
 * RetailApi.addOrderSuggestion, closing only when the server's ResultCode reports success; the
 * reset button just closes.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;

import dev.utils.app.ClickUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.app.ScreenUtils;

import android.support.annotation.NonNull;

import java.util.Calendar;

public class ShopAddOrderSuggestionDialog extends Dialog {

    @BindView(R.id.edt_suggestion)
    TextView    edtSuggestion;
    @BindView(R.id.tv_reset)
    TextView    tvReset;
    @BindView(R.id.tv_enter)
    TextView    tvEnter;

    private Context context;
    private int     orderId;
    private final Calendar calendar = Calendar.getInstance();
    private       long     lastClickTime;
    private       long     lastSubmitTime;

    /**
     * Keeps orderId for the later submit request. The layout must be set before ButterKnife.bind,
     * because the binding looks up its required views in the window's decor view and fails if they
     * are not there yet.
     */
    public ShopAddOrderSuggestionDialog(@NonNull Context context, int orderId) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        lastClickTime = 0;
        lastSubmitTime = 0;
        this.context = context;
        this.orderId = orderId;
        //全屏，隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_shop_add_order_suggestion);
        ButterKnife.bind(this);
        // 设置窗口显示位置
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // The width is element 0 of the width/height pair from ScreenUtils. If any step in this
        // block throws, the exception is swallowed and setAttributes is not reached, so the dialog
        // still opens but without this sizing and placement.
        try {
            // 背景变暗程度
            params.dimAmount = 0.3f;
            params.width = ScreenUtils.getScreenWidthHeight()[0];
            //设置X方向上的位移
            params.x = 0;
            //显示在底部
            params.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(params);
        } catch (Exception e) {
        }
    }

    /**
     * Both buttons arrive here from the binding class. ClickUtils.isFastDoubleClick, keyed on the
     * view id, makes a quick repeat on the same button return early, on top of the binding's own
     * debouncing listener.
     */
    @OnClick({R.id.tv_reset, R.id.tv_enter})
    public void onClick(View view) {
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_enter://提交
                // An empty field shows a toast and sends nothing. Blankj's StringUtils.isEmpty
                // only tests for null or zero length, so text made only of spaces still counts as
                // filled and is submitted.
                if (StringUtils.isEmpty(edtSuggestion.getText().toString())) {
                    ToastUtils.showShort("\u8bf7\u586b\u5199\u8c03\u7406\u5efa\u8bae");
                } else {
                    // The request is asynchronous and the dialog stays open while it runs. On a
                    // transport failure it only shows a toast and remains open, so the user can
                    // tap enter again.
                    HttpRequest.post(RetailApi.addOrderSuggestion(orderId, edtSuggestion.getText().toString()), new AbsCallback<JSONObject>() {
                        @Override
                        public void onFailure(HttpRequest2 call, Exception e) {
                            ToastUtils.showShort("\u4fdd\u5b58\u5931\u8d25");
                        }

                        @Override
                        public void onSuccess(HttpRequest2 call, JSONObject json) {
                            // A successful HTTP call is not enough on its own; the ResultCode
                            // parsed from the body decides. On a business error the server's
                            // message is shown and the dialog stays open with the text kept.
                            ResultCode resultCode = ResultCode.getResultCode(json);
                            if (resultCode.isSuccess()) {
                                ToastUtils.showShort("\u4fdd\u5b58\u6210\u529f");
                                dismiss();
                            } else {
                                ToastUtils.showShort(resultCode.getMessage());
                            }
                        }
                    });
                }
                break;
            case R.id.tv_reset:
                dismiss();
                break;
        }
    }
}

/*
 * Shows a full-width dialog along the bottom of the screen where the user types an amount to
 * withdraw from a shop's commission and submits it. The constructor sets up the window, binds
 * views through ButterKnife and limits input with DecimalInputFilter. A tap on the confirm view
 * checks the amount against userCommission.commissionAmount and passes it to requestWithdraw,
 * which posts it with userCommission.shopId. The modify view opens BandShareShopCardActivity from
 * the stored activity.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.personal.widget.DecimalInputFilter;
import meldaria.aye_aye_paste_android.retail.activity.BandShareShopCardActivity;
import meldaria.aye_aye_paste_android.retail.bean.MyShareShopBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.ClickUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.app.ScreenUtils;
import dev.utils.common.ObjectUtils;
import dev.utils.common.DevStringUtils;

import org.json.JSONObject;

public class ShopTiXianDialog extends Dialog {


    @BindView(R.id.dst_money_et)
    EditText mDstMonetEt;
    Activity activity;
    MyShareShopBean.UserCommissionRespDTOBean userCommission;

    /**
     * setContentView must run before ButterKnife.bind, because the binding looks up its views in
     * the window's decor view and throws when an id is missing.
     */
    public ShopTiXianDialog( Activity activity,MyShareShopBean.UserCommissionRespDTOBean userCommission) {
        super(activity, R.style.Theme_Light_FullScreenDialogAct);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialong_shop_tixian);
        this.activity=activity;
        this.userCommission=userCommission;
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Any exception while sizing the window is swallowed, and the dialog then keeps its
        // default size and position.
        try {
            wlp.dimAmount = 0.3f;//背景阴影
            // Width is the first entry of ScreenUtils.getScreenWidthHeight(), so with bottom
            // gravity the dialog spans the screen along its lower edge.
            wlp.width = ScreenUtils.getScreenWidthHeight()[0];
            wlp.x = 0;
            wlp.gravity = Gravity.BOTTOM;
            window.setAttributes(wlp);
        } catch (Exception e) {
        }
        // The amount field asks for focus so that typing goes to it when the dialog appears.
        mDstMonetEt.setFocusable(true);
        mDstMonetEt.setFocusableInTouchMode(true);
        mDstMonetEt.requestFocus();
        // setFilters replaces the whole filter array, so any filter the layout set on this field
        // is dropped and only DecimalInputFilter remains.
        InputFilter[] filters = {new DecimalInputFilter()};
        mDstMonetEt.setFilters(filters);

    }

    /**
     * A success shows a message, and the dialog clears and closes only when the DialogUtils.g check
     * passes. A server rejection shows the server's message. A network failure only logs and
     * leaves the dialog open with the amount kept.
     */
    private void requestWithdraw(double app_money) {
        // The anonymous callback holds a reference to this dialog until the request completes.
        HttpRequest.execute(ApiRequests.applyNewWithdrawal(userCommission.shopId, app_money), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject object) {
                ResultCode resultCode = ResultCode.getResultCode(object.toString());
                if (resultCode.isSuccess()) {
                    ToastUtils.showShort("申请成功，等待经销商同意并打款");
                    if (ObjectUtils.isNotEmpty(mDstMonetEt)){
                        mDstMonetEt.getText().clear();
                        dismiss();
                    }
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                e.printStackTrace();
            }
        });

    }

    /**
     * cancel, unlike a plain dismiss, also fires any cancel listener, and the check keeps it from
     * running on a dialog that is not showing.
     */
    public void cancelIfShowing() {
        if (this.isShowing()) {
            cancel();
        }
    }

    public void showDialog() {
        this.show();
    }


    /**
     * Each of the three views reaches this method through the debouncing listeners set up in the
     * binding class.
     */
    @OnClick({R.id.dst_close_tv, R.id.dst_sure_tv, R.id.dst_modify_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dst_close_tv:
                dismiss();
                break;
            case R.id.dst_sure_tv:
                if (ObjectUtils.isEmpty(userCommission)) {
                    return;
                }
                // A repeated tap reported by ClickUtils is dropped, so one tap cannot send two
                // withdrawal requests.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // An empty or blank amount stops here with no message.
                if (DevStringUtils.isEmpty(mDstMonetEt.getText().toString().trim())) {
                    return;
                }
                double app_money = Double.valueOf(mDstMonetEt.getText().toString().trim());
                // The lower bound is exclusive and the commission bound is inclusive. With
                // commissionAmount 100, an entry of 0 or 100.01 shows the error toast, while 100
                // is sent.
                if (app_money <= 0 || app_money > userCommission.commissionAmount) {
                    ToastUtils.showShort("请输入正确的提现金额");
                    return;
                }
                requestWithdraw(app_money);
                break;
            case R.id.dst_modify_tv:
                // Opens card binding with type 2 and closes this dialog. This happens only when
                // the DialogUtils.g check on userCommission passes.
                if (ObjectUtils.isNotEmpty(userCommission)) {
                    Intent intent = new Intent(activity, BandShareShopCardActivity.class);
                    intent.putExtra("type", 2);
                    ActivityNavigator.openIntent(activity, intent);
                    dismiss();
                }

                break;
        }
    }
}

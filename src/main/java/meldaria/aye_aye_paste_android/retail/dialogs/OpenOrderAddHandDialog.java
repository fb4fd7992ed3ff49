/*
 * Collects a hand-work fee (a name and an amount) for an open order and returns it as an
 * OrderMultipleHandReqBean through the callback passed in. onCreate binds the layout views,
 * prefills the name and wires the two buttons. On submit, the static role flag lightEnjoymentStore
 * picks the route. When it is 1, the bean is sent at once with no clerk. Otherwise a
 * SeletcTechnicianDialog is opened, and the bean is sent only after a clerk is picked, via
 * ClerkCallback. The dialog dismisses itself right after submit on both routes, so the clerk step
 * finishes after it has closed.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.OrderMultipleHandReqBean;
import meldaria.aye_aye_paste_android.store_share.model.bean.StoreClerk;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.DialogUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevStringUtils;

import org.jetbrains.annotations.NotNull;

/**
 * - 添加手工费
 */
public class OpenOrderAddHandDialog extends Dialog {

    @BindView(R.id.tv_cancel) TextView tvCancel;
    @BindView(R.id.tv_submit) TextView tvSubmit;

    @BindView(R.id.vid_name) EditText vidName;
    @BindView(R.id.vid_money) EditText vidMoney;

    /**
     * Receives the finished fee bean, once per submit on the flag-1 route or once per clerk pick
     * on the other route.
     */
    private DevCallback<OrderMultipleHandReqBean> callback;

    /**
     * Holds the last picker opened, so that a later submit can close it before opening another.
     */
    private SeletcTechnicianDialog selectorDialog;

    /**
     * 传给技师选择框的类型
     */
    private int clerkType;

    public OpenOrderAddHandDialog(@NotNull final Context context,
                                  int type, DevCallback<OrderMultipleHandReqBean> callback) {
        // The ExitDialog style, together with the layout settings in setupWindow, gives a
        // bottom-anchored, full-width panel.
        super(context, R.style.ExitDialog);
        this.clerkType = type;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.dialog_open_order_add_hand);
        // Binding must come before initListeners, which reads the bound fields.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);

        this.initListeners();

        this.setupWindow();
    }

    private void initListeners() {
        //默认值
        vidName.setText("手工费");
        tvCancel.setOnClickListener(this::onCancelClick);
        tvSubmit.setOnClickListener(this::onSubmitClick);
    }


    private void onCancelClick(View view) {
        dismiss();
    }

    private void onSubmitClick(View view) {

        // Only an empty amount is rejected here; any other text goes straight to the double parse
        // below.
        if (DevStringUtils.isEmpty(vidMoney.getText().toString())) {
            ToastUtils.showShort("请输入手工费");
            return;
        }

        if (XunaiActivity.roleStatic.lightEnjoymentStore == 1) {
            OrderMultipleHandReqBean handReqBean = new OrderMultipleHandReqBean();
            handReqBean.name = vidName.getText().toString();
            handReqBean.money = Double.parseDouble(vidMoney.getText().toString());
            handReqBean.clerk = null;

            callback.callback(handReqBean);
        } else {
            // The name is passed as the picker's project name; the amount is not read until a
            // clerk arrives in ClerkCallback.
            showTechnicianDialog(vidName.getText().toString(), new ClerkCallback());
        }


        // Runs on both routes, so on the picker route this dialog closes while the clerk choice is
        // still pending.
        dismiss();
    }



    private void setupWindow() {
        //设置窗口全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Window window = getWindow();

        WindowManager.LayoutParams lp = window.getAttributes();
        try {
            //背景透明度
            lp.dimAmount = 0.3f;
            //设置窗口宽度为充满全屏
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;

            lp.x = 0;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        } catch (Exception e) {
        }
    }


    private void showTechnicianDialog(String projectName,final DevCallback<StoreClerk.DataBean> callback) {
        // Closes any picker left over from an earlier submit before the reference is replaced.
        DialogUtils.closeDialog(selectorDialog);
        // The anonymous callback only forwards the chosen clerk to the callback argument.
        // clerkType from the constructor decides which clerks loadClerks fetches, with null as its
        // second argument.
        selectorDialog = new SeletcTechnicianDialog(getContext(), projectName, new DevCallback<StoreClerk.DataBean>() {
            @Override
            public void callback(StoreClerk.DataBean obj) {
                callback.callback(obj);
            }
        }).loadClerks(clerkType, null);
    }



    /**
     * Builds the fee bean when a clerk is picked. It reads the name and amount from the fields at
     * that moment, which still hold the text as it was left at submit.
     */
    private class ClerkCallback extends DevCallback<StoreClerk.DataBean> {
        @Override
        public void callback(StoreClerk.DataBean obj) {
            OrderMultipleHandReqBean handReqBean = new OrderMultipleHandReqBean();
            handReqBean.name = vidName.getText().toString();
            handReqBean.money = Double.parseDouble(vidMoney.getText().toString());
            handReqBean.clerk = obj;

            callback.callback(handReqBean);
        }
    }
}

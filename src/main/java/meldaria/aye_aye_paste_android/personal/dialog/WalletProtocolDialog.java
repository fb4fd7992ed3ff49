/*
 * Asks the user to accept a wallet user agreement. onCreate inflates
 * R.layout.dialog_wallet_protocol, binds the checkbox and text buttons, and wires them. The
 * checkbox enables or greys out the agree button. Agree sends the logged-in user's id and mobile
 * to the server. Disagree closes WalletActivity, and the enter text hands a title and page address
 * to ActivityNavigator.openWebWithTitle. postProtocolAgreement handles the reply: on code 1 it
 * stores the wallet fields in the shared login bean, and otherwise it finishes WalletActivity.
 */
package meldaria.aye_aye_paste_android.personal.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.personal.activity.WalletActivity;
import meldaria.aye_aye_paste_android.personal.bean.OpenPingBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import dev.utils.app.ActivityUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.app.toast.ToastUtils;

import android.support.annotation.NonNull;

import org.json.JSONObject;

public class WalletProtocolDialog extends Dialog {
    /**
     * Used for colours, toasts and navigation, and it must be an Activity for the agreement link
     * to work.
     */
    private Context context;

    @BindView(R.id.wallet_protocol_cb)
    CheckBox walletProtocolCb;
    @BindView(R.id.wallet_protocol_enter_tv)
    TextView walletProtocolEnterTv;
    @BindView(R.id.wallet_protocol_disagree_tv)
    TextView walletProtocolDisagreeTv;
    @BindView(R.id.wallet_protocol_agree_tv)
    TextView walletProtocolAgreeTv;
    @BindView(R.id.wallet_protocol_line_three_tv)
    TextView wallet_protocol_line_three_tv;

    public WalletProtocolDialog(@NonNull Context context) {
        super(context, R.style.ExitDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wallet_protocol);
        ButterKnife.bind(this, this);
        // Outside taps do not close the dialog. Back is not blocked here.
        this.setCanceledOnTouchOutside(false);

        // Widens the touch targets of the checkbox and the agreement text through ClickUtils,
        // using the four given margins.
        ClickUtils.addTouchArea(walletProtocolCb, 30, 20, 30, 16);
        ClickUtils.addTouchArea(walletProtocolEnterTv, 10, 10, 10, 10);

        RelativeLayout rl = (RelativeLayout) findViewById(R.id.rl);
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        wallet_protocol_line_three_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        // The agree handler reads this selected flag, not the checked state. It starts true here,
        // and the listener below sets it equal to checked after each toggle.
        walletProtocolCb.setSelected(true);
        walletProtocolCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked turns agree to c_29cda0 and makes it clickable. Unchecked turns it to
                // c_959595 and disables it, so it ignores taps until the box is checked again.
                if (b) {
                    walletProtocolCb.setSelected(true);
                    walletProtocolAgreeTv.setTextColor(context.getResources().getColor(R.color.c_29cda0));
                    walletProtocolAgreeTv.setEnabled(true);
                } else {
                    walletProtocolCb.setSelected(false);
                    walletProtocolAgreeTv.setTextColor(context.getResources().getColor(R.color.c_959595));
                    walletProtocolAgreeTv.setEnabled(false);
                }
            }
        });

        walletProtocolAgreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the id and mobile from UserLoginManager's login bean, which must already
                // be loaded.
                if (walletProtocolCb.isSelected()) {
                    String userId = UserLoginManager.INSTANCE.loginBean.getUserID();
                    String mobile = UserLoginManager.INSTANCE.loginBean.getMobile();
                    postProtocolAgreement(userId, mobile);
                } else {
                    ToastUtils.showToast(context, "请勾选星云钱包用户协议", 1);
                }
            }
        });

        walletProtocolDisagreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining closes the dialog and calls ActivityUtils.getManager().finishActivity with WalletActivity. A failed
                // request, or one returning a code other than 1, takes the same step.
                dismiss();
                ActivityUtils.getManager().finishActivity(WalletActivity.class);
            }
        });

        walletProtocolEnterTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Casts the constructor's context to Activity; a non-Activity context throws
                // ClassCastException here.
                ActivityNavigator.openWebWithTitle((Activity) context, "星云钱包协议", "https://render.paywallet.example/m/4f3731/user-agreement.html");
            }
        });
    }

    /**
     * Posts the user id and mobile as JSON and reacts to the reply. A reply with code 1 closes
     * only the dialog and records the wallet in the login bean. Any other code closes the dialog
     * and finishes WalletActivity.
     */
    private void postProtocolAgreement(String userId, String mobile) {
        HttpRequest.postJsonAction(ApiRequests.queryUserMobile(userId, mobile), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // A failed request finishes WalletActivity, but this callback does not dismiss the
                // dialog itself.
                ActivityUtils.getManager().finishActivity(WalletActivity.class);
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                DevLogger.e("WalletProtocolDialog:" + jsonObject.toString());
                // Turns the JSONObject back into text so Gson can map it onto OpenPingBean.
                OpenPingBean bean = new Gson().fromJson(jsonObject.toString(), OpenPingBean.class);
                if (bean.getCode() == 1) {
                    WalletProtocolDialog.this.dismiss();
                    // Concatenating with an empty string turns the id into text, so a value of 42
                    // is stored as "42".
                    UserLoginManager.INSTANCE.loginBean.setPingUserID("" + bean.getPingUserID());
                    UserLoginManager.INSTANCE.loginBean.setIsWallet("1");
                    // Saves the bean through UserLoginManager only after both fields are set, so
                    // they are stored together.
                    UserLoginManager.INSTANCE.saveLoginBean();
                } else {
                    WalletProtocolDialog.this.dismiss();
                    ActivityUtils.getManager().finishActivity(WalletActivity.class);
                }
            }

        });
    }
}

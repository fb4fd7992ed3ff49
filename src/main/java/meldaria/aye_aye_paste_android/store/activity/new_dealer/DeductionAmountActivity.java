/*
 * Shows the dealer's deduction summary for type 0 as six amounts, each formatted as a price with a
 * ¥ prefix. A text link opens the record history for the same type. onCreate wires the link and
 * starts loadBalance. The response is checked with ResultCode before Gson maps it into
 * MyDeductionBean.
 */
package meldaria.aye_aye_paste_android.store.activity.new_dealer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.MyDeductionBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.google.gson.Gson;

/**
 * The dealer's deduction balance (抵扣金): what is left, what expires soon, what was used, expired
 * or frozen, with the records one tap away.
 */
public class DeductionAmountActivity extends BaseActivity {

    /**
     * The same value goes to the summary query and to the history screen, so both show the same
     * kind of deduction.
     */
    private static final int DEDUCT_TYPE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deduction_amount);
        CustomTopView topTitle = findViewById(R.id.top_title);
        TopViewUtils.setTitle(topTitle, "抵扣金");
        TopViewUtils.applyStyle(topTitle);
        // Routed to this class's onClick override, which forwards to BaseActivity before checking
        // the id.
        findViewById(R.id.ada_history_tv).setOnClickListener(this::onClick);
        loadBalance();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ada_history_tv) {
            // The type is sent as text ("0") because the history screen takes it as a string.
            ActivityNavigator.openHistoryDeduction(this, String.valueOf(DEDUCT_TYPE));
        }
    }

    private void loadBalance() {
        HttpRequest.get(ApiRequests.queryDeductType(DEDUCT_TYPE), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                ResultCode resultCode = ResultCode.getResultCode(result);
                if (resultCode.isSuccess()) {
                    // The response is read twice: ResultCode for the status and Gson for the
                    // amounts. Only the data object is used.
                    MyDeductionBean.DataBean data = new Gson().fromJson(result, MyDeductionBean.class).data;
                    setAmount(R.id.ada_balance_tv, data.balance);
                    setAmount(R.id.ada_will_expire_tv, data.willExpireAmount);
                    setAmount(R.id.ada_used_tv, data.usedAmount);
                    setAmount(R.id.ada_expire_tv, data.expireAmount);
                    setAmount(R.id.ada_freeze_tv, data.freezeAmount);
                    // The total recharged is shown next to the five balance figures.
                    setAmount(R.id.ada_total_tv, data.totalRechargeAmount);
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            // A failure does nothing, so the amount views keep whatever the layout shows.
            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
            }
        });
    }

    /**
     * Every amount passes through PriceFormatUtils.retailFormatPrice, so all six views share one
     * format.
     */
    private void setAmount(int viewId, double amount) {
        ((TextView) findViewById(viewId)).setText("¥" + PriceFormatUtils.retailFormatPrice(amount));
    }
}

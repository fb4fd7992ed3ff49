/*
 * Loads one wallet transaction, named by the "Tid" string extra, and shows its amount, type,
 * creation time and id. The request starts in onCreate after the views are bound, and the callback
 * writes straight into the bound text views.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.os.Bundle;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.bean.BalanceListBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 交易详情：余额明细中一条记录的类型、金额与时间
 */
public class BalanceDetailActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.abd_amount_tv)
    TextView mAmountTv;
    @BindView(R.id.abd_type_tv)
    TextView mTypeTv;
    @BindView(R.id.abd_time_tv)
    TextView mTimeTv;
    @BindView(R.id.abd_id_tv)
    TextView mIdTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_detail);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(mTopTitle, "交易详情");
        TopViewUtils.initBack(mTopTitle);
        // The id comes from the caller's intent; views are bound before this line because the
        // callback fills them in.
        loadDetail(getIntent().getStringExtra("Tid"));
    }

    private void loadDetail(String tid) {
        HttpRequest.post(ApiRequests.getTransactionDetail(tid), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                // optJSONObject returns null when "data" is absent or is not an object. That case
                // is treated as a server-side failure and the "msg" text is shown; optString gives
                // an empty string if "msg" is absent.
                JSONObject data = response.optJSONObject("data");
                if (data == null) {
                    showToast(response.optString("msg"));
                    return;
                }
                // Only the data object is parsed, reusing the list item type for this single
                // record.
                BalanceListBean.DataBean detail = new Gson().fromJson(data.toString(), BalanceListBean.DataBean.class);
                // String.valueOf turns these values into text whatever their field type. If a
                // getter returned an int and it went straight to setText, Android would read it as
                // a string resource id.
                mAmountTv.setText(String.valueOf(detail.getAmount()));
                mTypeTv.setText(detail.getType());
                mTimeTv.setText(String.valueOf(detail.getCreated()));
                mIdTv.setText(detail.getId());
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("获取交易详情失败");
            }
        });
    }
}

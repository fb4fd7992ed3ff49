/*
 * Shows the dealer's retail stock count and converts a typed quantity into it, with buttons that
 * open the convert and consume record screens. onCreate binds the views and loads the stock once.
 * A convert request goes out only after the typed text passes the checks in onClick. When the
 * server accepts it, the field is cleared and loadStock runs again, so the shown count always
 * comes from a fresh server reply rather than from local arithmetic.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;

import org.json.JSONObject;

/**
 * The dealer's retail stock (新零售库存): how much there is, converting stock into it, and the
 * convert and consume records of the retail stock.
 */
public class RetailInventoryActivity extends BaseActivity {

    /**
     * Set from the "stock" field of the server reply; it is never computed locally.
     */
    private TextView stockTv;
    private EditText quantityEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retail_inventory);
        CustomTopView topTitle = findViewById(R.id.top_title);
        TopViewUtils.setTitle(topTitle, "新零售库存");
        TopViewUtils.applyStyle(topTitle);
        stockTv = findViewById(R.id.ari_stock_tv);
        quantityEt = findViewById(R.id.ari_quantity_et);
        findViewById(R.id.ari_convert_tv).setOnClickListener(this::onClick);
        findViewById(R.id.ari_convert_record_tv).setOnClickListener(this::onClick);
        findViewById(R.id.ari_consume_record_tv).setOnClickListener(this::onClick);
        loadStock();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each of the three buttons shares this handler through the method references set in
        // onCreate.
        switch (v.getId()) {
            case R.id.ari_convert_tv:
                String quantity = quantityEt.getText().toString().trim();
                int count = 0;
                // A failed parse leaves count at 0, which the check below rejects. Examples: "abc"
                // fails the parse; "99999999999" is all digits but overflows int, so parseInt
                // throws and a toast is shown instead of a request.
                try {
                    count = Integer.parseInt(quantity);
                } catch (NumberFormatException ignored) {
                }
                // The isEmpty test is needed because TextUtils.isDigitsOnly returns true for an
                // empty string.
                if (TextUtils.isEmpty(quantity) || !TextUtils.isDigitsOnly(quantity) || count < 1) {
                    showToast("请输入正确数字!");
                } else {
                    convert(count);
                }
                break;
            case R.id.ari_convert_record_tv:
                ActivityNavigator.openClass(this, RetailConvertRecordActivity.class);
                break;
            case R.id.ari_consume_record_tv:
                ActivityNavigator.openClass(this, RetailConsumeRecordActivity.class);
                break;
            default:
                break;
        }
    }

    private void loadStock() {
        HttpRequest.get(RetailApi.getPendingList(), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    JSONObject data = result.optJSONObject("data");
                    // A reply without a "data" object shows 0, and a missing "stock" key also
                    // shows 0 through optInt.
                    stockTv.setText(String.valueOf(data == null ? 0 : data.optInt("stock")));
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
            }
        });
    }

    private void convert(int quantity) {
        // The dialog is dismissed in both callbacks, so it cannot stay on screen after the request
        // ends.
        showProgressDialog("提交中");
        HttpRequest.post(RetailApi.getQuantityInfo(quantity), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                // The server message is shown whether or not the conversion succeeded.
                showToast(resultCode.getMessage());
                if (resultCode.isSuccess()) {
                    quantityEt.setText("");
                    // Reloads the count after a success instead of adding the quantity locally.
                    loadStock();
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                dismissProgressDialog();
            }
        });
    }
}

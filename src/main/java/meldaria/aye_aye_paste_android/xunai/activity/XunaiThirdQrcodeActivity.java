/*
 * Shows the details of a third-party voucher code and lets the user continue to an order that uses
 * it. onCreate binds the views and sets the title, then initData reads shopId and code from the
 * Intent and fetches the receipt. Only a successful, parsable reply fills the text views and gives
 * the next button its click listener. The next button hands shopId and the parsed receipt to
 * RetailNavigator and closes this screen.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.xunai.bean.ReceiptCodeRspBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import dev.utils.app.toast.ToastUtils;

import org.json.JSONObject;

/**
 * 功  能： 寻爱 - 第三方券码信息页
 */
public class XunaiThirdQrcodeActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView top_title;

    @BindView(R.id.tv_third_name)
    TextView tv_third_name;
    @BindView(R.id.tv_third_number)
    TextView tv_third_number;
    @BindView(R.id.tv_third_pay)
    TextView tv_third_pay;
    @BindView(R.id.tv_third_phone)
    TextView tv_third_phone;
    @BindView(R.id.tv_third_code)
    TextView tv_third_code;
    @BindView(R.id.tv_third_id)
    TextView tv_third_id;
    @BindView(R.id.vid_next)
    TextView vid_next;

    /**
     * Kept as a field because onNextClick needs the same shop id that was used for the lookup.
     */
    private int shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xunai_third_qrcode);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        TopViewUtils.setTitle(top_title, "第三方券码信息");
        TopViewUtils.setDefault(top_title);
    }

    private void initData() {
        // shopId falls back to 0 and code is null when the extras are absent; both are sent
        // unchanged.
        shopId = getIntent().getIntExtra("shopId", 0);
        String code = getIntent().getStringExtra("code");

        HttpRequest.execute(RetailApi.getThirdReceipt(shopId, code), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // A network failure closes the screen without showing any message.
                finish();
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if (resultCode.isSuccess()) {
                    ReceiptCodeRspBean bean = JsonUtils.fromJson(resultCode.getData(), ReceiptCodeRspBean.class);
                    // If the data does not parse, the screen stays open with empty fields and the
                    // next button has no click listener.
                    if (bean != null) {
                        fillViews(bean);
                    }
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                    finish();
                }
            }
        });
    }

    /**
     * 填充视图
     */
    private void fillViews(ReceiptCodeRspBean bean) {
        tv_third_name.setText(bean.dealTitle);
        // Numbers are concatenated with an empty string so that setText receives a CharSequence.
        tv_third_number.setText(bean.verifyCount + "");
        tv_third_pay.setText(bean.dealPrice + "");
        tv_third_phone.setText(bean.mobile);
        tv_third_code.setText(bean.thirdReceiptCode);
        tv_third_id.setText(bean.productItemId + "");

        vid_next.setOnClickListener(view ->
                onNextClick(bean, view));
    }

    private void onNextClick(ReceiptCodeRspBean bean, View view) {
        RetailNavigator.openOrderWithReceipt(this, shopId, bean);
        // Closing this screen here means that going back from the order screen does not return to
        // it.
        finish();
    }

}

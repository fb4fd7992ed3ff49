/*
 * Loads the logged-in user's certification record and fills six read-only text views with it.
 * onCreate styles the title and calls loadDetail. loadDetail posts a user-info request while a
 * progress dialog shows. The callback either fills the fields or shows the server's message.
 */
package meldaria.aye_aye_paste_android.store.activity.currency;

import android.os.Bundle;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.bean.currency.CerDetailBean;

import com.google.gson.Gson;

/**
 * The certified name, ID card and bank card of a user who passed the real-name certification.
 */
public class CertificationDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_detail);
        CustomTopView topTitle = findViewById(R.id.top_title);
        TopViewUtils.setTitle(topTitle, "实名认证");
        TopViewUtils.applyStyle(topTitle);
        loadDetail();
    }

    private void loadDetail() {
        showProgressDialog("加载中");
        // Reads the user id from the current login, so loginBean must be set before this screen
        // opens.
        HttpRequest.post(ApiRequests.createUserInfoRequest(UserLoginManager.INSTANCE.loginBean.getUserID()), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                // The dialog is closed first in both callbacks, so it does not stay up after any
                // outcome.
                dismissProgressDialog();
                // The same response text is read twice: MessageCode gives the status and message,
                // and Gson maps the fields into CerDetailBean.
                MessageCode messageCode = MessageCode.parse(result);
                CerDetailBean bean = new Gson().fromJson(result, CerDetailBean.class);
                // Both checks must pass. A success code with no data object still goes to the
                // toast branch.
                if (messageCode.isSuccess() && bean.getData() != null) {
                    CerDetailBean.DataBean data = bean.getData();
                    setText(R.id.acd_name_tv, data.getRealName());
                    setText(R.id.acd_icard_tv, data.getICard());
                    setText(R.id.acd_bank_name_tv, data.getBankName());
                    setText(R.id.acd_bank_no_tv, data.getBankNo());
                    setText(R.id.acd_branch_tv, data.getBankBranchName());
                    setText(R.id.acd_mobile_tv, data.getBankMobile());
                } else {
                    // Shows the server's message. This also covers the case of a success code with
                    // no data.
                    showToast(messageCode.getMsg());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                dismissProgressDialog();
                // A network failure shows a fixed message and leaves the fields empty.
                showToast("加载失败");
            }
        });
    }

    /**
     * Every id passed in must belong to a TextView in activity_certification_detail.
     */
    private void setText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }
}

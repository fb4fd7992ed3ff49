/*
 * Shows one customer: onCreate builds a list whose header holds the customer's details and whose
 * rows are follow-up records. Every onResume re-requests both the customer and the first page of
 * records, so changes made in the editor or the add-record screen appear on return. The two
 * requests run independently and either may finish first. The loaded customer is kept in client,
 * which the edit and follow-up buttons read. Until the customer request succeeds, client stays
 * null, so editing is unavailable and a new follow-up gets an empty name.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.adapter.FollowRecordAdapter;
import meldaria.aye_aye_paste_android.personal.bean.ClientDetailBean;
import meldaria.aye_aye_paste_android.retail.bean.FollowRecordListBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * 客户详情：客户资料在列表头部，下面是跟进记录；可编辑客户、添加跟进
 */
public class ClientDetailActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.acd_rv)
    RecyclerView mRecyclerView;

    private TextView mNameTv;
    private TextView mPhoneTv;
    private TextView mCompanyTv;
    private TextView mPositionTv;
    private TextView mIndustryTv;
    private TextView mEmailTv;
    private TextView mWeChatTv;
    private TextView mQqTv;
    private TextView mRemarkTv;

    /**
     * Customer ID from the intent extra "id"; it is 0 when the extra is absent and is sent as-is
     * in both requests.
     */
    private int clientId;
    /**
     * Last customer returned by a successful load; null before that, which the click handler
     * checks.
     */
    private ClientDetailBean.DataBean client;
    private FollowRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_detail);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(mTopTitle, "客户详情");
        TopViewUtils.initBack(mTopTitle);
        clientId = getIntent().getIntExtra("id", 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Inflated against the RecyclerView without attaching, so it gets that parent's layout
        // params; the adapter places it above the records.
        View header = LayoutInflater.from(this).inflate(R.layout.header_client_detail, mRecyclerView, false);
        mNameTv = header.findViewById(R.id.hcd_name_tv);
        mPhoneTv = header.findViewById(R.id.hcd_phone_tv);
        mCompanyTv = header.findViewById(R.id.hcd_company_tv);
        mPositionTv = header.findViewById(R.id.hcd_position_tv);
        mIndustryTv = header.findViewById(R.id.hcd_industry_tv);
        mEmailTv = header.findViewById(R.id.hcd_email_tv);
        mWeChatTv = header.findViewById(R.id.hcd_wechat_tv);
        mQqTv = header.findViewById(R.id.hcd_qq_tv);
        mRemarkTv = header.findViewById(R.id.hcd_remark_tv);
        adapter = new FollowRecordAdapter(this);
        adapter.addHeaderView(header);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadClient();
        loadFollowRecords();
    }

    private void loadClient() {
        HttpRequest.get(ApiRequests.getCustomer(clientId), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                ClientDetailBean bean = JsonUtils.fromJson(response.toString(), ClientDetailBean.class);
                // Only a successful response with data replaces client and the header. A failed
                // response shows the server's msg, and a body that doesn't parse into a bean is
                // dropped silently.
                if (bean != null && bean.success && bean.data != null) {
                    client = bean.data;
                    showClient(client);
                } else if (bean != null) {
                    showToast(bean.msg);
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("获取客户详情失败");
            }
        });
    }

    private void showClient(ClientDetailBean.DataBean data) {
        mNameTv.setText(data.name);
        // Each field gets its label prefix; nonNull keeps a missing value from showing as text,
        // since concatenating null gives "手机号：null".
        mPhoneTv.setText("手机号：" + nonNull(data.phone));
        mCompanyTv.setText("公司：" + nonNull(data.company));
        mPositionTv.setText("职位：" + nonNull(data.position));
        mIndustryTv.setText("行业：" + nonNull(data.industry));
        mEmailTv.setText("邮箱：" + nonNull(data.email));
        mWeChatTv.setText("微信：" + nonNull(data.weChat));
        mQqTv.setText("QQ：" + nonNull(data.qq));
        mRemarkTv.setText("备注：" + nonNull(data.remark));
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    private void loadFollowRecords() {
        HashMap<String, Object> params = new HashMap<>();
        // Requests page 1 with 20 records only; customerId goes in the query string and the paging
        // values are added by withParams.
        params.put("current", 1);
        params.put("pageSize", 20);
        HttpRequest.get(HttpRequest2.withParams(ApiEndpoints.CUSTOMER_FOLLOW_UP_LIST_URL + "?customerId=" + clientId,
                params), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                FollowRecordListBean bean = JsonUtils.fromJson(response.toString(), FollowRecordListBean.class);
                if (bean != null && bean.data != null) {
                    // Replaces the whole list, so each resume shows the first page afresh; a
                    // response without data leaves the current list in place.
                    adapter.setNewData(bean.data.list);
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
            }
        });
    }

    @OnClick({R.id.acd_edit_tv, R.id.acd_follow_tv})
    public void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.acd_edit_tv:
                // Editing needs the loaded customer object, so taps before loadClient succeeds do
                // nothing.
                if (client != null) ActivityNavigator.openClientEditor(this, 925, client);
                break;
            case R.id.acd_follow_tv:
                // Adding a follow-up needs only the ID; the name falls back to an empty string
                // while the customer is not yet loaded.
                ActivityNavigator.openAddFollowRecord(this, clientId, client == null ? "" : client.name);
                break;
        }
    }
}

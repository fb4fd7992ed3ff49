/*
 * Lists the companies affiliated with the current agent. On creation it sets up the adapter,
 * requests the list with the agent's unique id, parses the JSON with Gson, and then shows either
 * the rows or an empty-state text. A failed request, a server error and an empty result all end in
 * the same empty state; only the server error also shows a toast. The add button opens the company
 * editor in mode 1, and while the activity is alive an event with code 131 requests the list
 * again.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.constants.AgentInfoUtils;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.adapter.CompanyListAdapter;
import meldaria.aye_aye_paste_android.personal.bean.CompanyListBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.app.ClickUtils;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * detail : 关联公司列表
 */
public class CompanyListActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView              mTopTitle;
    @BindView(R.id.acl_rv)
    RecyclerView               mAclRv;
    @BindView(R.id.acl_empty_tv)
    TextView                   mAclEmptyTv;
    @BindView(R.id.acl_add_company_tv)
    TextView          mAclAddCompanyTv;

    /**
     * Created in initView. showList assumes it exists, so initView must run before any response is
     * handled.
     */
    private CompanyListAdapter adapter;


    private void requestList(String agentUniqueId) {
        HttpRequest.execute(ApiRequests.getAffiliateCompanyList(agentUniqueId), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                ResultCode rc = ResultCode.getResultCode(json.toString());
                if (rc.isSuccess()) {
                    Gson gson = new Gson();
                    CompanyListBean companyBeen = gson.fromJson(json.toString(), CompanyListBean.class);
                    // A successful response can still carry a null or empty list, which showList
                    // treats the same as a failure.
                    showList(companyBeen.data);
                } else {
                    showToast(rc.getMessage());
                    // On a server error the message is toasted and the empty state shown, so stale
                    // rows are hidden.
                    showList(null);
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // A network failure shows the empty state without any toast, unlike the detail
                // screen.
                showList(null);
            }
        });
    }

    private void initTopBar() {
        TopViewUtils.setTitle(mTopTitle, "关联公司");
        TopViewUtils.setTitleStyle(mTopTitle);
    }

    private void showList(List<CompanyListBean.DataBean> list) {
        // The adapter gets new data only when there is something to show. On an empty result its
        // old rows stay in it, but the list view is hidden.
        if (AppHelper.isListEmpty(list)) {
            mAclRv.setVisibility(View.GONE);
            mAclEmptyTv.setVisibility(View.VISIBLE);
        } else {
            mAclRv.setVisibility(View.VISIBLE);
            mAclEmptyTv.setVisibility(View.GONE);
            adapter.setNewData(list);
        }
    }

    private void initData() {
        // The unique id is read on every call, so a reload uses its current value.
        requestList(AgentInfoUtils.getEsignUniqueId());
    }

    private void initView() {
        adapter = new CompanyListAdapter(this);
        mAclRv.setAdapter(adapter);
        mAclRv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    @OnClick({R.id.acl_add_company_tv})
    public void onClick(View v) {
        super.onClick(v);
        if (ClickUtils.isFastDoubleClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.acl_add_company_tv:
                // Passes mode 1 with company id 0, organize id "0" and an empty number; the detail
                // screen passes mode 2 with the loaded ids.
                ActivityNavigator.openCompanyEditor(this, 1, 0, "0", "");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_list);
        // Views must be bound before initView uses the recycler view.
        ButterKnife.bind(this);
        initView();
        initData();
        initTopBar();
        EventBusUtils2.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils2.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // Only code 131 reloads the list. An exception thrown while starting the request is
        // printed and swallowed.
        switch (eventMessage.code) {
            case 131:
                try {
                    initData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}

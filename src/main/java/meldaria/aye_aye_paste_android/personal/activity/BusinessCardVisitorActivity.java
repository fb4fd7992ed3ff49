/*
 * Shows the visitor log of one business card in a list. onCreate binds the views, sets up the
 * title bar and the refresh layout, then reads the card id from the intent and requests its
 * visitors. A successful response is parsed with Gson and handed to the adapter, which gets a
 * single hint footer. Both callback paths end in finishRefreshing, which switches between the list
 * and the empty text. Tapping the promote text opens the loaded page link, a row callback at
 * position 0 opens the client editor, and an event with code 113 reloads the same card.
 */
package meldaria.aye_aye_paste_android.personal.activity;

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
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.personal.adapter.BusinessCardVisitorAdapter;
import meldaria.aye_aye_paste_android.personal.bean.BusinessCardVisitor;
import meldaria.aye_aye_paste_android.personal.bean.ClientDetailBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * detail:名片访客列表
 */
public class BusinessCardVisitorActivity extends BaseActivity implements OnRefreshLoadmoreListener, BusinessCardVisitorAdapter.OnAddClientListener {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.abcv_promote_tv)
    TextView mAbcvPromoteTv;
    @BindView(R.id.abcv_rv)
    RecyclerView mAbcvRv;
    @BindView(R.id.abcv_empty_tv)
    TextView mAbcvEmptyTv;
    @BindView(R.id.abcv_srl)
    SmartRefreshLayout mAbcvSrl;

    /**
     * Inflated once in initView and attached at most once by addFooterView; hintTv is looked up
     * inside this view.
     */
    private View footerView;
    private BusinessCardVisitorAdapter adapter;
    private TextView hintTv;
    /**
     * Null until the first successful response, then replaced by each later one; passed to the web
     * view when the promote text is tapped.
     */
    private String pageLink;
    /**
     * Read from the intent, defaulting to 0 when the extra is absent, and kept so an event with
     * code 113 reloads the same card.
     */
    private int businessCardId;


    /**
     * The null check covers a call before any data arrived, and the footer count check means
     * repeated calls never add the footer twice.
     */
    private void addFooterView() {
        if (adapter != null) {
            if (adapter.getFooterLayoutCount() <= 0) {
                adapter.addFooterView(footerView);
            }
        }
    }

    private void initTitleBar() {
        TopViewUtils.setTitle(mTopTitle, "名片访客");
        TopViewUtils.initBack(mTopTitle);
    }

    private void initData() {
        businessCardId = getIntent().getIntExtra("businessCardId", 0);
        loadVisitors(businessCardId);
    }

    private void initView() {
        mAbcvSrl.setOnLoadmoreListener(this);
        mAbcvSrl.setOnRefreshListener(this);
        // Both gestures are switched off, so the user cannot start a refresh or a load-more by
        // pulling; the list reloads only through initData or event 113.
        mAbcvSrl.setEnableRefresh(false);
        mAbcvSrl.setEnableLoadmore(false);
        footerView = UiUtils.inflate(R.layout.fv_visitor_hint);
        hintTv = footerView.findViewById(R.id.fvh_hint_tv);
    }

    private void loadVisitors(int businessCardId) {
        HttpRequest.get(ApiRequests.queryBusinessCard(businessCardId), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // On failure the promote text is hidden and the empty state is recomputed, so data
                // from an earlier successful load stays visible.
                finishRefreshing(1);
                mAbcvPromoteTv.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                // The JSON is turned back into a string for both the result code check and Gson;
                // the list and the promote text only change when the result code reports success,
                // otherwise the server message is shown as a toast.
                ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                if (resultCode.isSuccess()) {
                    BusinessCardVisitor bcv = new Gson().fromJson(jsonObject.toString(), BusinessCardVisitor.class);
                    bindVisitorData(bcv.data);
                    mAbcvPromoteTv.setVisibility(View.VISIBLE);
                } else {
                    showToast(resultCode.getMessage());
                }
                // Runs in both branches, so the refresh animations stop and the empty state is
                // updated even when the server reports an error.
                finishRefreshing(1);
            }
        });
    }

    /**
     * Stops the load-more and refresh animations if the layout is bound; only status 1 also
     * recomputes the empty state, and other values skip it.
     */
    private void finishRefreshing(int status) {
        if (mAbcvSrl != null) {
            mAbcvSrl.finishLoadmore();
            mAbcvSrl.finishRefresh();
        }
        if (status == 1) {
            updateEmptyState();
        }
    }

    /**
     * The first call creates the adapter, attaches it with a linear layout manager, registers this
     * activity for add-client clicks and adds the footer; later calls only replace the data, so
     * the listener and footer are set up once.
     */
    private void bindVisitorData(BusinessCardVisitor.DataBean bcv) {
        pageLink = bcv.pageLink;
        if (adapter == null) {
            adapter = new BusinessCardVisitorAdapter(this);
            mAbcvRv.setAdapter(adapter);
            adapter.setListener(this);
            mAbcvRv.setLayoutManager(new LinearLayoutManager(this));
            adapter.setNewData(bcv.businessCardLogList);
            addFooterView();
        } else {
            adapter.setNewData(bcv.businessCardLogList);
        }
    }

    /**
     * The list is shown only when an adapter exists and holds at least one item; with no
     * successful load yet, or an empty log, the empty text is shown.
     */
    private void updateEmptyState() {
        if (adapter != null && adapter.getData().size() > 0) {
            mAbcvRv.setVisibility(View.VISIBLE);
            mAbcvEmptyTv.setVisibility(View.GONE);
        } else {
            mAbcvRv.setVisibility(View.GONE);
            mAbcvEmptyTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

    }


    /**
     * Acts only when positon is 0: builds a client detail from the visitor's phone, name and
     * openId and opens the client editor with 927; other positions are ignored.
     */
    @Override
    public void onAddClientClick(int positon, int id, String openId, String phone, String name) {
        if (positon == 0) {
            ClientDetailBean.DataBean clientDetail = new ClientDetailBean.DataBean();
            clientDetail.phone = phone;
            clientDetail.name = name;
            clientDetail.openId = openId;
            ActivityNavigator.openClientEditor(BusinessCardVisitorActivity.this, 927, clientDetail);
        }
    }

    @Override
    @OnClick({R.id.abcv_promote_tv})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.abcv_promote_tv:
                // Opens the web view with an empty title and whatever pageLink the last successful
                // load set.
                ActivityNavigator.openWebWithTitle(BusinessCardVisitorActivity.this, "", pageLink);
                break;
        }
    }

    /**
     * The order matters: views must be bound before initView touches mAbcvSrl, and initView must
     * inflate the footer before initData starts the request whose callback attaches it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_card_visitor);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        initData();
        // Registration here is paired with the unregister in onDestroy.
        EventBusUtils2.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils2.unregister(this);
    }

    /**
     * Delivered on the main thread; only code 113 reloads the list, other codes are ignored, and
     * an exception from starting the request is printed and swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        switch (event.code) {
            case 113:
                try {
                    loadVisitors(businessCardId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


}

/*
 * Shows a list of clients that grows page by page, and lets the user add a client, call or text
 * one, or open a follow-up record. onCreate binds the views, sets the list to load-more only, sets
 * the title, fetches page 1 and registers for events. Each successful fetch appends its items to
 * clientList and hands the whole list to the adapter. Load-more raises page before fetching, and a
 * failed fetch lowers it again. An event with code 113 clears the list and fetches from page 1,
 * and onDestroy unregisters from events.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.login.LoginActivity;
import meldaria.aye_aye_paste_android.personal.bean.MyClientListBean;
import meldaria.aye_aye_paste_android.personal.widget.AddClientDialog;
import meldaria.aye_aye_paste_android.retail.adapter.MyClientListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.permissions.RxPermissions;

import dev.utils.app.ClickUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

/**
 * 我的客户
 */

public class MyClientActivity extends BaseActivity implements OnLoadmoreListener, MyClientListAdapter.ClientActionListener {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.amc_bptrv)
    BasePullToRefreshView mAmcBptrv;
    @BindView(R.id.amc_empty_tv)
    TextView mAmcEmptyTv;
    @BindView(R.id.amc_add_client_tv)
    TextView mAmcAddClientTv;
    @BindView(R.id.amc_empty_ll)
    LinearLayout mAmcEmptyLl;
    @BindView(R.id.amc_add_client_iv)
    ImageView mAmcAddClientIv;
    @BindView(R.id.amc_fl)
    FrameLayout mAmcFl;

    /**
     * Next page to fetch, starting at 1. onLoadmore raises it before each request and onFailure
     * lowers it again for pages above 1, so a failed page 3 is asked for as page 3 again on the
     * next load-more.
     */
    private int page = 1;
    /**
     * Created by showClients on the first successful response, so it stays null until then;
     * updateEmptyView treats null as an empty list.
     */
    private MyClientListAdapter adapter;
    /**
     * Holds every page fetched since the last reset: each response is appended here and the whole
     * list goes to the adapter. Only the code-113 event empties it.
     */
    private List<MyClientListBean.DataBean.ListBean> clientList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_client);
        ButterKnife.bind(this);
        initView();
        initTitle();
        initData();
        // Paired with the unregister in onDestroy, so onEvent is only delivered while the activity
        // is registered.
        EventBusUtils2.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils2.unregister(this);
    }

    /**
     * Both add views act the same way. Each is debounced under its own view id, then a user who
     * needs to log in is sent to LoginActivity instead of seeing the add-client dialog.
     */
    @OnClick({R.id.amc_add_client_tv, R.id.amc_add_client_iv})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.amc_add_client_iv:
                if (ClickUtils.isFastDoubleClick(R.id.amc_add_client_iv)) {
                    return;
                }
                if (LoginUtils.needLogin()) {
                    ActivityNavigator.openClass(this, LoginActivity.class);
                } else {
                    showAddClientDialog();
                }
                break;
            case R.id.amc_add_client_tv:
                if (ClickUtils.isFastDoubleClick(R.id.amc_add_client_tv)) {
                    return;
                }
                if (LoginUtils.needLogin()) {
                    ActivityNavigator.openClass(this, LoginActivity.class);
                } else {
                    showAddClientDialog();
                }
                break;
        }
    }

    private void initData() {
        loadClients();
    }

    private void loadClients() {
        // The request is asynchronous, and both callbacks read the page field when they run.
        HttpRequest.request(ApiRequests.myClientList(page), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // Passes the failed page before it is rolled back, so only a failed first page
                // refreshes the empty view.
                finishRefreshing(page);
                if (page > 1) {
                    page -= 1;
                }
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                // The JSON is parsed twice: first for the result code and, on success, again into
                // MyClientListBean.
                ResultCode resultCode = ResultCode.getResultCode(json.toString());
                if (resultCode.isSuccess()) {
                    MyClientListBean bean = new Gson().fromJson(json.toString(), MyClientListBean.class);
                    clientList.addAll(bean.data.list);
                    showClients(clientList);
                    // Turns load-more off once the server reports no next page; a later response
                    // that has a next page turns it back on.
                    if (!bean.data.hasNextPage) {
                        mAmcBptrv.setLoadmoreFinished(true);
                    } else {
                        mAmcBptrv.setLoadmoreFinished(false);
                    }

                } else {
                    showToast(resultCode.getMessage());
                }
                // Runs for both success and error codes, so the loading indicator stops either
                // way.
                finishRefreshing(page);
            }
        });
    }

    private void initTitle() {
        TopViewUtils.setTitle(mTopTitle, "客户管理");
        TopViewUtils.applyDefaultStyle(mTopTitle);
    }

    /**
     * Stops both indicators, then updates the empty view only for page 1. Later pages only append
     * to clientList, so the visibility chosen for page 1 still holds.
     */
    private void finishRefreshing(int page) {
        // The unbind method can set mAmcBptrv back to null, and a response may arrive after that.
        if (mAmcBptrv != null) {
            mAmcBptrv.finishLoadmore();
            mAmcBptrv.finishRefresh();
        }
        if (page == 1) {
            updateEmptyView();
        }
    }

    private void showClients(List<MyClientListBean.DataBean.ListBean> clientsList) {
        // The first call creates the adapter, makes this activity its action listener and sets a
        // LinearLayoutManager before attaching the adapter. Later calls only replace the data.
        if (adapter == null) {
            adapter = new MyClientListAdapter(this);
            adapter.setListener(this);
            mAmcBptrv.setLayoutManager(new LinearLayoutManager(this));
            adapter.setNewData(clientsList);
            mAmcBptrv.setAdapter(adapter);
        } else {
            adapter.setNewData(clientsList);
        }
    }

    private void updateEmptyView() {
        // Shows the list container when the adapter has at least one item and the empty layout
        // otherwise. Before any successful load the adapter is null, so the empty layout shows.
        if (adapter != null && adapter.getData().size() > 0) {
            mAmcFl.setVisibility(View.VISIBLE);
            mAmcEmptyLl.setVisibility(View.GONE);
        } else {
            mAmcFl.setVisibility(View.GONE);
            mAmcEmptyLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 新增客户弹窗
     */
    private void showAddClientDialog() {
        AddClientDialog dialog = new AddClientDialog(this);
        dialog.show();
    }

    private void initView() {
        // Pull-to-refresh is off, so the list grows only through load-more and resets only on the
        // code-113 event.
        mAmcBptrv.setEnableRefresh(false);
        mAmcBptrv.setOnLoadMoreListener(this);
        mAmcBptrv.setRecyclerViewBackground(getResources().getColor(R.color.c_f3f3f3));
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Raise page first so that loadClients asks for the next page; onFailure undoes this if
        // the request fails.
        page += 1;
        loadClients();
    }

    @Override
    public void call(String phoneNum) {
        // A null or empty number only shows a toast, so no permission prompt appears for a client
        // without a phone number.
        if (!TextUtils.isEmpty(phoneNum)) {
            requestPermissionAndAct(phoneNum, Manifest.permission.CALL_PHONE);
        } else {
            showToast("暂未填写该客户的手机号");
        }
    }

    @Override
    public void sendSms(String phoneNum) {
        if (!TextUtils.isEmpty(phoneNum)) {
            requestPermissionAndAct(phoneNum, Manifest.permission.SEND_SMS);
        } else {
            showToast("暂未填写该客户的手机号");
        }
    }

    @Override
    public void addFollow(int type, String phoneNum) {
        ActivityNavigator.openAddFollowRecord(this, type, phoneNum);
    }

    /**
     * Asks for the given permission and acts on the user's answer. A granted CALL_PHONE dials
     * through AppHelper. Any other granted permission opens an SMS screen with an ACTION_SENDTO
     * intent and an smsto: URI. A refusal shows a toast that matches the permission.
     */
    private void requestPermissionAndAct(final String phone, final String permission) {
        new RxPermissions(((FragmentActivity) mContext))
                .request(permission)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            if (permission.equals(Manifest.permission.CALL_PHONE)) {
                                AppHelper.dialPhone(phone);
                            } else {
                                mContext.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone)));
                            }
                        } else {
                            if (permission.equals(Manifest.permission.CALL_PHONE)) {
                                Toast.makeText(mContext, "拨打电话权限被拒绝", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, "发送短信权限被拒绝", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    // Errors from the permission request are ignored, so the user sees no message
                    // in that case.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // 指定在主线程接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // Code 113 sets page to 1 and empties clientList before fetching, so the new response is
        // not appended to the old items. Other codes are ignored.
        switch (event.code) {
            case 113:
                try {//刷新列表
                    page = 1;
                    clientList.clear();
                    initData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}

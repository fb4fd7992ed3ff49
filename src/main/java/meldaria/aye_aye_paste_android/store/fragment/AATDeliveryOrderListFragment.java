/*
 * Shows a paged, pull-to-refresh list of delivery orders for the order status given in the
 * fragment arguments, and lets the user cancel or pay for each one. Each page is fetched with an
 * HTTP GET built from the status, page number and the current filter, parsed with Gson, appended
 * to orderList and handed whole to the adapter. Refresh, filter changes, resume, adapter
 * countdowns, a successful payment result, a successful cancel and an EventMessage with code 122
 * all reload through applyFilter, which goes back to page 1. Load-more moves pageNum forward, and
 * steps it back if that request fails. The root view is cached across onCreateView calls and
 * rebound each time; onDestroyView unbinds and unregisters from the event bus.
 */
package meldaria.aye_aye_paste_android.store.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.constants.ServiceEndpoint;
import meldaria.aye_aye_paste_android.app.dialog.SelectPayMethodDialog;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.RecyclerViewNoBugLinearLayoutManager;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.store.adapter.DeliveryOrderListAdapter;
import meldaria.aye_aye_paste_android.store.bean.DeliveryOrderListBean;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;

import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevConvertUtils;
import dev.utils.common.DevStringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pay.PayResult;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * 订单列表
 */
public class AATDeliveryOrderListFragment extends BaseFragment implements OnRefreshLoadmoreListener, DeliveryOrderListAdapter.OrderActionListener {

    /**
     * Bound by ButterKnife and set back to null when unbound, which is why the callbacks check it
     * for null.
     */
    @BindView(R.id.fnpo_bptrv)
    BasePullToRefreshView mFnpoBptrv;
    /**
     * Empty-state text, shown in place of the list when the adapter holds no rows.
     */
    @BindView(R.id.fnpo_empty_tv)
    TextView mFnpoEmptyTv;

    /**
     * Replaced on every onCreateView, including when the cached view is reused, and released in
     * onDestroyView.
     */
    Unbinder unbinder;
    /**
     * 1-based page sent to the server. Refresh and filter reset it to 1, load-more adds 1, and a
     * failed load-more takes the 1 back.
     */
    private int pageNum = 1;

    /**
     * Rows from every page loaded since the last reset. The adapter is always given this whole
     * list, not just the newest page.
     */
    private List<DeliveryOrderListBean.DataBean.ListBean> orderList = new ArrayList<>();
    /**
     * Re-read from the "OrderStatus" argument on each load. It stays 0 if there are no arguments.
     */
    private int orderStatus;

    /**
     * Filter sent with every request. applyFilter replaces both values; the defaults are type 1
     * with an empty value.
     */
    private int filterType = 1;
    private String filterValue = "";

    /**
     * Host activity, captured in initView and used to build the adapter.
     */
    private Activity activity;

    /**
     * Created lazily by the first successful load.
     */
    public  DeliveryOrderListAdapter adapter;

    //请求结束
    private void onLoadFinished(int pageNum) {
        // Stops both pull indicators, whichever one was running. The progress dialog is only ever
        // opened for page 1, so it is only closed there.
        if ( mFnpoBptrv != null ) {
            mFnpoBptrv.finishLoadmore();
            mFnpoBptrv.finishRefresh();

            if ( pageNum == 1 ) dismissProgressDialog();
        }
        // Only a first-page result can leave the list empty, so later pages leave visibility
        // unchanged.
        if ( pageNum == 1 ) {
            setEmptyView();
        }
    }

    //设置adapter
    private void bindOrderList(List<DeliveryOrderListBean.DataBean.ListBean> list) {

        // A null list leaves the adapter as it is.
        if ( list == null ) {
            return;
        }
        // The adapter and layout manager are set up once. If the view is already unbound, setup is
        // skipped and adapter stays null, so the next call tries again.
        if ( adapter == null ) {
            if ( mFnpoBptrv == null ) return;
            adapter = new DeliveryOrderListAdapter(activity);
            mFnpoBptrv.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(BaseApplication.currentActivity));
            adapter.setListener(this);
            mFnpoBptrv.setAdapter(adapter);
        }
        // The full accumulated list replaces the adapter's data each time.
        adapter.setNewData(list);
    }

    //显示确认取消订单
    private void showCancelConfirmDialog(final int orderId) {

        // The left button confirms the cancel and the right one does nothing. Confirming opens a
        // progress dialog that cancelOrder's callbacks close.
        BaseDialog dialog = new BaseDialog(BaseApplication.currentActivity, "确认取消订单？", "确认", "再想一下", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {
                showProgressDialog("取消中");
                cancelOrder(orderId);
            }

            @Override
            public void onRightClick() {

            }
        });
        dialog.show();
        dialog.setRightTextColor(R.color.c_29cda0);
    }

    //显示支付方式选择窗口
    private void showPayMethodDialog(DeliveryOrderListBean.DataBean.ListBean data) {
        SelectPayMethodDialog dialog = new SelectPayMethodDialog();
        // The order id goes to the dialog together with a false flag.
        dialog.setDeductInfo(data.orderId, false);
        dialog.setCallback(new DevCallback<Integer>() {
            @Override
            public void callback(Integer o) {
                super.callback(o);
                // Reloads only if this fragment is the page the user currently sees.
                if ( getUserVisibleHint() ) {
                    applyFilter(filterType, filterValue);
                }
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), "payMethod");
    }


    private void initData() {
        loadOrders(true);
    }

    /**
     * This fragment handles both gestures, through onRefresh and onLoadmore.
     */
    private void initListener() {
        mFnpoBptrv.setOnRefreshListener(this);
        mFnpoBptrv.setOnLoadMoreListener(this);
    }

    private void initView() {
        // Must run before the first load, because bindOrderList builds the adapter with this
        // activity.
        activity = this.getActivity();
        mFnpoBptrv.setRecyclerViewBackgroundColor(getResources().getColor(R.color.c_f3f3f3));
    }


    /**
     * Stores the status under "OrderStatus", the key loadOrders reads back.
     */
    public static AATDeliveryOrderListFragment newInstance(int state) {
        AATDeliveryOrderListFragment fragment = new AATDeliveryOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("OrderStatus", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 获取订单列表
     */
    public void loadOrders(final boolean isRefresh) {

        // isRefresh only clears the rows and does not reset pageNum, so refresh callers set
        // pageNum to 1 first.
        Bundle bundle = getArguments();
        if ( bundle != null ) {
            orderStatus = bundle.getInt("OrderStatus");
        }
        if ( isRefresh ) {
            orderList.clear();
        }
        // Only a non-refresh load of page 1 opens the progress dialog. Refreshes and later pages
        // rely on the pull indicators.
        if ( pageNum == 1 && !isRefresh ) {
            showProgressDialog("加载中");
        }
        HttpRequest.get(ApiRequests.getSearchOrders(orderStatus, pageNum, filterType, filterValue), new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception error) {
                // Runs before the step back, so it receives the failed page. For example, if a
                // load-more of page 3 fails, the indicators stop, pageNum returns to 2, and the
                // next load-more asks for page 3 again.
                onLoadFinished(pageNum);
                // A failed load-more steps back so the same page is requested again next time.
                if ( !isRefresh && pageNum > 1 ) {
                    pageNum = pageNum - 1;
                }
            }

            @Override
            public void onSuccess(HttpRequest2 request, String response) {
                // The result code is checked before the body is parsed into the bean.
                ResultCode resultCode = ResultCode.getResultCode(response);
                if ( resultCode.isSuccess() ) {
                    DeliveryOrderListBean bean = new Gson().fromJson(response, DeliveryOrderListBean.class);
                    // Appends the new page. For example, page 1 with 10 rows followed by page 2
                    // with 10 rows gives the adapter all 20.
                    orderList.addAll(bean.data.list);
                    bindOrderList(orderList);
                    if ( mFnpoBptrv != null ) {
                        // Load-more is switched off on the last page and switched back on
                        // otherwise, so it works again after a refresh.
                        if ( !bean.data.hasNextPage ) {
                            mFnpoBptrv.setLoadmoreFinished(true);
                        } else {
                            mFnpoBptrv.setLoadmoreFinished(false);
                        }
                    }
                } else {
                    // On an error code the message is toasted and the list stays as it was.
                    showToast(resultCode.getMessage());
                }
                // Runs on both the success and the error path, so the indicators always stop.
                onLoadFinished(pageNum);
            }
        });
    }

    //按条件过滤订单
    public void applyFilter(int type, String value) {
        // Serves as the general reload: it keeps or replaces the filter, then reloads from page 1
        // with empty rows.
        this.filterType = type;
        this.filterValue = value;

        pageNum = 1;
        orderList.clear();
        loadOrders(true);
    }

    //控制空界面显示
    private void setEmptyView() {
        // No adapter yet, meaning no successful load, counts as empty. Any exception, for example
        // views already null after unbind, is printed and ignored.
        try {
            if ( adapter != null && adapter.getData().size() > 0 ) {
                mFnpoBptrv.setVisibility(View.VISIBLE);
                mFnpoEmptyTv.setVisibility(View.GONE);
            } else {
                mFnpoBptrv.setVisibility(View.GONE);
                mFnpoEmptyTv.setVisibility(View.VISIBLE);
            }
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }


    //适配器回调，刷新订单列表
    @Override
    public void onCountdownFinished() {
        // When an adapter countdown ends, the list reloads from page 1 with the current filter.
        applyFilter(filterType, filterValue);
    }

    //取消订单回调
    @Override
    public void onLeftButtonClick(int position) {
        // The int from the adapter is passed straight on as the order id for cancelling.
        showCancelConfirmDialog(position);
    }

    //支付回调，按支付方式不同处理
    @Override
    public void onRightButtonClick(DeliveryOrderListBean.DataBean.ListBean data) {
        // payWay 0 lets the user pick a method, 1 starts a Ping++ payment, and any other value
        // opens the detail screen with orderId converted to an int.
        if ( data.payWay == 0 ) {
            //显示选择窗口
            showPayMethodDialog(data);
        } else if ( data.payWay == 1 ) {
            payOrder(data);
        } else {
            ActivityNavigator.openCurrencyDetailFull(BaseApplication.currentActivity, DevConvertUtils.toIntValue(data.orderId), false, true, 1);
        }
    }

    /**
     * Only a Ping++ payment result with RESULT_OK is handled. Any other result leaves the list
     * unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 支付页面返回处理
        if ( requestCode == Pingpp.REQUEST_CODE_PAYMENT ) {
            if ( resultCode == Activity.RESULT_OK ) {
                new PayResult(data);
                // Waits 2000 ms, then closes the progress dialog and reloads. The reload is
                // skipped if mContext is null.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if ( mContext == null ) {
                            return;
                        }
                        dismissProgressDialog();
                        applyFilter(filterType, filterValue);                           //刷新订单状态
                    }
                }, 2000);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //缓存
        if ( rView != null ) {
            // A view can have only one parent, so the cached view is detached from its old
            // container before it is returned again.
            ViewGroup parent = (ViewGroup) rView.getParent();
            if ( parent != null ) {
                parent.removeView(rView);
            }
            // onDestroyView unbound the fields and unregistered from the bus, so both are redone
            // for the cached view.
            unbinder = ButterKnife.bind(this, rView);
            EventBusUtils2.register(this);
            return rView;
        }
        View view = inflater.inflate(R.layout.fragment_new_product_order_list, container, false);
        // mContext is only set on the first inflate.
        mContext = view.getContext();
        rView = view;
        // View setup happens only on the first inflate. A cached view is rebound, re-registered
        // and returned early above.
        unbinder = ButterKnife.bind(this, view);
        EventBusUtils2.register(this);
        initView();
        initListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and balances the register call in onCreateView.
        unbinder.unbind();
        EventBusUtils2.unregister(this);
    }

    /**
     * Delivered on the main thread, so applyFilter can touch views directly. Code 122 reloads the
     * list and every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        switch (message.code) {

            case 122:

                applyFilter(filterType, filterValue);
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Moves to the next page before the request, and loadOrders(false) appends the result.
        pageNum = pageNum + 1;
        loadOrders(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Goes back to page 1 with empty rows before reloading.
        pageNum = 1;
        orderList.clear();
        loadOrders(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1, but only when this page is the visible one.
        if ( getUserVisibleHint() ) {
            applyFilter(filterType, filterValue);
        }
    }

    //拉取支付信息
    private void payOrder(DeliveryOrderListBean.DataBean.ListBean data) {
        // Both callbacks close this dialog.
        showProgressDialog("");
        // loginBean is dereferenced here, so a user must be logged in.
        String pingUserId = UserLoginManager.INSTANCE.loginBean.getPingUserID();
        HttpRequest.post(ApiRequests.payOrderWithChannel(data.orderCode, 1, 1, pingUserId, true,
                ServiceEndpoint.LAIAI_NEW_AAT), new AbsCallback<JSONObject>() {

                         @Override
                         public void onFailure(HttpRequest2 request, Exception error) {
                             dismissProgressDialog();
                         }

                         @Override
                         public void onSuccess(HttpRequest2 request, JSONObject response) {
                             // The response code is checked before data is read.
                             CodeData codeData = CodeData.getCodeData(response.toString());
                             if ( codeData.isCodeSuccess() ) {
                                 try {
                                     // Serializes data.charge back to a string. If either key is
                                     // missing, a JSONException is thrown and a toast is shown.
                                     String charge = response.getJSONObject("data").getJSONObject("charge").toString();
                                     // Payment is launched only when ImageViewUtils.D accepts the charge
                                     // string. Otherwise the spinner is just dismissed.
                                     if ( DevStringUtils.isNotEmpty(charge) ) {
                                         // Passing the fragment sends the result back to this
                                         // fragment's onActivityResult under
                                         // Pingpp.REQUEST_CODE_PAYMENT.
                                         Pingpp.createPayment(AATDeliveryOrderListFragment.this, charge);
                                     } else {
                                         dismissProgressDialog();
                                     }
                                 } catch ( JSONException e ) {
                                     ToastUtils.showShort(mContext, "支付异常，请重试");
                                 }
                             } else {
                                 ToastUtils.showShort(mContext, codeData.getMsg());
                             }
                             // Runs on every success path after the branches above.
                             dismissProgressDialog();
                         }
                     }
        );
    }

    //确认取消订单
    public void cancelOrder(int orderId) {
        // The caller opens the progress dialog and both callbacks close it. A failed request shows
        // no message.
        HttpRequest.post(ApiRequests.cancelOldOrder(orderId), new AbsCallback<String>() {

            @Override
            public void onFailure(HttpRequest2 request, Exception error) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(HttpRequest2 request, String response) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(response);
                if ( resultCode.isSuccess() ) {
                    showToast("取消成功");
                    // Posts code 125 so other event-bus subscribers are told, then reloads this
                    // list.
                    EventBusUtils2.post(new EventMessage<>(125));
                    applyFilter(filterType, filterValue);
                } else {
                    showToast(resultCode.getMessage());
                }
            }
        });
    }
}

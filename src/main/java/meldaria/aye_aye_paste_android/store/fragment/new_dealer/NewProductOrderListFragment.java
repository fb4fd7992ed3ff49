/*
 * Shows a paged, pull-to-refresh list of product orders filtered by status and keyword, and
 * handles the order actions the adapter reports back. Pull-to-refresh, load-more, resume,
 * countdown expiry and successful order actions all end in loadOrders, which numbers each request
 * so that only the newest response changes the list. Paying an order may first open a deduction
 * dialog, then either opens a pay-method dialog, creates a Ping++ charge, or opens a detail page.
 * A Ping++ result comes back through onActivityResult, which reloads the list two seconds later.
 * The inflated root is kept in rView and rebound each time the view is created again.
 */
package meldaria.aye_aye_paste_android.store.fragment.new_dealer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.constants.AgentInfoUtils;
import meldaria.aye_aye_paste_android.app.constants.ServiceEndpoint;
import meldaria.aye_aye_paste_android.app.dialog.AjtDeliverDialog;
import meldaria.aye_aye_paste_android.app.dialog.SelectPayMethodDialog;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.store.adapter.new_dealer.NewProductOrderListAdapter;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.AjtOrderDetailEntity;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.NewDoPayBean;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.NewPayInfo;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.NewProductOrderListBean;
import meldaria.aye_aye_paste_android.store.dialog.DeductionAmountDialog;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;

import dev.utils.app.ViewUtils;
import dev.utils.common.DevConvertUtils;
import dev.utils.common.DevStringUtils;

import java.util.ArrayList;
import java.util.List;

import pay.PayResult;

import org.json.JSONException;
import org.json.JSONObject;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 产品订单
 */
public class NewProductOrderListFragment extends BaseFragment implements OnRefreshLoadmoreListener, NewProductOrderListAdapter.OrderActionListener {

    /**
     * Taken from BaseApplication.currentActivity in initView and handed to the adapter and the
     * layout manager.
     */
    private Activity activity;
    /**
     * Replaced on every onCreateView and released in onDestroyView, which nulls the bound views;
     * the network callbacks test mFnpoBptrv for null to notice this.
     */
    Unbinder unbinder;
    /**
     * 刷新控件
     **/
    @BindView(R.id.fnpo_bptrv)
    BasePullToRefreshView mFnpoBptrv;
    /**
     * 空布局
     **/
    @BindView(R.id.fnpo_empty_tv)
    TextView mFnpoEmptyTv;

    /**
     * 订单类型
     */
    private int orderType;
    /**
     * 订单交易类型
     */
    private int orderTradeType = 1;
    /**
     * Raised to at least 1 in initView. A value of 30 selects ServiceEndpoint.LAIAI_XLS_ORDER in
     * every request, and any other value selects LAIAI_NEW_AAT.
     */
    private int source = 1;//订单来源
    /**
     * Copied from each successful list response and passed to the adapter to switch its countdown
     * on or off.
     */
    private boolean personPay;//是否个人支付
    /**
     * 当前分页页码
     */
    private int page = 1;
    /**
     * 最近一次列表请求的序号
     */
    private int loadSeq;
    /**
     * 订单列表适配器
     */
    public NewProductOrderListAdapter adapter;

    private List<AjtOrderDetailEntity> orders = new ArrayList<>();

    protected boolean dataLoaded = false;
    protected boolean loadEnabled = true;
    /**
     * Filters last given to refresh. Every later reload reuses them, so a reload after an order
     * action keeps the current filter.
     */
    private int status = 1;
    private String keyword = "";
    /**
     * Overwritten from each successful list response.
     */
    private double serviceFeeShow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A cached root view is reused instead of inflating again. It must first be detached from
        // its old parent, because a view can have only one parent. The early return also skips
        // initView and initListener, so the existing adapter and listeners stay in place. The view
        // fields are bound again because onDestroyView unbound them.
        if (rView != null) {
            ViewGroup parent = (ViewGroup) rView.getParent();
            if (parent != null) {
                parent.removeView(rView);
            }
            unbinder = ButterKnife.bind(this, rView);
            return rView;
        }

        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself.
        View root = inflater.inflate(R.layout.fragment_new_product_order_list, container, false);
        mContext = root.getContext();
        rView = root;
        unbinder = ButterKnife.bind(this, root);
        initView();
        initListener();

        dataLoaded = true;
        initData();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only while the fragment is marked visible to the user, so fragments not marked
        // visible do not fetch on resume.
        if (getUserVisibleHint()) {
            refresh(status, keyword);
        }

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful Ping++ result leads to a reload; a cancelled payment or another
        // request code does nothing here.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT && resultCode == Activity.RESULT_OK) {
            new PayResult(data);
            // 两秒后刷新
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mContext != null) {
                        dismissProgressDialog();
                        refresh(status, keyword);
                    }
                }
            }, 2000);
        }
    }

    private void initView() {
        activity = BaseApplication.currentActivity;
        Bundle args = getArguments();
        if (args != null) {
            orderType = args.getInt("type");
            // getInt gives 0 when a key is absent, and Math.max lifts that to 1. For example, with
            // no "source" argument, source stays 1 and the LAIAI_NEW_AAT endpoint is used.
            orderTradeType = Math.max(args.getInt("orderTradeType"), 1);
            source = Math.max(args.getInt("source"), 1);
        }
        mFnpoBptrv.setRecyclerViewBackgroundColor(getResources().getColor(R.color.c_f3f3f3));
        // The adapter needs source, so it must be created after the arguments are read.
        adapter = new NewProductOrderListAdapter(activity, source);
        mFnpoBptrv.setLayoutManager(new LinearLayoutManager(activity));
        adapter.setListener(this);
        mFnpoBptrv.setAdapter(adapter);
    }

    private void initListener() {
        mFnpoBptrv.setOnRefreshListener(this);
        mFnpoBptrv.setOnLoadMoreListener(this);
    }

    private void initData() {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes the request fetch the first page, and clean=true replaces the
        // list with it.
        page = 1;
        loadOrders(true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Uses the current page number, which the last successful load already moved to the next
        // page.
        loadOrders(false);
    }

    /**
     * clean=true replaces the adapter rows with the response, and false appends to them. The
     * progress dialog appears only for a first-page load that does not clean.
     */
    public void loadOrders(boolean clean) {
        if (page == 1 && !clean) {
            showProgressDialog("加载中");
        }
        // Each call takes a new number, and a response whose number is no longer the latest is
        // dropped. For example, if refresh with status 2 sends request 5 and status 3 then sends
        // request 6, a late reply to 5 finds loadSeq 6 and changes nothing.
        final int seq = ++loadSeq;
        HttpRequest.get(ApiRequests.getOrderList(page, orderType, orderTradeType, status, keyword, source,source == 30 ? ServiceEndpoint.LAIAI_XLS_ORDER : ServiceEndpoint.LAIAI_NEW_AAT), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                if (mFnpoBptrv != null && seq == loadSeq) {      // 视图已销毁或已有更新的请求时不处理
                    ResultCode resultCode = ResultCode.getResultCode(result);
                    if (resultCode.isSuccess()) {
                        NewProductOrderListBean bean = new Gson().fromJson(result, NewProductOrderListBean.class);
                        personPay = bean.data.isPersonPay;
                        serviceFeeShow = bean.data.serviceFeeShow;
                        adapter.setCountdownEnabled(personPay);
                        // Rows are cleared only once a successful response has arrived, so a
                        // failed refresh leaves the old list on screen.
                        if (clean) {
                            adapter.getData().clear();
                        }
                        adapter.addData(bean.data.list);
                        // When there is no next page, load-more is switched off; a later response
                        // with more pages switches it back on.
                        if (!bean.data.hasNextPage) {
                            mFnpoBptrv.setLoadmoreFinished(true);
                        } else {
                            mFnpoBptrv.setLoadmoreFinished(false);
                        }
                        // onLoadFinished gets the page before it is increased, so a first-page
                        // load closes the dialog and updates the empty view. The next load-more
                        // then asks for page 2.
                        onLoadFinished(page);
                        page += 1;
                    } else {
                        // page is not advanced on an error response, so the next load-more asks
                        // for the same page again.
                        showToast(resultCode.getMessage());
                        onLoadFinished(page);
                    }
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                if (mFnpoBptrv != null && seq == loadSeq) {
                    // Ends the refresh and load-more animations for the newest request only; page
                    // stays unchanged.
                    onLoadFinished(page);
                }
            }
        });
    }

    public void refresh(int status, String keyword) {
        // Stores the filters before loading, so later reloads without arguments repeat this query.
        this.status = status;
        this.keyword = keyword;
        // 刷新重新加载
        page = 1;
        loadOrders(true);
    }

    @Override
    public void onCountdownFinished() {
        // A countdown the adapter reports as finished triggers a reload with the current filters,
        // so the list shows the order's current data.
        refresh(status, keyword);
    }

    @Override
    public void onCancelOrder(int orderId) {
        showCancelConfirmDialog(orderId);
    }

    private void showCancelConfirmDialog(int orderId) {
        // onLeftClick shows a progress dialog and sends the cancellation; onRightClick has no
        // action.
        BaseDialog dialog = new BaseDialog(BaseApplication.currentActivity, "确认取消订单？", "确认", "再想一下", new BaseDialog.OnActionListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                showProgressDialog("取消中");
                cancelOrder(orderId);
            }
        });
        dialog.show();
        dialog.setRightTextColor(R.color.c_29cda0);
    }

    public void cancelOrder(int orderId) {
        HttpRequest.post(ApiRequests.cancelOrder(orderId, source == 30 ? ServiceEndpoint.LAIAI_XLS_ORDER : ServiceEndpoint.LAIAI_NEW_AAT)
                .tag(TAG), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(result);
                // On success the list reloads to show the cancelled order. On an error, only the
                // server message is shown.
                if (resultCode.isSuccess()) {
                    showToast("取消成功");
                    refresh(status, keyword);
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onPayOrder(AjtOrderDetailEntity order) {
        // 满足抵扣条件时先处理抵扣，否则直接支付
        if ((order.isDeductAmount == 0 && order.agentType == 3 && AgentInfoUtils.isPartner())
                || (order.orderAvailableExpandAmount > 0 && order.isExpandAmount == 0)) {
            checkDeductionThenPay(order);
        } else {
            payOrder(order);
        }
    }

    private void checkDeductionThenPay(final AjtOrderDetailEntity order) {
        // When both available amounts are 0 or less, the dialog would have nothing to offer, so
        // payment starts at once. An example is a partner order with agentType 3 but no deductible
        // or expand amount.
        if (order.orderAvailableDeductAmount > 0 || order.orderAvailableExpandAmount > 0) {
            showDeductionDialog(order);
        } else {
            payOrder(order);
        }
    }

    private void showDeductionDialog(final AjtOrderDetailEntity order) {
        DeductionAmountDialog dialog = new DeductionAmountDialog(BaseApplication.currentActivity,
                order.payAmount, order.orderAvailableDeductAmount,
                order.orderAvailableExpandAmount, order.orderId, (deductionAmount, payPassword) -> onDeductionConfirmed(order, deductionAmount, payPassword));
        dialog.show();
    }

    private void onDeductionConfirmed(final AjtOrderDetailEntity order,final double deductionAmount,final String payPassword) {
        // After the dialog confirms, the same order continues into the normal payment choice.
        payOrder(order);
    }

    private void payOrder(AjtOrderDetailEntity order) {
        // 0: 选择支付方式；1: Ping++ 支付；其他: 打开详情页
        if (order.payWay == 0) {
            showPayMethodDialog(order);
        } else if (order.payWay == 1) {
            payByPingpp(order);
        } else {
            // The detail page takes an int id, so the order id is converted with
            // DevConvertUtils.toIntValue.
            ActivityNavigator.openCurrencyDetailFull(BaseApplication.currentActivity, DevConvertUtils.toIntValue(order.orderId), false, false, source);
        }
    }

    private void payByPingpp(final AjtOrderDetailEntity order) {
        // The Ping++ user id of the logged-in user goes into the charge request.
        final String pingUserID = UserLoginManager.INSTANCE.loginBean.getPingUserID();
        // 创建 Charge
        HttpRequest.post(ApiRequests.payOrder(order.orderCode, 1, 1, pingUserID,source == 30 ? ServiceEndpoint.LAIAI_XLS_ORDER : ServiceEndpoint.LAIAI_NEW_AAT),
                new AbsCallback<JSONObject>() {
                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject result) {
                        // Skips all handling when mContext is null.
                        if (mContext != null) {
                            try {
                                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                                if (resultCode.isSuccess()) {
                                    // The charge is read from data.charge. A missing key throws
                                    // JSONException, which the catch handles by closing the
                                    // progress dialog.
                                    String charge = result.getJSONObject("data")
                                            .getJSONObject("charge").toString();
                                    if (DevStringUtils.isNotEmpty(charge)) {
                                        // Ping++ starts payment from this fragment, so the outcome
                                        // arrives in onActivityResult with REQUEST_CODE_PAYMENT.
                                        Pingpp.createPayment(NewProductOrderListFragment.this, charge);
                                    } else {
                                        dismissProgressDialog();
                                    }
                                } else {
                                    showToast(resultCode.getMessage());
                                }
                            } catch (JSONException e) {
                                dismissProgressDialog();
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        dismissProgressDialog();
                        LogUtils.d("");
                    }
                });
    }

    private void showPayMethodDialog(final AjtOrderDetailEntity order) {
        SelectPayMethodDialog payMethodDialog = new SelectPayMethodDialog();
        payMethodDialog.setDeductInfo(order.orderId, true);
        // Whichever pay method is reported, the callback only reloads the list, and only while the
        // fragment is visible.
        payMethodDialog.setCallback(new DevCallback<Integer>() {
            @Override
            public void callback(Integer payMethod) {
                super.callback(payMethod);
                if (getUserVisibleHint()) {
                    refresh(status, keyword);
                }
            }
        });
        // Shown through the activity's support fragment manager under the tag "payMethod".
        payMethodDialog.show(getActivity().getSupportFragmentManager(), "payMethod");
    }

    @Override
    public void onProcessOrder(AjtOrderDetailEntity order) {
        showDeliverDialog(order);
    }

    /**
     * Confirming the deliver dialog reloads the list so the processed order shows its new state.
     */
    private void showDeliverDialog(final AjtOrderDetailEntity order) {
        AjtDeliverDialog dialog = new AjtDeliverDialog();
        dialog.setOrderEntity(order);
        dialog.setListener(new AjtDeliverDialog.SureListener() {
            @Override
            public void onSure() {
                refresh(status, keyword);
            }
        });
        dialog.show(getFragmentManager(), "ajt_deliver");
    }

    /**
     * Stops both the refresh and the load-more animation, since either one may have started the
     * load. Only a first-page load closes the progress dialog and recomputes the empty view.
     */
    private void onLoadFinished(int page) {
        if (mFnpoBptrv != null) {
            mFnpoBptrv.finishLoadmore();
            mFnpoBptrv.finishRefresh();
            if (page == 1) {
                dismissProgressDialog();
            }
        }
        if (page == 1) {
            setEmptyView();
        }
    }

    private void updateOrders(boolean clean, List<AjtOrderDetailEntity> list) {
    }

    /**
     * The list is shown and the empty text hidden only when the adapter has at least one row and
     * both views are bound. In every other case the empty text is shown.
     */
    private void setEmptyView() {
        if (adapter != null && adapter.getData().size() > 0) {
            if (mFnpoBptrv != null && mFnpoEmptyTv != null) {
                ViewUtils.setVisibility(true, mFnpoBptrv);
                ViewUtils.setVisibility(false, mFnpoEmptyTv);
            } else {
                ViewUtils.setVisibility(false, mFnpoBptrv);
                ViewUtils.setVisibility(true, mFnpoEmptyTv);
            }
        } else {
            ViewUtils.setVisibility(false, mFnpoBptrv);
            ViewUtils.setVisibility(true, mFnpoEmptyTv);
        }
    }


    private void updateOrderState(int orderId, int state) {
        // Posts the order id and new state to confirmOrder, which always uses the default endpoint
        // whatever source is. On success the list reloads; on an error the server message is
        // shown.
        HttpRequest.post(ApiRequests.confirmOrder(orderId, state), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(result);
                if (resultCode.isSuccess()) {
                    refresh(status, keyword);
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Builds a NewPayInfo with goPayType "2" and the given order code and account types, then
     * serializes it to JSON, logging the same JSON first.
     */
    private String buildPayInfo(String orderCode, int payAccountType, int netSilverType) {
        NewPayInfo payInfo = new NewPayInfo();
        payInfo.goPayType = "2";
        payInfo.orderCode = orderCode;
        payInfo.payAccountType = payAccountType;
        payInfo.netSilverType = netSilverType;
        LogUtils.d("获取支付信息:" + JsonUtils.toJson(payInfo));
        return JsonUtils.toJson(payInfo);
    }

    private void submitPayment(String params) {
        HttpRequest.post(ApiRequests.submitPayment(params,source == 30 ? ServiceEndpoint.LAIAI_XLS_ORDER : ServiceEndpoint.LAIAI_NEW_AAT), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(result);
                if (resultCode.isSuccess()) {
                    // The list reloads before the pay page opens, so the order's state is fresh on
                    // return. The page receives the parsed data of the response.
                    refresh(status, keyword);
                    NewDoPayBean bean = new Gson().fromJson(result, NewDoPayBean.class);
                    ActivityNavigator.openDoPay(BaseApplication.currentActivity, bean.data);
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Only the view bindings are released here; rView is kept, so the next onCreateView reuses
        // and rebinds the same root.
        super.onDestroyView();
        unbinder.unbind();
    }
}

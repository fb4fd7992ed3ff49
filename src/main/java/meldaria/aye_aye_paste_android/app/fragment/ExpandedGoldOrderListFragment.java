/*
 * Lists orders of one status, loaded page by page from the server into a pull view that has
 * load-more but no pull-to-refresh. newInstance stores the status in the arguments, and
 * onCreateView inflates the view and starts the first load only once. loadOrders requests a page
 * and hands its rows to operateOrderInfo, which creates the adapter on first use, then replaces
 * the rows for page 1 or appends them for later pages. pageNum is shared by load-more, refresh,
 * the event handler and the callbacks; each response is checked against it, and onLoadComplete
 * closes the loading indicators. Adapter actions can start payment or cancel an order, after which
 * page 1 is reloaded.
 */
package meldaria.aye_aye_paste_android.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.adapter.ExpandedGoldOrderAdapter;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ExpandOrderVO;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.BasePageBean;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.store.activity.ConfirmAjtOrderActivity;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;

import android.support.annotation.Nullable;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * detail: 扩容订单列表
 */

public class ExpandedGoldOrderListFragment extends BaseFragment implements OnLoadmoreListener {
    @BindView(R.id.frol_bptrv)
    BasePullToRefreshView mFrolBptrv;
    @BindView(R.id.frol_empty_tv)
    TextView mFrolEmptyTv;
    Unbinder unbinder;
    private Activity activity;
    private ExpandedGoldOrderAdapter adapter;
    /**
     * The page last requested. onLoadmore raises it before the request, and failures roll it back.
     */
    private int pageNum = 1;        //页码
    /**
     * Read from the arguments on every load; it stays 0 when there are no arguments.
     */
    private int orderStatus;        //订单状态
    private String userId = "";

    /**
     * Records the logged-in user id, then loads page 1 as a refresh.
     */
    private void initData() {
        userId = UserLoginManager.INSTANCE.loginBean.getUserID();//用户id
        loadOrders(true);
    }

    /**
     * This fragment is the load-more listener; pull-to-refresh is off, so reloads come only from
     * onRefresh or the event.
     */
    private void initView() {
        activity = getActivity();
        mFrolBptrv.setOnLoadMoreListener(this);
        mFrolBptrv.setEnableRefresh(false);
    }

    /**
     * refresh restarts at page 1. The progress dialog appears only for page 1 with refresh false.
     */
    public void loadOrders(boolean refresh) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderStatus = bundle.getInt("OrderStatus");
        }
        // Saved so that a failed refresh can restore the page the list had reached.
        final int previousPage = pageNum;
        if (refresh) {
            pageNum = 1;
        }
        if (pageNum == 1 && !refresh) {
            showProgressDialog("加载中");
        }
        // Captured so the callbacks can tell whether a newer request has moved pageNum since this
        // one was sent.
        final int page = pageNum;
        HttpRequest.requestJson(ApiRequests.queryOrderListByStatus(pageNum + "", orderStatus + ""), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                // After a load-more has raised pageNum to 4, a failed page-4 request restores 3,
                // so the next load-more asks for 4 again. A refresh from page 3 sets pageNum to 1,
                // and if it fails, previousPage 3 is restored. Both rollbacks are skipped when a
                // newer request has already changed pageNum.
                if (page > 1 && page == pageNum) {
                    pageNum--;
                } else if (refresh && page == pageNum) {
                    pageNum = previousPage;
                }
                onLoadComplete(pageNum);
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                // A reply for a page that is no longer current is dropped without calling
                // onLoadComplete. For example, load-more asks for page 2, a refresh resets pageNum
                // to 1, and the late page-2 reply would otherwise append outdated rows.
                if (page != pageNum) {
                    return;
                }
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    // The TypeToken keeps the generic argument that a plain class literal would
                    // lose, so the list holds ExpandOrderVO items.
                    Type type = new TypeToken<BasePageBean<ExpandOrderVO>>() {
                    }.getType();
                    BasePageBean<ExpandOrderVO> pageBean = JsonUtils.fromJson(resultCode.getData(), type);
                    operateOrderInfo(pageBean.list);
                } else {
                    dev.utils.app.toast.ToastUtils.showShort(resultCode.getMessage());
                }
                // Runs after operateOrderInfo so that setEmptyView sees the updated rows. On an
                // error code, the rows already shown stay.
                onLoadComplete(pageNum);
            }
        });
    }

    /**
     * The first call creates the adapter, sets the layout manager and attaches the adapter with
     * the first rows. Later calls replace the rows for page 1 and append them for any other page.
     */
    private void operateOrderInfo(List<ExpandOrderVO> orderItems) {
        if (adapter == null) {
            adapter = new ExpandedGoldOrderAdapter((BaseActivity) BaseApplication.currentActivity, new DevCallback<String>() {
                @Override
                public void callback(String action) {
                    super.callback(action);
                    try {
                        // Actions carry the order number after an ampersand; for example,
                        // cancel&A1 splits into cancel and A1, and A1 is the number used. A
                        // successful cancel and a refresh action both reload from page 1.
                        if (action.startsWith("pay")) {
                            String[] orderNum = action.split("&");
                            ConfirmAjtOrderActivity.startPayment((BaseActivity) BaseApplication.currentActivity, orderNum[1], 2, 1);
                        } else if (action.startsWith("cancel")) {
                            String[] cancelStr = action.split("&");
                            showCancelDialog((BaseActivity) BaseApplication.currentActivity, cancelStr[1], new DevCallback() {
                                @Override
                                public void callback() {
                                    super.callback();
                                    onRefresh();
                                }
                            });
                        } else if (action.startsWith("refresh")) {
                            onRefresh();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            mFrolBptrv.setLayoutManager(new LinearLayoutManager(BaseApplication.currentActivity));
            adapter.setNewData(orderItems);
            mFrolBptrv.setAdapter(adapter);
        } else {
            if (pageNum == 1) {
                adapter.setNewData(orderItems);
            } else {
                adapter.addData(orderItems);
            }
        }
    }

    /**
     * Shows the list when the adapter has rows, and otherwise shows only the empty text, including
     * before any adapter exists.
     */
    private void setEmptyView() {
        try {
            if (adapter != null && adapter.getData().size() > 0) {
                mFrolBptrv.setVisibility(View.VISIBLE);
                mFrolEmptyTv.setVisibility(View.GONE);
            } else {
                mFrolBptrv.setVisibility(View.GONE);
                mFrolEmptyTv.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载完成
     *
     * @param pageNum 当前页码
     */
    private void onLoadComplete(int pageNum) {
        dismissProgressDialog();
        if (mFrolBptrv != null) { // 收起上拉/下拉视图
            mFrolBptrv.finishLoadmore();
            mFrolBptrv.finishRefresh();
        }
        // Only page 1 can change whether the list is empty, since later pages only append rows.
        if (pageNum == 1) {
            setEmptyView();
        }
    }

    /**
     * The status goes into the arguments under OrderStatus, which loadOrders reads before each
     * request.
     */
    public static ExpandedGoldOrderListFragment newInstance(int orderStatus) {
        ExpandedGoldOrderListFragment repertoryOrderListFragment = new ExpandedGoldOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("OrderStatus", orderStatus);
        repertoryOrderListFragment.setArguments(bundle);
        return repertoryOrderListFragment;
    }

    /**
     * Only onLeftClick sends the cancel request; it shows a progress dialog first, and
     * requestOrderAction hides it again. The callback runs only if the server reports success.
     */
    public static void showCancelDialog(BaseActivity activity, String orderNum, DevCallback callback) {
        BaseDialog baseDialog = new BaseDialog(activity, "确认取消订单？", "确认", "再想一下",
                new BaseDialog.OnActionListener() {
                    @Override
                    public void onRightClick() {
                    }

                    @Override
                    public void onLeftClick() {
                        activity.showProgressDialog("取消中");
                        requestOrderAction(activity, orderNum, callback);
                    }
                });
        baseDialog.show();
        baseDialog.setRightTextColor(R.color.c_29cda0);
    }

    /**
     * The progress dialog is dismissed on success, on an error code and on failure; the callback
     * runs only on a success code.
     */
    private static void requestOrderAction(final BaseActivity activity, String orderNum, final DevCallback callback) {
        HttpRequest.requestJson(ApiRequests.cancelExpandOrder(orderNum), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    callback.callback();
                } else {
                    dev.utils.app.toast.ToastUtils.showShort(resultCode.getMessage());
                }
                activity.dismissProgressDialog();
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                activity.dismissProgressDialog();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so the reused root is detached first. This path skips
        // the initial load.
        if (rView != null) {//复用已创建的rView
            ViewGroup parentViewGroup = (ViewGroup) rView.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeView(rView);
            }
            // Binding and EventBus registration are redone because onDestroyView unbinds and
            // unregisters them, even when the root view is kept.
            unbinder = ButterKnife.bind(this, rView);
            EventBusUtils2.register(this);
            return rView;
        }
        View mRootView = inflater.inflate(R.layout.fragment_repertory_order_list, container, false);
        mContext = mRootView.getContext();
        rView = mRootView;
        unbinder = ButterKnife.bind(this, rView);
        EventBusUtils2.register(this);
        initView();
        initData();
        return rView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBusUtils2.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        // Code 122 reloads the list from page 1; other codes are ignored.
        switch (msg.code) {
            case 122:
                loadOrders(true);
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        pageNum++;
        loadOrders(false);
    }

    public void onRefresh() {
        loadOrders(true);
    }

}

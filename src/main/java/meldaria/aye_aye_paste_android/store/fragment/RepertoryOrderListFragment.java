/*
 * Shows a paged list of the current user's orders for one order status and loads the next page
 * when the user scrolls to the end. newInstance stores the status in the arguments. onCreateView
 * inflates the layout once, binds it and registers for EventBus, then initView turns on load-more
 * and initData reads the user ID and loads page 1. loadOrders sends pageNum and the status,
 * appends the results to orderList and passes the whole list to the adapter through
 * operateOrderInfo. If a later page fails, pageNum steps back. An EventBus message with code 122,
 * or a call to onRefresh, restarts from page 1 with an empty list.
 */
package meldaria.aye_aye_paste_android.store.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.store.adapter.AlreadyBuyRepertoryAdapter;
import meldaria.aye_aye_paste_android.store.bean.currency.CurBuyListBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class RepertoryOrderListFragment extends BaseFragment implements OnLoadmoreListener {
    Unbinder unbinder;
    @BindView(R.id.frol_bptrv)
    BasePullToRefreshView mFrolBptrv;
    @BindView(R.id.frol_empty_tv)
    TextView mFrolEmptyTv;

    /**
     * Read again from the arguments on every loadOrders call.
     */
    private int orderStatus;
    private Activity activity;
    private AlreadyBuyRepertoryAdapter adapter;
    /**
     * Page number of the last page requested, starting at 1. Load-more raises it before the
     * request, and a failed later page lowers it again, so the next attempt asks for the same
     * page.
     */
    private int pageNum = 1;
    private String userId = "";

    /**
     * Holds every loaded page in order, and the full list is handed to the adapter after each
     * success.
     */
    private List<CurBuyListBean.DataBean> orderList = new ArrayList<>();


    private void initData() {
        // Needs a logged-in user, because loginBean is dereferenced without a check.
        userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        loadOrders(true);
    }

    private void initView() {
        activity = getActivity();
        mFrolBptrv.setOnLoadMoreListener(this);
        // Pull-to-refresh is turned off, so only load-more starts a request from the list itself.
        mFrolBptrv.setEnableRefresh(false);
    }

    private void operateOrderInfo(List<CurBuyListBean.DataBean> list) {
        // Returns early only when both the adapter and the list view are null; a missing adapter
        // with a present view gets created and attached below.
        if (adapter == null && mFrolBptrv == null) {
            return;
        }
        if (adapter == null) {
            // The adapter and layout manager use BaseApplication.currentActivity rather than the
            // activity field.
            adapter = new AlreadyBuyRepertoryAdapter(BaseApplication.currentActivity);
            mFrolBptrv.setLayoutManager(new LinearLayoutManager(BaseApplication.currentActivity));
            adapter.setNewData(list);
            mFrolBptrv.setAdapter(adapter);
        } else {
            adapter.setNewData(list);
        }
    }


    public static RepertoryOrderListFragment newInstance(int orderStatus) {
        RepertoryOrderListFragment fragment = new RepertoryOrderListFragment();
        Bundle args = new Bundle();
        // Read back in loadOrders under the same "OrderStatus" key.
        args.putInt("OrderStatus", orderStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first inflated view is cached in rView. On later calls it is detached from its old
        // parent, rebound and re-registered, and the rest of this method is skipped.
        if (rView != null) {
            ViewGroup parent = (ViewGroup) rView.getParent();
            if (parent != null) {
                parent.removeView(rView);
            }
            // The cached view is bound and registered again because onDestroyView unbinds it and
            // unregisters; this keeps each register paired with an unregister.
            unbinder = ButterKnife.bind(this, rView);
            EventBusUtils2.register(this);
            return rView;
        }

        View v = inflater.inflate(R.layout.fragment_repertory_order_list, container, false);
        mContext = v.getContext();
        // Keeping the view in rView lets later onCreateView calls reuse it and skip inflating and
        // loading.
        rView = v;
        //绑定黄金刀
        unbinder = ButterKnife.bind(this, v);

        //注册EventBus
        EventBusUtils2.register(this);

        // The load-more listener is set before the first load begins.
        initView();

        initData();
        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the bind and register made in onCreateView.
        unbinder.unbind();

        //反注册EventBus
        EventBusUtils2.unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // Code 122 clears the list and reloads from page 1.
        if (event.code == 122) {
            pageNum = 1;
            orderList.clear();
            loadOrders(true);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page number goes up before the request; onFailure, or a non-success response, brings
        // it back down.
        pageNum++;
        loadOrders(false);
    }

    public void onRefresh() {
        pageNum = 1;
        orderList.clear();
        loadOrders(true);
    }

    public void loadOrders(boolean isFirst) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderStatus = arguments.getInt("OrderStatus");
        }

        // The dialog shows only for a page-1 load with isFirst false; every call in this class
        // passes true for page 1.
        if (pageNum == 1 && !isFirst) {
            showProgressDialog("加载中");
        }

        HttpRequest.send(ApiRequests.getUserOrderList(userId, pageNum + "", orderStatus + ""),
                new AbsCallback<JSONObject>() {
                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        dismissProgressDialog();
                        // onLoadComplete gets the page number before it is lowered, so a failed
                        // page 3 still ends the load-more animation, and pageNum then goes back to
                        // 2.
                        onLoadComplete(pageNum);
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject response) {
                        dismissProgressDialog();
                        MessageCode messageCode = MessageCode.parse(response.toString());
                        CurBuyListBean bean = new Gson().fromJson(response.toString(), CurBuyListBean.class);
                        if (messageCode.isSuccess()) {//成功操作
                            // Pages are appended: after page 2, orderList holds the items of pages
                            // 1 and 2.
                            orderList.addAll(bean.getData());
                            operateOrderInfo(orderList);
                        }
                        onLoadComplete(pageNum);
                        // Example: a non-success on page 3 sets pageNum back to 2, while a
                        // non-success on page 1 leaves it at 1.
                        if (!messageCode.isSuccess() && pageNum > 1) {
                            pageNum--;
                        }
                    }
                });
    }

    private void setEmptyView() {
        try {
            // The empty state is decided by the adapter's data, so it stays empty until
            // operateOrderInfo has created the adapter.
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

    private void onLoadComplete(int mPageIndex) {
        dismissProgressDialog();
        if (mFrolBptrv != null) {
            mFrolBptrv.finishLoadmore();
            mFrolBptrv.finishRefresh();
        }
        // Only page-1 loads update the empty state; later pages just end the load-more animation.
        if (mPageIndex == 1) {
            setEmptyView();
        }
    }
}

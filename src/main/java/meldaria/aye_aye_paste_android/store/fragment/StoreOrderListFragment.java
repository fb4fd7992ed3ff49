/*
 * Shows a paged list of store orders for one order status, which is passed in as a fragment
 * argument, with pull-to-refresh, load-more and keyword filtering. loadOrders builds each request
 * from the shared pageNo, searchType and searchKeyword fields. Its callback hands the decoded page
 * to updateOrderList, which replaces the rows on page 1 and appends them otherwise; onLoadFinished
 * then stops the indicators and, after page 1, switches between the list and the empty text.
 * Refresh, filter changes, resuming while visible, event 122, expired orders, confirmed stock
 * deductions, successful cancellations and successful payments all restart at page 1 through
 * reloadWithFilter or onRefresh. The inflated root is kept in rView and reused, so bindings and
 * the event bus registration are redone in each onCreateView and undone in onDestroyView.
 */
package meldaria.aye_aye_paste_android.store.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.dialog.StockDeductDialog;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.widget.RecyclerViewNoBugLinearLayoutManager;
import meldaria.aye_aye_paste_android.circle.widget.picbrowse.BrowseHistoryStore;
import meldaria.aye_aye_paste_android.circle.widget.picbrowse.DefaultPlaceholderProvider;
import meldaria.aye_aye_paste_android.circle.widget.picbrowse.ImageBrowser;
import meldaria.aye_aye_paste_android.circle.widget.picbrowse.ImageLoaderFactory;
import meldaria.aye_aye_paste_android.circle.widget.picbrowse.PhotoBrowseBuilder;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.BasePageBean;
import meldaria.aye_aye_paste_android.store.adapter.new_dealer.StoreOrderListAdapter;
import meldaria.aye_aye_paste_android.store.bean.StoreOrderVO;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.pingplusplus.android.Pingpp;

import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pay.PayResult;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Serves both as the refresh layout's listener and as the adapter's listener for the order
 * actions: expired, view voucher and handle order.
 */
public class StoreOrderListFragment extends BaseFragment implements OnRefreshLoadmoreListener, StoreOrderListAdapter.OrderActionListener {

    /**
     * Replaced in every onCreateView, because views are rebound each time the root view is reused.
     */
    Unbinder unbinder;
    @BindView(R.id.fnpo_bptrv)
    BasePullToRefreshView mFnpoBptrv;
    @BindView(R.id.fnpo_empty_tv)
    TextView mFnpoEmptyTv;

    private Activity activity;
    public StoreOrderListAdapter adapter;

    /**
     * 筛选状态订单
     */
    private int orderStatus;

    /**
     * 当前页码
     */
    private int pageNo = 1;

    /**
     * Sent with every order request, together with searchKeyword; it is changed only through
     * reloadWithFilter.
     */
    private int searchType = 1;

    /**
     * 搜索关键字
     */
    private String searchKeyword = "";

    /**
     * 筛选
     */
    public void reloadWithFilter(int searchType, String searchKeyword) {
        // The filter is stored first so that loadOrders reads the new values. Resetting to page 1
        // makes the response replace the list, and the non-silent call shows the progress dialog.
        this.searchType = searchType;
        this.searchKeyword = searchKeyword;
        pageNo = 1;
        loadOrders(false);
    }

    /**
     * Passed as the stock-deduct dialog's confirm callback, so the same filter is kept.
     */
    private void reloadCurrent() {
        reloadWithFilter(searchType, searchKeyword);
    }

    /**
     * 分页加载完成(不管成功失败都会执行）
     */
    private void onLoadFinished(int pageNo) {
        // The bound views are null after onDestroyView, so a late callback only skips the
        // indicator and dialog work.
        if (mFnpoBptrv != null) {
            mFnpoBptrv.finishLoadmore();
            mFnpoBptrv.finishRefresh();
            // The progress dialog is only ever shown for page 1, so it is only dismissed for page
            // 1.
            if (pageNo == 1) {
                dismissProgressDialog();
            }
        }
        // The list/empty toggle runs only after first-page loads, so a failed or empty later page
        // never hides rows that are already shown.
        if (pageNo == 1) {
            setEmptyView();
        }
    }

    private ImageBrowser picBrowseDialog;
    private BrowseHistoryStore picBrowseHelper;
    private PhotoBrowseBuilder picBrowseConfig;
    private RequestOptions glideOptions;

    private void showPicBrowse(List<String> resultList, ImageView imageView) {
        // One entry is added per URL, all pointing to the same tapped view, so the browser has a
        // view for every image index. For example, 3 URLs give a list of 3 identical views.
        List<ImageView> imageViews = new ArrayList<>();
        for (String ignored : resultList) {
            imageViews.add(imageView);
        }
        picBrowseDialog = ImageBrowser.getInstance(requireContext());
        glideOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.shop_placeholder_loading);
        picBrowseHelper = BrowseHistoryStore.getInstance(BaseApplication.getAppContext());

        picBrowseConfig = PhotoBrowseBuilder.builder()
                .setImageUrls(resultList)
                .setBackgroundColor(R.color.black)
                .setThumbUrls(resultList)
                .setImageViews(imageViews)
                .setPlaceholder(R.drawable.shop_placeholder_loading)
                .setErrorImage(R.drawable.shop_placeholder_loadfail)
                .setPlaceholderProvider(new DefaultPlaceholderProvider())
                .setImageLoaderFactory(new ImageLoaderFactory())
                .setIndicatorEnabled(true)
                .setHistoryStore(picBrowseHelper)
                .build();

        // Glide loads in the list are paused while the browser is open and resumed when it closes.
        picBrowseDialog
                .show(picBrowseConfig)
                .setBrowseStateListener(new ImageBrowser.BrowseStateListener() {
                    @Override
                    public void onShow() {
                        Glide.with(mContext).pauseRequests();
                    }

                    @Override
                    public void onDismiss() {
                        Glide.with(mContext).resumeRequests();
                    }
                });
    }

    /**
     * 更新订单列表
     */
    private void updateOrderList(List<StoreOrderVO> list) {
        // A null list leaves the adapter and its rows unchanged.
        if (list == null)
            return;

        // The adapter is created lazily on the first data, so the layout manager and adapter are
        // set only once. It uses the activity captured in initView.
        if (adapter == null) {
            adapter = new StoreOrderListAdapter(activity);
            mFnpoBptrv.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(BaseApplication.currentActivity));
            adapter.setListener(this);
            mFnpoBptrv.setAdapter(adapter);
        }

        // This reads the field, which equals the requested page because stale responses return
        // before reaching this point.
        if (pageNo == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
    }

    private void initData() {
        // The first load is silent, so no progress dialog is shown.
        loadOrders(true);
    }

    private void initListener() {
        mFnpoBptrv.setOnRefreshListener(this);
        mFnpoBptrv.setOnLoadMoreListener(this);
    }

    private void initView() {
        // Captured before initData runs, because updateOrderList builds the adapter from it.
        activity = getActivity();
        mFnpoBptrv.setRecyclerViewBackgroundColor(getResources().getColor(R.color.c_f3f3f3));
    }

    private void setEmptyView() {
        try {
            // The list is shown only when the adapter exists and holds at least one order;
            // otherwise the empty text is shown.
            if (adapter != null && adapter.getData().size() > 0) {
                mFnpoBptrv.setVisibility(View.VISIBLE);
                mFnpoEmptyTv.setVisibility(View.GONE);
            } else {
                mFnpoBptrv.setVisibility(View.GONE);
                mFnpoEmptyTv.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The status is stored under "OrderStatus", which loadOrders reads back before every request.
     */
    public static StoreOrderListFragment newInstance(int orderStatus) {
        StoreOrderListFragment fragment = new StoreOrderListFragment();
        Bundle args = new Bundle();
        args.putInt("OrderStatus", orderStatus);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With silence set to true, no dialog is shown for page 1. Load-more passes false, but its
     * pageNo is above 1, so it never shows the dialog either.
     */
    public void loadOrders(boolean silence) {
        Bundle bundle = getArguments();
        if (bundle != null)
            orderStatus = bundle.getInt("OrderStatus");
        if (pageNo == 1 && !silence) {
            showProgressDialog("加载中");
        }

        // The page and filter are read when the request is built. onLoadFinished later gets
        // the requested page when the response arrives.
        final int requestPage = this.pageNo;
        HttpRequest.execute(ApiRequests.getOrderPage(orderStatus, this.pageNo, searchType, searchKeyword), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                // A response for a page that is no longer current is ignored.
                if (requestPage != pageNo)
                    return;
                // Views are null between onDestroyView and the next onCreateView.
                if (mFnpoBptrv == null)
                    return;
                ResultCode resultCode = ResultCode.getResultCode(response.toString());

                if (resultCode.isSuccess()) {
                    TypeToken<BasePageBean<StoreOrderVO>> typeToken = new TypeToken<BasePageBean<StoreOrderVO>>() {
                    };
                    BasePageBean<StoreOrderVO> pageBean = JsonUtils.fromJson(resultCode.getData(), typeToken.getType());
                    // Page 1 is always applied, with a null list becoming empty so old rows are
                    // cleared. A later page is applied only if it is non-empty. For example, if
                    // page 3 returns [], nothing changes and only the indicators stop.
                    if (pageBean != null && (pageNo == 1 || CollectionUtils.isNotEmpty(pageBean.list))) {
                        updateOrderList(pageBean.list != null ? pageBean.list : new ArrayList<>());
                        // When the server reports no next page, further load-more is disabled. It
                        // is re-enabled when a later response has one.
                        if (!pageBean.hasNextPage) {
                            mFnpoBptrv.setLoadmoreFinished(true);
                        } else {
                            mFnpoBptrv.setLoadmoreFinished(false);
                        }
                    }
                } else {
                    // On an error code, the message is shown and the current rows are kept, but
                    // onLoadFinished still runs.
                    showToast(resultCode.getMessage());
                }

                onLoadFinished(requestPage);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                if (requestPage != pageNo)
                    return;
                // The page steps back so that the next load-more asks for the same page again. For
                // example, if page 3 fails, pageNo goes back to 2, and the next load-more requests
                // 3.
                if (pageNo > 1)
                    pageNo--;
                onLoadFinished(requestPage);
            }
        });
    }

    @Override
    public void onOrderExpired() {
        reloadWithFilter(searchType, searchKeyword);
    }

    @Override
    public void onViewVoucher(StoreOrderVO storeOrderVO, ImageView imageView) {
        // The order id is turned into a string by concatenation; the voucher request also carries
        // the order type.
        HttpRequest.executeRequest(ApiRequests.getStoreOrderVoucherInfo("" + storeOrderVO.orderId, storeOrderVO.orderType), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if (resultCode.isSuccess()) {
                    TypeToken<List<String>> typeToken = new TypeToken<List<String>>() {
                    };
                    List<String> resultList = JsonUtils.fromJson(resultCode.getDataList(), typeToken.getType());
                    // The image browser opens only when at least one voucher URL comes back.
                    if (CollectionUtils.isNotEmpty(resultList))
                        showPicBrowse(resultList, imageView);
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // A network failure only shows a toast; the list is not touched.
                ToastUtils.showShort("网络异常，请稍后重试");
            }
        });
    }

    @Override
    public void onHandleOrder(StoreOrderVO storeOrderVO) {
        StockDeductDialog stockDeductDialog = new StockDeductDialog();
        // The dialog is shown through the child fragment manager first and then told to load the
        // deductions for this order. Confirming it reloads page 1.
        stockDeductDialog.show(getChildFragmentManager(), "dialog");
        stockDeductDialog.loadDeductList("" + storeOrderVO.orderId, storeOrderVO.orderType);
        stockDeductDialog.setSureListener(this::reloadCurrent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful payment results are handled; other request codes and cancelled results
        // are ignored.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT && resultCode == Activity.RESULT_OK) {
            new PayResult(data);
            // After a 2000 ms delay, the dialog is dismissed and page 1 is reloaded. The mContext
            // check skips this if there is no context.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mContext != null) {
                        dismissProgressDialog();
                        reloadWithFilter(searchType, searchKeyword);
                    }
                }
            }, 2000);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached root is detached from its old parent, because Android refuses to add a view
        // that already has one. It is then rebound without running the init steps again.
        if (rView != null) {
            ViewGroup parent = (ViewGroup) rView.getParent();
            if (parent != null) {
                parent.removeView(rView);
            }
            unbinder = ButterKnife.bind(this, rView);
            EventBusUtils2.register(this);
        } else {
            rView = inflater.inflate(R.layout.fragment_new_product_order_list, container, false);
            // mContext is taken from the inflated view and used later for Glide and the delayed
            // reload check.
            mContext = rView.getContext();
            unbinder = ButterKnife.bind(this, rView);

            EventBusUtils2.register(this);

            initView();
            initListener();
            initData();
        }
        return rView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which is why the callbacks check mFnpoBptrv.
        unbinder.unbind();
        EventBusUtils2.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // Only event code 122 triggers a reload; all other codes are ignored.
        switch (eventMessage.code) {
            case 122:
                reloadWithFilter(searchType, searchKeyword);
                break;
        }
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is incremented before the request, and onFailure steps it back.
        pageNo++;
        loadOrders(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh reload is silent because the refresh header already shows progress.
        pageNo = 1;
        loadOrders(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a fragment marked visible to the user reloads on resume, and it shows the progress
        // dialog.
        if (getUserVisibleHint()) {
            reloadWithFilter(searchType, searchKeyword);
        }
    }

    public void cancelOrder(int orderId) {
        // The progress dialog is dismissed on both outcomes. On success, event 125 is posted and
        // page 1 is reloaded.
        HttpRequest.execute(ApiRequests.cancelOldOrder(orderId), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String response) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(response);
                if (resultCode.isSuccess()) {
                    showToast("取消成功");
                    EventBusUtils2.post(new EventMessage<>(125));
                    reloadWithFilter(searchType, searchKeyword);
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
}

/*
 * Shows a shop's paged star order list in a pull-to-refresh view and verifies orders by QR scan.
 * The arguments set the order type, the shop and the source. applySearch stores the filters and
 * reloads from page 1, while refresh and load-more call loadOrders, which sends the filters with
 * pageNo and advances pageNo after each successful page. A completion tap in the adapter saves the
 * order code and opens the camera scanner; onActivityResult checks the scanned code against it,
 * and verifyOrder posts it and reloads page 1 on success.
 */
package meldaria.aye_aye_paste_android.retail.shop.star;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.scan.CameraScanActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.dialog.ShowTipDialog;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.BasePageBean;
import meldaria.aye_aye_paste_android.retail.bean.StarOrderListReqBean;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.AjtOrderDetailEntity;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.StarOrderDetailRspBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dev.utils.app.ViewUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class StarOrderListFragment extends BaseFragment implements OnRefreshLoadmoreListener {

    /**
     * List view; the binding's unbind sets it to null, so the async callbacks test it to skip UI
     * work once the view is gone.
     */
    @BindView(R.id.fnpo_bptrv)
    BasePullToRefreshView mFnpoBptrv;
    @BindView(R.id.fnpo_empty_tv)
    TextView mFnpoEmptyTv;
    Unbinder unbinder;

    /**
     * Set true once the view has been inflated and initialized the first time.
     */
    protected boolean initialized = false;
    protected boolean enabled = true;

    /**
     * Passed to the adapter; initView keeps it at 1 or more.
     */
    private int source = 1;

    /**
     * Page number sent with the next list request; it is reset to 1 before any reload and advanced
     * after each successful page.
     */
    private int pageNo = 1;
    private List<AjtOrderDetailEntity> orderList = new ArrayList<>();
    public StarOrderListAdapter adapter;
    private Activity activity;

    /**
     * List filter from the "type" argument; only values above zero are sent as orderStatus.
     */
    private int orderType;
    private int shopId;
    /**
     * Search filters stored by applySearch and sent again with every page request, including those
     * made by refresh, load-more and onResume.
     */
    private int searchKey = 1;
    private String searchValue = "";
    private String startTime = null;
    private String endTime = null;

    private void initData() {
    }

    private void initListener() {
        // The fragment itself handles both the refresh and the load-more gestures.
        mFnpoBptrv.setOnRefreshListener(this);
        mFnpoBptrv.setOnLoadMoreListener(this);
    }

    private void initView() {
        activity = BaseApplication.currentActivity;
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderType = bundle.getInt("type");
            shopId = bundle.getInt("shopId");

            // A missing or zero "source" reads as 0 and is raised to 1; a value of 3 stays 3.
            source = Math.max(bundle.getInt("source"), 1);
        }

        mFnpoBptrv.setRecyclerViewBackgroundColor(getResources().getColor(R.color.c_f3f3f3));
        adapter = new StarOrderListAdapter(activity, source);
        // Remembers the order code the user chose to complete, then opens the scanner; its result
        // returns to onActivityResult under REQUEST_CODE_SCAN.
        adapter.setCompleteListener(new StarOrderListAdapter.OnCompleteServiceListener() {
            @Override
            public void onCompleteService(String code) {
                scanKey = code;
                startActivityForResult(new Intent(BaseApplication.currentActivity, CameraScanActivity.class), REQUEST_CODE_SCAN);
            }
        });
        mFnpoBptrv.setLayoutManager(new LinearLayoutManager(activity));
        mFnpoBptrv.setAdapter(adapter);
    }
    /**
     * Request code that ties a scanner result back to this fragment in onActivityResult.
     */
    private static final int REQUEST_CODE_SCAN = 8686;
    /**
     * Order code awaiting verification; the scanned code must equal it.
     */
    private String scanKey;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean isScanSuccess = resultCode == Activity.RESULT_OK;
        if (isScanSuccess && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                boolean isResultSuccess = requestCode == REQUEST_CODE_SCAN;
                if (isResultSuccess) {
                    String result = bundle.getString("result");
                    // Only results with the expected prefix are checked; the code is the text
                    // after the last dash, so a result ending in "-123" yields "123".
                    if (result.startsWith("laiai-star-")) {
                        String[] split = result.split("-");
                        String code = split[split.length - 1];

                        // Verification is sent only when the scanned code matches the order the
                        // user picked; any other code, or a result without the prefix, shows the
                        // same failure dialog.
                        if (code.equals(scanKey)) {
                            verifyOrder(scanKey);
                        } else {
                            new ShowTipDialog(requireContext(), "核销失败", "核销失败，请扫描对应订单二维码").show();
                        }
                    } else {
                        new ShowTipDialog(requireContext(), "核销失败", "核销失败，请扫描对应订单二维码").show();
                    }
                }
            }
        }
    }

    private void verifyOrder(String orderCode) {
        // Looks the order up by its code within this fragment's shop.
        HttpRequest2 orderUrl = ApiRequests.getOrderByCodeAndShop(orderCode, shopId);
        HttpRequest.execute(orderUrl, new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 httpRequest2, JSONObject jsonObject) {
                PreDealUtils.dismissDialog(dialog);
                ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                // On success the list restarts at page 1 so it is fetched again; a server error
                // shows its message in a dialog instead.
                if (resultCode.isSuccess()) {
                    pageNo = 1;
                    loadOrders(true);
                    showToast("核销成功");
                } else {
                    new ShowTipDialog(requireContext(),
                            "核销失败", resultCode.getMessage())
                            .show();
                }
            }
            @Override
            public void onFailure(HttpRequest2 httpRequest2, Exception e) {
                PreDealUtils.dismissDialog(dialog);
                showToast("核销失败");
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is cached in rView and reused when the fragment's view is recreated.
        // It is detached from its old parent first, since a view can have only one parent, and
        // rebound because onDestroyView unbound it; the init steps run only on the first
        // inflation.
        if (this.rView != null) {
            ViewGroup parent = (ViewGroup) this.rView.getParent();
            if (parent != null) {
                parent.removeView(this.rView);
            }
            unbinder = ButterKnife.bind(this, this.rView);
            return this.rView;
        }
        View view = inflater.inflate(R.layout.fragment_new_product_order_list, container, false);
        mContext = view.getContext();
        this.rView = view;
        unbinder = ButterKnife.bind(this, view);

        initView();
        initListener();

        initialized = true;
        this.initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which the load callbacks check before touching
        // the UI.
        unbinder.unbind();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        this.loadOrders(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh starts again from page 1 and replaces the list.
        pageNo = 1;
        this.loadOrders(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume while the fragment is visible reloads page 1 with the current filters.
        if (getUserVisibleHint()) {
            applySearch(searchKey, searchValue, startTime, endTime);
        }
    }

    public void loadOrders(final boolean isRefresh) {
        // A progress dialog shows only for a non-refresh request of page 1; refreshes rely on the
        // pull-to-refresh indicator.
        if (pageNo == 1 && !isRefresh) {
            this.showProgressDialog("加载中");
        }
        StarOrderListReqBean reqBean = new meldaria.aye_aye_paste_android.retail.bean.StarOrderListReqBean();
        reqBean.shopId = shopId;
        reqBean.searchKey = searchKey;
        reqBean.searchValue = searchValue;
        // An orderType of 0 or less leaves orderStatus unset in the request.
        if (orderType > 0) {
            reqBean.orderStatus = orderType;
        }
        reqBean.startTime = startTime;
        reqBean.endTime = endTime;
        HttpRequest2 url = ApiRequests.getStarOrderList(reqBean, this.pageNo);
        HttpRequest.execute(url, new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 httpRequest2, String response) {
                // Skips all UI work if the view was destroyed before the response arrived.
                if (mFnpoBptrv != null) {
                    ResultCode resultCode = ResultCode.getResultCode(response);
                    if (resultCode.isSuccess()) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<BasePageBean<StarOrderDetailRspBean>>(){}.getType();
                        BasePageBean<StarOrderDetailRspBean> responseBean = gson.fromJson(resultCode.getData(), type);

                        // A refresh replaces the list; a load-more appends to it.
                        if (isRefresh) {
                            adapter.getData().clear();
                        }
                        adapter.addData(responseBean.list);

                        // Load-more is turned off once the server reports no next page and turned
                        // back on otherwise.
                        if (!responseBean.hasNextPage) {
                            mFnpoBptrv.setLoadmoreFinished(true);
                        } else {
                            mFnpoBptrv.setLoadmoreFinished(false);
                        }

                        // onPageLoaded sees the page just loaded, then pageNo moves on: after page
                        // 1 it is 2, so the next load-more asks for page 2. On an error or a
                        // failure pageNo stays the same, so that page is requested again.
                        onPageLoaded(pageNo);
                        pageNo++;
                    } else {
                        showToast(resultCode.getMessage());
                        onPageLoaded(pageNo);
                    }
                }
            }

            @Override
            public void onFailure(HttpRequest2 httpRequest2, Exception e) {
                if (mFnpoBptrv != null) {
                    onPageLoaded(pageNo);
                }
            }
        });
    }

    /**
     * Stores the filters used by every later page request and reloads from page 1.
     */
    public void applySearch(int searchKey, String searchValue, String startTime, String endTime) {
        this.searchKey = searchKey;
        this.searchValue = searchValue;
        this.startTime = startTime;
        this.endTime = endTime;
        pageNo = 1;
        this.loadOrders(true);
    }

    private void setEmptyView() {
        // The list shows only when the adapter holds at least one order and both views are bound;
        // in every other case the empty text shows.
        if (adapter != null && adapter.getData().size() > 0 && mFnpoBptrv != null && mFnpoEmptyTv != null) {
            ViewUtils.setVisibility(true, mFnpoBptrv);
            ViewUtils.setVisibility(false, mFnpoEmptyTv);
        } else {
            ViewUtils.setVisibility(false, mFnpoBptrv);
            ViewUtils.setVisibility(true, mFnpoEmptyTv);
        }
    }

    /**
     * Receives the page number, not a count: both indicators stop for any page, while the progress
     * dialog closes and the empty view updates only for page 1.
     */
    private void onPageLoaded(int dataSize) {
        if (mFnpoBptrv != null) {
            mFnpoBptrv.finishLoadmore();
            mFnpoBptrv.finishRefresh();
            if (dataSize == 1) {
                this.dismissProgressDialog();
            }
        }
        if (dataSize == 1) {
            this.setEmptyView();
        }
    }
}

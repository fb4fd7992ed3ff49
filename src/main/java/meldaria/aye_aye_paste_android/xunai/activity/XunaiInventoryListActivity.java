/*
 * Lists one shop's inventory trade records page by page, with a filter popup and
 * pull-to-refresh/load-more. onCreate binds the views, creates the popup, reads shopId, wires the
 * adapter and listeners in initView and loads the first page. pageIndex and filterType are shared
 * by every request. Refresh and a filter choice reset pageIndex to 1, while load-more reuses the
 * value the last success advanced it to. Tapping a row opens the detail screen with shopId and
 * that row's id.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.BasePageBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.xunai.adapter.XunaiInventoryAdapter;
import meldaria.aye_aye_paste_android.xunai.bean.XunaiInventoryListRspBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dev.utils.app.ResourceUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevStringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * 库存明细
 */
public class XunaiInventoryListActivity extends BaseActivity {

    /**
     * All five fields are assigned by ButterKnife.bind(this) in onCreate.
     */
    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.filter_type_spinner)
    TextView filterTypeSpinner;
    @BindView(R.id.lay_spinner)
    ViewGroup laySpinner;
    @BindView(R.id.aaol_bptrv)
    BasePullToRefreshView mAaolBptrv;
    @BindView(R.id.ared_empty_tv)
    TextView tvEmpty;

    /**
     * Created in initView. Its data is replaced when a response is page 1 and appended for later
     * pages.
     */
    private XunaiInventoryAdapter adapter;
    /**
     * Created in onCreate before any click can reach showFilterPopup, and reconfigured each time
     * it is shown.
     */
    private ListPopupWindow popupWindow;//下拉列表
    /**
     * The 1-based page number sent with the next request. It is advanced only when the server
     * reports hasNextPage.
     */
    private int pageIndex = 1;
    private int shopId;
    /**
     * Sent as the last argument of queryTradeRecords: 0 for the first popup entry, 1 for the
     * second and 2 for the third.
     */
    private int filterType = 0;

    /**
     * Maps the tapped popup position straight to filterType and updates the spinner label. It then
     * reloads from page 1 and closes the popup.
     */
    private void onFilterSelected(List<String> filterTypes, AdapterView<?> parent, View aView, int position, long id) {
        filterTypeSpinner.setText(filterTypes.get(position));
        switch (position) {
            case 0:
                filterType = 0;
                break;
            case 1:
                filterType = 1;
                break;
            case 2:
                filterType = 2;
                break;
        }
        // Starting again at page 1 makes the response's pageNum equal 1, so the adapter replaces
        // the previous filter's rows instead of appending to them.
        pageIndex = 1;
        loadInventoryList();
        popupWindow.dismiss();
    }


    /**
     * Posts pageIndex, shopId, a fixed 0 and filterType. Every completed path ends with
     * finishRefresh and finishLoadmore, so the pull indicators do not stay spinning.
     */
    private void loadInventoryList() {
        HttpRequest.post(RetailApi.queryTradeRecords(pageIndex, shopId, 0, filterType),
                new HttpCallback() {
                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        // 请求失败时结束刷新并提示
                        mAaolBptrv.getSmartRefreshLayout().finishRefresh().finishLoadmore();
                        ToastUtils.showShort("请求失败");
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject response) {
                        ResultCode resultCode = ResultCode.getResultCode(response.toString());
                        if (resultCode.isSuccess()) {
                            if (DevStringUtils.isEmpty(resultCode.getData())) {
                                // Empty data stops the indicators but leaves the current rows and
                                // empty view as they were.
                                mAaolBptrv.getSmartRefreshLayout().finishRefresh().finishLoadmore();
                                return;
                            }
                            BasePageBean<XunaiInventoryListRspBean> basePageBean = new Gson().fromJson(resultCode.getData(),
                                    new TypeToken<BasePageBean<XunaiInventoryListRspBean>>() {
                                    }.getType());
                            if (basePageBean != null) {
                                if (basePageBean.list != null && !basePageBean.list.isEmpty()) {
                                    // The response's own pageNum chooses between replace and
                                    // append. For example, with three pages the first success
                                    // replaces the rows and sets pageIndex to 2. A load-more then
                                    // fetches page 2, appends it and sets pageIndex to 3.
                                    if (basePageBean.pageNum == 1) {
                                        adapter.setNewData(basePageBean.list);
                                    } else {
                                        adapter.addData(basePageBean.list);
                                    }
                                    // Passes the server's total record count to the
                                    // pull-to-refresh view.
                                    mAaolBptrv.setLoadMoreByTotal(basePageBean.total);
                                    if (basePageBean.hasNextPage) {
                                        pageIndex = basePageBean.pageNum + 1;
                                    }
                                } else if (pageIndex == 1) {
                                    adapter.setNewData(new ArrayList<>());
                                }
                                // The empty hint follows the server's total, not the size of this
                                // page's list.
                                tvEmpty.setVisibility(basePageBean.total > 0 ? View.GONE : View.VISIBLE);
                            }
                        } else {
                            // A non-success code shows the server's message, and the list is left
                            // unchanged.
                            ToastUtils.showShort(resultCode.getMessage());
                        }
                        //结束下拉刷新
                        mAaolBptrv.getSmartRefreshLayout().finishRefresh().finishLoadmore();
                    }
                });
    }

    /**
     * Rebuilds the three labels on every open. Their order must match the position mapping in
     * onFilterSelected. The popup is modal, anchored under the tapped view and sized from the x300
     * dimension.
     */
    private void showFilterPopup(View aView) {
        List<String> filterTags = new ArrayList();
        filterTags.add("全部");
        filterTags.add("采购库存");
        filterTags.add("服务消耗");
        popupWindow.setAdapter(new ArrayAdapter<>(mContext,
                android.R.layout.simple_list_item_1, filterTags));
        popupWindow.setWidth((int) ResourceUtils.getDimension(R.dimen.x300));
        popupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
        popupWindow.setAnchorView(aView);
        popupWindow.setModal(true);
        // The lambda captures this call's filterTags, so the spinner shows the label that was
        // tapped.
        popupWindow.setOnItemClickListener((parent, view, position, id) -> {
            onFilterSelected(filterTags, parent, view, position, id);
        });
        popupWindow.show();
    }

    private void initView() {
        TopViewUtils.setTitle(topTitle, "库存明细");
        TopViewUtils.initBack(topTitle);
        adapter = new XunaiInventoryAdapter(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Position i indexes the adapter's current data, and that row's id plus shopId are
                // passed to the detail screen.
                RetailNavigator.openXunaiInventoryDetail(XunaiInventoryListActivity.this, shopId, adapter.getData().get(i).id);
            }
        });
        mAaolBptrv.setEnableRefresh(true);
        mAaolBptrv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull to refresh always starts again from page 1, so the response replaces the
                // rows.
                pageIndex = 1;
                loadInventoryList();
            }
        });
        mAaolBptrv.setOnLoadMoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more requests the current pageIndex, which the last successful response
                // already moved past the pages loaded.
                loadInventoryList();
            }
        });
        mAaolBptrv.setFrameLayoutBackground(Color.WHITE);
        mAaolBptrv.setAdapter(adapter);
        mAaolBptrv.setLayoutManager(new LinearLayoutManager(this));
        mAaolBptrv.setRecyclerViewBackground(getResources().getColor(R.color.white));
        // Tapping the spinner area opens the filter popup anchored to that area.
        laySpinner.setOnClickListener(v -> showFilterPopup(v));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xunai_inventory_list);
        ButterKnife.bind(this);
        // The popup must exist before initView wires the spinner click that uses it.
        popupWindow = new ListPopupWindow(this);
        // shopId defaults to 0 when the extra is missing, and it is reused in each list request
        // and detail launch.
        shopId = getIntent().getIntExtra("shopId", 0);
        initView();
        loadInventoryList();
    }
}

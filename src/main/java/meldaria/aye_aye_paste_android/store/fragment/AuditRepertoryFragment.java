/*
 * Shows the logged-in user's audit list in a ListView, reloading from page 1 whenever the fragment
 * becomes visible to the user. Each request asks for 20 entries. Every response entry is split
 * into a header item (order number and time) and its products, and these are appended to two
 * parallel lists that ToAuditAdapter displays. PriceFormatUtils.showEmptyView receives the page's
 * entry count, the page size 20 and pageNum, and decides the empty state from them. A load-more
 * handler requests the next page and appends it.
 */
package meldaria.aye_aye_paste_android.store.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.store.adapter.ToAuditAdapter;
import meldaria.aye_aye_paste_android.store.bean.AuditRepertoryBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class AuditRepertoryFragment extends BaseFragment {

    private String tag = AuditRepertoryFragment.class.getSimpleName();

    @BindView(R.id.lv_audit_repertory)
    ListView lvAuditRepertory;
    @BindView(R.id.far_srl)
    SmartRefreshLayout farSrl;
    @BindView(R.id.ll_empty_data_audit)
    LinearLayout llEmptyDataAudit;
    /**
     * Set in initData and reused by load-more for later pages.
     */
    private String userId = "";
    private ToAuditAdapter auditAdapter;
    /**
     * Page last requested. The first load sets it to 1, and load-more adds 1 before each request.
     */
    private int pageNum;
    /**
     * One header item per order, built from only its number and time.
     */
    private List<AuditRepertoryBean.DataBean> dataList = new ArrayList<>();
    /**
     * Products of all loaded orders, flattened in order into one list.
     */
    private List<AuditRepertoryBean.DataBean.ApiOrderProductModelBean> productList = new ArrayList<>();

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audit_repertory, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }


    private void initView() {
        auditAdapter = new ToAuditAdapter(getActivity(), dataList, productList);
        lvAuditRepertory.setAdapter(auditAdapter);
        // Both gestures start disabled; initLoadMore only installs the load-more handler.
        farSrl.setEnableRefresh(false);
        farSrl.setEnableLoadmore(false);
        initLoadMore();
    }

    /**
     * Both lists are cleared before page 1, so becoming visible again does not duplicate rows.
     */
    private void initData() {
        productList.clear();
        dataList.clear();
        pageNum = 1;
        userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        loadAuditList(userId, "28", "1", "1");
    }

    //    加载审核列表
    private void loadAuditList(String userId, String repertoryType, final String pageIndex, final String queryType) {
        // The page size "20" matches the 20 passed to showEmptyView.
        HttpRequest.post(ApiRequests.getAuditRepertoryList(userId, repertoryType, pageIndex, "20", queryType), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception error) {
                // A failed request is reported to showEmptyView as zero entries for the current
                // page.
                PriceFormatUtils.showEmptyView(0, farSrl, llEmptyDataAudit, lvAuditRepertory, 20, pageNum);
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                MessageCode messageCode = MessageCode.parse(response.toString());
                // The body is parsed before the success check.
                AuditRepertoryBean repertoryBean = new Gson().fromJson(response.toString(), AuditRepertoryBean.class);
                if ( messageCode.isSuccess() ) {
                    // For example, a page with two orders holding 3 and 2 products adds 2 header
                    // items and 5 products.
                    int repertorySzie = repertoryBean.getData().size();
                    for ( int i = 0; i < repertorySzie; i++ ) {
                        String orderNo = repertoryBean.getData().get(i).getAOrderNo();
                        String orderTime = repertoryBean.getData().get(i).getAOrderTime();
                        AuditRepertoryBean.DataBean dataItem = new AuditRepertoryBean.DataBean(orderNo, orderTime);
                        dataList.add(dataItem);
                        productList.addAll(repertoryBean.getData().get(i).getApiOrderProductModel());
                    }
                    if ( queryType.equals("1") ) {
                        auditAdapter.setData(dataList, productList);
                    } else {
                        auditAdapter.setData(dataList, productList);
                    }
                    auditAdapter.notifyDataSetChanged();
                    // After unbind the views are null, so the method stops here; the adapter has
                    // already been updated.
                    if ( farSrl == null ) {
                        return;
                    }
                    // Passes only this page's entry count, not the total loaded so far.
                    PriceFormatUtils.showEmptyView(repertoryBean.getData().size(), farSrl, llEmptyDataAudit, lvAuditRepertory, 20, pageNum);
                } else if ( farSrl != null ) {
                    PriceFormatUtils.showEmptyView(0, farSrl, llEmptyDataAudit, lvAuditRepertory, 20, pageNum);
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if ( isVisibleToUser ) {
            initData();
        }
    }

    /**
     * 处理加载更多
     */
    private void initLoadMore() {
        farSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNum stays advanced even if this request fails.
                pageNum += 1;
                loadAuditList(userId, 28 + "", pageNum + "", 1 + "");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null, which the farSrl checks in the callbacks depend on.
        unbinder.unbind();
    }
}

/*
 * Shows a paged list of official material items. onCreate binds the views, sets the title and back
 * action, attaches the adapter with pull-down refresh disabled, and requests page 1. Each
 * load-more gesture raises pageIndex and requests that page. Successful pages are appended to
 * dataList, the whole list is handed to the adapter, and the server's hasNextPage flag turns
 * further loading on or off. On a failed request or a non-success result the page counter is
 * rolled back, so the next load-more asks for the same page again.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.app.widget.RecyclerViewNoBugLinearLayoutManager;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.retail.adapter.OfficialMaterialAdapter;
import meldaria.aye_aye_paste_android.retail.bean.OfficialMaterialBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * Description : 官方素材库
 */

public class OfficialMaterialActivity extends BaseActivity implements OnLoadmoreListener {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.aom_bptrv)
    BasePullToRefreshView mAomBptrv;
    @BindView(R.id.aom_empty_tv)
    TextView mAomEmptyTv;

    private OfficialMaterialAdapter adapter;

    /**
     * One-based page counter, raised before each load-more request and lowered again when that
     * request does not succeed.
     */
    private int pageIndex = 1;
    /**
     * Holds every page loaded so far; each successful response appends to it and passes the whole
     * list to the adapter.
     */
    private List<OfficialMaterialBean.DataBean.ListBean> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_official_material);
        ButterKnife.bind(this);
        initTopTitle();
        initView();
        initListener();
        initData();
    }

    private void initTopTitle() {
        TopViewUtils.setTitle(mTopTitle, "官方素材库");
        TopViewUtils.setBack(mTopTitle);
    }

    private void initView() {
        adapter = new OfficialMaterialAdapter(this);
        mAomBptrv.setAdapter(adapter);
        mAomBptrv.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
    }

    private void initListener() {
        mAomBptrv.setOnLoadMoreListener(this);
        mAomBptrv.setEnableRefresh(false);
    }

    private void initData() {
        loadData(pageIndex);
    }

    private void loadData(final int pageIndex) {
        // The final parameter shadows the field, so both callbacks see the page that was actually
        // requested, even if the field changes meanwhile.
        HttpRequest.request(RetailApi.getRecordPage(pageIndex), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 httpRequest, Exception e) {
                // Rollback example: if page 3 fails, the field becomes 2, and the next onLoadmore
                // raises it back to 3.
                OfficialMaterialActivity.this.pageIndex = pageIndex - 1;
                finishLoading(pageIndex);
            }

            @Override
            public void onSuccess(HttpRequest2 httpRequest, JSONObject jsonObj) {
                // The status is checked before the body is parsed into the bean, so an error
                // response never reaches dataList.
                ResultCode code = ResultCode.getResultCode(jsonObj.toString());
                if (code.isSuccess()) {
                    OfficialMaterialBean bean = new Gson().fromJson(jsonObj.toString(), OfficialMaterialBean.class);
                    dataList.addAll(bean.data.list);
                    adapter.setNewData(dataList);
                    // Disables load-more when the server reports no next page and re-enables it
                    // otherwise.
                    if (!bean.data.hasNextPage) {
                        mAomBptrv.setLoadmoreFinished(true);
                    } else {
                        mAomBptrv.setLoadmoreFinished(false);
                    }
                } else {
                    showToast(code.getMessage());
                    OfficialMaterialActivity.this.pageIndex = pageIndex - 1;
                }
                // Runs after both the success and the error branch, so the loading spinner always
                // stops.
                finishLoading(pageIndex);
            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Pre-increment: the field is raised first, and the new value is the page requested.
        loadData(++pageIndex);
    }

    private void finishLoading(int pageIndex) {

        if (mAomBptrv != null) {
            mAomBptrv.finishLoadmore();
            mAomBptrv.finishRefresh();
        }

        // Only the first page decides the empty state; later pages can only add to a list that is
        // already shown.
        if (pageIndex == 1) {
            updateEmptyView();
        }

    }

    /**
     * 如果没有数据就显示无数据提示
     */
    private void updateEmptyView() {
        // A missing adapter and an adapter with zero items both count as empty, which hides the
        // list and shows the text instead.
        if (null == adapter || adapter.getData().size() <= 0) {
            mAomBptrv.setVisibility(View.GONE);
            mAomEmptyTv.setVisibility(View.VISIBLE);
        } else {
            mAomBptrv.setVisibility(View.VISIBLE);
            mAomEmptyTv.setVisibility(View.GONE);
        }
    }
}

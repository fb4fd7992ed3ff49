/*
 * Shows friends' activity posts in a list that grows page by page through pull-up loading;
 * pull-down refresh is off. Each request asks for page pageIndex with a size of 10. A successful
 * response appends to the adapter and advances pageIndex. A no-data response shows the empty view
 * on the first page, or hides it on later pages, and stops further loading. onCreate sets up the
 * title bar, the list and its load-more listener, then requests the first page.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.bean.DynamicBean;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.adapter.DynamicAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import dev.utils.app.ActivityUtils;

import java.util.List;

public class DynamicActivity extends BaseActivity {
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_iv)
    ImageView mEmptyIv;
    @BindView(R.id.empty_tv)
    TextView mEmptyTv;
    @BindView(R.id.empty_ll)
    LinearLayout mEmptyLl;
    /**
     * Created in initViews and must exist before any response arrives, since onSuccess appends to
     * it.
     */
    private DynamicAdapter adapter;
    /**
     * Next page to request; starts at 1 and rises by one only after a successful page.
     */
    private int pageIndex = 1;
    private List<DynamicBean.DataBean> dataList;


    private void loadDynamicPage(String pageIndex) {
        // The page size is fixed at 10, and every callback calls finishLoadmore so the load-more
        // indicator stops.
        HttpRequest.executeGet(ApiRequests.getFriendsCircleNews(pageIndex, "10"), new AbsCallback<String>() {

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // A failure is logged and ends the load-more; pageIndex is left unchanged.
                Log.e(TAG, "initData: " + e);
                mRefresh.finishLoadmore();
            }

            @Override
            public void onNetWorkError(HttpRequest2 request) {
                super.onNetWorkError(request);
                mRefresh.finishLoadmore();
            }

            @Override
            public void onSuccess(HttpRequest2 request, String json) {
                mRefresh.finishLoadmore();
                // Success and no-data are checked separately; a response that matches neither only
                // ends the loading indicator.
                final CodeData codeData = CodeData.getCodeData(json);
                //成功
                if (codeData.isCodeSuccess()) {
                    DynamicBean bean = new Gson().fromJson(json, DynamicBean.class);
                    List<DynamicBean.DataBean> list = bean.getData();
                    adapter.addData(list);
                    // Example: page 1 loads, pageIndex becomes 2, and the next pull-up requests
                    // "2".
                    DynamicActivity.this.pageIndex++;
                }
                //没有数据
                if (codeData.isCodeNodata()) {
                    // pageIndex is still 1 only if no page has loaded yet, so the empty view
                    // appears only when the first request has nothing; on later pages it is hidden
                    // and the items already loaded stay.
                    if (DynamicActivity.this.pageIndex == 1) {
                        mEmptyLl.setVisibility(View.VISIBLE);
                        mEmptyIv.setImageDrawable(getResources().getDrawable(R.drawable.chat_personage_background));
                        mEmptyTv.setText("暂无动态");
                    } else {
                        mEmptyLl.setVisibility(View.GONE);
                    }
                    // Marks loading as finished so later pull-ups no longer call loadDynamicPage.
                    mRefresh.setLoadmoreFinished(true);
                }
            }
        });
    }

    private void initTopView() {
        CustomTopView topView = findViewById(R.id.top_title);
        topView.setBackgroundColor(getResources().getColor(R.color.c_fafafa));
        topView.setLeftButton(null, R.drawable.icon_back, null);
        topView.setTitleButton("好友动态", getResources().getColor(R.color.black), null, null);
        topView.setOnLeftButton(new CustomTopView.LeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                // Finishes this activity through ActivityUtils' manager, then calls OpenRight.
                ActivityUtils.getManager().finishActivity(DynamicActivity.this);
                DynamicActivity.this.OpenRight();
            }
        });
    }

    private void initData() {
        loadDynamicPage(String.valueOf(pageIndex));
    }

    @Override
    public void initViews() {
        //初始化列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new DynamicAdapter(mContext);
        mRecyclerView.setAdapter(adapter);
        // Only pull-up loading is enabled, so the list is never cleared and reloaded from page 1.
        mRefresh.setEnableRefresh(false);
        //上拉加载
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadDynamicPage(String.valueOf(pageIndex));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic);
        ButterKnife.bind(this);
        // initViews must run before initData, because the first response appends to the adapter
        // created there.
        initTopView();
        initViews();
        initData();
    }
}

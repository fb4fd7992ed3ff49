/*
 * Binds its views with ButterKnife, then loads page 1. The refresh layout's pull-down and
 * load-more gestures both call loadCircles, and one callback serves both. The field page holds the
 * next page to ask for and moves forward only when a page brings posts, so a failed load-more asks
 * for the same page again.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.circle.adapter.FriendFragmentAdapter;
import meldaria.aye_aye_paste_android.circle.bean.CircleBean;
import meldaria.aye_aye_paste_android.circle.bean.FriendListBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 朋友圈动态: the posts of the user's friends, ten per page; pull down reloads, scrolling on loads
 * the next page, and an empty first page shows the empty view.
 */
public class FriendDynamicActivity extends BaseActivity {

    @BindView(R.id.cancel_iv)
    ImageView mCancelIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_rl)
    RelativeLayout mTitleRl;
    @BindView(R.id.recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.empty_iv)
    ImageView mEmptyIv;
    @BindView(R.id.empty_tv)
    TextView mEmptyTv;
    @BindView(R.id.empty_ll)
    LinearLayout mEmptyLl;

    private FriendFragmentAdapter adapter;
    /**
     * The next page to request. For example, page 1 returns posts, so this becomes 2; page 2
     * returns posts, so it becomes 3; page 3 returns none, so it stays 3 and load-more is switched
     * off.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_dynamic);
        // Must run before initViews, which uses the bound mRecylerview and mRefresh.
        ButterKnife.bind(this);
        initViews();
        loadCircles(1);
    }

    @Override
    public void initViews() {
        mRecylerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new FriendFragmentAdapter(mContext, TAG);
        mRecylerview.setAdapter(adapter);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down always restarts from page 1 and replaces the list.
                loadCircles(1);
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for page, the next page not yet shown.
                loadCircles(page);
            }
        });
    }

    private void loadCircles(final int pageIndex) {
        HttpRequest.execute(ApiRequests.getFriendSearchPage(String.valueOf(pageIndex), "", "", "10").setExtra(TAG),
                new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                // Both are stopped because the same callback serves refresh and load-more.
                mRefresh.finishRefresh();
                mRefresh.finishLoadmore();
                CodeData codeData = CodeData.getCodeData(result);
                List<CircleBean> circles = null;
                // A non-success code leaves circles null and is handled like an empty page, and so
                // is a reply without data.
                if (codeData.isCodeSuccess()) {
                    FriendListBean bean = new Gson().fromJson(result, FriendListBean.class);
                    circles = bean.getData() == null ? null : bean.getData().getCircles();
                }
                if (circles != null && circles.size() > 0) {
                    if (pageIndex == 1) {
                        adapter.setData(circles);
                        // A fresh first page turns load-more back on in case an earlier empty page
                        // switched it off.
                        mRefresh.setLoadmoreFinished(false);
                    } else {
                        adapter.addCircles(circles);
                    }
                    page = pageIndex + 1;
                } else if (pageIndex != 1) {
                    // An empty later page marks the end of the list: load-more is turned off and
                    // page is not advanced.
                    mRefresh.setLoadmoreFinished(true);
                } else {
                    // An empty first page clears whatever was shown before, for example after a
                    // refresh that finds no posts.
                    adapter.setData(new ArrayList<CircleBean>());
                    page = 1;
                }
                // The empty view depends only on page-1 results, so an empty later page never
                // shows it.
                if (pageIndex == 1) {
                    mEmptyLl.setVisibility(circles == null || circles.isEmpty() ? View.VISIBLE : View.GONE);
                }
                if (codeData.isAlertIf()) {
                    showToast(codeData.getMsg());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                // On failure only the spinners stop. The list and page stay as they were, so the
                // next gesture retries the same page.
                mRefresh.finishRefresh();
                mRefresh.finishLoadmore();
            }
        });
    }

    @OnClick(R.id.cancel_iv)
    public void onViewClicked() {
        finish();
    }
}

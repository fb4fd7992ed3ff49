/*
 * Shows a paged list of entries for one article id, sent by POST ten at a time together with the
 * logged-in user's id. The first page replaces the adapter data and later pages are appended. A
 * page with fewer than ten items ends load-more. onLazyLoad asks for page 1 only while canLoad is
 * set, and onDestroyView resets canLoad and page, so a recreated view loads from page 1 again into
 * its new adapter.
 */
package meldaria.aye_aye_paste_android.circle.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.fragment.LazyLoadFragment;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.circle.adapter.BaikeNormalAdapter;
import meldaria.aye_aye_paste_android.circle.bean.BaikeNormalBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.Nullable;

import dev.utils.app.toast.ToastUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.List;

public class NormalBaikeFragment extends LazyLoadFragment {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    private BaikeNormalAdapter adapter;
    /**
     * While it is -1, requestBaike sends nothing. onCreate overwrites it with the argument, and
     * that becomes 0 when "article_id" is missing.
     */
    private int articleId = -1;

    private boolean canLoad = true;

    Unbinder binding;

    /**
     * Next page to request. It goes up after each page with non-null data and goes back to 1 in
     * onDestroyView.
     */
    private int page = 1;
    private String userId;
    private List<BaikeNormalBean.DataBean> dataList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        articleId = getArguments().getInt("article_id");
        // Needs a logged-in user, because loginBean is dereferenced here when the fragment is
        // created.
        userId = UserLoginManager.INSTANCE.loginBean.getUserID();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_normalbaike;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
        // Reset together with page, so the next onLazyLoad fetches page 1 into the adapter that
        // the new view creates.
        canLoad = true;
        page = 1;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerview.setLayoutManager(layoutManager);
        adapter = new BaikeNormalAdapter(getActivity());
        mRecyclerview.setAdapter(adapter);
        mRefresh.setEnableRefresh(false);
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                requestBaike(page + "");
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        if (canLoad) {
            // Always page 1, which matches page being 1 whenever canLoad is true.
            requestBaike("1");
        }

    }

    private void requestBaike(String pageNo) {
        if (articleId != -1) {
            HttpRequest.post(ApiRequests.getAibaikeList(String.valueOf(articleId), "10", pageNo, userId).tag("LazyLoadFragment"), new AbsCallback<String>() {
                @Override
                public void onSuccess(HttpRequest2 request, String json) {
                    // Skips all handling once onDestroyView has nulled the bound views.
                    if (mRefresh != null) {
                        BaikeNormalBean baikeNormalBean = new Gson().fromJson(json, BaikeNormalBean.class);
                        // Only code 1 counts as success. Any other code shows the server message,
                        // and the list stays as it was.
                        if (baikeNormalBean.getCode() == 1) {
                            List<BaikeNormalBean.DataBean> data = baikeNormalBean.getData();
                            // Null data leaves page and canLoad unchanged, so the same page is
                            // asked for again next time.
                            if (data != null) {
                                canLoad = false;
                                // The page field chooses replace or append. Page 1 replaces the
                                // list and every later page appends to it.
                                if (1 == page) {
                                    dataList = data;
                                    adapter.setData(dataList);
                                } else {
                                    adapter.addData(data);
                                }

                                // For example, 7 items means the server has no more, so load-more
                                // is turned off. Exactly 10 leaves it on for another request.
                                if (data.size() < 10) {
                                    mRefresh.setLoadmoreFinished(true);
                                } else {
                                    mRefresh.finishLoadmore();
                                }
                                page++;
                            }
                        } else {
                            ToastUtils.showShort(getActivity(), baikeNormalBean.getMsg());
                        }
                        // Runs for every response code, so the loading indicator stops on error
                        // codes as well.
                        mRefresh.finishLoadmore();
                    }
                }

                @Override
                public void onFailure(HttpRequest2 request, Exception e) {
                    if (mRefresh != null) {
                        mRefresh.finishLoadmore();
                    }
                }
            });
        }
    }
}

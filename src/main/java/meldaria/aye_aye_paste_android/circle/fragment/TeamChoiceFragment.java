/*
 * Shows a group's featured circle list, selected by the groupId argument and loaded ten per page
 * as the user pulls up. Scroll-state changes are broadcast as ListScrollEvent, and LikeStateEvents
 * carrying this fragment's TAG update the like state in the adapter. EventBus registration starts
 * in onCreate and is renewed in onViewCreated if needed. onDestroyView unregisters, unbinds and
 * cancels requests tagged with TAG. Each view creation fetches page 1 directly, and onLazyLoad
 * does nothing.
 */
package meldaria.aye_aye_paste_android.circle.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.fragment.LazyLoadFragment;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.circle.adapter.TeamChoiceAdapter;
import meldaria.aye_aye_paste_android.circle.bean.CircleListBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dev.utils.app.toast.ToastUtils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import meldaria.aye_aye_paste_android.app.utils.event.LikeStateEvent;
import meldaria.aye_aye_paste_android.app.utils.event.ListScrollEvent;

public class TeamChoiceFragment extends LazyLoadFragment {
    /**
     * One value used in three places: the adapter constructor, the request tag that cancelByTag
     * uses, and the filter for LikeStateEvent.
     */
    private static final String TAG = "TeamChoiceFragment";
    @BindView(R.id.recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    private TeamChoiceAdapter adapter;

    private boolean canLoad = true;
    /**
     * Next page to request. It rises after each success and is set back to 1 when the view is
     * created.
     */
    private int pageNum = 1;
    /**
     * Read from arguments in onCreate. Every request sends it as the group to list.
     */
    private String groupId;
    private String title;

    Unbinder binding;


    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecylerview.setLayoutManager(layoutManager);
        adapter = new TeamChoiceAdapter(getActivity(), TAG);
        adapter.setEvent("精选");
        mRecylerview.setAdapter(adapter);
        // Refresh is off, so new pages come only from load-more.
        mRefresh.setEnableRefresh(false);

        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) { //上拉加载更多
                fetchMessages(String.valueOf(pageNum), "10");
            }
        });

        mRecylerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The AbsListView constant has the same value, 0, as RecyclerView's idle state.
                // Idle posts false, and dragging or settling posts true.
                if(newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
                    EventBus.getDefault().post(new ListScrollEvent(false));
                }else {
                    EventBus.getDefault().post(new ListScrollEvent(true));
                }
            }
        });
    }

    private void fetchMessages(String pageNo, String pageSize) {
        // Tagged with TAG, so cancelByTag in onDestroyView drops requests still pending when the
        // view goes away.
        HttpRequest.get(ApiRequests.getGroupGreatestCircles(groupId, pageNo, pageSize).tag(TAG), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String json) {
                // Runs only while the views are bound, because unbind nulls mRefresh.
                if (mRefresh != null) {
                    mRefresh.finishLoadmore();
                    CodeData codeData = CodeData.getCodeData(json);
                    if (codeData.isCodeSuccess()) {
                        CircleListBean circleListBean = new Gson().fromJson(json, CircleListBean.class);
                        // Each success appends to the items already shown.
                        adapter.addItems(circleListBean.getData());
                        pageNum++;
                        canLoad = false;
                    } else if (codeData.isCodeNodata()) {
                        // When there is no more data, load-more is disabled. No empty view is
                        // shown, even on page 1.
                        mRefresh.setLoadmoreFinished(true);
                    }
                    if (codeData.isAlertIf()) {
                        ToastUtils.showShort(getActivity(), codeData.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                if (mRefresh != null) {
                    mRefresh.finishLoadmore();
                }
            }

            @Override
            public void onNetWorkError(HttpRequest2 request) {
                super.onNetWorkError(request);
                if (mRefresh != null) {
                    mRefresh.finishLoadmore();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here, so events are received from creation on. onDestroyView unregisters, and
        // the check in onViewCreated registers again.
        EventBus.getDefault().register(this);
        groupId = getArguments().getString("groupId");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        binding.unbind();
        // Called after unbind, so any callback that still arrives finds mRefresh null and does
        // nothing.
        HttpRequest.cancelByTag(TAG);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LikeStateEvent event) {
        // Only likes carrying this fragment's TAG are applied. The event's tag must be non-null,
        // because equals is called on it.
        if (event.getTag().equals(TAG)) {
            adapter.updateLike(event.getData());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = ButterKnife.bind(this, view);
        // EventBus throws when a subscriber registers twice. On the first view creation onCreate
        // has already registered, so only a recreated view registers here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        // The only initial fetch, because onLazyLoad is empty. It starts again from page 1,
        // because a recreated view gets a new, empty adapter.
        pageNum = 1;
        fetchMessages(String.valueOf(pageNum), "10");
    }

    @Override
    protected void onLazyLoad() {
    }
}

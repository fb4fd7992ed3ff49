/*
 * Shows a group's newest posts in a list that grows page by page, 10 items per request, with only
 * load-more enabled. The first page is fetched from onLazyLoad and later pages from the load-more
 * gesture. Both go through requestData, which on success appends the parsed items to the adapter
 * and advances page. The fragment listens on EventBus from onCreate until onDestroyView and passes
 * like changes tagged for this list to the adapter. It posts a ListScrollEvent whenever the list's
 * scroll state changes. The page counter and needLoad are reset each time the view is recreated.
 */
package meldaria.aye_aye_paste_android.circle.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.fragment.LazyLoadFragment;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.circle.adapter.TeamChoiceAdapter;
import meldaria.aye_aye_paste_android.circle.bean.CircleListBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import meldaria.aye_aye_paste_android.app.utils.event.LikeStateEvent;
import meldaria.aye_aye_paste_android.app.utils.event.ListScrollEvent;

/**
 * Description : 团队最新列表
 *
 */


public class TeamNewFragment extends LazyLoadFragment {

    private static final String TAG = "TeamNewFragment";
    @BindView(R.id.recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    private String groupId;
    private String userId;
    /**
     * Next page to request, starting at 1; it advances only after a successful response, so a
     * failed request is retried with the same number.
     */
    private int page = 1;
    private TeamChoiceAdapter adapter;
    /**
     * True until a page arrives successfully; onLazyLoad fetches only while it is true, so later
     * lazy-load calls do not fetch again.
     */
    private boolean needLoad = true;
    Unbinder binding;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroyView; onViewCreated registers again, so a
        // fragment whose view is recreated keeps receiving events.
        EventBus.getDefault().register(this);
        // Arguments must be set and hold a groupId; getArguments() returns null when none were
        // given, and this line would then throw.
        groupId = getArguments().getString("groupId");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        binding.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LikeStateEvent event) {
        // Only events carrying the same tag string that initView gives the adapter are applied;
        // the event data is handed to the adapter to update its like state.
        if (event.getTag().equals("TeamNewFragment")) {
            adapter.updateLike(event.getData());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = ButterKnife.bind(this, view);
        // The first view is created after onCreate has already registered, so this check prevents
        // a second registration; it only registers after onDestroyView has unregistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        // A recreated view gets a new, empty adapter, so loading starts again from page 1.
        page = 1;
        needLoad = true;
        userId = UserLoginManager.INSTANCE.loginBean.getUserID();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecylerview.setLayoutManager(manager);
        adapter = new TeamChoiceAdapter(getActivity(),"TeamNewFragment");
        adapter.setEvent("最新");
        mRecylerview.setAdapter(adapter);
        mRecylerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle posts false and dragging or settling posts true, so listeners can tell
                // whether the list is moving.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventBus.getDefault().post(new ListScrollEvent(false));
                } else {
                    EventBus.getDefault().post(new ListScrollEvent(true));
                }
            }
        });
        // Pull-to-refresh is off, so the list can only grow through load-more.
        mRefresh.setEnableRefresh(false);
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                requestData(String.valueOf(page), "10");
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        if (needLoad) {
            requestData(String.valueOf(page), "10");
        }
    }


    private void requestData(String page, String count) {
        // The request carries TAG as its tag, and both arguments are sent as strings, for example
        // page "2" and count "10".
        HttpRequest.send(ApiRequests.getGroupNewList(groupId,page,count).setTag(TAG),new AbsCallback<String>(){
            @Override
            public void onSuccess(HttpRequest2 request, String response) {
                // mRefresh is null once the view has been unbound, so a response that arrives
                // after onDestroyView is dropped whole: no items are added and page does not
                // advance.
                if (mRefresh != null) {
                    mRefresh.finishLoadmore();
                    CodeData cd = CodeData.getCodeData(response);
                    if (cd.isCodeSuccess()) {
                        Gson gson = new Gson();
                        CircleListBean bean = gson.fromJson(response, CircleListBean.class);
                        adapter.addItems(bean.getData());
                        // The outer class is named because the parameter page shadows the field;
                        // for example, after page 1 loads the field becomes 2 and the next
                        // load-more asks for "2".
                        TeamNewFragment.this.page++;
                        needLoad = false;
                    } else if (cd.isCodeNodata()) {
                        // A no-data code marks the end of the list, so the layout shows that no
                        // more items will load.
                        mRefresh.setLoadmoreFinished(true);
                    }

                    //弹窗判断
                    if (cd.isAlertIf()) {
                        // The server message is shown whenever the response flags it, whether the
                        // code meant success or no data.
                        dev.utils.app.toast.ToastUtils.showShort(getActivity(), cd.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                if (mRefresh != null) {
                    // A failure only stops the load-more spinner and leaves page unchanged, so the
                    // next gesture asks for the same page.
                    mRefresh.finishLoadmore();
                }
            }

            @Override
            public void onNetWorkError(HttpRequest2 request) {
                // Network errors keep the base callback's handling and then stop the spinner in
                // the same way as a failure.
                super.onNetWorkError(request);
                if (mRefresh != null) {
                    mRefresh.finishLoadmore();
                }
            }
        });
    }
}

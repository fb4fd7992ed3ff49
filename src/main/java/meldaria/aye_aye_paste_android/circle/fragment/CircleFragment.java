/*
 * Shows a paged feed of circle posts from the recommend-page API in a RecyclerView, with
 * pull-to-refresh, load-more and a red dot that marks new messages. onViewCreated registers on
 * EventBus, binds the views, caches the host activity and calls initView, which registers the dot
 * receiver and wires the adapter and the refresh listener. LazyLoadFragment calls onLazyLoad,
 * which fetches page 1. requestHotList then either replaces or appends the adapter's items and
 * advances page. A broadcast shows the red dot and a DotEvent hides it; LikeStateEvent and
 * MineUpdateEvent patch the adapter in place. onDestroyView undoes every registration and cancels
 * requests tagged TAG.
 */
package meldaria.aye_aye_paste_android.circle.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.fragment.LazyLoadFragment;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import meldaria.aye_aye_paste_android.app.utils.event.DotEvent;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.circle.activity.NewMessageActivity;
import meldaria.aye_aye_paste_android.circle.activity.PublishCircleActivity;
import meldaria.aye_aye_paste_android.circle.adapter.CircleFragmentAdapter;
import meldaria.aye_aye_paste_android.circle.bean.HotListBean;
import meldaria.aye_aye_paste_android.login.LoginActivity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dev.utils.app.toast.ToastUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import meldaria.aye_aye_paste_android.app.utils.event.LikeStateEvent;
import meldaria.aye_aye_paste_android.app.utils.event.MineUpdateEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子
 */

public class CircleFragment extends LazyLoadFragment {


    /**
     * Serves as the HTTP request tag, so that onDestroyView can cancel this fragment's requests.
     * It is also passed to the adapter and to the publish screen, and a LikeStateEvent is applied
     * only when its tag equals this value.
     */
    private static final String TAG = "HotFragment";
    @BindView(R.id.recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.red_dot_iv)
    ImageView mRedDotIv;
    @BindView(R.id.publish_iv)
    ImageView mPublishIv;
    Unbinder unbinder;
    private CircleFragmentAdapter adapter;
    private FragmentActivity hostActivity;
    private Unbinder boundUnbinder;

    /**
     * Gates onLazyLoad: it starts true and becomes false once a page-1 response succeeds, so a
     * later lazy-load call does not fetch the first page again.
     */
    private boolean hasMore = true;
    /**
     * Next page to request: it starts at 1, onRefresh sets it back to 1, and each successful
     * response adds one.
     */
    private int page = 1;
    /**
     * Shows the red dot when a broadcast with action MY_MSG_SET_DOT arrives; initView registers it
     * on the host activity and onDestroyView unregisters it.
     */
    private BroadcastReceiver dotReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //收到新消息广播，显示红点
            if (intent.getAction().equals("MY_MSG_SET_DOT")) {
                mRedDotIv.setVisibility(View.VISIBLE);
            }
        }
    };


    /**
     * 请求热门列表
     */
    private void requestHotList(String pageIndex, String pageSize) {
        // Both the list fetch and its load-more use this call; the TAG on the request lets
        // HttpRequest.cancelByTag drop it when the view is destroyed.
        HttpRequest.get(ApiRequests.getRecommendPage(pageIndex, pageSize).tag(TAG),
                new AbsCallback<String>() {
                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        // The views may already be null here, because unbind in onDestroyView
                        // clears them before a late callback can run.
                        if (mRefresh != null) {
                            mRefresh.finishRefresh();
                            mRefresh.finishLoadmore();
                        }
                    }


                    @Override
                    public void onNetWorkError(HttpRequest2 request) {
                        super.onNetWorkError(request);
                        if (mRefresh != null) {
                            mRefresh.finishRefresh();
                            mRefresh.finishLoadmore();
                        }
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, String result) {
                        mRefresh.finishLoadmore();
                        mRefresh.finishRefresh();
                        // CodeData reads the status from the raw result; only a success code leads
                        // to parsing the full HotListBean.
                        CodeData codeData = CodeData.getCodeData(result);
                        if (codeData.isCodeSuccess()) {
                            HotListBean hotListBean = new Gson().fromJson(result, HotListBean.class);
                            HotListBean.DataBean data = hotListBean.getData();
                            // Page 1 sets the header data and replaces the list, and any later
                            // page appends. Example: after onRefresh, page 1 loads and page
                            // becomes 2, so the next load-more asks for "2".
                            if (page == 1) {
                                adapter.setHotList(data);
                                adapter.clearBeans();
                                adapter.addBeans(data.getCircles());
                                hasMore = false;    //用于懒加载
                            } else {
                                adapter.addBeans(data.getCircles());
                            }

                            //自增页数
                            page++;
                        } else if (codeData.isCodeNodata()) {
                            // A no-data code marks the end of the list: load-more stays disabled
                            // until onRefresh re-enables it.
                            mRefresh.setLoadmoreFinished(true);
                        }

                        // The toast depends only on the alert flag, so it can appear on success,
                        // on no data or on any other code.
                        if (codeData.isAlertIf())
                            ToastUtils.showShort(hostActivity, codeData.getMsg());
                    }
                });

    }


    /**
     * Must run after ButterKnife.bind, because it uses mRecylerview and mRefresh right away.
     */
    private void initView() {
        registerDotReceiver();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecylerview.setLayoutManager(layoutManager);
        adapter = new CircleFragmentAdapter(getActivity(), TAG);
        adapter.setEvent("");
        mRecylerview.setAdapter(adapter);

        // onLoadmore requests the current page. onRefresh first resets page to 1 and re-enables
        // load-more, which a no-data response may have turned off.
        mRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                //加载更多
                requestHotList(String.valueOf(page), "10");
            }


            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                page = 1;
                mRefresh.setLoadmoreFinished(false);
                requestHotList(String.valueOf(page), "10");
            }
        });
    }


    /**
     * Registers on the host activity, not on the fragment. Each view creation registers once and
     * onDestroyView removes the registration, so these two calls must stay paired.
     */
    public void registerDotReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("MY_MSG_SET_DOT");
        getActivity().registerReceiver(dotReceiver, intentFilter);
    }


    /**
     * Unregisters the receiver and EventBus, cancels pending TAG requests and then unbinds the
     * views. After this the view fields are null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dotReceiver != null)
            getActivity().unregisterReceiver(dotReceiver);
        EventBus.getDefault().unregister(this);
        HttpRequest.cancelByTag(TAG);
        boundUnbinder.unbind();
    }

    /**
     * Runs on the main thread, so it can change the dot's visibility directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DotEvent event) {
        if (event.isHideDot()) {
            mRedDotIv.setVisibility(View.GONE);
        }
    }


    /**
     * EventBus registration here pairs with the unregister call in onDestroyView. The views are
     * bound before initView because initView uses them.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        boundUnbinder = ButterKnife.bind(this, view);
        hostActivity = getActivity();
        initView();
    }


    /**
     * Fetches only while hasMore is true, so once page 1 has loaded, a repeated lazy-load call
     * does nothing.
     */
    @Override
    protected void onLazyLoad() {
        //首次可见时加载
        if (hasMore) {
            requestHotList(String.valueOf(page), "10");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle;
    }

    /**
     * Messages and publish both send a user who is not logged in to LoginActivity. Tapping the
     * title scrolls the list back to the first item.
     */
    @OnClick({R.id.new_message_iv, R.id.publish_iv, R.id.title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_message_iv:
                //判断是否登录
                if (LoginUtils.isNotLoggedIn()) {
                    ActivityNavigator.openActivity(getActivity(), LoginActivity.class);
                } else {
                    // Opening the message screen hides the dot without waiting for a DotEvent.
                    mRedDotIv.setVisibility(View.GONE);
                    startActivity(new Intent(getActivity(), NewMessageActivity.class));
                }
                break;
            case R.id.publish_iv://发布
                if (LoginUtils.isNotLoggedIn()) {
                    ActivityNavigator.openActivity(hostActivity, LoginActivity.class);
                } else {
                    Intent intent = new Intent(hostActivity, PublishCircleActivity.class);
                    // Sends this fragment's TAG as the "tag" extra, along with a type and an event
                    // label.
                    intent.putExtra("type", "1");
                    intent.putExtra("event", "推荐");
                    intent.putExtra("tag", TAG);
                    ActivityNavigator.openIntent(hostActivity, intent);
                }
                break;
            case R.id.title://回到顶部
                mRecylerview.scrollToPosition(0);
                break;
        }
    }

    /**
     * For new_message_iv, the binding calls this method first and then onViewClicked(View).
     */
    @OnClick(R.id.new_message_iv)
    public void onViewClicked() {

    }

    /**
     * Like changes raised by other lists carry a different tag and are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LikeStateEvent event) {
        String currentTag = event.getTag();
        if (currentTag.equals(TAG)) {
            adapter.updateLike(event.getData());
        }
    }

    /**
     * Re-fetches page 1 only to refresh the adapter's mine section. It leaves page, the item list
     * and the refresh state untouched and ignores failures.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MineUpdateEvent event) {
        HttpRequest.get(ApiRequests.getRecommendPage("1", "10").tag(TAG),
                new AbsCallback<String>() {
                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {

                    }


                    @Override
                    public void onNetWorkError(HttpRequest2 request) {
                        super.onNetWorkError(request);
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, String result) {
                        CodeData codeData = CodeData.getCodeData(result);
                        if (codeData.isCodeSuccess()) {
                            HotListBean hotListBean = new Gson().fromJson(result, HotListBean.class);
                            List<HotListBean.DataBean.MineBean> mine = hotListBean.getData().getMine();
                            adapter.updateMine(mine);
                        }
                    }
                });
    }
}

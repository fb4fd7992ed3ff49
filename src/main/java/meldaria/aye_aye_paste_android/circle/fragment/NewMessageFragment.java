/*
 * Shows a paged list of circle messages of one type, fetched ten per request and appended as the
 * user pulls up. The type value comes from the "page" argument in onCreate and goes both to the
 * adapter and into each request; pageNum holds the next page number to ask for. onViewCreated
 * binds the views, builds the list and registers for EventBus events, and onDestroyView releases
 * both. onLazyLoad starts the first fetch only while canLoad is still set, and later pages come
 * from the load-more listener. A MessageReadEvent whose page differs from this fragment's value
 * marks that message as read here.
 */
package meldaria.aye_aye_paste_android.circle.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.fragment.LazyLoadFragment;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.circle.adapter.NewMessageFragmentAdapter;
import meldaria.aye_aye_paste_android.circle.bean.CircleMessageBean;
import meldaria.aye_aye_paste_android.circle.bean.MessageReadEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dev.utils.app.logger.DevLogger;
import dev.utils.app.toast.ToastUtils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class NewMessageFragment extends LazyLoadFragment {

    /**
     * Unbinder made in onViewCreated and released in onDestroyView, which sets the bound view
     * fields back to null.
     */
    Unbinder binding;
    @BindView(R.id.empty_iv)
    ImageView mEmptyIv;
    @BindView(R.id.empty_tv)
    TextView mEmptyTv;
    @BindView(R.id.empty_ll)
    LinearLayout mEmptyLl;
    @BindView(R.id.recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    private NewMessageFragmentAdapter adapter;
    /**
     * Read from the arguments in onCreate and never changed. It selects which messages this
     * instance lists, not a position in the paging, and it is compared with
     * MessageReadEvent.getPage().
     */
    private int page;

    /**
     * Cleared by the first response that reaches onSuccess while the views exist, whatever its
     * code, so later onLazyLoad calls send nothing.
     */
    private boolean canLoad = true;
    /**
     * Next page to request. It starts at 1 and rises only after a success code has appended data,
     * so after two good loads it is 3.
     */
    private int pageNum = 1;

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecylerview.setLayoutManager(layoutManager);
        adapter = new NewMessageFragmentAdapter(getActivity(), page);
        mRecylerview.setAdapter(adapter);
        // Pull-down refresh is off, so paging through load-more is the only way to get new data.
        mRefresh.setEnableRefresh(false);

        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) { //上拉加载更多
                // Requests the page after the last one appended, with a page size of 10.
                fetchMessages(String.valueOf(pageNum), "10");
            }
        });
    }

    private void fetchMessages(String pageNo, String pageSize) {
        HttpRequest.get(ApiRequests.getTypeArticles(String.valueOf(page), pageNo, pageSize).tag("LazyLoadFragment"),
                new AbsCallback<String>() {
                    @Override
                    public void onSuccess(HttpRequest2 request, String json) {
                        // The response can arrive after onDestroyView has unbound the views and
                        // nulled mRefresh, so the callback stops before touching them.
                        if (mRefresh == null) {
                            return;
                        }
                        canLoad = false;
                        mRefresh.finishLoadmore();
                        CodeData codeData = CodeData.getCodeData(json);
                        if (codeData.isCodeSuccess()) {
                            CircleMessageBean circleMessageBean = new Gson().fromJson(json, CircleMessageBean.class);
                            mEmptyLl.setVisibility(View.GONE);
                            adapter.addMessages(circleMessageBean.getData());
                            pageNum++;
                        } else if (codeData.isCodeNodata()) {
                            // The empty view shows only when nothing has been loaded yet (pageNum
                            // still 1). On a later page the loaded items stay visible.
                            if (pageNum == 1) {
                                mEmptyLl.setVisibility(View.VISIBLE);
                            } else {
                                mEmptyLl.setVisibility(View.GONE);
                            }
                            // No more data, so load-more stays off from now on.
                            mRefresh.setLoadmoreFinished(true);
                        }
                        // The server's message is shown whenever the response flags it, whatever
                        // the code was.
                        if (codeData.isAlertIf()) {
                            ToastUtils.showShort(getActivity(), codeData.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        // Same null guard as in onSuccess, so the indicator is stopped only while
                        // the views are bound.
                        if (mRefresh != null) {
                            mRefresh.finishLoadmore();
                            DevLogger.e(e.toString());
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
        return R.layout.fragment_newmessage;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before this fragment is created. A missing "page" key gives 0, the
        // getInt default.
        page = getArguments().getInt("page");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
        // Balances the register call in onViewCreated, so a recreated view can register again
        // without a duplicate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageReadEvent event) {
        // Messages are marked read only when the event's page differs from this fragment's own
        // value.
        if (page != event.getPage()) {
            adapter.markAsRead(event.getMessageId());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = ButterKnife.bind(this, view);
        initView();
        // Registered after initView, so the adapter already exists when the first event is
        // delivered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onLazyLoad() {
        if (canLoad) {
            fetchMessages(String.valueOf(pageNum), "10");
        }
    }
}

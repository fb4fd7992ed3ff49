/*
 * Shows a paged list of topics, requested ten at a time. Pull-to-refresh is off, and each
 * load-more fetches the next page. onCreate reads the "type" extra, builds the list with an
 * adapter given that type, then requests page 1. Each successful response appends topics and
 * advances page, while a no-data response stops further load-more. The cancel icon closes the
 * screen with the OpenRight transition.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.circle.adapter.NewTopicListAdapter;
import meldaria.aye_aye_paste_android.circle.bean.NewTopicListBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class NewTopicListActivity extends BaseActivity {
    @BindView(R.id.recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    private NewTopicListAdapter adapter;
    /**
     * Next 1-based page to request, advanced only after a successful response.
     */
    private int page = 1;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newtopiclist);
        ButterKnife.bind(this);

        // Passed unchanged to the adapter; it is null if the caller sent no "type" extra.
        type = getIntent().getStringExtra("type");

        initViews();

        requestTopicList(String.valueOf(page),"10");
    }

    private void requestTopicList(String page, String showSize) {
        HttpRequest.execute(ApiRequests.getTopicList(page, showSize).setExtra(TAG), new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

                // Only stops the indicator, so the next load-more retries the same page.
                mRefresh.finishLoadmore();

                dev.utils.app.logger.DevLogger.d(e.toString());
            }

            @Override
            public void onNetWorkError(HttpRequest2 request) {

                super.onNetWorkError(request);

                // mRefresh is null once the view bindings have been cleared.
                if (mRefresh != null) {

                    mRefresh.finishLoadmore();
                }
            }

            @Override
            public void onSuccess(HttpRequest2 request, String response) {

                mRefresh.finishLoadmore();

                CodeData codeData = CodeData.getCodeData(response);

                // Success appends topics and advances page, no-data stops load-more, and other
                // codes change nothing. The alert toast is checked separately in every case.
                if (codeData.isCodeSuccess()) {

                    List<NewTopicListBean.DataBean> list = new Gson().fromJson(response, NewTopicListBean.class).getData();

                    adapter.addTopics(list);

                    // Example: after the first success, page goes from 1 to 2, and the next
                    // load-more asks for "2".
                    NewTopicListActivity.this.page++;
                } else if (codeData.isCodeNodata()) {

                    mRefresh.setLoadmoreFinished(true);
                }

                if (codeData.isAlertIf()) {

                    dev.utils.app.toast.ToastUtils.showShort(mContext, codeData.getMsg());
                }
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();

        LinearLayoutManager manager = new LinearLayoutManager(mContext);

        mRecylerview.setLayoutManager(manager);

        adapter = new NewTopicListAdapter(mContext,type);

        mRecylerview.setAdapter(adapter);

        // Only load-more is enabled, so the list grows and is never reloaded from page 1.
        mRefresh.setEnableRefresh(false);

        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

                requestTopicList(String.valueOf(page),"10");
            }
        });

    }

    @OnClick(R.id.cancel_iv)
    public void onViewClicked() {

        // Finishes this particular instance, then applies the OpenRight transition.
        dev.utils.app.ActivityUtils.getManager().finishActivity(this);

        OpenRight();
    }
}

/*
 * Shows a paged list of topics for the user to pick from. onCreate binds the views, and initViews
 * sets up the list and a load-more listener; then page 1 is requested. Each successful response
 * appends its topics to the adapter and advances pageNum, so the next load-more gathers the
 * following page. A "no data" response turns load-more off. The cancel image closes the screen.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.circle.adapter.TopicSelectAdapter;
import meldaria.aye_aye_paste_android.circle.bean.NewTopicListBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dev.utils.app.logger.DevLogger;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class TopicSelectActivity extends BaseActivity {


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
    private TopicSelectAdapter adapter;
    /**
     * Next page to fetch, starting at 1; it only advances after a successful response, so a failed
     * page is requested again on the next load-more.
     */
    private int pageNum=1;

    @Override
    public void initViews() {
        super.initViews();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecylerview.setLayoutManager(layoutManager);
        adapter=new TopicSelectAdapter(mContext);
        mRecylerview.setAdapter(adapter);

        // Pull-to-refresh is off, so load-more is the only gesture that starts a request after the
        // first page.
        mRefresh.setEnableRefresh(false);
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Page size is fixed at 10, matching the first request in onCreate.
                requestTopics(String.valueOf(pageNum),"10");
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topicselect);
        // Binding must follow setContentView so the views exist, and precede initViews, which uses
        // the bound fields.
        ButterKnife.bind(this);
        initViews();
        // initViews runs first so the adapter exists before this response can arrive and add
        // topics.
        requestTopics(String.valueOf(pageNum),"10");

    }

    /**
     * 获取话题
     * @param page
     * @param pageSize
     */
    private void requestTopics(String page, String pageSize) {
        // Sends a request for one page of topics, tagged with this screen's TAG. Each callback
        // ends the load-more spinner so the footer does not stay busy.
        HttpRequest.send(ApiRequests.getTopicList(page,pageSize).setExtra(TAG), new AbsCallback<String>() {


            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                mRefresh.finishLoadmore();
                DevLogger.d(ex.toString());
            }

            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                mRefresh.finishLoadmore();
                CodeData codeData = CodeData.getCodeData(result);
                // The body is parsed twice: once for the status code, then fully into
                // NewTopicListBean for the topic list.
                if (codeData.isCodeSuccess()){
                    Gson gson=new Gson();
                    NewTopicListBean newTopicListBean = gson.fromJson(result, NewTopicListBean.class);
                    List<NewTopicListBean.DataBean> listBeanList = newTopicListBean.getData();
                    adapter.addTopics(listBeanList);
                    // Example: after page 1 and page 2 both succeed, pageNum is 3 and the next
                    // load-more asks for page 3.
                    pageNum=pageNum+1;
                }else if (codeData.isCodeNodata()){
                    // Marks the list as complete, so the footer stops offering to load more.
                    mRefresh.setLoadmoreFinished(true);
                }


                // The server message is toasted whenever the code asks for an alert, whichever
                // branch ran above.
                if (codeData.isAlertIf()) {
                    dev.utils.app.toast.ToastUtils.showShort(mContext, codeData.getMsg());
                }


            }

            @Override
            public void onNetWorkError(HttpRequest2 request) {
                super.onNetWorkError(request);
                // The null check covers a callback that arrives after the views have been unbound.
                if (mRefresh!=null){
                    mRefresh.finishLoadmore();
                }

            }
        });
    }

    @OnClick(R.id.cancel_iv)
    public void onViewClicked() {
        // The activity is finished through the shared activity manager, then OpenRight runs.
        dev.utils.app.ActivityUtils.getManager().finishActivity(this);
        OpenRight();
    }

}

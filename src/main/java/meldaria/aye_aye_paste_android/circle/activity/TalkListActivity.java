/*
 * Shows a paged list from the notice-list endpoint. The list only grows by pulling up to load
 * more, because pull-down refresh is disabled. onCreate binds the views, sets up the list and its
 * load-more listener, then requests the first page. Each later load-more event requests the
 * current page with a fixed size of 10. The page field starts at 1 and only rises after a
 * successful response, so a failed load retries the same page.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.circle.adapter.TalkListAdapter;
import meldaria.aye_aye_paste_android.circle.bean.TalkListBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dev.utils.app.ActivityUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.app.toast.ToastUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class TalkListActivity extends BaseActivity {
    @BindView(R.id.back_title_iv)
    ImageView mBackTitleIv;
    @BindView(R.id.recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.refesh)
    SmartRefreshLayout mRefesh;
    private TalkListAdapter adapter;
    /**
     * Next page number to request; after pages 1 and 2 succeed it holds 3.
     */
    private int page=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talklist);
        // Binding has to come before initViews, which reads the injected fields; in the other
        // order they would still be null.
        ButterKnife.bind(this);
        initViews();
        requestTalkList(String.valueOf(page),"10");
    }

    @Override
    public void initViews() {
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        mRecylerview.setLayoutManager(layoutManager);
        adapter=new TalkListAdapter(mContext);
        mRecylerview.setAdapter(adapter);
        // With refresh off, items are only appended and the list is never reloaded from page 1.
        mRefesh.setEnableRefresh(false);
        mRefesh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                requestTalkList(String.valueOf(page),"10");
            }
        });
    }
    //Loads one page of the list and advances the page counter on success
    private void requestTalkList(String pagenum,String pagesize) {
        HttpRequest.execute(ApiRequests.getNoticeList(pagenum,pagesize).setExtra(TAG),new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // Each callback ends the load-more animation so the footer does not stay spinning.
                mRefesh.finishLoadmore();
                DevLogger.d(e.toString());
            }

            @Override
            public void onNetWorkError(HttpRequest2 request) {
                super.onNetWorkError(request);
                if(null != mRefesh){
                    mRefesh.finishLoadmore();
                }
            }

            @Override
            public void onSuccess(HttpRequest2 request, String data) {
                mRefesh.finishLoadmore();
                CodeData cd = CodeData.getCodeData(data);
                if (cd.isCodeSuccess()){
                    Gson gson=new Gson();
                    // The same raw string is parsed twice: CodeData reads the status, then Gson
                    // reads the full list bean.
                    TalkListBean talkListBean=gson.fromJson(data,TalkListBean.class);
                    adapter.addData(talkListBean.getData());
                    page=page+1;
                }else if (cd.isCodeNodata()){
                    // No more data, so load-more is marked finished and further pull-ups stop
                    // requesting.
                    mRefesh.setLoadmoreFinished(true);
                }

                // This runs apart from the branches above, so any response flagged for alerting
                // shows its message, success included.
                if(cd.isAlertIf()){
                    ToastUtils.showShort(mContext, cd.getMsg());
                }
            }
        });
    }

    @OnClick(R.id.back_title_iv)
    public void onViewClicked() {
        // Finishes this activity through the shared activity manager, then calls OpenRight.
        ActivityUtils.getManager().finishActivity(TalkListActivity.class);
        OpenRight();
    }
}

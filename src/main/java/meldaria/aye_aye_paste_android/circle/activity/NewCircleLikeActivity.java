/*
 * Shows the users who liked a circle, ten per request, loading further pages as the user scrolls.
 * onCreate reads the "CircleID" extra, calls initViews to set up the list and load-more, then
 * requests page 1. Each success appends the returned users and advances page; a no-data code marks
 * load-more finished.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.circle.adapter.NewCircleLikeAdapter;
import meldaria.aye_aye_paste_android.circle.bean.LikeListBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dev.utils.app.ActivityUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.app.toast.ToastUtils;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class NewCircleLikeActivity extends BaseActivity {

    @BindView(R.id.back_title_iv)
    ImageView mBackTitleIv;
    @BindView(R.id.live)
    ImageView mLive;
    @BindView(R.id.recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    private NewCircleLikeAdapter adapter;
    /**
     * Next page to request; starts at 1 and advances after each successful page.
     */
    private int page = 1;
    private String circleId;
    private String mobile;

    @Override
    public void initViews() {
        mRefresh.setEnableRefresh(false);
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the current page with a page size of "10", passed as a
                // string.
                loadLikes(page,"10");
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecylerview.setLayoutManager(linearLayoutManager);
        adapter = new NewCircleLikeAdapter(mContext);
        mRecylerview.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newcirclelike);
        ButterKnife.bind(this);
        circleId = getIntent().getStringExtra("CircleID");
        mobile = UserLoginManager.INSTANCE.loginBean.getMobile();
        initViews();
        loadLikes(page,"10");
    }

    /**
     * Fetches one page of likers for circleId; the page parameter shadows the field of the same
     * name.
     */
    private void loadLikes(int page, String pagesize) {
        HttpRequest.requestString(ApiRequests.getCircleLikes(circleId, page, pagesize).tag(TAG), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String result) {

                // Load-more is stopped before the result code is checked, so the spinner ends in
                // every success-path case.
                mRefresh.finishLoadmore();
                CodeData codeData = CodeData.getCodeData(result);
                if (codeData.isCodeSuccess()) {
                    LikeListBean likeListBean = new Gson().fromJson(result, LikeListBean.class);
                    adapter.addData(likeListBean.getData());
                    // The outer this is needed because the parameter page shadows the field, so
                    // incrementing the parameter would not change the next request.
                    NewCircleLikeActivity.this.page++;
                }else if (codeData.isCodeNodata())
                {
                    // A no-data code means the list is exhausted, so further load-more gestures
                    // stop issuing requests.
                    mRefresh.setLoadmoreFinished(true);
                }
                if (codeData.isAlertIf()) {
                    ToastUtils.showShort(mContext, codeData.getMsg());
                }
            }

            @Override
            public void onNetWorkError(HttpRequest2 request) {
                super.onNetWorkError(request);
                // On a network error only the spinner is stopped; the page is unchanged, so the
                // next load-more retries it.
                if (mRefresh!=null) {
                    mRefresh.finishLoadmore();
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                mRefresh.finishLoadmore();
                DevLogger.d(e.toString());
            }

        });

    }

    @OnClick(R.id.back_title_iv)
    public void onViewClicked() {
        // Closes the screen from the back icon.
        ActivityUtils.getManager().finishActivity(this);
        OpenRight();
    }
}

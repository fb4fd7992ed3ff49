/*
 * Shows a paged list of teams, titled by the type extra, loaded from the server ten at a time as
 * the user pulls to load more. onCreate reads the type and account code from the intent, sets the
 * title, prepares the list and requests the first page. Each successful response appends items and
 * advances page, a field shared by the load-more listener and the callback. Pull-to-refresh is
 * off, so pages are only ever appended.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.circle.adapter.TeamListAdapter;
import meldaria.aye_aye_paste_android.circle.bean.TeamListBean;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dev.utils.common.DevCommonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class TeamListActivity extends BaseActivity {


    /**
     * Stays -1 when the intent has no type extra; the title is then left as the layout set it.
     */
    private int type;//1:精选小组 2：我的小组
    @BindView(R.id.back_title_iv)
    ImageView mBackTitleIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.refesh)
    SmartRefreshLayout mRefesh;
    private TeamListAdapter adapter;
    /**
     * Next page number to request, starting at 1. It advances only after a successful response, so
     * a failed request is retried with the same number on the next load-more.
     */
    private int page=1;
    private String groupCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teamlist);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type",-1);
        // Any exception from reading the extra is ignored, which leaves groupCode null so the
        // fallback below applies.
        try {
            groupCode  = getIntent().getStringExtra("laiaiNo");
        } catch (Exception e) {
        }
        // An absent or empty code falls back to PreDealUtils.withAccountNumber(""), the same value
        // the type 2 title check compares against.
        if (TextUtils.isEmpty(groupCode)){
            groupCode = PreDealUtils.withAccountNumber("");
        }
        if (type==1){
            mTitleTv.setText("精选小组");
        }else if (type==2){
            mTitleTv.setText("我的小组");
            // For type 2 the title starts as 我的小组. It is replaced by Ta的小组 unless BarUtils.P holds for
            // groupCode and the current user's number.
            if (!DevCommonUtils.isEquals(groupCode, PreDealUtils.withAccountNumber(""))){
                mTitleTv.setText("Ta的小组");
            }
        }
        initViews();
        fetchTeams(String.valueOf(page),"10");
    }

    @Override
    public void initViews() {
        super.initViews();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecylerview.setLayoutManager(manager);
        adapter = new TeamListAdapter(mContext);
        mRecylerview.setAdapter(adapter);

        // Refresh is disabled and page is never reset, so the adapter only grows as load-more
        // requests succeed.
        mRefesh.setEnableRefresh(false);
        mRefesh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                fetchTeams(String.valueOf(page),"10");
            }
        });
    }

    /**
     * 获取小组列表
     */
    private void fetchTeams(String offset, String limit) {
        // The page number is passed as the offset argument, so the server is asked for 1, 2, 3 and
        // so on, with a limit of 10 each time. The request is tagged with TAG.
        HttpRequest.sendGet(ApiRequests.getTeamList(offset, limit,type,groupCode).tag(TAG), new AbsCallback<String>() {

            @Override
            public void onSuccess(HttpRequest2 request, String response) {
                // Load-more is finished first on every success, whatever the response code, so the
                // loading footer does not stay spinning.
                mRefesh.finishLoadmore();
                CodeData codeData = CodeData.getCodeData(response);
                if (codeData.isCodeSuccess()) {
                    TeamListBean teamListBean = new Gson().fromJson(response, TeamListBean.class);
                    TeamListBean.DataBean data = teamListBean.getData();
                    // Only the first page supplies the adapter's link and title, and an empty
                    // first page turns off further load-more. Later pages never turn it off, so
                    // each pull after the last page sends another request.
                    if (page==1){
                        adapter.setUrlAndTitle(data.getLink(),data.getTitle());
                        if (data.getList()!=null&&data.getList().size()==0){
                            mRefesh.setLoadmoreFinished(true);
                        }
                    }
                    adapter.addItems(data.getList());
                    page++;
                }
                // The server message is shown whenever isAlertIf holds, whether or not the code
                // was a success.
                if (codeData.isAlertIf()) {
                    dev.utils.app.toast.ToastUtils.showShort(TeamListActivity.this, codeData.getMsg());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                mRefesh.finishLoadmore();
            }
            @Override
            public void onNetWorkError(HttpRequest2 request) {
                super.onNetWorkError(request);
                // Checks the refresh view for null before finishing load-more.
                if (mRefesh != null) {
                    mRefesh.finishLoadmore();
                }
            }
        });
    }
    @OnClick(R.id.back_title_iv)
    public void onViewClicked() {
        // Finishes the screen by class through the activity manager rather than calling finish()
        // directly, then calls the inherited OpenRight.
        dev.utils.app.ActivityUtils.getManager().finishActivity(TeamListActivity.class);
        OpenRight();
    }
}

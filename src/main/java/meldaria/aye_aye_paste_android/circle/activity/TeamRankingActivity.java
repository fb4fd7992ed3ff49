/*
 * Shows a team's ranking list, plus a header with the current member's own standing, fetched in
 * pages of ten for the team id passed in the intent. onCreate binds the views, sets up the list
 * and asks for page 1. The load-more listener then asks for whatever page holds, and the callback
 * appends ranks and advances it. The header is filled only from the first page's response, and
 * loading stops once a page returns fewer than ten ranks.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.circle.adapter.TeamRankingAdapter;
import meldaria.aye_aye_paste_android.circle.bean.GroupRankingBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dev.utils.app.logger.DevLogger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class TeamRankingActivity extends BaseActivity {


    @BindView(R.id.back_title_iv)
    ImageView mBackTitleIv;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.team_ranking_iv)
    ImageView mTeamRankingIv;
    @BindView(R.id.team_ranking_tv)
    TextView mTeamRankingTv;
    @BindView(R.id.team_name_tv)
    TextView mTeamNameTv;
    @BindView(R.id.team_member_tv)
    TextView mTeamMemberTv;
    @BindView(R.id.team_sign_tv)
    TextView mTeamSignTv;
    @BindView(R.id.team_rate_tv)
    TextView mTeamRateTv;
    @BindView(R.id.team_member_ll)
    LinearLayout mTeamMemberLl;
    @BindView(R.id.name_ll)
    LinearLayout mNameLl;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.my_ll)
    LinearLayout mMyLl;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    /**
     * Read from the groupId intent extra in onCreate and sent with every page request; it is null
     * if the extra is missing.
     */
    private String groupId;
    private String groupName;
    private TeamRankingAdapter adapter;
    /**
     * Next page to request; it advances only on a successful response, so a failed load-more
     * repeats the same page.
     */
    private int page = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teamranking);
        groupId = getIntent().getStringExtra("groupId");
        groupName = getIntent().getStringExtra("group_name");
        ButterKnife.bind(this);
        initViews();
        fetchRankings(String.valueOf(page),"10");
    }
    @Override
    public void initViews() {
        super.initViews();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecylerview.setLayoutManager(manager);
        adapter = new TeamRankingAdapter();
        mRecylerview.setAdapter(adapter);
        // Refresh is disabled and page is never reset, so ranks are only appended.
        mRefresh.setEnableRefresh(false);
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                fetchRankings(String.valueOf(page),"10");
            }
        });
    }

    /**
     * 获取小组排行榜
     */
    private void fetchRankings(String pager,String limit){
        // Sends the team id, the page number as a string (for example "2" on the second request)
        // and a limit of 10.
        HttpRequest.sendGet(ApiRequests.getGroupNotices(groupId,pager,limit), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String response) {
                mRefresh.finishLoadmore();
                CodeData codeData = CodeData.getCodeData(response);
                if (codeData.isCodeSuccess()){
                    GroupRankingBean groupRankingBean = new Gson().fromJson(response, GroupRankingBean.class);
                    // Only the first page's response fills the member count and the personal row,
                    // so later pages leave them unchanged.
                    if (page==1){
                        showGroupRanking(groupRankingBean);
                    }
                    adapter.addRanks(groupRankingBean.getData().getRanks());
                    page++;
                    // A short page ends loading. With a limit of 10, a page of 7 ranks turns
                    // load-more off while a full page of 10 leaves it on. A total of exactly 20
                    // therefore costs a third request that returns 0 ranks before loading stops.
                    if (groupRankingBean.getData().getRanks().size()<10){
                        mRefresh.setLoadmoreFinished(true);
                    }
                }
            }
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                mRefresh.finishLoadmore();
                // The failure is only logged; nothing is shown to the user.
                DevLogger.d(e.toString());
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
    /**
     * 绑定当前用户排行榜
     */
    private void showGroupRanking(GroupRankingBean groupRankingBean){
        // The member count gets the 位 suffix, so 25 members display as 25位.
        mTeamMemberTv.setText(groupRankingBean.getData().getMembers()+"位");
        // Without a mine entry the whole personal row is hidden and none of its texts are set.
        if (groupRankingBean.getData().getMine()==null){
            mMyLl.setVisibility(View.GONE);
        }else {
            GroupRankingBean.DataBean.MineBean mine = groupRankingBean.getData().getMine();
            mMyLl.setVisibility(View.VISIBLE);
            mTeamRankingTv.setText(String.valueOf(mine.getRank()));
            // Only ranks 1 to 3 set a medal image; any other rank leaves the image view as the
            // layout defined it, while the rank number is still shown.
            if (1==mine.getRank()){
                mTeamRankingIv.setImageResource(R.drawable.group_first);
            }else if (2==mine.getRank()){
                mTeamRankingIv.setImageResource(R.drawable.group_second);
            }else if (3==mine.getRank()){
                mTeamRankingIv.setImageResource(R.drawable.group_thirdly);
            }
            mTeamNameTv.setText(mine.getNickName());
            mTeamRateTv.setText(mine.getRatio());
            // The total is converted with String.valueOf so it is shown as text rather than passed
            // to setText as a numeric argument.
            mTeamSignTv.setText(String.valueOf(mine.getSignInTotal()));
        }
    }

    @OnClick(R.id.back_title_iv)
    public void onViewClicked() {
        // Finishes this instance through the activity manager, then calls the inherited OpenRight.
        dev.utils.app.ActivityUtils.getManager().finishActivity(this);
        OpenRight();
    }
}

/*
 * Shows a listening-time leaderboard with a weekly tab and an all-time tab, plus a header card
 * with the signed-in user's avatar, nickname, rank and time. Tab clicks, pull-to-refresh,
 * load-more and empty or error retries all ask the RankingWeekPresenter for the tab chosen by
 * reqType. The presenter's getRanking... callbacks only store the bean and list; success() then
 * calls getAdapter() to put them on screen. getAdapter() keeps one adapter alive for the current
 * tab and drops the other, and requestData() builds or rewrites the shared header from the stored
 * bean.
 */
package meldaria.aye_aye_paste_android.jiayi.business.study.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;
import meldaria.aye_aye_paste_android.jiayi.business.study.adapter.RankingTotalAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.study.adapter.RankingWeekAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.study.bean.RankingTotalBean;
import meldaria.aye_aye_paste_android.jiayi.business.study.bean.RankingWeekBean;
import meldaria.aye_aye_paste_android.jiayi.business.study.mvp.RankingContract;
import meldaria.aye_aye_paste_android.jiayi.business.study.mvp.RankingWeekPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.utils.StorageUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/*
 *
 * 排名
 * */
public class RankingActivity extends JiaYiBaseActivity implements RankingContract.View, OnRefreshLoadmoreListener {
    //0 周   1 全部
    private int reqType = 0;
    private String loginUserId;
    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pullToRefreshView;
    @BindView(R.id.back)
    ImageView backImageView;
    @BindView(R.id.weekTextView)
    TextView weekButton;
    @BindView(R.id.totalTextView)
    TextView totalButton;
    @BindView(R.id.headerFrameLayout)
    FrameLayout headerFrameLayout;
    /**
     * These lists start empty but are replaced by reference in the data callbacks, so an adapter
     * built earlier keeps its old list until setNewData hands it the new one.
     */
    private List<RankingWeekBean.WeekRankListBean> weekRankList = new ArrayList();
    private List<RankingTotalBean.ListenRankListBean> totalList = new ArrayList();
    private CircularImageView imageView;//我自己的头像
    private TextView titleTextView;//我自己的昵称
    private TextView timeTextView;//时长
    private TextView bigTextView;//名次
    /**
     * Stored by the data callbacks and read by requestData() for rank and time, so the bean of the
     * current tab must be set before the header is drawn.
     */
    private RankingWeekBean rankingWeekBean;
    private RankingTotalBean totalBean;
    private RankingTotalAdapter totalAdapter;
    private RankingWeekAdapter weekAdapter;
    private View header;
    /**
     * Picks the adapter for reqType; a new adapter gets a layout manager, is attached, and has the
     * header drawn, while an existing one only receives the latest list, so the header text is
     * rewritten only when an adapter is first created.
     */
    public RecyclerView.Adapter getAdapter() {
        if(reqType == 0) {
            if(weekAdapter == null) {
                weekAdapter = new RankingWeekAdapter(RankingActivity.this, weekRankList, presenter);
                pullToRefreshView.setLayoutManager(new LinearLayoutManager(RankingActivity.this));
                pullToRefreshView.setAdapter(weekAdapter);
                requestData();
            } else {
                weekAdapter.setNewData(weekRankList);
            }
            // Dropping the other tab's adapter means that switching back creates and attaches a
            // fresh one, which also redraws the header for that tab.
            totalAdapter = null;
            return weekAdapter;
        }else {
            if (totalAdapter==null){
                totalAdapter=new RankingTotalAdapter(RankingActivity.this, totalList, presenter);
                pullToRefreshView.setLayoutManager(new LinearLayoutManager(RankingActivity.this));
                pullToRefreshView.setAdapter(totalAdapter);
                requestData();
            }else {
                totalAdapter.setNewData(totalList);
            }
            weekAdapter=null;
            return totalAdapter;
        }
    }
    /**
     * Fetches nothing: it fills the header card from the stored bean of the current tab, inflating
     * it only on the first call.
     */
    private void requestData() {
        // A header count of zero means nothing is attached yet, so the layout is inflated and its
        // views found here; later calls reuse those same view fields.
        if(pullToRefreshView.getHeaderLayoutCount() == 0) {
            header = LayoutInflater.from(this).inflate(R.layout.rangking, null);
            imageView = (CircularImageView) header.findViewById(R.id.circleImageView);
            titleTextView= (TextView) header.findViewById(R.id.nameTextView);
            bigTextView= (TextView) header.findViewById(R.id.BigImageView);
            timeTextView= (TextView) header.findViewById(R.id.timeTextView);
            String jiayiHead = StorageUtils.getJiaYiHead();
            ImageLoader2.getInstance().displayImage(this, jiayiHead, imageView, R.drawable.rc_default_portrait, R.drawable.rc_default_portrait, null);
            int width = (int) getResources().getDimension(R.dimen.x3);
            imageView.setBorderWidth(width);
            imageView.setBorderColor(UiUtils.getColor(R.color.white));
            titleTextView.setText(StorageUtils.getJiaYiNick());
            if (reqType==0){
                String textBig="第"+"<font color = '#333333'><big><big> "+rankingWeekBean.rankingNo+" </big></big></font>名";
                bigTextView.setText(Html.fromHtml(textBig));
                // Time is split with integer division: for 5430 seconds, hour is 1 and (5430 -
                // 3600) / 60 gives 30 minutes, and leftover seconds are dropped.
                int ossess=rankingWeekBean.longTime;
                int hour=ossess/3600;
                String lesson="<font color = '#333333'><big><big>"+hour+"</big></big></font>"+" 小时"+"<font color = '#333333'><big><big> "+(ossess-hour*3600)/60+" </big></big></font>"+"  分";
                timeTextView.setText(Html.fromHtml(lesson));
            }else {
                String textBig="第"+"<font color = '#333333'><big><big> "+totalBean.rankingNo+" </big></big></font>名";
                bigTextView.setText(Html.fromHtml(textBig));
                int ossess=totalBean.totalTime;
                int hour=ossess/3600;
                String lesson="<font color = '#333333'><big><big>"+hour+"</big></big></font>"+" 小时"+"<font color = '#333333'><big><big> "+(ossess-hour*3600)/60+" </big></big></font>"+"  分";
                timeTextView.setText(Html.fromHtml(lesson));
            }
            // Added last, after all its text is set, so the header is attached only once and the
            // zero check above stays false afterwards.
            pullToRefreshView.addHeadView(header);
        } else {
            // The header already exists, so the same avatar, border, nickname, rank and time are
            // written again into the views found on the first call.
            String jiayiHead = StorageUtils.getJiaYiHead();
            ImageLoader2.getInstance().displayImage(this, jiayiHead, imageView, R.drawable.rc_default_portrait, R.drawable.rc_default_portrait, null);
            int width = (int) getResources().getDimension(R.dimen.x3);
            imageView.setBorderWidth(width);
            imageView.setBorderColor(UiUtils.getColor(R.color.white));
            UserLoginManager.INSTANCE.loginBean.getNickName();
            titleTextView.setText(StorageUtils.getJiaYiNick());
            if (reqType==0){
                String textBig="第"+"<font color = '#333333'><big><big> "+rankingWeekBean.rankingNo+"</big></big></font>"+" 名";
                bigTextView.setText(Html.fromHtml(textBig));
                int ossess=rankingWeekBean.longTime;
                int hour=ossess/3600;
                String lesson="<font color = '#333333'><big><big>"+hour+"</big></big></font>"+" 小时 "+"<font color = '#333333'><big><big> "+(ossess-hour*3600)/60+" </big></big></font>"+" 分";
                timeTextView.setText(Html.fromHtml(lesson));
            }else {
                String textBig="第"+"<font color = '#333333'><big><big> "+totalBean.rankingNo+" </big></big></font>名";
                bigTextView.setText(Html.fromHtml(textBig));
                int ossess=totalBean.totalTime;
                int hour=ossess/3600;
                String lesson="<font color = '#333333'><big><big>"+hour+"</big></big></font>"+" 小时"+"<font color = '#333333'><big><big> "+(ossess-hour*3600)/60+" </big></big></font>"+"  分";
                timeTextView.setText(Html.fromHtml(lesson));
            }
        }
    }

    /**
     * Assigned only in presenter(); one presenter serves both tabs, and every fetch below goes
     * through this field.
     */
    private RankingWeekPresenter presenter;

    @Override
    protected int contentView() {
        return R.layout.activity_ranking;
    }

    @Override
    protected void initView() {
        // The base navigation bar is hidden; this layout supplies its own back image, which also
        // finishes the screen.
        mNavigationView.setVisibility(View.GONE);
        pullToRefreshView.getRecycler().setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //周
        if(reqType == 0 ) {
            // The first load follows reqType, which starts at 0, so the weekly ranking is
            // requested first.
            presenter.getRankingWeekData(true);
        } else {
            presenter.getRankingTotalData(false, true);
        }
    }

    @Override
    protected void initListener() {
        mNavigationView.setOnPositiveIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This activity itself handles both pull-to-refresh and load-more, dispatching on reqType.
        pullToRefreshView.setOnRefreshLoadMoreListener(this);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        weekButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reqType changes before the request, so when success() arrives getAdapter()
                // builds or refreshes the weekly adapter.
                reqType=0;
                weekButton.setBackgroundResource(R.drawable.jy_bg_theme_bottom_top);
                totalButton.setBackgroundResource(R.drawable.jy_bg_theme_bottom_top_two);
                weekButton.setTextColor(getResources().getColor(R.color.white));
                totalButton.setTextColor(getResources().getColor(R.color.c_4cd9b6));
                presenter.getRankingWeekData(true);
            }
        });
        totalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the weekly button with swapped backgrounds and colors; reqType 1 routes
                // the next success() to the all-time adapter.
                reqType=1;
                totalButton.setBackgroundResource(R.drawable.jy_bg_theme_rightbottom_righttop);
                weekButton.setBackgroundResource(R.drawable.jy_bg_theme_bottom_top_two_white);
                totalButton.setTextColor(getResources().getColor(R.color.white));
                weekButton.setTextColor(getResources().getColor(R.color.c_4cd9b6));
               presenter.getRankingTotalData(false,true);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
            // A pull refresh sends the same arguments as the first load for the current tab.
            if(reqType == 0 ) {
                presenter.getRankingWeekData(true);
            } else {
                    presenter.getRankingTotalData(false, true);
                }
    }
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Load-more flips the arguments: weekly passes false instead of true, all-time passes
        // (true, false) instead of (false, true).
        if(reqType == 0 ) {
            presenter.getRankingWeekData(false);
        } else {
            presenter.getRankingTotalData(true, false);

        }
    }

    @Override
    protected BasePresenter presenter() {
        // The presenter gets this activity as its view, so its results come back through the
        // contract callbacks below.
        presenter = new RankingWeekPresenter(this);

        return presenter;
    }
    @Override
    public void onStateEmpty() {
        // Retry from the empty state repeats the first-load request for the current tab.
        if(reqType == 0 ) {
            presenter.getRankingWeekData(true);
        } else {
            presenter.getRankingTotalData(false, true);
        }
    }

    @Override
    public void onStateError() {
        // Retry from the error state behaves the same as the empty-state retry.
        if(reqType == 0 ) {
            presenter.getRankingWeekData(true);
        } else {
            presenter.getRankingTotalData(false, true);
        }
    }
    @Override
    public void getRankingWeeklyData(RankingWeekBean bean) {
        rankingWeekBean=bean;
    }

    @Override
    public void getRankingWeeklyList(List<RankingWeekBean.WeekRankListBean> myPurchaseList) {
        // Only the reference is stored; nothing is shown until success() calls getAdapter().
        weekRankList=myPurchaseList;
    }

    @Override
    public void getRankingTotalData(RankingTotalBean bean) {
        totalBean=bean;
    }

    @Override
    public void getRankingTotalList(boolean isRefresh, List<RankingTotalBean.ListenRankListBean> myPurchaseList) {
        // When isRefresh is false the held list is cleared and the adapter dropped, so the next
        // getAdapter() builds a new all-time adapter and header instead of calling setNewData.
        if(!isRefresh) {
            totalList.clear();
            totalAdapter = null;
        }
        totalList = myPurchaseList;
    }

    @Override
    public void finishRefresh() {
        pullToRefreshView.finishRefresh();
    }

    @Override
    public void setLoadMoreByTotal(int total) {
        // Passes the item total on so the refresh view can decide whether more pages can load.
        pullToRefreshView.setLoadMoreByTotal(total);
    }

    @Override
    public void LoadMore(int total) {
        // Same forwarding as setLoadMoreByTotal; both callbacks end in one call on the refresh
        // view.
        pullToRefreshView.setLoadMoreByTotal(total);
    }

    @Override
    public void success() {
        // The single point where stored results reach the screen; the return value is not needed
        // here.
        getAdapter();
    }
}

/*
 * Shows one day of a study map: a paged list of products fetched for dayId, above which sits a
 * header card built from the day info that comes back with every page. All loading goes through
 * courseMessagePraise. onResume, pull-to-refresh and the state layout's error and empty retries
 * call it with true to reload page 1, and load-more calls it with false to fetch the next page. On
 * success the list is replaced or appended, the adapter is created once and then given new data,
 * and the header is redrawn. mapId and dayId are read from the launching intent into static
 * fields, and productId is written by the adapter's callback. Once the day's studyProgress equals
 * 1, the upload button opens LearningMapTestActivity with this screen's extras.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.course.adapter.LearningMapDayAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.course.adapter.LearningMapProductAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.StudyMapDayListVO;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.StudyMapProductListVO;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.StudyMapProductPageVO;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundLinearLayout;

import butterknife.BindView;

import dev.utils.app.toast.ToastUtils;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * As the refresh listener, pull-down maps to a page-1 reload and pull-up maps to the next page,
 * both through courseMessagePraise.
 */
public class LearningMapProductActivity extends JiaYiBaseActivity implements OnRefreshLoadmoreListener {

    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;//下拉刷新组件
    @BindView(R.id.tv_day)
    TextView tv_day;//天数
    @BindView(R.id.tv_day_day)
    TextView tv_day_day;//天数的天字
    @BindView(R.id.lay_content)
    RoundLinearLayout layContent;
    @BindView(R.id.tv_name)
    TextView tv_name;//标题
    @BindView(R.id.tv_date)
    TextView tv_date;//日期
    @BindView(R.id.lay_tip)
    LinearLayout layTip;
    @BindView(R.id.tv_upload)
    TextView tv_upload;//上传笔记和考试按钮
    /**
     * The list shown on screen, null until the first success. Load-more appends to this same
     * object and hands it to the adapter again.
     */
    private List<StudyMapProductListVO> mPraiseList;
    private LearningMapProductAdapter learningMapProductAdapter;
    /**
     * 1-based page of the latest request. A refresh resets it to 1, load-more increments it before
     * sending, and a failure restores the value it had before the request.
     */
    private int mCurrent = 1;
    /**
     * Page size sent with every request.
     */
    private int mPageSize = 20;

    /**
     * These static ids are shared by every instance and reset to 0 in onDestroy of the instance
     * that last set them. productId is set by the adapter callback when a product is picked.
     */
    private static LearningMapProductActivity sIdOwner;//最后设置ID的实例
    public static int mapId;//学习地图ID
    public static int dayId;//学习地图DayId
    public static int productId;//学习地图课程Id

    @Override
    protected int contentView() {
        return R.layout.activity_learning_map_product;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getIntentExtras();
    }

    @Override
    protected void initListener() {
        pull_to_refresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onStateError() {
        courseMessagePraise(true);
    }

    @Override
    public void onStateEmpty() {
        courseMessagePraise(true);
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle(getIntent().getStringExtra("title"));
    }

    private void getIntentExtras() {
        // Missing extras read as 0.
        Intent intent = getIntent();
        mapId = intent.getIntExtra("mapId", 0);
        dayId = intent.getIntExtra("dayId", 0);
        // Records this instance as the owner, so only its onDestroy zeroes the statics. If a later
        // instance has overwritten them, destroying this one leaves them alone.
        sIdOwner = this;
    }

    private void setAllPraiseList(List<StudyMapProductListVO> list) {
        if (learningMapProductAdapter == null) {
            // mapId and dayId are passed as they stand when the adapter is first built, and later
            // reloads keep that adapter.
            learningMapProductAdapter = new LearningMapProductAdapter(list, mapId, dayId, new DevCallback<Integer>() {
                @Override
                public void callback(Integer id) {
                    super.callback(id);
                    // productId keeps the last id the adapter reported and is never cleared here
                    // except in the owner's onDestroy.
                    productId = id;
                }
            });
            // The layout manager and adapter are attached only on the first successful load; later
            // loads only swap the data through setNewData.
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(learningMapProductAdapter);
        } else {
            learningMapProductAdapter.setNewData(list);
        }
    }

    /**
     * studyProgress equal to 1 marks the day complete. That value picks the highlight text colour
     * and the #EAE5DF card, and any other value gives grey text and the #f6f6f6 card.
     */
    private void setDayInfo(StudyMapDayListVO dayInfo) {
        tv_day.setText(dayInfo.day + "");
        tv_day.setTextColor(dayInfo.studyProgress == 1 ? getResources().getColor(R.color.c_ac671f) : getResources().getColor(R.color.c_999999));
        tv_day_day.setTextColor(dayInfo.studyProgress == 1 ? getResources().getColor(R.color.c_ac671f) : getResources().getColor(R.color.c_999999));
        layContent.setBgColor(Color.parseColor(dayInfo.studyProgress == 1 ? "#EAE5DF" : "#f6f6f6"));
        tv_name.setText(dayInfo.name);
        tv_date.setText(dayInfo.studyEndTimeStr);
        layTip.removeAllViews();
        // For example, labels "A,B" give two tips, while "A" has no comma and becomes a single
        // tip.
        if (dayInfo.labels.contains(",")) {//是否包含了,不包含就是没有分段
            for (String label : dayInfo.labels.split(",")) {
                LearningMapDayAdapter.addTipTextView(this, layTip, label);
            }
        } else {
            LearningMapDayAdapter.addTipTextView(this, layTip, dayInfo.labels);
        }
        // The last tip is either the completion text or a percentage. A progress of 0.456 gives
        // 45.6, which the int cast truncates to 45, so the tip shows 45%.
        LearningMapDayAdapter.addTipTextView(this, layTip, dayInfo.studyProgress == 1 ? "已完成" : "学习进度: " + (int) (dayInfo.studyProgress * 100) + "%");
        // The listener is set again on every successful load, so it checks the latest dayInfo
        // rather than the first one.
        tv_upload.setOnClickListener(v -> {
            if (dayInfo.studyProgress != 1) {
                ToastUtils.showShort("所有课程学习完成后才能提交笔记和考试");
            } else {
                Intent intent = new Intent(this, LearningMapTestActivity.class);
                // Forwards every extra from this screen, which is where the test screen gets its
                // "dayId" and "title".
                intent.putExtras(getIntent().getExtras());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the activity resumes, so the list and the day header are
        // fetched again whenever the screen comes back.
        courseMessagePraise(true);
    }

    @Override
    protected BasePresenter presenter() {
        // No presenter; requests are made directly from this activity.
        return null;
    }

    //获取产品分页列表
    private void courseMessagePraise(boolean isRefresh) {
        // Snapshot taken before mCurrent changes, so a failed request can roll back.
        final int previousPage = mCurrent;
        if (isRefresh) {
            mCurrent = 1;
        } else {
            mCurrent++;
        }
        // Asks for page mCurrent of mPageSize items for dayId, switches the result to the main
        // thread with io_main, and registers the subscription with addDisposable.
        addDisposable(BaseRetrofit.jiayi().studyMapProductList(mCurrent, mPageSize, dayId).compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseSubscriber<StudyMapProductPageVO>() {
            @Override
            public void onFailure(Throwable throwable, String code, String msg) {
                // Restoring the page of the list still shown makes the next load-more retry the
                // page that failed.
                mCurrent = previousPage;
                pull_to_refresh.finishRefresh();
                pull_to_refresh.setLoadMoreByTotal(999);
                // The current list, possibly null, goes with the error so the state layout can
                // choose what to show.
                mStateLayout.setStateLayout(throwable, mPraiseList);
            }

            @Override
            public void onSuccess(StudyMapProductPageVO response, String msg) {
                List<StudyMapProductListVO> data = response.list;
                // Refresh, or a first load with no list yet, replaces the list; load-more appends.
                // For example, 20 items on page 1 plus a page 2 of 5 items leaves 25 in
                // mPraiseList.
                if (mPraiseList != null && !isRefresh) {
                    mPraiseList.addAll(data);
                } else {
                    mPraiseList = data;
                }
                setAllPraiseList(mPraiseList);
                // The header comes from the page response, so it is redrawn after every page,
                // including load-more pages.
                setDayInfo(response.dayInfo);
                pull_to_refresh.finishRefresh();
                // The response's total is handed to the refresh view to decide whether more pages
                // can load.
                pull_to_refresh.setLoadMoreByTotal(response.total);
                mStateLayout.setStateLayout(null, mPraiseList);
            }
        }));
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        courseMessagePraise(true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        courseMessagePraise(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the instance that last set the ids resets them, so closing an older copy of this
        // screen does not wipe ids another copy still uses.
        if (sIdOwner == this) {
            sIdOwner = null;
            mapId = 0;
            dayId = 0;
            productId = 0;
        }
    }
}

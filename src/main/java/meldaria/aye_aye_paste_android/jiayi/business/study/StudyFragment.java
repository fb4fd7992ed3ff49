/*
 * Shows the study screen: a header with today's minutes, this week's minutes and the weekly
 * ranking, above a pull-to-refresh list that holds either online listen records or offline
 * training-camp entries. Tab taps, the sort popup, pull gestures, resume, state retries and
 * event-bus codes all call StudyPresenter with the shared courseType and refreshType fields. The
 * presenter answers through the StudyContract.View callbacks here. Each list callback installs or
 * refreshes one of two adapters, rechecks the header and asks for the header figures again, while
 * a scroll listener recolours the title bar as the item at position 0 moves up.
 */
package meldaria.aye_aye_paste_android.jiayi.business.study;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.study.adapter.RvStudyAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.study.adapter.SdOfflineAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.study.bean.ListenRecord;
import meldaria.aye_aye_paste_android.jiayi.business.study.bean.SdOfflineBean;
import meldaria.aye_aye_paste_android.jiayi.business.study.bean.Study;
import meldaria.aye_aye_paste_android.jiayi.business.study.mvp.StudyContract;
import meldaria.aye_aye_paste_android.jiayi.business.study.mvp.StudyPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseFragment;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.constant.EventBusConstant;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.personal.dialog.NewOpenPopup;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * 类描述：学习Fragment
 */
public class StudyFragment extends JiaYiBaseFragment implements StudyContract.View, OnRefreshLoadmoreListener {

    /**
     * Created in presenter() and used by every handler below; the week-minute tap also reads its
     * mListenHomeIn field.
     */
    private StudyPresenter mPresenter;

    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;
    @BindView(R.id.tv_study_title)
    TextView tv_study_title;

    /**
     * Both are written and read only inside the scroll listener set up in initListener.
     */
    private int mScrollAlpha = 0;
    private float mScrollScale = 0;
    private RvStudyAdapter mStudyAdapter;
    /**
     * The header and the widget fields below it, through fl_empty, are assigned only when
     * addStudyHeader inflates the header, so they stay null until then.
     */
    private View mStudyHeadView;
    private TextView tv_today_study_minute;
    private TextView tv_week_study_minute;
    private TextView tv_week_study_ranking;
    /**
     * Set once the title has been painted fully opaque, so scrolling further past the range skips
     * repainting; cleared when the header top comes back inside the range.
     */
    private boolean isCommitColor = false;

    private TextView tx_sd_online_course;
    private TextView tx_sd_offline_course;
    private TextView sd_new_open;
    private FrameLayout fl_empty;
    /**
     * Selects which presenter method and which adapter are used; changed only by the two tabs and
     * the two event-bus codes.
     */
    public int courseType = 1;  //1为网络课，2为线下课
    /**
     * Sort choice sent with refresh, load-more and resume requests; switching the course tab
     * resets it to 1, while the retry paths request with 1 but do not change this field.
     */
    private int refreshType = 1;//1为最新开通或最近报名，2为最近学习或开始时间

    /**
     * Rebuilt on every tap of the sort button; its own click callback dismisses it through this
     * field.
     */
    private NewOpenPopup studyNewOpenPopWindow;
    /**
     * The two popup labels for the current course type, filled just before the popup is created.
     */
    private String openLabel;
    private String studyLabel;

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Title bar height in pixels, read from its layout params in initListener; the scroll listener
     * uses it as the recolouring range.
     */
    private int mScrollHeight;

    @Override
    protected BaseIPresenter presenter() {
        mPresenter = new StudyPresenter(this);
        return mPresenter;
    }

    @Override
    public int contentView() {
        return R.layout.fragment_study;
    }

    @Override
    public void initView() {
        mStateLayout.setEmptyTopMargin(R.dimen.y400);
        mStateLayout.setErrorTopMargin(R.dimen.y400);
        mStateLayout.setLoadingTopMargin(R.dimen.y400);
        pull_to_refresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // With null, this builds the online adapter with no data, adds the header, requests the
        // header figures and shows the empty block before any server answer. The following
        // addStudyHeader call finds the header present and only reattaches click listeners.
        setListenRecoreList(null);
        addStudyHeader();
    }

    /**
     * Inflates the header once and binds its widget fields, then attaches all header click
     * listeners on every call; the list setters call it after each data load.
     */
    private void addStudyHeader() {
        //添加HeadView
        if (pull_to_refresh.getHeaderLayoutCount() == 0) {
            mStudyHeadView = UiUtils.inflate(R.layout.rv_item_header_study);
            tv_today_study_minute = (TextView) mStudyHeadView.findViewById(R.id.tv_today_study_minute);
            tv_week_study_minute = (TextView) mStudyHeadView.findViewById(R.id.tv_week_study_minute);
            tv_week_study_ranking = (TextView) mStudyHeadView.findViewById(R.id.tv_week_study_ranking);
            tx_sd_online_course = (TextView) mStudyHeadView.findViewById(R.id.sd_online_course);
            tx_sd_offline_course = (TextView) mStudyHeadView.findViewById(R.id.sd_offline_course);
            sd_new_open = (TextView) mStudyHeadView.findViewById(R.id.sd_new_open);
            fl_empty = (FrameLayout) mStudyHeadView.findViewById(R.id.fl_empty);

            // All three figures start at zero until setRankingInfo delivers real values;
            // tv_week_study_minute must already be bound, because getWeekMinuteOrRanking reads its
            // line height.
            tv_today_study_minute.setText(getTodayStudyMinute(0));
            tv_week_study_minute.setText(getWeekMinuteOrRanking(0, "本周学习 (分钟)"));
            tv_week_study_ranking.setText(getWeekMinuteOrRanking(0, "本周学习排名"));

            pull_to_refresh.addHeadView(mStudyHeadView);

            // Only the offline styling is applied here, so a header rebuilt while the offline tab
            // is active matches that tab; with courseType 1 the inflated layout's own styling
            // stays.
            if (courseType == 2) {
                tx_sd_offline_course.setBackgroundResource(R.drawable.sd_online_course);
                tx_sd_online_course.setBackgroundResource(R.drawable.sd_offline_course);
                tx_sd_online_course.setTextColor(getResources().getColor(R.color.c_333333));
                tx_sd_offline_course.setTextColor(getResources().getColor(R.color.c_4cd9b6));
                sd_new_open.setText("最近报名");
            }
        }

        //今日学习分钟点击事件
        tv_today_study_minute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JiaYiIntentUtils.enterIntoTodayStudyActivity(getActivity());
            }
        });

        //本周学习分钟点击事件
        tv_week_study_minute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // mListenHomeIn stays null until the presenter has loaded home info, and the tap
                // does nothing then. The value is divided by 60 with integer division, as in
                // setRankingInfo, so 125 becomes 2.
                if (mPresenter.mListenHomeIn != null) {
                    JiaYiIntentUtils.enterIntoWeeklyActivity(getActivity(), mPresenter.mListenHomeIn.weekLongTime / 60);
                }

            }
        });

        //本周学习排名点击事件
        tv_week_study_ranking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JiaYiIntentUtils.enterIntoRankingActivity(getActivity());
            }
        });

        //切换在线课
        tx_sd_online_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the sort to 1 along with the course type, restyles both tabs and reloads
                // from the start, passing true where the pull callbacks pass false.
                courseType = 1;
                refreshType = 1;
                tx_sd_online_course.setBackgroundResource(R.drawable.sd_online_course);
                tx_sd_offline_course.setBackgroundResource(R.drawable.sd_offline_course);
                tx_sd_online_course.setTextColor(getResources().getColor(R.color.c_4cd9b6));
                tx_sd_offline_course.setTextColor(getResources().getColor(R.color.c_333333));
                sd_new_open.setText("最新开通");
                mPresenter.getListenRecordList(true, 1);
            }
        });

        //切换线下课
        tx_sd_offline_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the online tab: courseType 2, sort 1, swapped tab styling, and a load of
                // the offline list.
                courseType = 2;
                refreshType = 1;
                tx_sd_offline_course.setBackgroundResource(R.drawable.sd_online_course);
                tx_sd_online_course.setBackgroundResource(R.drawable.sd_offline_course);
                tx_sd_online_course.setTextColor(getResources().getColor(R.color.c_333333));
                tx_sd_offline_course.setTextColor(getResources().getColor(R.color.c_4cd9b6));
                sd_new_open.setText("最近报名");
                mPresenter.getListenOfflineList(true, 1);
            }
        });
        //排序方法
        sd_new_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The labels depend on the course type at tap time and are kept in fields, so the
                // popup callback, which runs later, writes the matching text.
                if (courseType == 1) {
                    studyLabel = "最近学习";
                    openLabel = "最新开通";
                } else {
                    studyLabel = "开始时间";
                    openLabel = "最近报名";
                }
                // The popup gets both labels and the button's current text. A choice stores the
                // sort in refreshType, reloads the active course list from the start, sets the
                // button text and closes the popup.
                studyNewOpenPopWindow = new NewOpenPopup(getActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            //开通
                            case R.id.sd_open:
                                // Stored so that later refresh, load-more and resume calls reuse
                                // this sort.
                                refreshType = 1;
                                if (courseType == 1) {
                                    mPresenter.getListenRecordList(true, refreshType);
                                } else {
                                    mPresenter.getListenOfflineList(true, refreshType);
                                }
                                sd_new_open.setText(openLabel);
                                studyNewOpenPopWindow.dismiss();
                                break;
                            //学习
                            case R.id.sd_study:
                                refreshType = 2;
                                if (courseType == 1) {
                                    mPresenter.getListenRecordList(true, refreshType);
                                } else {
                                    mPresenter.getListenOfflineList(true, refreshType);
                                }
                                sd_new_open.setText(studyLabel);
                                studyNewOpenPopWindow.dismiss();
                                break;
                        }
                    }
                }, studyLabel, openLabel, sd_new_open.getText().toString());

                // On API 24 and up, the popup height is set to the space between the anchor's
                // bottom and the bottom of the display. For example, a 1920 px display with the
                // anchor ending at 600 gives 1320; older versions show the popup at its own
                // height.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Rect visibleFrame = new Rect();
                    sd_new_open.getGlobalVisibleRect(visibleFrame);
                    int height = sd_new_open.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
                    studyNewOpenPopWindow.setHeight(height);
                    studyNewOpenPopWindow.showAsDropDown(sd_new_open, 0, 0);
                } else {
                    studyNewOpenPopWindow.showAsDropDown(sd_new_open, 0, 0);
                }
            }
        });
    }

    /**
     * Builds a two-line span: the minute count in the large x130 size, then the label in the x24
     * size, both white; 45 gives "45" above "今日学习 (分钟)".
     */
    private SpannableStringBuilder getTodayStudyMinute(int minute) {
        int sizeBig = (int) UiUtils.getDimension(R.dimen.x130);
        int sizeSmall = (int) UiUtils.getDimension(R.dimen.x24);
        int color = UiUtils.getColor(R.color.white);
        return new SpanUtils().appendLine(String.valueOf(minute))
                .setFontSize(sizeBig)
                .setForegroundColor(color)
                .append("今日学习 (分钟)")
                .setFontSize(sizeSmall)
                .setForegroundColor(color)
                .create();
    }

    /**
     * Same two-line layout as getTodayStudyMinute, with a smaller x50 number and a label chosen by
     * the caller; it serves both the weekly minutes and the ranking. Both lines get a line height
     * of 1.5 times tv_week_study_minute's current line height, truncated to int, so that view must
     * be bound before this runs.
     */
    private SpannableStringBuilder getWeekMinuteOrRanking(int minute, String str) {
        int height = tv_week_study_minute.getLineHeight();
        int sizeBig = (int) UiUtils.getDimension(R.dimen.x50);
        int sizeSmall = (int) UiUtils.getDimension(R.dimen.x24);
        int color = UiUtils.getColor(R.color.white);
        return new SpanUtils().appendLine(String.valueOf(minute))
                .setFontSize(sizeBig)
                .setForegroundColor(color)
                .setLineHeight((int) (height * 1.5), 2)
                .append(str)
                .setFontSize(sizeSmall)
                .setForegroundColor(color)
                .setLineHeight((int) (height * 1.5), 2)
                .create();
    }

    @Override
    public void initListener() {
        // Read here, once the views are bound; the scroll listener uses it as the recolouring
        // range.
        mScrollHeight = tv_study_title.getLayoutParams().height;

        pull_to_refresh.getRecycler().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // With no layout manager there is nothing to measure, so the title is left as it
                // is.
                if (layoutManager == null) {
                    return;
                }
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    // Only the item at position 0 is checked; once it is scrolled off and no
                    // longer laid out, findViewByPosition returns null and the title keeps its
                    // last colours.
                    View viewHead = linearLayoutManager.findViewByPosition(0);
                    if (viewHead != null) {
                        int top = viewHead.getTop();
                        // When the top is exactly zero, the title text and background become fully
                        // transparent.
                        if (Math.abs(top) == 0) {
                            tv_study_title.setTextColor(Color.argb(0, 0, 0, 0));
                            tv_study_title.setBackgroundColor(Color.argb(0, 0xff, 0xff, 0xff));
                        } else {
                            // Within the title height the colours are recomputed from top on every
                            // scroll event, and isCommitColor is cleared so that the opaque state
                            // can be applied again later.
                            if (Math.abs(top) <= mScrollHeight) {
                                isCommitColor = false;
                                mScrollScale = (float) top / (float) mScrollHeight;
                                mScrollAlpha = (int) (mScrollScale * 255);
                                tv_study_title.setTextColor(Color.argb(255 - mScrollAlpha, 0, 0, 0));
                                tv_study_title.setBackgroundColor(Color.argb(255 - mScrollAlpha, 0xff, 0xff, 0xff));
                            } else {
                                // Past the title height, opaque black on white is set only once,
                                // until the header top comes back inside the range.
                                if (isCommitColor == false) {
                                    isCommitColor = true;
                                    tv_study_title.setTextColor(Color.BLACK);
                                    tv_study_title.setBackgroundColor(Color.WHITE);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void setListenRecoreList(List<ListenRecord.LastListenRecordListBean> dataBeen) {
        // Dropping the offline adapter means a later offline load builds a new SdOfflineAdapter
        // rather than reusing a detached one. setListenOfflineList does the same to mStudyAdapter,
        // so after either setter at most one of the two fields is non-null.
        adapter = null;
        if (mStudyAdapter == null) {
            mStudyAdapter = new RvStudyAdapter(mActivity, dataBeen);
            // A new adapter gets a fresh LinearLayoutManager, the type the scroll listener needs
            // before it recolours the title.
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(mActivity));
            pull_to_refresh.setAdapter(mStudyAdapter);
        } else {
            mStudyAdapter.setNewData(dataBeen);
        }
        // Must run before fl_empty is used below, because fl_empty is assigned only when the
        // header is inflated.
        addStudyHeader();
        // Every list delivery also requests the header figures, which come back through
        // setRankingInfo.
        mPresenter.getListenHomeInfo();
        // A null or empty list shows the empty block inside the header; any item hides it.
        if (dataBeen == null || dataBeen.size() == 0) {
            fl_empty.setVisibility(View.VISIBLE);
        } else {
            fl_empty.setVisibility(View.GONE);
        }
    }

    /**
     * Adapter for offline entries; it and mStudyAdapter are never both kept, as described in
     * setListenRecoreList.
     */
    private SdOfflineAdapter adapter;

    @Override
    public void setListenOfflineList(List<SdOfflineBean.TrainingCampApplyListBean> dataBeans) {
        // Same steps as setListenRecoreList, for offline entries and SdOfflineAdapter.
        mStudyAdapter = null;
        if (adapter == null) {
            adapter = new SdOfflineAdapter(getActivity(), dataBeans);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(getActivity()));
            pull_to_refresh.setAdapter(adapter);
        } else {
            adapter.setNewData(dataBeans);
        }
        addStudyHeader();
        mPresenter.getListenHomeInfo();
        if (dataBeans == null || dataBeans.size() == 0) {
            fl_empty.setVisibility(View.VISIBLE);
        } else {
            fl_empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLoadMoreByTotal(int total) {
        pull_to_refresh.setLoadMoreByTotal(total);
    }

    @Override
    public void finishRefresh() {
        pull_to_refresh.finishRefresh();
    }

    @Override
    public void setRankingInfo(Study.ListenHomeInBean listenHomeInBean) {
        // The text views exist only once the header is inflated, so a call before that changes
        // nothing. Times are divided by 60 with integer division, so a toDayLongTime of 3599 shows
        // 59; the ranking is shown as received.
        if (mStudyHeadView != null) {
            tv_today_study_minute.setText(getTodayStudyMinute(listenHomeInBean.toDayLongTime / 60));
            tv_week_study_minute.setText(getWeekMinuteOrRanking(listenHomeInBean.weekLongTime / 60, "本周学习 (分钟)"));
            tv_week_study_ranking.setText(getWeekMinuteOrRanking(listenHomeInBean.ranking, "本周学习排名"));
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Both refreshType branches make the same calls: only courseType chooses the presenter
        // method, and the stored sort is passed through with false.
        if (refreshType == 1) {
            if (courseType == 1) {
                mPresenter.getListenRecordList(false, refreshType);
            } else {
                mPresenter.getListenOfflineList(false, refreshType);
            }
        } else {
            if (courseType == 1) {
                mPresenter.getListenRecordList(false, refreshType);
            } else {
                mPresenter.getListenOfflineList(false, refreshType);
            }
        }

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Makes the same calls as onRefresh, also with false.
        if (refreshType == 1) {
            if (courseType == 1) {
                mPresenter.getListenRecordList(false, refreshType);
            } else {
                mPresenter.getListenOfflineList(false, refreshType);
            }
        } else {
            if (courseType == 1) {
                mPresenter.getListenRecordList(false, refreshType);
            } else {
                mPresenter.getListenOfflineList(false, refreshType);
            }
        }

    }

    @Override
    protected void receiveEvent(BaseEventBus event) {
        super.receiveEvent(event);
        // Only the two course codes are handled here; any other code is left to the base class.
        switch (event.code) {
            // 切换到网络课
            case EventBusConstant.COURSE_TO_STUDY_ONLINE:
                // Acts only when the header exists, since the tab views are bound while the header
                // is inflated; otherwise the event is dropped and courseType stays as it was. The
                // effect is the same as tapping the online tab.
                if (pull_to_refresh.getHeaderLayoutCount() != 0) {
                    courseType = 1;
                    refreshType = 1;
                    tx_sd_online_course.setBackgroundResource(R.drawable.sd_online_course);
                    tx_sd_offline_course.setBackgroundResource(R.drawable.sd_offline_course);
                    tx_sd_online_course.setTextColor(getResources().getColor(R.color.c_4cd9b6));
                    tx_sd_offline_course.setTextColor(getResources().getColor(R.color.c_333333));
                    sd_new_open.setText("最新开通");
                    mPresenter.getListenRecordList(true, 1);
                }
                break;
            // 切换到线下课
            case EventBusConstant.COURSE_TO_STUDY_OFFLINE:
                // Same guard as above, with the effect of tapping the offline tab.
                if (pull_to_refresh.getHeaderLayoutCount() != 0) {
                    courseType = 2;
                    refreshType = 1;
                    tx_sd_offline_course.setBackgroundResource(R.drawable.sd_online_course);
                    tx_sd_online_course.setBackgroundResource(R.drawable.sd_offline_course);
                    tx_sd_online_course.setTextColor(getResources().getColor(R.color.c_333333));
                    tx_sd_offline_course.setTextColor(getResources().getColor(R.color.c_4cd9b6));
                    sd_new_open.setText("最近报名");
                    mPresenter.getListenOfflineList(true, 1);
                }
                break;
        }
    }

    @Override
    public void onStateError() {
        // Retrying from the error view reloads the header figures and the current course list with
        // sort 1.
        mPresenter.getListenHomeInfo();
        if (courseType == 1) {
            mPresenter.getListenRecordList(true, 1);
        } else {
            mPresenter.getListenOfflineList(true, 1);
        }
    }

    @Override
    public void onStateEmpty() {
        // Retrying from the empty view does the same as onStateError.
        mPresenter.getListenHomeInfo();
        if (courseType == 1) {
            mPresenter.getListenRecordList(true, 1);
        } else {
            mPresenter.getListenOfflineList(true, 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the header figures and the current course list from the start with
        // the stored sort.
        mPresenter.getListenHomeInfo();
        // If the presenter delivers this list through one of the list setters, that setter
        // requests home info a second time.
        if (courseType == 1) {
            mPresenter.getListenRecordList(true, refreshType);
        } else {
            mPresenter.getListenOfflineList(true, refreshType);
        }

    }
}

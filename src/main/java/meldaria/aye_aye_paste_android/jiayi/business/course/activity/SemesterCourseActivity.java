/*
 * Shows one semester course. It loads the course detail through the presenter, lists the term's
 * courses in a pull-to-refresh view with an HTML introduction header, shows the price and a
 * marketing banner with a countdown, and sends buy and gift taps on to order placement. The
 * presenter reports back through the SemesterCourseContract.View callbacks, and setBuyInfo then
 * starts the marketing request, whose answer decides whether the banner shows. The presenter's
 * mCourseDetail is the state that most actions read, and the buy and share actions return early
 * while it is null. A pay-success event reloads the detail.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.ShareHelper;
import meldaria.aye_aye_paste_android.app.utils.web.WebViewControl;
import meldaria.aye_aye_paste_android.jiayi.business.course.adapter.SemesterCourseAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.MarketingInfoBean;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.RequestUpdateShoppingCart;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.SemesterCourse;
import meldaria.aye_aye_paste_android.jiayi.business.course.dailog.LearnCardDialog;
import meldaria.aye_aye_paste_android.jiayi.business.course.dailog.MarketingDialog;
import meldaria.aye_aye_paste_android.jiayi.business.course.mvp.SemesterCourseContract;
import meldaria.aye_aye_paste_android.jiayi.business.course.mvp.SemesterCoursePresenter;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.CourseUtils;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.DiscountsInfoBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.event.PaySuccessEvent;
import meldaria.aye_aye_paste_android.jiayi.business.personal.utils.JiaYiPersonalUtils;
import meldaria.aye_aye_paste_android.jiayi.business.personal.widget.IntroduceDialog;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.umeng.socialize.bean.SHARE_MEDIA;

import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class SemesterCourseActivity extends JiaYiBaseActivity implements SemesterCourseContract.View {
    @BindView(R.id.ll_bottom_price)
    LinearLayout ll_bottom_price;
    /**
     * Found inside the introduction header rather than bound by ButterKnife, so it stays null
     * until setProductIntroduction first runs; initData makes that call before any detail arrives.
     */
    private LinearLayout ll_course_introduce;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.ajcd_count_down_rl)
    RelativeLayout mAjcdCountDownRl;
    @BindView(R.id.ajcd_count_down_tv)
    TextView mAjcdCountDownTv;
    @BindView(R.id.ajcd_detail_tv)
    TextView mAjcdDetailTv;
    @BindView(R.id.ajcd_marketing_info_tv)
    TextView mAjcdMarketingInfoTv;
    /**
     * Holds the last selection returned by either MarketingDialog, which is then passed on to
     * order placement.
     */
    private List<RequestUpdateShoppingCart> mCheckdata;
    /**
     * Created on the first type 1 showMarketingDialog call and reused afterwards, so it keeps the
     * marketing info it was built with.
     */
    public MarketingDialog mMarketingDialog;
    /**
     * Same as mMarketingDialog, but for gifts (type 2), built from discountsInfoBeanCard.
     */
    public MarketingDialog mMarketingDialogCard;
    private SemesterCoursePresenter mPresenter;
    private SemesterCourseAdapter mSemesterCourseAdapter;
    /**
     * At most one countdown runs at a time: operateCountDown cancels the previous one and
     * onDestroy cancels the last.
     */
    private TimeCount mTimeCount;
    private WebViewControl mWebViewControl;
    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;
    @BindView(R.id.tv_course_original_price)
    TextView tv_course_original_price;
    @BindView(R.id.tv_course_price)
    TextView tv_course_price;
    private WebView wv_detail;
    /**
     * Set by each successful setMarkeingInfo call. While it is null, buyCourseOrCardDetail does
     * nothing.
     */
    private MarketingInfoBean discountsInfoBean = null;
    /**
     * Copy made through CourseUtils.deepCopy, given only to the gift dialog and its order request.
     */
    private MarketingInfoBean discountsInfoBeanCard = null;
    /**
     * Copy made through CourseUtils.deepCopy, given only to the purchase dialog and its order
     * request.
     */
    private MarketingInfoBean discountsInfoBeanCourse = null;

    /**
     * Writes the remaining time into the banner on every tick and hides the whole banner when time
     * runs out.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops partial seconds before formatting; for example, 90500 ms is
            // formatted as 90 seconds.
            SemesterCourseActivity.this.mAjcdCountDownTv.setText(DevCommonUtils.toCheckValue(JiaYiPersonalUtils.getCountDownInfotwo(millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            SemesterCourseActivity.this.mAjcdCountDownRl.setVisibility(View.GONE);
        }
    }

    @Override
    protected int contentView() {
        return R.layout.activity_semester_course;
    }

    @Override
    protected BasePresenter presenter() {
        // Keeps a typed reference because the base class only sees a BasePresenter, while this
        // activity reads mCourseDetail and calls presenter methods directly.
        SemesterCoursePresenter semesterCoursePresenter = new SemesterCoursePresenter(this);
        this.mPresenter = semesterCoursePresenter;
        return semesterCoursePresenter;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEventBus event) {
        super.receiveEvent(event);
        // Only event code 106 carrying a PaySuccessEvent is handled; other codes, null data and
        // other payload types are ignored.
        if (event.code == 106) {
            Object obj = event.data;
            if (obj == null || !(obj instanceof PaySuccessEvent)) {
                return;
            }
            // A study card payment only shows the bought-card dialog for the product name. Any
            // other payment reloads the detail, so price and banner are redrawn, and shows the
            // class info dialog for the intent's productId, or -1 if the extra is absent.
            if (((PaySuccessEvent) obj).isPayStudyCard()) {
                CourseUtils.dialogBuyStudyCard(this, this.mPresenter.mCourseDetail.productName);
                return;
            }
            this.mPresenter.getSemesterCourseDetail();
            JiaYiPersonalUtils.showClassInfoDialog(this, getIntent().getIntExtra("productId", -1));
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Passing an empty list and an empty introduction creates the adapter and the header
        // WebView up front, so later presenter callbacks find them in place.
        setCourseList(null);
        setProductIntroduction("");
        this.mPresenter.getIntentExtras(this);
        this.mPresenter.getSemesterCourseDetail();
    }

    @Override
    protected void initView() {
        // Refresh and load-more are both off, so the view serves only as a list with a header.
        this.pull_to_refresh.setEnableRefresh(false);
        this.pull_to_refresh.setEnableLoadMore(false);
    }

    @Override
    protected void initListener() {
        // The first navigation icon shares the course. The second starts a gift order (type 2),
        // guarded by UiUtils.isFastClick.
        this.mNavigationView.setOnNegativeIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SemesterCourseActivity.this.courseShare();
            }
        });
        this.mNavigationView.setOnNegativeSecondIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UiUtils.isFastClick()) {
                    SemesterCourseActivity.this.buyCourseOrCard(2);
                }
            }
        });
    }

    /**
     * The bottom buy button always starts a purchase of type 1.
     */
    @OnClick({R.id.tv_course_buy})
    public void bkOnClick(View view) {
        if (view.getId() == R.id.tv_course_buy) {
            buyCourseOrCard(1);
        }
    }

    @Override
    public void setProductIntroduction(String introduction) {
        // The header is inflated and added only on the first call; later calls reuse the same
        // WebView and only reload its HTML.
        if (this.pull_to_refresh.getHeaderLayoutCount() == 0) {
            View inflate = UiUtils.inflate(R.layout.rv_header_dredge_school_roll_detail);
            this.ll_course_introduce = (LinearLayout) inflate.findViewById(R.id.ll_course_introduce);
            WebView webView = (WebView) inflate.findViewById(R.id.wv_detail);
            this.wv_detail = webView;
            this.mWebViewControl = new WebViewControl(this).setWebView(webView);
            this.pull_to_refresh.addHeadView(inflate);
        }
        // Returning true consumes the long press, so the WebView's own long-press handling, such
        // as text selection, does not start.
        this.wv_detail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        this.mWebViewControl.loadDataWithBaseURL(CourseUtils.getHtmlCode(introduction));
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void setBuyInfo(SemesterCourse.CourseDetailBean buyInfo) {
        // A null detail hides the bottom price bar and skips the marketing request.
        if (buyInfo == null) {
            this.ll_bottom_price.setVisibility(View.GONE);
            return;
        }
        // The marketing request follows the detail because setMarkeingInfo reads
        // mPresenter.mCourseDetail to decide the banner.
        this.mPresenter.getMarkeingInfo();
        this.mNavigationView.setTitle(buyInfo.productName);
        // Icons are set only for a nonzero courseStatus, and the gift icon also needs
        // learnCardStatus 1; nothing here removes an icon that was set earlier.
        if (buyInfo.courseStatus != 0) {
            this.mNavigationView.setNegativeIcon(R.drawable.course_forwarding);
        }
        if (buyInfo.learnCardStatus == 1 && buyInfo.courseStatus != 0) {
            this.mNavigationView.setNegativeSecondIcon(R.drawable.course_buy);
        }
        // Prices and the introduction show only for an unpaid product with a nonzero courseStatus.
        // In every other case the bottom bar, introduction and countdown banner are hidden.
        if (!buyInfo.isPayProduct && buyInfo.courseStatus != 0) {
            this.ll_bottom_price.setVisibility(View.VISIBLE);
            this.ll_course_introduce.setVisibility(View.VISIBLE);
            this.ll_price.setVisibility(View.VISIBLE);
            this.tv_course_price.setText(CourseUtils.getCoursePrice(buyInfo.price));
            TextView textView = this.tv_course_original_price;
            textView.setText("原价:  " + PriceFormatUtils.formatDoubleData(buyInfo.costPrice));
            // The strike-through crosses out the original price.
            this.tv_course_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            return;
        }
        this.ll_bottom_price.setVisibility(View.GONE);
        this.ll_course_introduce.setVisibility(View.GONE);
        this.mAjcdCountDownRl.setVisibility(View.GONE);
    }

    @Override
    public void setCourseList(final List<SemesterCourse.CourseDetailBean.TermCourseListBean> courseList) {
        // The adapter and layout manager are created once, on the initData call with null; later
        // calls only swap the data.
        SemesterCourseAdapter semesterCourseAdapter = this.mSemesterCourseAdapter;
        if (semesterCourseAdapter == null) {
            SemesterCourseAdapter semesterCourseAdapter2 = new SemesterCourseAdapter(courseList);
            this.mSemesterCourseAdapter = semesterCourseAdapter2;
            this.pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            this.pull_to_refresh.setAdapter(this.mSemesterCourseAdapter);
        } else {
            semesterCourseAdapter.setNewData(courseList);
        }
        // The listener is replaced on every call so that it captures the current list. A tap opens
        // course detail using that row's productId, courseId and courseType.
        this.mSemesterCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JiaYiIntentUtils.courseDetail(SemesterCourseActivity.this, courseList.get(position).productId, courseList.get(position).courseId, courseList.get(position).courseType);
            }
        });
    }

    @Override
    public void setDiscountsInfo(boolean isSuccess, final DiscountsInfoBean discountsInfoBean) {
        if (isSuccess) {
            // Only a successful result changes the banner.
            this.mAjcdCountDownRl.setVisibility(discountsInfoBean.isShow ? View.VISIBLE : View.GONE);
            this.mAjcdMarketingInfoTv.setText(DevCommonUtils.toCheckValue(discountsInfoBean.courseTagName));
            // The underline makes the detail text look like a link.
            this.mAjcdDetailTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            // A remainingSeconds of 0 or less starts nothing and leaves any running countdown as
            // it is.
            operateCountDown(discountsInfoBean.remainingSeconds);
            // The listener captures this response, so the dialog shows its marketingInfo text.
            this.mAjcdDetailTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new IntroduceDialog(SemesterCourseActivity.this, "活动介绍", discountsInfoBean.marketingInfo).show();
                }
            });
        }
    }

    /**
     * Takes seconds: 125 starts a 125000 ms timer that ticks each second, while 0 or a negative
     * value does nothing. Exceptions from creating or starting the timer are printed and
     * swallowed.
     */
    private void operateCountDown(long remainingSeconds) {
        if (remainingSeconds > 0) {
            try {
                // Stop a countdown that is still running before starting a new one
                if (this.mTimeCount != null) {
                    this.mTimeCount.cancel();
                }
                // Multiplying by the long remainingSeconds keeps the product in long arithmetic,
                // so large second counts do not wrap as an int would.
                this.mTimeCount = new TimeCount(1000 * remainingSeconds, 1000L);
                this.mTimeCount.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Event tracking: currently only reads the course detail and records nothing
    private void track(String name) {
        SemesterCourse.CourseDetailBean courseDetailBean = this.mPresenter.mCourseDetail;
    }

    @Override
    public void setMarkeingInfo(boolean isSuccess, MarketingInfoBean discountsInfoBean) {
        if (isSuccess) {
            // Stored even when the detail is still null, so buy routing can use it later.
            this.discountsInfoBean = discountsInfoBean;
            this.discountsInfoBeanCard = (MarketingInfoBean) CourseUtils.deepCopy(discountsInfoBean);
            this.discountsInfoBeanCourse = (MarketingInfoBean) CourseUtils.deepCopy(discountsInfoBean);
            SemesterCourse.CourseDetailBean courseDetailBean = this.mPresenter.mCourseDetail;
            if (courseDetailBean == null) {
                return;
            }
            // isFree 0 hides the banner, and 1 leads to the checks below; any other value leaves
            // the banner unchanged.
            int i = courseDetailBean.isFree;
            if (i == 0) {
                this.mAjcdCountDownRl.setVisibility(View.GONE);
            } else if (i == 1) {
                // The banner shows only for an unpaid product with a nonzero courseStatus and a
                // marketing id other than 0.
                if (!courseDetailBean.isPayProduct && courseDetailBean.courseStatus != 0) {
                    if (discountsInfoBean.getId() == 0) {
                        this.mAjcdCountDownRl.setVisibility(View.GONE);
                    } else if (discountsInfoBean.getTimeType() == 1) {
                        this.mAjcdCountDownRl.setVisibility(View.VISIBLE);
                        this.mAjcdMarketingInfoTv.setText(discountsInfoBean.getCourseTagName());
                        this.mAjcdCountDownTv.setText(CourseUtils.subtimesecondtwo(discountsInfoBean.getMarketingStartTime()));
                    } else if (discountsInfoBean.getTimeType() == 2) {
                        this.mAjcdCountDownRl.setVisibility(View.VISIBLE);
                        this.mAjcdMarketingInfoTv.setText(discountsInfoBean.getCourseTagName());
                        operateCountDown(discountsInfoBean.getMarketingTime());
                    } else {
                        this.mAjcdCountDownRl.setVisibility(View.GONE);
                    }
                } else {
                    this.mAjcdCountDownRl.setVisibility(View.GONE);
                }
            }
        } else {
            // A failed request hides the banner, unlike setDiscountsInfo, where a failure leaves
            // it unchanged.
            this.mAjcdCountDownRl.setVisibility(View.GONE);
        }
    }

    private void buyCourseOrCard(final int type) {
        if (this.mPresenter.mCourseDetail == null) {
            return;
        }
        buyCourseOrCardDetail(type);
    }

    /**
     * Repeats the null check because it reads mCourseDetail through showNotMarketingDialog.
     */
    private void buyCourseOrCardDetail(final int type) {
        if (this.mPresenter.mCourseDetail == null) {
            return;
        }
        // type 1 comes from the buy button and type 2 from the gift icon; track reads the detail
        // but records nothing.
        if (type == 1) {
            track("课程详情-立即购买");
        } else {
            track("课程详情-送好友");
        }
        MarketingInfoBean marketingInfoBean = this.discountsInfoBean;
        // With a marketing id above 0, timeType 1 skips the marketing dialog. Otherwise the dialog
        // opens when the banner is visible or for a gift, and a purchase with the banner hidden
        // goes straight to an order of one.
        if (marketingInfoBean != null && marketingInfoBean.getId() > 0) {
            if (this.discountsInfoBean.getTimeType() == 1) {
                if (type == 2) {
                    // The number confirmed in LearnCardDialog becomes the order quantity. A
                    // purchase instead always orders one.
                    LearnCardDialog learnCardDialog = new LearnCardDialog(this, 9999, new LearnCardDialog.OnConfirmListener() {
                        @Override
                        public void confirm(int number) {
                            SemesterCourseActivity.this.showNotMarketingDialog(type, number);
                        }
                    });
                    learnCardDialog.show();
                    return;
                }
                showNotMarketingDialog(type, 1);
            } else if (this.mAjcdCountDownRl.getVisibility() != View.GONE) {
                showMarketingDialog(type);
            } else if (type == 2) {
                showMarketingDialog(type);
            } else {
                showNotMarketingDialog(type, 1);
            }
        } else {
            // With marketing id 0 the order is placed without marketing. A null info or a negative
            // id does nothing at all.
            MarketingInfoBean marketingInfoBean2 = this.discountsInfoBean;
            if (marketingInfoBean2 != null && marketingInfoBean2.getId() == 0) {
                if (type == 2) {
                    LearnCardDialog learnCardDialog2 = new LearnCardDialog(this, 9999, new LearnCardDialog.OnConfirmListener() {
                        @Override
                        public void confirm(int number) {
                            SemesterCourseActivity.this.showNotMarketingDialog(type, number);
                        }
                    });
                    learnCardDialog2.show();
                    return;
                }
                showNotMarketingDialog(type, 1);
            }
        }
    }

    /**
     * Type 1 uses the purchase dialog with discountsInfoBeanCourse, and any other type uses the
     * gift dialog with discountsInfoBeanCard. Each dialog is built once, but its listeners are set
     * again on every show.
     */
    public void showMarketingDialog(final int type) {
        if (type == 1) {
            if (this.mMarketingDialog == null) {
                this.mMarketingDialog = new MarketingDialog(this, "选好了", 0, this.discountsInfoBeanCourse, type);
            }
            new XPopup.Builder(this).asCustom(this.mMarketingDialog).show();
            this.mMarketingDialog.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
            this.mMarketingDialog.setOnCheckDataListener(new MarketingDialog.OnCheckDataListener() {
                @Override
                public void checkData(List<RequestUpdateShoppingCart> data) {
                    // The selection is kept in mCheckdata and sent to order placement with 503,
                    // the type, and the id of this dialog's copy of the marketing info.
                    SemesterCourseActivity.this.mCheckdata = data;
                    JiaYiIntentUtils.enterIntoMarketingPlaceOrder(SemesterCourseActivity.this, 503, SemesterCourseActivity.this.mCheckdata, type, SemesterCourseActivity.this.discountsInfoBeanCourse.getId());
                }
            });
        } else {
            if (this.mMarketingDialogCard == null) {
                this.mMarketingDialogCard = new MarketingDialog(this, "选好了", 0, this.discountsInfoBeanCard, type);
            }
            new XPopup.Builder(this).asCustom(this.mMarketingDialogCard).show();
            this.mMarketingDialogCard.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
            this.mMarketingDialogCard.setOnCheckDataListener(new MarketingDialog.OnCheckDataListener() {
                @Override
                public void checkData(List<RequestUpdateShoppingCart> data) {
                    SemesterCourseActivity.this.mCheckdata = data;
                    JiaYiIntentUtils.enterIntoMarketingPlaceOrder(SemesterCourseActivity.this, 503, SemesterCourseActivity.this.mCheckdata, type, SemesterCourseActivity.this.discountsInfoBeanCard.getId());
                }
            });
        }
    }

    public void showNotMarketingDialog(int type, int number) {
        // Builds a one-item order for the current product with the given quantity and marketing id
        // 0. For example, a gift confirmed with 3 orders that productId with quantity 3. Callers
        // check first that mCourseDetail is non-null.
        List<RequestUpdateShoppingCart> checkData = new ArrayList<>();
        RequestUpdateShoppingCart requestUpdateShoppingCart = new RequestUpdateShoppingCart();
        requestUpdateShoppingCart.setProductId(this.mPresenter.mCourseDetail.productId);
        requestUpdateShoppingCart.setQuantity(number);
        checkData.add(requestUpdateShoppingCart);
        JiaYiIntentUtils.enterIntoMarketingPlaceOrder(this, 503, checkData, type, 0);
    }

    private void courseShare() {
        SemesterCourse.CourseDetailBean courseDetailBean = this.mPresenter.mCourseDetail;
        if (courseDetailBean == null) {
            return;
        }
        // Shares the product URL with the term share picture and description. SHARE_MEDIA.MORE
        // records the share when it starts, and every successful result records it as well.
        ShareHelper.shareWebLinkWithDefaultImage(this, courseDetailBean.termSharePic, courseDetailBean.productName, courseDetailBean.termShareDescription, courseDetailBean.productShareUrl, new ShareHelper.ShareCallback() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if (share_media.equals(SHARE_MEDIA.MORE)) {
                    CourseUtils.sharedSucced(SemesterCourseActivity.this);
                }
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Toast.makeText(SemesterCourseActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                CourseUtils.sharedSucced(SemesterCourseActivity.this);
            }

            @Override
            public void onError() {
                SemesterCourseActivity.this.showToast("分享失败!");
            }

            @Override
            public void onCancel() {
                SemesterCourseActivity.this.showToast("取消分享!");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before teardown so that no tick writes to the views afterwards,
        // and the WebView data is cleared after super.onDestroy.
        if (this.mTimeCount != null) {
            this.mTimeCount.cancel();
        }
        super.onDestroy();
        WebViewControl webViewControl = this.mWebViewControl;
        if (webViewControl != null) {
            webViewControl.deleteAllData();
        }
    }

    @Override
    public void onStateError() {
        // The error and empty states both retry the detail request and the marketing request.
        this.mPresenter.getSemesterCourseDetail();
        this.mPresenter.getMarkeingInfo();
    }

    @Override
    public void onStateEmpty() {
        this.mPresenter.getSemesterCourseDetail();
        this.mPresenter.getMarkeingInfo();
    }

    @Override
    public void setLoadMoreByTotal(int total) {
        this.pull_to_refresh.setLoadMoreByTotal(total);
    }
}

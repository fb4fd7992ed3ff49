/*
 * Runs the course detail screen, which shows a course's header, chapter list, price bar, marketing
 * countdown and buy, share and download actions. The presenter loads the course and calls back
 * into setCourseList, setHeaderDetail, setDiscountsInfo and setMarkeingInfo; setCourseList builds
 * the adapter and the one list header, so it must run before setHeaderDetail, which writes into
 * header views that stay null until then. Player events from PlayerManager refresh the whole list.
 * Homework and listening-progress EventBus events find the chapter's position on an IO pool,
 * working on a copy of the list, and hand the result to a Handler on the main thread, which
 * updates one row. Buying goes either through a marketing dialog or straight to an order with a
 * one-item cart.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.ShareHelper;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.jiayi.business.course.adapter.RvCourseDetailAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterListenerProgressEventbus;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterWorkEventBus;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.MarketingInfoBean;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.RequestUpdateShoppingCart;
import meldaria.aye_aye_paste_android.jiayi.business.course.dailog.LearnCardDialog;
import meldaria.aye_aye_paste_android.jiayi.business.course.dailog.MarketingDialog;
import meldaria.aye_aye_paste_android.jiayi.business.course.listener.OnPlayerEvent;
import meldaria.aye_aye_paste_android.jiayi.business.course.mvp.CourseDetailContract;
import meldaria.aye_aye_paste_android.jiayi.business.course.mvp.CourseDetailPresenter;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.PlayerManager;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.CourseUtils;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.DiscountsInfoBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.event.PaySuccessEvent;
import meldaria.aye_aye_paste_android.jiayi.business.personal.utils.JiaYiPersonalUtils;
import meldaria.aye_aye_paste_android.jiayi.business.personal.widget.IntroduceDialog;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.constant.EventBusConstant;
import meldaria.aye_aye_paste_android.jiayi.common.http.ImageLoader;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lxj.xpopup.XPopup;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import dev.utils.common.DevCommonUtils;

import android.support.annotation.RequiresApi;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 课程详情
 * </pre>
 */
public class CourseDetailActivity extends JiaYiBaseActivity implements CourseDetailContract.View, View.OnClickListener {

    /**
     * List view that holds the course catalogue adapter and, above it, the single course header
     * view inflated in setHeaderViews.
     */
    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;
    /**
     * Bottom purchase bar; setBuyBtnStatus decides whether it and the price block inside it are
     * shown.
     */
    @BindView(R.id.ll_bottom_price)
    LinearLayout ll_bottom_price;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.tv_course_price)
    TextView tv_course_price;
    @BindView(R.id.tv_course_original_price)
    TextView tv_course_original_price;
    /**
     * Marketing countdown row; setMarkeingInfo, setDiscountsInfo and TimeCount.onFinish set its
     * visibility, and buyCourseOrCard reads that visibility to choose a purchase path.
     */
    @BindView(R.id.ajcd_count_down_rl)
    RelativeLayout mAjcdCountDownRl;
    @BindView(R.id.ajcd_count_down_tv)
    TextView mAjcdCountDownTv;
    @BindView(R.id.ajcd_marketing_info_tv)
    TextView mAjcdMarketingInfoTv;
    @BindView(R.id.ajcd_detail_tv)
    TextView mAjcdDetailTv;

    /**
     * Kept so the activity can read the loaded course, product id and discount info that the
     * presenter holds; set in presenter(), which the base class is expected to call before
     * initData.
     */
    private CourseDetailPresenter mPresenter;
    /**
     * Root of the list header; inflated once, and all header_ fields below are looked up from it
     * in setHeaderViews and stay null until then.
     */
    private View mHeaderCourseDetail;
    private View header_view_choiceness;
    private RelativeLayout header_rl_go_play, header_rl_choiceness;
    private ImageView header_iv_course_play, header_iv_conver;
    private TextView
            header_tv_listening_chapter_name,//上次学到几章
            header_tv_continue_study,//继续学习
            header_tv_course_title,//课程标题
            header_tv_course_lecturer,//课程讲师
            header_tv_study_card,//开通学习卡
            header_tv_choiceness_introduce,//优秀作品
            header_tv_course_update,//更新多少节/总共多少节
            header_tv_course_introduce,//课程介绍
            header_tv_teachers_student_message,//老师对学生留言
            header_tv_choiceness_work;//优秀作业

    private FrameLayout header_fl_choiceness_student;//一排优秀学员
    /**
     * Created on the first setCourseList call and only given new data after that; null until the
     * first catalogue arrives, so every user of it checks for null.
     */
    private RvCourseDetailAdapter mCourseDetailAdapter;
    /**
     * Last selection made in a marketing dialog, passed on to the order page.
     */
    private List<RequestUpdateShoppingCart> mCheckdata;
    /**
     * Product type for which the bottom bar is shown without a price; every other product type
     * shows the price and the struck-through original price.
     */
    public static final int PRODUCT_TYPE_SEMESTER = 1;// 1-期

    public static final int PRODUCT_TYPE_SIMPLE = 2;   //2-单品课


    /**
     * Learn-card purchase states; not read by any code in this class.
     */
    public static final int LEARN_CARD_STATUS_NOT_BUY = 0;
    public static final int LEARN_CARD_STATUS_BUY = 1;
    // 免费 / 收费
    public static final int IS_FREE = 0;
    /**
     * Values of the course's isFree field: IS_FREE needs no purchase, IS_FREE_CHARGE needs
     * purchase unless already bought.
     */
    public static final int IS_FREE_CHARGE = 1;

    /**
     * Current countdown, kept so a new countdown can cancel the old one and onDestroy can stop it.
     */
    private TimeCount mTimeCount;
    /**
     * 营销活动打起来购物车
     */
    public MarketingDialog mMarketingDialog, mMarketingDialogCard;

    /**
     * Delivers row positions worked out on the IO pool back to the main thread; created in
     * initData and cleared in onDestroy.
     */
    private Handler mHandler;
    /**
     * Message codes for MyHandler: one updates a chapter's listening progress row, the other its
     * homework status row.
     */
    public static final int CODE_UPDATE_LISTENER_PROGRESS = 101, CODE_WORK_COMPLETE = 102;
    /**
     * Separate deep copies of the marketing info for the study-card dialog and the course dialog,
     * filled in setMarkeingInfo; both stay null until marketing info arrives with hasMarketing
     * true.
     */
    private MarketingInfoBean discountsInfoBeanCard = null, discountsInfoBeanCourse = null;

    @Override
    protected int contentView() {
        return R.layout.activity_course_detail;
    }

    @Override
    protected BasePresenter presenter() {
        mPresenter = new CourseDetailPresenter(this);
        return mPresenter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The handler must exist before any EventBus event needs it, because the background
        // runnables in receiveEvent post to it without a null check.
        mHandler = new MyHandler(this);
        // Intent extras are read first so the presenter knows which course to fetch.
        mPresenter.getIntentExtras(this);
        mPresenter.getCourseDetail();
    }

    /**
     * Any change in the shared player (completion, track change, pause, start) just refreshes the
     * whole list, so the adapter can redraw which chapter is playing; the listener is removed
     * again in onDestroy.
     */
    private OnPlayerEvent mOnPlayerEvent = new OnPlayerEvent() {
        @Override
        public void onCompletion(CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean audio, int expiredReason) {
            super.onCompletion(audio, expiredReason);
            updateAdapterByPlayManager();
        }

        @Override
        public void onPlayerChanged(CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean chapterBean) {
            super.onPlayerChanged(chapterBean);
            updateAdapterByPlayManager();
        }

        @Override
        public void onPlayerPasue() {
            super.onPlayerPasue();
            updateAdapterByPlayManager();
        }

        @Override
        public void onPlayerStart() {
            super.onPlayerStart();
            updateAdapterByPlayManager();
        }
    };

    @Override
    protected void initListener() {
        // Registered on the process-wide PlayerManager, so it must be removed in onDestroy or the
        // activity would stay referenced after it is closed.
        PlayerManager.getInstance().addOnPlayerEventListener(mOnPlayerEvent);

        mNavigationView.setOnPositiveIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mNavigationView.setOnNegativeSecondIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //课程下载
                if (null == mPresenter.mCourseDetail) return;
                // Download is allowed only when the product is paid for or the course is free
                // (isFree 0); for example isPayProduct false with isFree 1 shows the no-permission
                // toast.
                if (!mPresenter.mCourseDetail.isPayProduct && mPresenter.mCourseDetail.isFree != 0) {
                    showToast("暂时没有权限，请购买后重试");
                    return;
                }
                JiaYiIntentUtils.courseDownload(CourseDetailActivity.this, mPresenter.mProductId, mPresenter.mCourseDetail.courseId);
            }
        });
        mNavigationView.setOnNegativeIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享课程
                shareCourse();
            }
        });
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("课程详情");
        mNavigationView.setNegativeSecondIcon(R.drawable.course_download);
        // Refresh and load-more are turned off, so the list only changes when the presenter sends
        // new data.
        pull_to_refresh.setEnableRefresh(false);
        pull_to_refresh.setEnableLoadMore(false);
    }

    /**
     * Inflates the header only when the list has none yet, so the repeated setCourseList calls
     * after a reload never stack a second header; the click listeners are set again each time,
     * which just replaces them with the same handler.
     */
    private void setHeaderViews() {
        if (pull_to_refresh.getHeaderLayoutCount() == 0) {
            //添加头布局
            mHeaderCourseDetail = UiUtils.inflate(R.layout.rv_header_course_detail);
            header_rl_go_play = mHeaderCourseDetail.findViewById(R.id.header_rl_go_play);
            header_tv_listening_chapter_name = mHeaderCourseDetail.findViewById(R.id.header_tv_listening_chapter_name);
            header_tv_continue_study = mHeaderCourseDetail.findViewById(R.id.header_tv_continue_study);
            header_fl_choiceness_student = mHeaderCourseDetail.findViewById(R.id.header_fl_choiceness_student);
            header_iv_course_play = mHeaderCourseDetail.findViewById(R.id.header_iv_course_play);
            header_tv_course_title = mHeaderCourseDetail.findViewById(R.id.header_tv_course_title);
            header_tv_course_lecturer = mHeaderCourseDetail.findViewById(R.id.header_tv_course_lecturer);
            header_tv_study_card = mHeaderCourseDetail.findViewById(R.id.header_tv_study_card);
            header_tv_choiceness_introduce = mHeaderCourseDetail.findViewById(R.id.header_tv_choiceness_introduce);
            header_tv_course_update = mHeaderCourseDetail.findViewById(R.id.header_tv_course_update);
            header_tv_course_introduce = mHeaderCourseDetail.findViewById(R.id.header_tv_course_introduce);
            header_tv_teachers_student_message = mHeaderCourseDetail.findViewById(R.id.header_tv_teachers_student_message);
            header_iv_conver = mHeaderCourseDetail.findViewById(R.id.header_iv_conver);
            header_tv_choiceness_work = mHeaderCourseDetail.findViewById(R.id.header_tv_choiceness_work);
            header_rl_choiceness = mHeaderCourseDetail.findViewById(R.id.header_rl_choiceness);

            pull_to_refresh.addHeadView(mHeaderCourseDetail);
        }
        header_tv_course_introduce.setOnClickListener(this);
        header_tv_teachers_student_message.setOnClickListener(this);
        header_iv_course_play.setOnClickListener(this);
        header_tv_continue_study.setOnClickListener(this);
        header_tv_study_card.setOnClickListener(this);
        header_tv_choiceness_work.setOnClickListener(this);

    }

    /**
     * Shows or hides the outstanding-work row and draws one overlapping round avatar per entry in
     * userPicList; the task object is used only when isSubscribe is true.
     */
    @SuppressLint("RtlHardcoded")
    private void setChoicenessDetail(CourseDetail.CourseDetailBean.TopExcellentUserTaskVo topExcellentUserTaskVo, boolean isSubscribe) {

        // Old avatars are cleared first so calling this again after a reload does not add a second
        // row of pictures.
        header_fl_choiceness_student.removeAllViews();
        if (!isSubscribe) {
            header_rl_choiceness.setVisibility(View.GONE);
            return;
        }
        header_rl_choiceness.setVisibility(View.VISIBLE);
        header_tv_choiceness_introduce.setText(topExcellentUserTaskVo.answer);

        int mBorderWidth = (int) UiUtils.getDimension(R.dimen.x2);    // 圆形图片的边框宽度
        int offset = (int) UiUtils.getDimension(R.dimen.x10);          // 头像的边距
        int width = (int) UiUtils.getDimension(R.dimen.x44);//headimage的宽
        int height = (int) UiUtils.getDimension(R.dimen.y44);//headimage的高

        for (int i = 0; i < topExcellentUserTaskVo.userPicList.size(); i++) {
            CircleImageView portatir = new CircleImageView(this);

            portatir.setBorderWidth(mBorderWidth);
            portatir.setBorderColor(UiUtils.getColor(R.color.white));

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.gravity = Gravity.RIGHT;
            // With right gravity, each avatar moves left by one width less the offset, so
            // neighbours overlap by offset; for example with width 44 and offset 10 the margins
            // are 0, 34 and 68.
            params.rightMargin = i == 0 ? 0 : i * width - offset * i;
            portatir.setLayoutParams(params);

            ImageLoader.with(this, topExcellentUserTaskVo.userPicList.get(i), R.drawable.ic_laiai_portrait, R.drawable.ic_laiai_portrait, portatir);
            header_fl_choiceness_student.addView(portatir);
        }
    }

    /**
     * Handles taps on the header views registered in setHeaderViews; each branch that needs the
     * course returns early while the course detail is still null.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_tv_course_introduce:
                //课程介绍
                CourseDetail.CourseDetailBean courseDetail = mPresenter.mCourseDetail;
                if (null == courseDetail) return;
                JiaYiIntentUtils.courseIntroduce(this, courseDetail.courseName, courseDetail.headPortrait, courseDetail.lecturerName, courseDetail.lecturerIntroduction, courseDetail.courseIntroduction);
                break;
            // The play icon has no break and falls through, so it does the same as the
            // continue-study text and opens the last chapter.
            case R.id.header_iv_course_play:
                //继续听课
            case R.id.header_tv_continue_study:
                startChapterDetail();
                break;
            case R.id.header_tv_teachers_student_message:
                //老师对学生留言
                CourseDetail.CourseDetailBean courseDetailBean = mPresenter.mCourseDetail;
                if (null == courseDetailBean) return;
                JiaYiIntentUtils.teachersStudentLeaveMessage(this, courseDetailBean.courseId);
                break;
            //优秀作业
            case R.id.header_tv_choiceness_work:
                CourseDetail.CourseDetailBean courseDetailBeanChoiceness = mPresenter.mCourseDetail;
                if (null == courseDetailBeanChoiceness) return;
                JiaYiIntentUtils.choicenessWork(this, courseDetailBeanChoiceness.productId, courseDetailBeanChoiceness.courseId, courseDetailBeanChoiceness.productType);
                break;
            case R.id.header_tv_study_card:
                //开通相应的学习卡
                if (mPresenter.mCourseDetail != null) {
                    // isFastClick guards against a double tap opening two purchase flows; type 2
                    // is the study-card path in buyCourseOrCard.
                    if (UiUtils.isFastClick()) {
                        buyCourseOrCard(2);
                    }
                }
                break;
            default:
                break;
        }
    }

    /////////////////跟踪
    private void track(String eventName) {
        // Reads the current course and nothing else; buyCourseOrCard calls it with an event name
        // before each purchase flow.
        CourseDetail.CourseDetailBean item = mPresenter.mCourseDetail;
    }

    /**
     * 分享课程
     */
    private void shareCourse() {
        CourseDetail.CourseDetailBean mCourseDetail = mPresenter.mCourseDetail;
        if (mCourseDetail == null) {
            return;
        }
        String shareCoursePic = mCourseDetail.shareCoursePic;//分享图标
        String title = mCourseDetail.courseName;//标题
        String summary = mCourseDetail.shareDescription;//文案
        String url = mCourseDetail.productShareUrl;//课程分享URL
        // Shares the course as a web link; for the MORE platform success is recorded as soon as
        // sharing starts, and for other platforms when a result comes back.
        ShareHelper.shareWebLinkWithDefaultImage(CourseDetailActivity.this, shareCoursePic, title, summary, url, new ShareHelper.ShareCallback() {
            @Override
            public void onStart(SHARE_MEDIA platformName) {
                if (platformName.equals(SHARE_MEDIA.MORE)) {
                    // 分享成功
                    CourseUtils.sharedSucced(CourseDetailActivity.this);
                }
            }

            @Override
            public void onResult(SHARE_MEDIA platformName) {
                Toast.makeText(CourseDetailActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                // 分享成功
                CourseUtils.sharedSucced(CourseDetailActivity.this);
            }

            @Override
            public void onError() {
                showToast("分享失败!");
            }

            @Override
            public void onCancel() {
                showToast("取消分享!");
            }
        });
    }

    /**
     * Builds the last-studied label: the fixed prefix in white followed by the chapter name in the
     * accent colour.
     */
    private SpannableStringBuilder getVideoCatalogueName(String CatalogueName) {
        int colorWhite = UiUtils.getColor(R.color.white);//字体颜色
        int colorGlodeTwo = UiUtils.getColor(R.color.c_4cd9b6);//字体颜色
        String ACCOMPLISH = "上次学到";
        return new SpanUtils().append(ACCOMPLISH).setForegroundColor(colorWhite).append(CatalogueName).setForegroundColor(colorGlodeTwo).create();
    }

    /**
     * 设置底部购买价格栏状态
     */
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void setBuyBtnStatus(int isFree, boolean isPayProduct, int productType, double costPrice, double striprice, int courseStatus) {
        // Requests marketing info each time the header is filled, so the countdown row is worked
        // out again after every course reload.
        mPresenter.getMarkeingInfo();
        // For isFree values other than the two constants the bar's visibility is left as it was.
        if (isFree == IS_FREE) {
            ll_bottom_price.setVisibility(View.GONE);
        } else if (isFree == IS_FREE_CHARGE) {
            // A bought product, or a course whose courseStatus is 0, hides the bar even if it is
            // charged.
            if (isPayProduct || courseStatus == 0) {
                ll_bottom_price.setVisibility(View.GONE);
            } else {
                if (productType == PRODUCT_TYPE_SEMESTER) {
                    ll_bottom_price.setVisibility(View.VISIBLE);
                    ll_price.setVisibility(View.GONE);
                } else {
                    ll_bottom_price.setVisibility(View.VISIBLE);
                    ll_price.setVisibility(View.VISIBLE);
                    // The current price is shown from the course's price field, passed in as
                    // striprice, and costPrice is shown with a strike-through as the original
                    // price.
                    tv_course_price.setText(CourseUtils.getCoursePrice(striprice));
                    tv_course_original_price.setText("原价:  " + PriceFormatUtils.formatDoubleData(costPrice));
                    tv_course_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        }
    }

    /**
     * 得到课程目录数据
     *
     * @param courseList
     */
    @Override
    public void setCourseList(List<MultiItemEntity> courseList, boolean isSubscribe, int isFree) {
        // isSubscribe and isFree take effect only when the adapter is first created; later calls
        // pass new data only, so a change in those flags after a reload does not reach the
        // adapter.
        if (mCourseDetailAdapter == null) {
            mCourseDetailAdapter = new RvCourseDetailAdapter(this, isSubscribe, isFree, courseList);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(mCourseDetailAdapter);
        } else {
            mCourseDetailAdapter.setNewData(courseList);
        }

        // Must come after the adapter is attached, because the header is added to the list that
        // now holds the adapter.
        setHeaderViews();

        // The chapter listener is replaced on every call, so it always reads the presenter's
        // current course.
        mCourseDetailAdapter.setOnClickChapterListener(new RvCourseDetailAdapter.OnClickChapterListener() {
            @Override
            public void onClickChapter(CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean mChapter, int parentPosition, int childPosition) {
                //跳转到章详情
                CourseDetail.CourseDetailBean courseDetail = mPresenter.mCourseDetail;
                if (courseDetail == null) return;
                // catalogueStatus 2 marks a chapter the user may not open yet; any other status
                // opens the chapter detail.
                if (mChapter.catalogueStatus == 2) {
                    dev.utils.app.toast.ToastUtils.showShort("暂时没有权限，请购买后重试");
                } else {
                    JiaYiIntentUtils.chapterDetail(CourseDetailActivity.this, mChapter.courseCatalogueId);
                }
            }

            @Override
            public void onClickWork(CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean mChapter, int parentPosition, int childPosition) {
                CourseDetail.CourseDetailBean courseDetail = mPresenter.mCourseDetail;
                if (courseDetail == null) return;
                int taskStatus = mChapter.taskStatus;
                // taskStatus 1 opens the homework page for the chapter, 2 or 3 open the submitted
                // homework detail, and any other value does nothing.
                if (taskStatus == 1) {
                    JiaYiIntentUtils.chapterWork(CourseDetailActivity.this
                            , mPresenter.mCourseDetail.courseName
                            , mChapter.catalogueName
                            , mChapter.courseCatalogueId
                            , mPresenter.mCourseDetail.productType
                            , mPresenter.mCourseDetail.productId);
                } else if (taskStatus == 2 || taskStatus == 3) {
                    JiaYiIntentUtils.enterIntoJyHomeWorkDetail(CourseDetailActivity.this, mChapter.courseCatalogueId);
                }
            }
        });
    }

    @Override
    public void setDiscountsInfo(boolean hasDiscounts, DiscountsInfoBean discountsInfoBean) {
        // When hasDiscounts is false nothing is changed, so the countdown row keeps whatever state
        // it had.
        if (hasDiscounts) {
            mAjcdCountDownRl.setVisibility(discountsInfoBean.isShow ? View.VISIBLE : View.GONE);
            mAjcdMarketingInfoTv.setText(DevCommonUtils.toCheckValue(discountsInfoBean.courseTagName));
            mAjcdDetailTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            // remainingSeconds is in seconds; operateCountDown does nothing when it is zero or
            // less.
            operateCountDown(discountsInfoBean.remainingSeconds);
            mAjcdDetailTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new IntroduceDialog(CourseDetailActivity.this, "活动介绍", discountsInfoBean.marketingInfo).show();
                }
            });
        }
    }

    /**
     * Fills the header from the loaded course; the header views are only set by setHeaderViews, so
     * this needs setCourseList to have run first.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void setHeaderDetail(CourseDetail.CourseDetailBean courseDetail, boolean isSubscribe, int isFree) {
        if (courseDetail == null) return;
        // The share icon appears only for charged courses (isFree not 0).
        if (isFree != 0) {
            //显示分享
            mNavigationView.setNegativeIcon(R.drawable.course_forwarding);
        }

        header_tv_course_title.setText(courseDetail.courseName);
        header_tv_course_lecturer.setText("讲师: " + courseDetail.lecturerName);
        // Shows released over total chapters, for example 5/12 followed by the chapter unit.
        header_tv_course_update.setText(courseDetail.updateCatalogue + "/" + courseDetail.totalCatalogue + "节");
        ImageLoader.with(this, courseDetail.coursePic, header_iv_conver);
        setBuyBtnStatus(courseDetail.isFree, courseDetail.isPayProduct, courseDetail.productType, courseDetail.costPrice, courseDetail.price, courseDetail.courseStatus);
        setVideoStatus(courseDetail.courseLastListenRecordVo);
        setChoicenessDetail(courseDetail.topExcellentUserTaskVo, isSubscribe);

    }

    /**
     * If the user has listened before, shows the continue row with the last chapter name and hides
     * the big play icon; otherwise the reverse.
     */
    private void setVideoStatus(CourseDetail.CourseDetailBean.CourseLastListenRecordVo courseLastListenRecordVo) {
        if (courseLastListenRecordVo.isListen) {
            header_iv_course_play.setVisibility(View.GONE);
            header_rl_go_play.setVisibility(View.VISIBLE);
            header_tv_listening_chapter_name.setText(getVideoCatalogueName(courseLastListenRecordVo.catalogueName));
        } else {
            header_iv_course_play.setVisibility(View.VISIBLE);
            header_rl_go_play.setVisibility(View.GONE);
        }

    }

    /**
     * Opens the last-listened chapter for bought or free courses; an unbought charged course opens
     * it only when that chapter allows trial listening, and otherwise asks the user to buy.
     */
    private void startChapterDetail() {
        //继续学习，播放最新播放的那个课件
        CourseDetail.CourseDetailBean courseDetail = mPresenter.mCourseDetail;
        if (courseDetail == null) return;
        CourseDetail.CourseDetailBean.CourseLastListenRecordVo courseLastListenRecordVo = courseDetail.courseLastListenRecordVo;
        if (courseDetail.isPayProduct || courseDetail.isFree == 0) {
            JiaYiIntentUtils.chapterDetail(CourseDetailActivity.this, courseLastListenRecordVo.courseCatalogueId);
        } else {
            if (courseLastListenRecordVo.isTryListen) {
                JiaYiIntentUtils.chapterDetail(CourseDetailActivity.this, courseLastListenRecordVo.courseCatalogueId);
            } else {
                showToast("请先购买课程");
            }
        }
    }


    /*
     * 在主线程更新收听进度与作业状态
     * */
    private static class MyHandler extends Handler {
        /**
         * Weak reference so pending messages do not keep a closed activity alive; handleMessage
         * drops the message once the activity is gone.
         */
        private WeakReference<CourseDetailActivity> mActivity;

        public MyHandler(CourseDetailActivity activity) {
            mActivity = new WeakReference<CourseDetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 and arg2 carry the two positions found by CourseUtils.getIndexByCourseList, and
            // obj carries the event that the adapter applies to that row.
            CourseDetailActivity activity = mActivity.get();
            if (activity == null) return;
            switch (msg.what) {
                case CODE_UPDATE_LISTENER_PROGRESS: {
                    Object o = msg.obj;
                    if (null != o && o instanceof ChapterListenerProgressEventbus) {
                        ChapterListenerProgressEventbus data = (ChapterListenerProgressEventbus) o;
                        // The adapter may still be null if the event came before the catalogue
                        // loaded, so the message is ignored then.
                        if (null == activity.mCourseDetailAdapter) return;
                        activity.mCourseDetailAdapter.updateListen(msg.arg1, msg.arg2, data);
                    }
                    break;
                }
                case CODE_WORK_COMPLETE: {
                    Object o = msg.obj;
                    if (null != o && o instanceof ChapterWorkEventBus) {
                        ChapterWorkEventBus data = (ChapterWorkEventBus) o;
                        if (null == activity.mCourseDetailAdapter) return;
                        activity.mCourseDetailAdapter.updateWorkStatus(msg.arg1, msg.arg2, data);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Tells the base activity to subscribe this screen to EventBus, so receiveEvent is called.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Handles homework-finished, listening-progress and purchase events; the first two look up the
     * chapter position off the main thread and report back through mHandler.
     */
    @Override
    protected void receiveEvent(BaseEventBus event) {
        super.receiveEvent(event);
        switch (event.code) {
            case EventBusConstant.CHAPTER_WORK_FINISH: {
                //作业完成
                Object object = event.data;
                // Events whose data is missing or of another type are ignored.
                if (null == object || !(object instanceof ChapterWorkEventBus)) {
                    return;
                }
                // Copies the adapter's list on the main thread so the search on the IO pool works
                // on a fixed list while the main thread may replace the adapter's data.
                final List workSnapshot = null == mCourseDetailAdapter ? null : new ArrayList(mCourseDetailAdapter.getData());
                AppHelper.ThreadManager.runOnIoPool(new Runnable() {
                    @Override
                    public void run() {
                        if (null == workSnapshot)
                            return;
                        ChapterWorkEventBus data = (ChapterWorkEventBus) event.data;
                        List childParentByPosition = workSnapshot;
                        int[] indexs = CourseUtils.getIndexByCourseList(data.courseCatalogueId, childParentByPosition);
                        // Finds the chapter position in the copied list and posts it with the
                        // event to the handler, which updates the adapter on the main thread.
                        Message message = mHandler.obtainMessage();
                        message.arg1 = indexs[0];
                        message.arg2 = indexs[1];
                        message.obj = data;
                        message.what = CODE_WORK_COMPLETE;
                        mHandler.sendMessage(message);
                    }
                });
                break;
            }
            case EventBusConstant.UPDATE_CHAPTER_LISTENER_PROGRESS: {
                // 收听进度
                Object object = event.data;
                if (null == object || !(object instanceof ChapterListenerProgressEventbus)) {
                    return;
                }
                // Progress events are dropped until the course detail has loaded.
                if (null == mPresenter.mCourseDetail) return;
                final List progressSnapshot = null == mCourseDetailAdapter ? null : new ArrayList(mCourseDetailAdapter.getData());
                AppHelper.ThreadManager.runOnIoPool(new Runnable() {
                    @Override
                    public void run() {
                        if (null == progressSnapshot)
                            return;
                        ChapterListenerProgressEventbus data = (ChapterListenerProgressEventbus) event.data;
                        List childParentByPosition = progressSnapshot;
                        int[] indexs = CourseUtils.getIndexByCourseList(data.courseCatalogueId, childParentByPosition);

                        Message message = mHandler.obtainMessage();
                        message.arg1 = indexs[0];
                        message.arg2 = indexs[1];
                        message.obj = data;
                        message.what = CODE_UPDATE_LISTENER_PROGRESS;
                        mHandler.sendMessage(message);
                    }
                });
                break;
            }
            // A study-card purchase shows the study-card dialog with the product name; any other
            // payment reloads the course and shows the class info dialog for the productId intent
            // extra, or -1 when the extra is missing.
            case 106: {
                // 支付成功
                Object object = event.data;
                if (object != null && object instanceof PaySuccessEvent) {
                    PaySuccessEvent data = (PaySuccessEvent) object;
                    if (data.isPayStudyCard()) {
                        // Reads productName without a null check, so it assumes the course detail
                        // has loaded by the time a payment finishes.
                        CourseUtils.dialogBuyStudyCard(this, mPresenter.mCourseDetail.productName);
                    } else {
                        mPresenter.getCourseDetail();
                        JiaYiPersonalUtils.showClassInfoDialog(this, getIntent().getIntExtra("productId", -1));
                    }
                }
                break;
            }
        }
    }

    /**
     * Inner class so it can reach the countdown views; it ticks once per second and hides the
     * countdown row when time runs out.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // 计时完毕时触发
            mAjcdCountDownRl.setVisibility(View.GONE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // 计时过程显示
            mAjcdCountDownTv.setText(DevCommonUtils.toCheckValue(JiaYiPersonalUtils.getCountDownInfotwo(millisUntilFinished / 1000)));
        }
    }

    /**
     * 启动活动倒计时（单位：秒）
     */
    private void operateCountDown(long finishTime) {
        // Only a positive time starts a timer; for zero or less nothing changes and any running
        // timer keeps going.
        if (finishTime > 0) {
            try {
                if (mTimeCount != null) {
                    // Cancels the previous countdown so two timers never write to the same text
                    // view.
                    mTimeCount.cancel();
                }
                // Seconds are turned into milliseconds with a one-second tick, for example 90
                // gives a 90000 ms timer.
                mTimeCount = new TimeCount(finishTime * 1000, 1000);
                mTimeCount.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decides whether the countdown row shows: hidden with no marketing, for free courses, for
     * bought courses, for courseStatus 0 or for an activity id of 0; otherwise timeType 1 shows a
     * fixed text built from the start time and timeType 2 runs a countdown from the marketing
     * time, and any other timeType hides it.
     */
    @Override
    public void setMarkeingInfo(boolean hasMarketing, MarketingInfoBean discountsInfoBean) {
        //是否显示营销活动框
        if (hasMarketing) {
            // Returns before saving the copies, so marketing info that arrives before the course
            // detail is not kept.
            if (mPresenter.mCourseDetail == null) {
                return;
            }
            // Two separate copies, so the course dialog and the study-card dialog never share one
            // object.
            this.discountsInfoBeanCard = (MarketingInfoBean) CourseUtils.deepCopy(discountsInfoBean);
            this.discountsInfoBeanCourse = (MarketingInfoBean) CourseUtils.deepCopy(discountsInfoBean);
            CourseDetail.CourseDetailBean courseDetailBean = mPresenter.mCourseDetail;
            if (courseDetailBean.isFree == IS_FREE) {
                mAjcdCountDownRl.setVisibility(View.GONE);
            } else if (courseDetailBean.isFree == IS_FREE_CHARGE) {
                if (courseDetailBean.isPayProduct || courseDetailBean.courseStatus == 0) {//已购买
                    mAjcdCountDownRl.setVisibility(View.GONE);
                } else {
                    if (discountsInfoBean.getId() == 0) {
                        mAjcdCountDownRl.setVisibility(View.GONE);
                    } else {
                        if (discountsInfoBean.getTimeType() == 1) {
                            mAjcdCountDownRl.setVisibility(View.VISIBLE);
                            mAjcdMarketingInfoTv.setText(discountsInfoBean.getCourseTagName());
                            mAjcdCountDownTv.setText(CourseUtils.subtimesecondtwo(discountsInfoBean.getMarketingStartTime()));
                        } else if (discountsInfoBean.getTimeType() == 2) {
                            mAjcdCountDownRl.setVisibility(View.VISIBLE);
                            mAjcdMarketingInfoTv.setText(discountsInfoBean.getCourseTagName());
                            operateCountDown(discountsInfoBean.getMarketingTime());
                        } else {
                            mAjcdCountDownRl.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else {
            mAjcdCountDownRl.setVisibility(View.GONE);
        }
    }

    /**
     * type 1 is the buy button and type 2 the study-card button; the presenter's discount info
     * picks between a marketing dialog and a direct order, and nothing happens while that info is
     * null.
     */
    private void buyCourseOrCard(int type) {
        if (mPresenter.mCourseDetail != null) {
            if (type == 1) {
                track("课程详情-立即购买");
            } else {
                track("课程详情-送好友");
            }
            if (mPresenter.discountsInfoBean != null && mPresenter.discountsInfoBean.getId() > 0) {
                // With timeType 1 the marketing dialog is never shown: a study card first asks how
                // many cards to buy, and a course is ordered with quantity 1.
                if (mPresenter.discountsInfoBean.getTimeType() == 1) {
                    if (type == 2) {
                        LearnCardDialog learnCardDialog = new LearnCardDialog(this, 9999, new LearnCardDialog.OnConfirmListener() {
                            @Override
                            public void confirm(int num) {
                                showNotMarketingDialog(type, num);
                            }
                        });
                        learnCardDialog.show();
                    } else {
                        showNotMarketingDialog(type, 1);
                    }
                } else {
                    // For other time types the marketing dialog opens when the countdown row is
                    // showing; when it is hidden, only the study card still uses the dialog and
                    // the course goes straight to ordering.
                    if (mAjcdCountDownRl.getVisibility() != View.GONE) {
                        showMarketingDialog(type);
                    } else {
                        if (type == 2) {
                            showMarketingDialog(type);
                        } else {
                            showNotMarketingDialog(type, 1);
                        }
                    }
                }
            } else if (mPresenter.discountsInfoBean != null && mPresenter.discountsInfoBean.getId() == 0) {
                if (type == 2) {
                    LearnCardDialog learnCardDialog = new LearnCardDialog(this, 9999, new LearnCardDialog.OnConfirmListener() {
                        @Override
                        public void confirm(int num) {
                            showNotMarketingDialog(type, num);
                        }
                    });
                    learnCardDialog.show();
                } else {
                    showNotMarketingDialog(type, 1);
                }

            } else if (mPresenter.discountsInfoBean == null) {
            }
        }
    }

    /**
     * 设置营销活动框
     */
    public void showMarketingDialog(final int type) {
        // Each dialog is built once on first use and then reused; its listeners are set again on
        // every show, and the order uses the id of the matching marketing copy kept in this
        // activity.
        if (type == 1) {
            if (mMarketingDialog == null) {
                mMarketingDialog = new MarketingDialog(this, "选好了", 0, discountsInfoBeanCourse, type);
            }
            new XPopup.Builder(this).asCustom(mMarketingDialog).show();
            mMarketingDialog.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
            mMarketingDialog.setOnCheckDataListener(new MarketingDialog.OnCheckDataListener() {
                @Override
                public void checkData(List<RequestUpdateShoppingCart> mdata) {
                    // Keeps the selection so the order page receives exactly the items picked in
                    // the dialog.
                    mCheckdata = mdata;

                    JiaYiIntentUtils.enterIntoMarketingPlaceOrder(CourseDetailActivity.this, 503, mCheckdata, type, discountsInfoBeanCourse.getId());
                }
            });
        } else {
            if (mMarketingDialogCard == null) {
                mMarketingDialogCard = new MarketingDialog(this, "选好了", 0, discountsInfoBeanCard, type);
            }
            new XPopup.Builder(this).asCustom(mMarketingDialogCard).show();
            mMarketingDialogCard.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
            mMarketingDialogCard.setOnCheckDataListener(new MarketingDialog.OnCheckDataListener() {
                @Override
                public void checkData(List<RequestUpdateShoppingCart> mdata) {
                    mCheckdata = mdata;
                    JiaYiIntentUtils.enterIntoMarketingPlaceOrder(CourseDetailActivity.this, 503, mCheckdata, type, discountsInfoBeanCard.getId());
                }
            });
        }
    }


    /**
     * Builds a one-item cart for this product with the given quantity and opens the order page
     * with marketing id 0; it needs the course detail to be loaded, which its callers check first.
     */
    public void showNotMarketingDialog(int type, int learnNumber) {
        List<RequestUpdateShoppingCart> checkData = new ArrayList<RequestUpdateShoppingCart>();
        RequestUpdateShoppingCart rp = new RequestUpdateShoppingCart();
        rp.setProductId(mPresenter.mCourseDetail.productId);
        rp.setQuantity(learnNumber);
        checkData.add(rp);
        JiaYiIntentUtils.enterIntoMarketingPlaceOrder(CourseDetailActivity.this, 503, checkData, type, 0);
    }

    /**
     * Redraws every row, because a player event does not say which chapter changed.
     */
    private void updateAdapterByPlayManager() {
        if (null == mCourseDetailAdapter) return;
        mCourseDetailAdapter.notifyDataSetChanged();
    }

    /**
     * Both the error and the empty state retry by requesting the course detail again.
     */
    @Override
    public void onStateError() {
        mPresenter.getCourseDetail();
    }

    @Override
    public void onStateEmpty() {
        mPresenter.getCourseDetail();
    }

    @Override
    protected void onDestroy() {
        // Cleanup removes the player listener, stops the countdown and drops queued handler
        // messages, so nothing touches this activity's views after it is destroyed.
        super.onDestroy();
        PlayerManager.getInstance().removeOnPlayerEventListener(mOnPlayerEvent);
        if (null != mTimeCount) {
            mTimeCount.cancel();
        }
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The buy button always takes the course purchase path, type 1.
     */
    @OnClick(R.id.tv_course_buy)
    public void bkOnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_course_buy:
                buyCourseOrCard(1);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share library so the share callbacks set in shareCourse
        // receive the outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}

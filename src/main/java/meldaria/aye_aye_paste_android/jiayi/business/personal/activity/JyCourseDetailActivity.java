/*
 * Shows one course's detail screen and drives its sign-up flow. The detail is loaded by passing
 * the "productId" intent extra to the presenter, which calls back getCourseDetailInfo(boolean,
 * CourseDetailBean); that callback fills the views and caches the values later clicks need. When
 * the course is not bought, it also asks the presenter for marketing data, and setMarkeingInfo or
 * getDiscountsInfo then show or hide the countdown banner, with TimeCount updating it each second.
 * The apply button runs buyCourseOrCard, which picks the marketing dialog or the apply-info screen
 * from the presenter's discount data and the banner's visibility. Details reload on resume and on
 * empty or error states, and onDestroy stops the timer.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.ShareHelper;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.web.WebViewControl;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.MarketingInfoBean;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.RequestUpdateShoppingCart;
import meldaria.aye_aye_paste_android.jiayi.business.course.dailog.MarketingDialog;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.CourseUtils;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.CourseDetailBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.DiscountsInfoBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.event.PaySuccessEvent;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyCourseDetailContract;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyCourseDetailPresenter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.utils.JiaYiPersonalUtils;
import meldaria.aye_aye_paste_android.jiayi.business.personal.widget.IntroduceDialog;
import meldaria.aye_aye_paste_android.jiayi.business.personal.widget.MapDialog;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import dev.utils.app.ClickUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.common.DateUtils;
import dev.utils.common.DevCommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc:课程详情
 */
public class JyCourseDetailActivity extends JiaYiBaseActivity implements View.OnClickListener, JyCourseDetailContract.View {

    @BindView(R.id.ajcd_sv)
    ScrollView mAjcdSv;
    @BindView(R.id.ajcd_count_down_rl)
    RelativeLayout mAjcdCountDownRl;
    @BindView(R.id.ajcd_count_down_tv)
    TextView mAjcdCountDownTv;
    @BindView(R.id.ajcd_course_iv)
    ImageView mAjcdCourseIv;
    @BindView(R.id.ajcd_course_title_tv)
    TextView mAjcdCourseTitleTv;
    @BindView(R.id.ajcd_time_iv)
    ImageView mAjcdTimeIv;
    @BindView(R.id.ajcd_time_tv)
    TextView mAjcdTimeTv;
    @BindView(R.id.ajcd_address_iv)
    ImageView mAjcdAddressIv;
    @BindView(R.id.ajcd_address_rl)
    RelativeLayout mAjcdAddressRl;
    @BindView(R.id.ajcd_address_tv)
    TextView mAjcdAddressTv;
    @BindView(R.id.ajcd_user_head_iv)
    CircularImageView mAjcdUserHeadIv;
    @BindView(R.id.ajcd_user_name_tv)
    TextView mAjcdUserNameTv;
    @BindView(R.id.ajcd_consulting_iv)
    ImageView mAjcdConsultingIv;
    @BindView(R.id.ajcd_user_info_ll)
    LinearLayout mAjcdUserInfoLl;
    @BindView(R.id.ajcd_message_interaction_rl)
    RelativeLayout mAjcdMessageInteractionRl;
    @BindView(R.id.ajcd_look_all_tv)
    TextView mAjcdLookAllTv;
    @BindView(R.id.ajcd_course_description_tip_tv)
    TextView mAjcdCourseDescriptionTipTv;


    @BindView(R.id.ajcd_introduction_tv)
    TextView mAjcdIntroductionTv;
    @BindView(R.id.ajcd_unfold_more_tv)
    TextView mAjcdUnfoldMoreTv;
    @BindView(R.id.ajcd_wv)
    WebView mAjcdWv;
    @BindView(R.id.ajcd_jt_iv)
    ImageView mAjcdJtIv;
    @BindView(R.id.ajcd_mi_user_head_iv)
    CircularImageView mAjcdMiUserHeadIv;
    @BindView(R.id.ajcd_mi_user_name_tv)
    TextView mAjcdMiUserNameTv;
    @BindView(R.id.ajcd_mi_time_tv)
    TextView mAjcdMiTimeTv;
    @BindView(R.id.ajcd_mi_class_tv)
    TextView mAjcdMiClassTv;
    @BindView(R.id.ajcd_mi_content_tv)
    TextView mAjcdMiContentTv;
    @BindView(R.id.ajcd_mi_content_rl)
    RelativeLayout mAjcdMiContentRl;
    @BindView(R.id.ajcd_mi_empty_tv)
    TextView mAjcdMiEmptyTv;
    @BindView(R.id.ajcd_apply_rl)
    RelativeLayout mAjcdApplyRl;
    @BindView(R.id.ajcd_apply_tv)
    TextView mAjcdApplyTv;
    @BindView(R.id.ajcd_already_buy_ll)
    LinearLayout mAjcdAlreadyBuyLl;
    @BindView(R.id.ajcd_look_video_tv)
    TextView mAjcdLookVideoTv;
    @BindView(R.id.ajcd_look_entrance_ticket_tv)
    TextView mAjcdLookEntranceTicketTv;
    @BindView(R.id.ajcd_marketing_info_tv)
    TextView mAjcdMarketingInfoTv;
    @BindView(R.id.ajcd_detail_tv)
    TextView mAjcdDetailTv;
    @BindView(R.id.ajcd_price_tv)
    TextView mAjcdPriceTv;
    @BindView(R.id.ajcd_original_price_tv)
    TextView mAjcdOriginalPriceTv;

    /**
     * True while the introduction shows all its lines; operateUnfoldMore reads it to pick the next
     * state and then flips it.
     */
    private boolean mIsUnfold = false;
    private int mCourseId;
    /**
     * Set from the server status in operateBottomInfo; isCanApply and getBottomTextContent read it
     * (1 started, 2 not started, 3 ended, 4 sold out).
     */
    private int mStatus; // 活动状态：1 已开始; 2 尚未开始; 3已结束; 4 已售罄
    private WebViewControl mWebViewControl;
    /**
     * Only one countdown runs at a time, because operateCountDown cancels the previous timer
     * before making a new one.
     */
    private TimeCount mTimeCount;
    private String mLatitude;
    private String mLongitude;
    private String mDestination;
    private int mTrainingCampId;
    private int mMiId;
    private JyCourseDetailPresenter mPresenter;
    /**
     * Product id of the course's video, taken from the detail's productId; a value of zero or less
     * makes the video button show a toast instead of opening a page.
     */
    private int mVideoProductId;
    private String mAddress;
    private String mStartTime;
    private String mEndTime;
    private String mCourseName;
    private String mCostPrice;
    private String mPrice;
    private String mCoursePic;
    /**
     * Filled from the intent on every reload and used for the marketing request, the
     * entrance-ticket page and the apply-info page.
     */
    private int mProductId;

    @Override
    protected int contentView() {
        return R.layout.activity_jy_course_detail;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("课程详情");
        mNavigationView.setNegativeIcon(R.drawable.course_forwarding);
        // The WebView wrapper made here is used later to load the description HTML and to clear
        // data in onDestroy.
        mWebViewControl = new WebViewControl(this).setWebView(mAjcdWv);

    }

    @Override
    protected void initListener() {
        // The negative (right) icon was set to the forwarding drawable in initView, so it shares
        // the course; the positive icon closes the screen.
        mNavigationView.setOnNegativeIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareCourse();
            }
        });
        mNavigationView.setOnPositiveIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    @Override
    protected BasePresenter presenter() {
        // Assigns the field while returning it, so this activity and the base class hold the same
        // presenter instance.
        return mPresenter = new JyCourseDetailPresenter(this);
    }

    @Override
    protected void receiveEvent(BaseEventBus event) {
        super.receiveEvent(event);
        // Handles only code 106 when its data is a PaySuccessEvent; for a payment that is not a
        // study card, it opens the class-info dialog for this product (default -1 here, unlike the
        // 0 default used when loading).
        switch (event.code) {
            case 106:
                Object obj = event.data;
                if (obj != null && obj instanceof PaySuccessEvent) {
                    if (!((PaySuccessEvent) obj).isPayStudyCard()) {
                        JiaYiPersonalUtils.showClassInfoDialog(JyCourseDetailActivity.this, getIntent().getIntExtra("productId", -1));
                    }
                }
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getCourseDetailInfo();

    }

    @Override
    public void onStateEmpty() {
        getCourseDetailInfo();
    }

    @Override
    public void onStateError() {
        getCourseDetailInfo();
    }

    /**
     * 获取课程详情信息
     */
    private void getCourseDetailInfo() {
        // The field keeps the id for later clicks, and the local copy is what is sent to the
        // presenter; a missing extra gives 0.
        mProductId = getIntent().getIntExtra("productId", 0);
        int productId = getIntent().getIntExtra("productId", 0);
        mPresenter.getCourseDetailInfo(productId);
    }

    @OnClick({R.id.ajcd_consulting_iv, R.id.ajcd_look_all_tv, R.id.ajcd_unfold_more_tv, R.id.ajcd_apply_tv,
            R.id.ajcd_look_video_tv, R.id.ajcd_address_tv, R.id.ajcd_look_entrance_ticket_tv, R.id.ajcd_mi_content_rl, R.id.ajcd_address_rl, R.id.ajcd_mi_empty_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ajcd_consulting_iv:
                //客服
                if (!ClickUtils.isFastDoubleClick(R.id.ajcd_consulting_iv)) {
                    // The fast-double-click guard keyed on the view id stops a quick second tap
                    // from opening customer service twice.
                    AppHelper.startServiceByCode(this, 103);
                }
                break;
            // The address text opens the map without the double-click guard, while the enclosing
            // row below has one.
            case R.id.ajcd_address_tv:
                showMapDialog();
                break;
            case R.id.ajcd_address_rl:
                if (!ClickUtils.isFastDoubleClick(R.id.ajcd_address_rl)) {
                    showMapDialog();
                }
                break;
            case R.id.ajcd_mi_content_rl:
                // Opens the reply page for the single comment shown, whose id operateMiInfo stored
                // in mMiId.
                JiaYiIntentUtils.enterIntoJyTcCommentReply(this, mTrainingCampId, mMiId);
                break;
            case R.id.ajcd_unfold_more_tv:
                // 展开-更多
                operateUnfoldMore();
                break;
            case R.id.ajcd_look_all_tv:
                // 查看所有留言
                if (!ClickUtils.isFastDoubleClick(R.id.ajcd_look_all_tv)) {
                    JiaYiIntentUtils.enterIntoJyTcCommentList(this, mTrainingCampId);
                }

                break;
            case R.id.ajcd_apply_tv:
                if (!ClickUtils.isFastDoubleClick(R.id.ajcd_apply_tv)) {
                    // Only status 1 allows sign-up; for other states the button is grey and a tap
                    // does nothing.
                    if (isCanApply()) {
                        buyCourseOrCard(1);
                    }
                }

                break;


            case R.id.ajcd_look_video_tv:
                if (!ClickUtils.isFastDoubleClick(R.id.ajcd_look_video_tv)) {
                    if (mVideoProductId > 0) {
                        // mVideoProductId comes from the detail callback, so before the first load
                        // it is 0 and the toast branch runs.
                        JiaYiIntentUtils.courseDetail(this, mVideoProductId, -1, 2);
                    } else {
                        showToast("视频制作中，敬请期待");
                    }
                }

                break;
            case R.id.ajcd_look_entrance_ticket_tv:
                //进门福利
                if (!ClickUtils.isFastDoubleClick(R.id.ajcd_look_entrance_ticket_tv)) {
                    JiaYiIntentUtils.enterIntoJyEntranceTicket(this, mTrainingCampId, mProductId);
                }
                break;
            case R.id.ajcd_mi_empty_tv:
                if (!ClickUtils.isFastDoubleClick(R.id.ajcd_mi_empty_tv)) {
                    JiaYiIntentUtils.enterIntoJyTcCommentList(this, mTrainingCampId);
                }

                break;
            default:
                break;
        }
    }

    /**
     * 判断是否可以报名
     */
    private boolean isCanApply() {
        // Only status 1 (started) returns true, so not started, ended, sold out and unknown states
        // all block sign-up.
        if (mStatus == 1) {
            return true;
        }
        return false;
    }


    @Override
    public void getCourseDetailInfo(boolean isSucceed, CourseDetailBean data) {
        if (isSucceed) {
            // These cached values are passed unchanged to the apply-info page by buyCourseOrCard
            // and showMarketingDialog.
            mAddress = data.site;
            mStartTime = data.curriculumStartTime;
            mEndTime = data.curriculumEndTime;
            mCourseName = data.name;
            mCostPrice = data.costPrice + "";
            mPrice = data.price + "";
            mCoursePic = data.pic;
            mVideoProductId = data.productId;
            ImageLoader2.getInstance().loadImage(this, data.banner, mAjcdCourseIv);
            mAjcdCourseTitleTv.setText(DevCommonUtils.toCheckValue(data.name));
            // The pattern gives a four-digit year, month and day joined by dots, then hours and
            // minutes on a 24-hour clock; both ends of the course range use the same pattern.
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            String startTime = TimeUtils.date2String(DateUtils.parseDate(data.curriculumStartTime), format);
            String endTime = TimeUtils.date2String(DateUtils.parseDate(data.curriculumEndTime), format);
            mAjcdTimeTv.setText(DevCommonUtils.toCheckValue(startTime + " - " + endTime));
            mAjcdAddressTv.setText(DevCommonUtils.toCheckValue(data.address));
            mAjcdUserNameTv.setText(DevCommonUtils.toCheckValue(data.lecturerName));
            ImageLoader2.getInstance().loadImageWithPlaceholder(this, data.headPortrait, mAjcdUserHeadIv, R.drawable.rc_default_portrait, R.drawable.rc_default_portrait, null);
            // The limit is lifted before the text is set, so the posted line count below measures
            // the full text even when a reload happens while the view is collapsed to five lines.
            mAjcdIntroductionTv.setMaxLines(Integer.MAX_VALUE);
            mAjcdIntroductionTv.setText(DevCommonUtils.toCheckValue(data.lecturerIntroduction));
            // 首先进行处理，看留言条数，空状态跟list判断
            operateMiInfo(data.trainingCampCommentList);
            mWebViewControl.loadDataWithBaseURL(CourseUtils.getHtmlCode(DevCommonUtils.toCheckValue(data.description)));
            // This runs before mTrainingCampId is set below, so anything it triggers synchronously
            // still sees the previous id.
            operateBottomInfo(data.isBuy, data.status, data.price, data.costPrice);
            mLatitude = data.latitude;
            mLongitude = data.longitude;
            // Site and address are joined with no separator to form the destination the map dialog
            // receives.
            mDestination = data.site + data.address;
            mTrainingCampId = data.id;
            // The line count is only known after layout, so the check is posted to run after the
            // text is measured.
            mAjcdIntroductionTv.post(new Runnable() {
                @Override
                public void run() {
                    DevLogger.e("=====" + mAjcdIntroductionTv.getLineCount());
                    // Five lines or fewer hide the toggle; more lines set the flag to true, so the
                    // call below collapses the text to five lines and clears the flag, and every
                    // reload ends collapsed.
                    if (mAjcdIntroductionTv.getLineCount() <= 5) {
                        mAjcdUnfoldMoreTv.setVisibility(View.GONE);
                    } else {
                        mIsUnfold = true;
                        operateUnfoldMore();
                        mAjcdUnfoldMoreTv.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

    }


    /**
     * 显示地图弹窗
     */
    private void showMapDialog() {
        // The map dialog gets the latitude, longitude and destination cached by the last
        // successful load; before any load, all three are null.
        new MapDialog(this, mLatitude, mLongitude, mDestination).show();
    }

    /**
     * 分享课程
     */
    private void shareCourse() {
        // Sharing needs the presenter's cached detail for image, title, text and link, so a tap
        // before the first load does nothing.
        if (mPresenter == null) {
            return;
        }
        CourseDetailBean bean = mPresenter.mCourseDetail;
        if (bean == null) {
            return;
        }
        ShareHelper.shareWebLinkWithDefaultImage(this, bean.sharePic, bean.name, bean.shareDescription, bean.shareUrl, new ShareHelper.ShareCallback() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                // For the MORE platform, the share is recorded as soon as it starts; other
                // platforms record it in onResult together with a success toast.
                if (platform.equals(SHARE_MEDIA.MORE)) {
                    CourseUtils.sharedSucced(JyCourseDetailActivity.this);
                }
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Toast.makeText(JyCourseDetailActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                CourseUtils.sharedSucced(JyCourseDetailActivity.this);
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
     * 操作底部需要展示的内容，立即报名按钮展示的内容根据活动状态来判定
     * <p>
     * //isBuy 判断是否报名  1 是 0 否
     */
    private void operateBottomInfo(int isBuy, int status, double price, double costPrice) {
        mStatus = status;
        // Any value other than 0 is treated as bought: the price bar is replaced by the
        // already-bought panel and the countdown banner is hidden.
        if (isBuy == 0) {
            mAjcdApplyRl.setVisibility(View.VISIBLE);
            mAjcdAlreadyBuyLl.setVisibility(View.GONE);
            mAjcdPriceTv.setText("¥" + PriceFormatUtils.subZeroAndDot(price));
            mAjcdOriginalPriceTv.setText("原价：¥" + PriceFormatUtils.subZeroAndDot(costPrice));
            // setFlags replaces every paint flag, so anti-aliasing is set again next to the
            // strikethrough.
            mAjcdOriginalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 中划线
            if (status == 1) {
                mAjcdApplyTv.setBackground(getResources().getDrawable(R.drawable.jy_go_payment_gradual));
            } else {
                mAjcdApplyTv.setBackgroundColor(getResources().getColor(R.color.c_cccccc));
            }
            // The label follows mStatus, which was set at the top of this method, so the two
            // always match.
            mAjcdApplyTv.setText(getBottomTextContent());
            /**
             * 请求营销活动配置
             *
             */
            mPresenter.getMarkeingInfo(mProductId);

        } else {
            /**
             *  1.隐藏倒计时
             *  2.底部view为已购买
             */
            mAjcdCountDownRl.setVisibility(View.GONE);
            mAjcdApplyRl.setVisibility(View.GONE);
            mAjcdAlreadyBuyLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取底部内容
     */
    private String getBottomTextContent() {
        // 活动状态：1 已开始; 2 尚未开始; 3已结束; 4 已售罄
        if (mStatus == 1) {
            return "立即报名";
        } else if (mStatus == 2) {
            return "尚未开始";
        } else if (mStatus == 3) {
            return "报名结束";
        } else if (mStatus == 4) {
            return "已售罄";
        } else {
            return "尚未开始";
        }
    }

    /**
     * 操作倒计时
     */
    private void operateCountDown(long remain) {
        // Cancelling first means a reload or a second marketing callback restarts the countdown
        // rather than running two timers on one text view.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        // The remaining time is in seconds; for example 90 becomes a 90000 ms timer ticking every
        // 1000 ms. A value of zero or less starts no timer and leaves the banner text unchanged.
        if (remain > 0) {
            try {
                mTimeCount = new TimeCount(remain * 1000, 1000L);
                mTimeCount.start();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 处理学员留言问题
     *
     * @param commentList 学员留言
     *                    空状态，问题
     */
    private void operateMiInfo(List<CourseDetailBean.TrainingCampCommentListBean> commentList) {
        // When empty, the look-all link is hidden and the empty text takes its place; that text
        // opens the same comment list.
        if (AppHelper.isListEmpty(commentList)) {
            mAjcdMiContentRl.setVisibility(View.GONE);
            mAjcdMiEmptyTv.setVisibility(View.VISIBLE);
            mAjcdLookAllTv.setVisibility(View.GONE);
        } else {
            CourseDetailBean.TrainingCampCommentListBean miBean = commentList.get(0);
            // Stored so a tap on the comment row can open the reply page for this comment.
            mMiId = miBean.id;
            mAjcdMiContentRl.setVisibility(View.VISIBLE);
            mAjcdMiEmptyTv.setVisibility(View.GONE);
            mAjcdLookAllTv.setVisibility(View.VISIBLE);
            CourseDetailBean.TrainingCampCommentListBean bean = commentList.get(0);
            ImageLoader2.getInstance().loadImageWithPlaceholder(this, bean.userPic, mAjcdMiUserHeadIv, R.drawable.rc_default_portrait, R.drawable.rc_default_portrait, null);
            mAjcdMiUserNameTv.setText(DevCommonUtils.toCheckValue(bean.userName));
            mAjcdMiTimeTv.setText(DevCommonUtils.toCheckValue(AppHelper.DateUtils2.formatFullDateTime(bean.gmtCreate)));
            mAjcdMiClassTv.setText(DevCommonUtils.toCheckValue(bean.classesName));
            mAjcdMiContentTv.setText(DevCommonUtils.toCheckValue(bean.comment));
        }
    }


    /**
     * 计时器
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        /**
         * 结束时调用
         */
        @Override
        public void onFinish() {
            // When the countdown ends, the banner is hidden, which also makes buyCourseOrCard skip
            // the marketing dialog from then on.
            mAjcdCountDownRl.setVisibility(View.GONE);
        }

        /**
         * 每一个计时的周期
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // The remaining milliseconds are turned into whole seconds before formatting; for
            // example 61500 ms becomes 61.
            mAjcdCountDownTv.setText(DevCommonUtils.toCheckValue(JiaYiPersonalUtils.getCountDownInfotwo(millisUntilFinished / 1000)));
        }
    }


    /**
     * 操作展开更多
     */
    private void operateUnfoldMore() {
        Drawable dropdownDrawable = getResources().getDrawable(R.drawable.offline_course_down);
        Drawable researchUpDrawable = getResources().getDrawable(R.drawable.offline_course_up);
        // When expanded, this collapses to five lines, shows the down arrow under the text and
        // scrolls the page back to the top; otherwise it lifts the limit and shows the up arrow
        // above the text.
        if (mIsUnfold) {
            mAjcdIntroductionTv.setMaxLines(5);
            mAjcdUnfoldMoreTv.setText("展开更多");
            // setCompoundDrawables needs bounds set on the drawable, so the drawable's minimum
            // size is used as its bounds.
            dropdownDrawable.setBounds(0, 0, dropdownDrawable.getMinimumWidth(), dropdownDrawable.getMinimumHeight());
            mAjcdUnfoldMoreTv.setCompoundDrawables(null, null, null, dropdownDrawable);
            mAjcdSv.fullScroll(ScrollView.FOCUS_UP);
        } else {
            mAjcdIntroductionTv.setMaxLines(Integer.MAX_VALUE);
            mAjcdUnfoldMoreTv.setText("收起");
            researchUpDrawable.setBounds(0, 0, researchUpDrawable.getMinimumWidth(), researchUpDrawable.getMinimumHeight());
            mAjcdUnfoldMoreTv.setCompoundDrawables(null, researchUpDrawable, null, null);
        }
        mIsUnfold = !mIsUnfold;
    }


    @Override
    public void getDiscountsInfo(boolean isSucceed, DiscountsInfoBean discountsInfoBean) {
        if (isSucceed) {
            // The banner follows the server's isShow flag, and the countdown starts from
            // remainingSeconds through operateCountDown.
            mAjcdCountDownRl.setVisibility(discountsInfoBean.isShow ? View.VISIBLE : View.GONE);
            mAjcdMarketingInfoTv.setText(DevCommonUtils.toCheckValue(discountsInfoBean.courseTagName));
            operateCountDown(discountsInfoBean.remainingSeconds);
            mAjcdDetailTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //下划线
            mAjcdDetailTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener keeps this callback's discount object, so the dialog shows the
                    // marketing text from the latest discount response.
                    new IntroduceDialog(JyCourseDetailActivity.this, "活动介绍", discountsInfoBean.marketingInfo).show();
                }
            });

        }
    }

    @Override
    public void setMarkeingInfo(boolean isSucceed, MarketingInfoBean marketingInfoBean) {
        if (isSucceed) {
            // The purchase state comes from the presenter's cached detail, so nothing changes
            // until that detail exists.
            CourseDetailBean data = mPresenter.mCourseDetail;
            if (data == null) {
                return;
            }
            // An isBuy value other than 0 or 1 leaves the banner as it was.
            if (data.isBuy == 1) {
                mAjcdCountDownRl.setVisibility(View.GONE);
            } else if (data.isBuy == 0) {
                // A marketing id of 0 means no activity; time type 1 shows fixed text built from
                // the start time, time type 2 runs a live countdown, and any other type hides the
                // banner.
                if (marketingInfoBean.getId() == 0) {
                    mAjcdCountDownRl.setVisibility(View.GONE);
                } else if (marketingInfoBean.getTimeType() == 1) {
                    mAjcdCountDownRl.setVisibility(View.VISIBLE);
                    mAjcdMarketingInfoTv.setText(marketingInfoBean.getCourseTagName());
                    mAjcdCountDownTv.setText(CourseUtils.subtimesecondtwo(marketingInfoBean.getMarketingStartTime()));
                } else if (marketingInfoBean.getTimeType() == 2) {
                    mAjcdCountDownRl.setVisibility(View.VISIBLE);
                    mAjcdMarketingInfoTv.setText(marketingInfoBean.getCourseTagName());
                    operateCountDown(marketingInfoBean.getMarketingTime());
                } else {
                    mAjcdCountDownRl.setVisibility(View.GONE);
                }
            }
        } else {
            // A failed request hides the banner, so buyCourseOrCard later sees it as gone.
            mAjcdCountDownRl.setVisibility(View.GONE);
        }

    }

    /**
     * Items picked in the marketing dialog, kept after the dialog reports its choice.
     */
    private List<RequestUpdateShoppingCart> mCheckdata;

    /**
     * 活动弹窗
     */
    public void showMarketingDialog(int marketing) {
        // The dialog is built from the presenter's discount data, so callers must ensure
        // discountsInfoBean is non-null; the int passed in reaches the dialog unchanged.
        MarketingDialog marketingDialog = new MarketingDialog(this, "选好了", 0, mPresenter.discountsInfoBean, marketing);
        new XPopup.Builder(this)
                .asCustom(marketingDialog)
                .show();
        marketingDialog.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        marketingDialog.setOnCheckDataListener(new MarketingDialog.OnCheckDataListener() {
            @Override
            public void checkData(List<RequestUpdateShoppingCart> listdata) {

                // The choice is kept in fields, and the apply-info page gets the same arguments as
                // the direct path in buyCourseOrCard.
                mCheckdata = listdata;

                mSenddata = new ArrayList<>();
                for (int j = 0; j < listdata.size(); j++) {
                    mSenddata.add(listdata.get(j).productId);
                }
                JiaYiIntentUtils.enterIntoJyWriteApplyInfo(JyCourseDetailActivity.this, mTrainingCampId, mCourseName, mCostPrice, mPrice, mCoursePic, mProductId, mAddress, mStartTime, mEndTime, mPresenter.discountsInfoBean.getId());
            }
        });
    }

    /**
     * Product ids of the items picked in the marketing dialog, rebuilt on each choice.
     */
    private ArrayList mSenddata;
    /**
     * 购买课程或者学习卡
     */
    private void buyCourseOrCard(int num) {
        // Without a loaded detail nothing happens; without discount data, or with a negative
        // discount id, nothing happens either.
        if (mPresenter.mCourseDetail != null) {
            if (mPresenter.discountsInfoBean != null && mPresenter.discountsInfoBean.getId() > 0) {
                // Time type 1 goes straight to the apply-info page; other types show the marketing
                // dialog only while the countdown banner is visible.
                if (mPresenter.discountsInfoBean.getTimeType() == 1) {
                    JiaYiIntentUtils.enterIntoJyWriteApplyInfo(JyCourseDetailActivity.this, mTrainingCampId, mCourseName, mCostPrice, mPrice, mCoursePic, mProductId, mAddress, mStartTime, mEndTime, mPresenter.discountsInfoBean.getId());
                } else {
                    if (mAjcdCountDownRl.getVisibility() != View.GONE) {
                        showMarketingDialog(num);
                    } else {
                        JiaYiIntentUtils.enterIntoJyWriteApplyInfo(JyCourseDetailActivity.this, mTrainingCampId, mCourseName, mCostPrice, mPrice, mCoursePic, mProductId, mAddress, mStartTime, mEndTime, mPresenter.discountsInfoBean.getId());
                    }
                }

            } else if (mPresenter.discountsInfoBean != null && mPresenter.discountsInfoBean.getId() == 0) {
                JiaYiIntentUtils.enterIntoJyWriteApplyInfo(JyCourseDetailActivity.this, mTrainingCampId, mCourseName, mCostPrice, mPrice, mCoursePic, mProductId, mAddress, mStartTime, mEndTime, mPresenter.discountsInfoBean.getId());
            }
        }
    }

    /**
     * 立即报名无活动
     */
    public void showNotMarketingDialog(int id, int num) {
        // Builds a one-item order list from the loaded course's product id and the given quantity,
        // so the presenter's course detail must already be loaded.
        List<RequestUpdateShoppingCart> listdata = new ArrayList<>();
        RequestUpdateShoppingCart resdata = new RequestUpdateShoppingCart();
        resdata.setProductId(mPresenter.mCourseDetail.productId);
        resdata.setQuantity(num);
        listdata.add(resdata);

        JiaYiIntentUtils.enterIntoMarketingPlaceOrder(this, 503, listdata, id, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Umeng share API so that the share callbacks in shareCourse can
        // be delivered.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the detail each time the screen comes back, so purchase state and comments are
        // refreshed after returning from payment or comment pages.
        getCourseDetailInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so its ticks stop updating views after the screen is gone.
        mWebViewControl.deleteAllData();
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
    }
}

/*
 * Shows a video course's introduction tab: course and chapter names, lecturer avatar and bio, an
 * HTML course description in a WebView, the top excellent homework entry, and action buttons for
 * gifting, messaging, caching and sharing. presenter() creates the presenter that initData,
 * bkOnClick and the retry handlers all use. initData gives the presenter this fragment's arguments
 * and asks it for the introduction, and setProductIntroduce, the contract's view callback, fills
 * the views from the result. The presenter's mIntroduceVoBean is the state shared with bkOnClick,
 * which ignores every click until that bean is set.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.fragment;

import android.graphics.drawable.Drawable;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.ShareHelper;
import meldaria.aye_aye_paste_android.app.utils.web.WebViewControl;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.VideoCourseDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.VideoIntroduction;
import meldaria.aye_aye_paste_android.jiayi.business.course.mvp.VideoIntroductionContract;
import meldaria.aye_aye_paste_android.jiayi.business.course.mvp.VideoIntroductionPresenter;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.CourseUtils;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseFragment;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.constant.EventBusConstant;
import meldaria.aye_aye_paste_android.jiayi.common.http.ImageLoader;
import meldaria.aye_aye_paste_android.jiayi.common.utils.EventBusUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoIntroductionFragment extends JiaYiBaseFragment implements
        VideoIntroductionContract.View {

    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.tv_course_name)
    TextView tv_course_name;
    @BindView(R.id.tv_chapter_name)
    TextView tv_chapter_name;
    @BindView(R.id.iv_lecturer_name)
    ImageView iv_lecturer_name;
    @BindView(R.id.tv_lecturer_name)
    TextView tv_lecturer_name;
    @BindView(R.id.tv_lecturer_introduce)
    TextView tv_lecturer_introduce;
    @BindView(R.id.tv_expand)
    TextView tv_expand;
    @BindView(R.id.wb_course_introduce)
    WebView wb_course_introduce;
    @BindView(R.id.iv_work_header)
    CircleImageView iv_work_header;
    @BindView(R.id.tv_work_name)
    TextView tv_work_name;
    @BindView(R.id.tv_work_time)
    TextView tv_work_time;
    @BindView(R.id.tv_work_class)
    TextView tv_work_class;
    @BindView(R.id.tv_work_answer)
    TextView tv_work_answer;
    @BindView(R.id.ll_send_friends)
    LinearLayout ll_send_friends;
    @BindView(R.id.ll_choiceness_work)
    LinearLayout ll_choiceness_work;

    // 是否点击展开了简介
    private boolean mIsExpandIntroduce;
    // 展开和收起图标
    private Drawable mExpandDrawable, mUnExpandDrawable;
    // WebView 控件
    private WebViewControl mWebViewControl;

    /**
     * Created in presenter(). Its mIntroduceVoBean holds the loaded introduction that bkOnClick
     * reads for ids, names and share data.
     */
    private VideoIntroductionPresenter mPresenter;

    @Override
    public int contentView() {
        return R.layout.fragment_video_introduction;
    }

    @Override
    public void initData() {
        // Hands the fragment to the presenter before the request so the presenter has the
        // arguments when productDetailIntroduce runs.
        mPresenter.getArguments(this);
        mPresenter.productDetailIntroduce();
    }

    @Override
    public void initListener() {
        // Once the page has loaded, the WebView is measured again with UNSPECIFIED specs (size 0,
        // no limit), so it sizes itself to the loaded HTML inside the scroll view.
        wb_course_introduce.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                int width = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int height = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                wb_course_introduce.measure(width, height);
            }
        });
    }

    @Override
    public void initView() {
        // Moves the loading, error and empty views of the state layout down by the y120 dimension.
        mStateLayout.setLoadingTopMargin(R.dimen.y120);
        mStateLayout.setErrorTopMargin(R.dimen.y120);
        mStateLayout.setEmptyTopMargin(R.dimen.y120);

        // The down arrow marks the collapsed bio and the up arrow marks the expanded one;
        // bkOnClick swaps them when the toggle is clicked.
        mExpandDrawable = UiUtils.paddingDrawable(R.drawable.offline_course_down);
        mUnExpandDrawable = UiUtils.paddingDrawable(R.drawable.offline_course_up);
        // setProductIntroduce loads the description through this control and onDestroyView clears
        // it, so it must exist before either runs.
        mWebViewControl = new WebViewControl(mActivity).setWebView(wb_course_introduce);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the description WebView's data through the control created in initView.
        mWebViewControl.deleteAllData();
    }

    /**
     * One handler for six clickable views, attached by the view binding and dispatched on the
     * clicked view's id.
     */
    @OnClick({R.id.tv_expand, R.id.tv_more_choiceness_work,
            R.id.ll_send_friends, R.id.ll_leave_message,
            R.id.ll_course_cache, R.id.ll_course_share})
    void bkOnClick(View view) {
        VideoIntroduction.ProductIntroduceVoBean introduceVoBean = mPresenter.mIntroduceVoBean;
        // Every branch needs the loaded bean, so until the introduction arrives all six clicks do
        // nothing, including the expand toggle.
        if (null == introduceVoBean) return;
        switch (view.getId()) {
            case R.id.tv_expand:// 展开简介
                // The toggle acts only while the bio is visible. Collapsing restores the 5-line
                // cap set in setProductIntroduce and puts the down arrow below the text. Expanding
                // lifts the cap and puts the up arrow above it.
                if (tv_lecturer_introduce.getVisibility() == View.VISIBLE) {
                    if (mIsExpandIntroduce) {
                        mIsExpandIntroduce = false;
                        tv_expand.setText("展开更多");
                        tv_lecturer_introduce.setMaxLines(5);
                        tv_expand.setCompoundDrawables(null, null, null, mExpandDrawable);
                        // 将滚动控件滚到顶部
                        scroll_view.scrollTo(0, 0);
                    } else {
                        mIsExpandIntroduce = true;
                        tv_expand.setText("收起");
                        // 999 lines is used as a cap that any bio stays under.
                        tv_lecturer_introduce.setMaxLines(999);
                        tv_expand.setCompoundDrawables(null, mUnExpandDrawable, null, null);
                    }
                }
                break;
            case R.id.tv_more_choiceness_work:// 更多精彩作品
                JiaYiIntentUtils.choicenessWork(mActivity, introduceVoBean.productId,
                        introduceVoBean.courseId, introduceVoBean.productType);
                break;
            case R.id.ll_send_friends:// 赠送好友
                // Goes ahead only when isFastClick returns true. It calls buyCourseOrCard with 2
                // for this gift-to-friend button. The host must be VideoCourseDetailActivity for
                // the cast to hold.
                if (UiUtils.isFastClick()) {
                    ((VideoCourseDetailActivity) getActivity())
                            .buyCourseOrCard(2);
                }
                break;
            case R.id.ll_leave_message:// 留言给讲师
                JiaYiIntentUtils.teachersStudentLeaveMessage(mActivity,
                        introduceVoBean.courseId);
                break;
            case R.id.ll_course_cache:// 课程缓存
                // Caching is allowed only when the host activity reports the course as bought or
                // free. Otherwise a toast is shown and the switch exits without opening the
                // download screen.
                if (!((VideoCourseDetailActivity) mActivity).isBuyCourseOrFree()) {
                    showToast("购买后支持缓存");
                    break;
                }
                JiaYiIntentUtils.courseDownload(mActivity, introduceVoBean.productId,
                        introduceVoBean.courseId);
                break;
            case R.id.ll_course_share:// 课程分享
                // Shares the product link with the bean's picture, course name and description.
                // sharedSucced is reported on a successful result, and also at start when the MORE
                // option is picked.
                ShareHelper.shareWebLinkWithDefaultImage(mActivity,
                        introduceVoBean.shareCoursePic,
                        introduceVoBean.courseName,
                        introduceVoBean.shareDescription,
                        introduceVoBean.productShareUrl, new ShareHelper.ShareCallback() {
                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                CourseUtils.sharedSucced(VideoIntroductionFragment.this);
                                showToast("分享成功!");
                            }
                            @Override
                            public void onError() {
                                showToast("分享失败!");
                            }
                            @Override
                            public void onCancel() {
                                showToast("取消分享!");
                            }
                            @Override
                            public void onStart(SHARE_MEDIA media) {
                                // 选择“更多”时也视为分享成功
                                if (media.equals(SHARE_MEDIA.MORE)) {
                                    CourseUtils.sharedSucced(VideoIntroductionFragment.this);
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    protected BaseIPresenter presenter() {
        // Kept in mPresenter as well as returned, because other methods of this fragment call it
        // directly.
        mPresenter = new VideoIntroductionPresenter(this);
        return mPresenter;
    }

    /**
     * 设置课程介绍
     */
    @Override
    public void setProductIntroduce(VideoIntroduction.ProductIntroduceVoBean introduceVoBean) {
        // 课程名称
        tv_course_name.setText(introduceVoBean.courseName);
        // 讲师名称
        tv_lecturer_name.setText(introduceVoBean.lecturerName);
        // 讲师头像
        ImageLoader.with(mActivity, introduceVoBean.headPortrait,
                R.drawable.ic_laiai_portrait, R.drawable.ic_laiai_portrait,
                iv_lecturer_name);
        // 讲师介绍
        tv_lecturer_introduce.setText(introduceVoBean.lecturerIntroduction);
        // 课程介绍
        mWebViewControl.loadDataWithBaseURL(CourseUtils.getHtmlCode(introduceVoBean.courseIntroduction));
        // 作业头像
        ImageLoader.with(mActivity, introduceVoBean.topExcellentUserTaskVo.userPic,
                R.drawable.ic_laiai_portrait, R.drawable.ic_laiai_portrait, iv_work_header);
        // 作业名字
        tv_work_name.setText(introduceVoBean.topExcellentUserTaskVo.nickName);
        // 作业时间
        tv_work_time.setText(introduceVoBean.topExcellentUserTaskVo.gmtCreate);
        // 作业班级
        tv_work_class.setText(introduceVoBean.topExcellentUserTaskVo.classesName);
        // 作业内容
        tv_work_answer.setText(introduceVoBean.topExcellentUserTaskVo.answer);

        // 是否赠送好友
        ll_send_friends.setVisibility(introduceVoBean.learnCardStatus == 1
                && introduceVoBean.courseStatus != 0 ? View.VISIBLE : View.GONE);
        // 讲师介绍
        // getLineCount() is 0 until the text view has been laid out, so the check is posted to run
        // after layout.
        tv_lecturer_introduce.post(new Runnable() {
            @Override
            public void run() {
                // The bio is capped at 5 lines and the toggle shown only when the text takes more
                // than 5 lines. Example: a 7-line bio shows 5 lines and the toggle, while a 4-line
                // bio shows in full and hides the toggle.
                if (tv_lecturer_introduce.getLineCount() <= 5) {
                    tv_expand.setVisibility(View.GONE);
                } else {
                    tv_lecturer_introduce.setMaxLines(5);
                    tv_expand.setVisibility(View.VISIBLE);
                }
            }
        });

        // 作业
        if (!introduceVoBean.isShowExcellent) {
            // Only hides the block. When isShowExcellent is true, the block keeps the visibility
            // it already has.
            ll_choiceness_work.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStateError() {
        // Sends VIDEO_COURSE_ERROR_CLICK before retrying the request.
        EventBusUtils.sendEvent(new BaseEventBus<>(EventBusConstant.VIDEO_COURSE_ERROR_CLICK));

        // Reloads the introduction through the same presenter call that initData makes.
        mPresenter.productDetailIntroduce();
    }

    @Override
    public void onStateEmpty() {
        // The empty-state retry reloads without sending the error event.
        mPresenter.productDetailIntroduce();
    }

    /**
     * Can be called from outside to update the chapter title. The null check skips the update
     * while the views are not bound, such as before the view is created or after unbind has
     * cleared the field.
     */
    public void setChapterName(String chapterName) {
        if (tv_chapter_name != null)
            tv_chapter_name.setText(chapterName);
    }

}

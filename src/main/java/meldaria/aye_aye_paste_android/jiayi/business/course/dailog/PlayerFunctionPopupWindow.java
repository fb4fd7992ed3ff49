/*
 * A popup with three actions for the chapter that PlayerManager is currently playing: stepping the
 * sleep timer, queuing the chapter for offline caching with Aria, and opening its homework. The
 * constructor first runs initView, which loads the icons, inflates and binds the views and
 * registers a shared timer listener. It then runs initData to set the labels from player and
 * download state, and setPopConfig to fix the size that showUp uses to place the window above its
 * anchor. A static weak reference lets the static timer listener refresh the most recently built
 * popup when the sleep timer ends.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.dailog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.PlayerManager;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.PlayerNotification;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.QuitTimer;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.CourseUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arialyy.aria.core.Aria;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;

import dev.utils.app.toast.ToastUtils;

public class PlayerFunctionPopupWindow extends PopupWindow {
    /**
     * Points at the most recently constructed popup without keeping it alive. Each construction
     * replaces it, so older popups are no longer refreshed by the timer listener.
     */
    private static WeakReference<PlayerFunctionPopupWindow> sCurrentPopup;

    private Activity mActivity;

    @BindView(R.id.pw_tv_sleep)
    TextView pw_tv_sleep;
    /**
     * 缓存
     */
    @BindView(R.id.pw_tv_download)
    TextView pw_tv_download;
    /**
     * 作业
     */
    @BindView(R.id.pw_tv_work)
    TextView pw_tv_work;

    /**
     * Sleep icons for off, 30, 60 and 90 minutes, each passed through UiUtils.paddingDrawable.
     * They are loaded in initView, which the constructor runs before initData can read them.
     */
    private Drawable mSleep0Drawable;
    private Drawable mSleep30Drawable;
    private Drawable mSleep60Drawable;
    private Drawable mSleep90Drawable;

    private int mHeight;
    private int mWidth;

    /**
     * 产品类型
     */
    private int mProductType;

    /**
     * 产品ID
     */
    private int mProductId;

    private String mCoursePic;
    private String mCourseName;

    /**
     * Together with mIsFree, this gates caching and homework: when the product is not paid and
     * mIsFree is 1, both actions refuse with a toast.
     */
    private boolean isPayProduct;//是否是已购买商品
    private int mIsFree;

    public PlayerFunctionPopupWindow(Activity activity, int productType, int productId, String coursePic, String courseName, boolean isPayProduct, int isFree) {
        mActivity = activity;
        mProductType = productType;
        mProductId = productId;
        mCoursePic = coursePic;
        mCourseName = courseName;
        this.isPayProduct = isPayProduct;
        mIsFree = isFree;
        initView();
        initData();
        setPopConfig();
    }

    /**
     * Maps the current sleep time to its icon: 0, 1800000, 3600000 and 5400000 ms select off, 30,
     * 60 and 90 minutes, and any other value leaves the icon as it was. The cache label shows the
     * cached text only when a download task already exists for the playing chapter's address.
     */
    private void initData() {
        //1. 设定定时
        long sleepTime = PlayerManager.getInstance().getSleepTime();
        if (sleepTime == 0) {
            pw_tv_sleep.setCompoundDrawables(mSleep0Drawable, null, null, null);
        } else if (sleepTime == 1800000L) {
            pw_tv_sleep.setCompoundDrawables(mSleep30Drawable, null, null, null);
        } else if (sleepTime == 3600000L) {
            pw_tv_sleep.setCompoundDrawables(mSleep60Drawable, null, null, null);
        } else if (sleepTime == 5400000L) {
            pw_tv_sleep.setCompoundDrawables(mSleep90Drawable, null, null, null);
        }
        //2 . 设置是否已经缓存
        CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean chapter = PlayerManager.getInstance().getPlayChapter();
        if (chapter != null) {
            if (Aria.download(mActivity).taskExists(chapter.playAddress)) {
                pw_tv_download.setText("已缓存");
            } else {
                pw_tv_download.setText("缓存");
            }
        } else {
            pw_tv_download.setText("缓存");
        }
    }

    private void initView() {
        mSleep0Drawable = UiUtils.paddingDrawable(R.drawable.course_player_sleep);
        mSleep30Drawable = UiUtils.paddingDrawable(R.drawable.course_player_30m);
        mSleep60Drawable = UiUtils.paddingDrawable(R.drawable.course_player_60m);
        mSleep90Drawable = UiUtils.paddingDrawable(R.drawable.course_player_90m);

        View contentView = UiUtils.inflate(R.layout.pw_chapter_lecture_palayer_function);

        ButterKnife.bind(this, contentView);

        setContentView(contentView);
        // One listener is added for all popups. When the timer ends, the labels of the latest popup
        // are refreshed from the player state and all notifications are cancelled.
        sCurrentPopup = new WeakReference<>(this);
        QuitTimer.getInstance().addOnTimerListener(TIMER_LISTENER);
    }

    /**
     * Static so that it holds no popup itself; it reaches the current one only through
     * sCurrentPopup. The remaining time passed to onTimer is ignored.
     */
    private static final QuitTimer.OnTimerListener TIMER_LISTENER = new QuitTimer.OnTimerListener() {
        @Override
        public void onTimer(long remain) {

        }

        @Override
        public void onTimerEnd() {
            PlayerFunctionPopupWindow popup = sCurrentPopup != null ? sCurrentPopup.get() : null;
            if (popup != null) {
                popup.initData();
            }
            //关闭通知栏
            PlayerNotification.getInstance().cancelAll();
        }
    };

    private void setPopConfig() {
        // mHeight is kept because showUp also needs it to lift the window above the anchor.
        mWidth = (int) UiUtils.getDimension(R.dimen.x210);
        mHeight = (int) UiUtils.getDimension(R.dimen.y284);

        setWidth(mWidth);
        setHeight(mHeight);
        // 设置有焦点
        setFocusable(true);
        // 设置非焦点可触摸
        setOutsideTouchable(true);
        // 设置背景，弹出带PopupWindow之后按back键使PopupWindow消失
        setBackgroundDrawable(new BitmapDrawable());
    }


    /**
     * The playing chapter is read once per click. The sleep action ignores it, while the cache and
     * homework actions return early without dismissing when it is null.
     */
    @OnClick({R.id.pw_tv_sleep, R.id.pw_tv_download, R.id.pw_tv_work})
    public void bkOnClick(View view) {
        //获取当前播放的章节
        CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean chapter = PlayerManager.getInstance().getPlayChapter();

        switch (view.getId()) {
            case R.id.pw_tv_sleep:
                long sleepTime = PlayerManager.getInstance().getSleepTime();
                // Each tap advances the timer one step in the cycle 0 → 30 → 60 → 90 minutes →
                // off; for example, a running 60-minute timer becomes 90 minutes. A sleep time
                // outside these four values matches no branch, and nothing changes.
                if (sleepTime == 0) {
                    ToastUtils.showShort("30分钟后停止播放");
                    PlayerManager.getInstance().sleep(1800000L);
                    pw_tv_sleep.setCompoundDrawables(mSleep30Drawable, null, null, null);
                } else if (sleepTime == 1800000L) {
                    ToastUtils.showShort("60分钟后停止播放");
                    PlayerManager.getInstance().sleep(3600000L);
                    pw_tv_sleep.setCompoundDrawables(mSleep60Drawable, null, null, null);
                } else if (sleepTime == 3600000L) {
                    ToastUtils.showShort("90分钟后停止播放");
                    PlayerManager.getInstance().sleep(5400000L);
                    pw_tv_sleep.setCompoundDrawables(mSleep90Drawable, null, null, null);
                } else if (sleepTime == 5400000L) {
                    PlayerManager.getInstance().sleep(0L);
                    pw_tv_sleep.setCompoundDrawables(mSleep0Drawable, null, null, null);
                }
                break;
            case R.id.pw_tv_download:
                // Here the permission check comes before the null-chapter check, whereas the
                // homework case checks the chapter first.
                if (!isPayProduct && mIsFree == 1) {
                    ToastUtils.showShort("暂时没有权限，请购买后重试");
                    return;
                }
                if (chapter == null) {
                    return;
                }
                if (Aria.download(mActivity).taskExists(chapter.playAddress)) {
                    ToastUtils.showShort("已缓存");
                } else {
                    // 下载这一章
                    Gson gson = new Gson();
                    // The course fields are written onto the chapter object held by PlayerManager
                    // before it is serialized. The JSON stored as the task's extend field
                    // therefore carries the course name, picture, product id and type alongside
                    // the chapter data, and the file path is built from the course and chapter
                    // names.
                    chapter.courseName = mCourseName;
                    chapter.coursePic = mCoursePic;
                    chapter.productId = mProductId;
                    chapter.productType = mProductType;
                    LogUtils.e(new Gson().toJson(chapter));
                    Aria.download(mActivity).load(chapter.playAddress)
                            .setExtendField(gson.toJson(chapter))
                            .setFilePath(CourseUtils.getJiayiChacheFile(mActivity, chapter.courseName, chapter.catalogueName).getAbsolutePath()).create();
                    // The label and toast follow right after the task is created, not after the
                    // download finishes.
                    pw_tv_download.setText("已缓存");
                    ToastUtils.showShort("成功添加到缓存列表中");
                }
                dismiss();
                break;
            case R.id.pw_tv_work:
                if (chapter == null) {
                    return;
                }
                if (!isPayProduct && mIsFree == 1) {
                    ToastUtils.showShort("暂时没有权限，请购买后重试");
                } else {
                    //产看当前播放的课程
                    if (chapter.taskStatus == 0) {
                        ToastUtils.showShort("该节课暂无作业");
                    } else if (chapter.taskStatus == 1) {
                        //跳转作业
                        JiaYiIntentUtils.chapterWork(mActivity, mCourseName, chapter.catalogueName, chapter.courseCatalogueId, mProductType, mProductId);
                    } else if (chapter.taskStatus == 2 || chapter.taskStatus == 3) {
                        //查看作业详情
                        JiaYiIntentUtils.enterIntoJyHomeWorkDetail(mActivity, chapter.courseCatalogueId);
                    }
                }
                dismiss();
                break;
        }
    }

    private static final int USER_TASK_UNFINISH = 0;
    private static final int USER_TASK_FINISH = 1;

    /**
     * Places the window's top-left corner so the popup sits above the anchor: x is the anchor's
     * screen x minus x10, and y is the anchor's top minus the popup height minus y18. For example,
     * an anchor top at 1000 px with mHeight 284 px and y18 at 18 px gives y = 698. initData then
     * refreshes the labels, since the timer or cache state may have changed since construction.
     */
    public void showUp(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - (int) UiUtils.getDimension(R.dimen.x10),
                location[1] - mHeight - (int) UiUtils.getDimension(R.dimen.y18));
        initData();
    }

}

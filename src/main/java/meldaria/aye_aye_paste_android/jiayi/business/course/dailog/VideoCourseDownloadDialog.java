/*
 * Shows a full-height dialog docked to the right that lists a course's chapters for offline
 * caching, lets the user pick a clarity, and queues Aria download tasks for one tapped chapter or
 * for all chapters. setDownloadList must be called before either download path is used. It
 * supplies the host activity for the purchase check, the course info (clarity list and course
 * type) and the chapter list, and it builds or refreshes the adapter. mCurrentClarity indexes
 * mClarity and decides which play address of a chapter is downloaded. On mobile data, both paths
 * first ask for confirmation through VideoDownloadDialog.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.dailog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.VideoCourseDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.adapter.VideoCourseDownloadAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDownload;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.CourseUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.StorageUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;

import com.arialyy.aria.core.Aria;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import dev.utils.app.toast.ToastUtils;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频全屏后右侧弹出视频列表
 */

public class VideoCourseDownloadDialog extends Dialog {

    /**
     * Message code that mHandler switches on; download() sends one such message per chapter it
     * queues, with the chapter bean as obj.
     */
    private static final int CODE_DOWNLOAD_CHAPTER = 0X65;//下载单个视频
    private View mView;
    private TextView tv_change_clarity;
    private RecyclerView rv_download;
    private TextView tv_all_cache;
    private TextView tv_cache_manager;

    private VideoChangeClarityDialog mChangeClarityDialog;//修改清晰度
    /**
     * Starts empty, so getDownloadAddress finds no URL until setDownloadList replaces it with
     * courseVoBean.sharpness.
     */
    private List<String> mClarity = new ArrayList<>();//支持的清晰度
    /**
     * Index into mClarity; its entry is compared with each play address's typeName to pick the
     * URL. setVideoClarity resets it to 0 and the clarity picker changes it.
     */
    private int mCurrentClarity;//当前的清晰度
    private VideoCourseDownloadAdapter mCourseDownloadAdapter;
    private ImageView iv_dismiss;
    /**
     * Shared with the adapter and read on the IO pool by download(); assigned only in
     * setDownloadList.
     */
    private List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean> mVideoDownloadLists;
    /**
     * While null, isCanDownload returns false, so every download path stops with the purchase
     * toast.
     */
    private VideoCourseDetailActivity mActivity;
    /**
     * While null, isDownload always returns false and copyCourseFields changes nothing.
     */
    private CourseDownload.DownloadCourseVoBean mCourseVoBean;
    /**
     * Serialises the chapter into the Aria task's extend field, so the task carries the chapter's
     * data.
     */
    private Gson mGson = new Gson();

    public VideoCourseDownloadDialog(@NonNull Context context) {
        super(context, R.style.VideoCourseFullCatalogue);
        init(context);
    }

    /**
     * initView must run first because initConfig sets mView, which initView inflates, as the
     * content view.
     */
    private void init(Context context) {
        initView(context);
        initConfig(context);
    }

    private void initConfig(Context context) {
        setCanceledOnTouchOutside(true);
        // Content view is set before operateView so the window attributes are adjusted on the
        // configured window.
        setContentView(mView);
        operateView();
    }

    private void initView(Context context) {
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_video_full_right_download, null);
        tv_change_clarity = (TextView) mView.findViewById(R.id.tv_change_clarity);
        rv_download = (RecyclerView) mView.findViewById(R.id.rv_download);
        tv_all_cache = (TextView) mView.findViewById(R.id.tv_all_cache);
        tv_cache_manager = (TextView) mView.findViewById(R.id.tv_cache_manager);
        iv_dismiss = (ImageView) mView.findViewById(R.id.iv_dismiss);
        // Created once and reused every time the clarity label is tapped.
        mChangeClarityDialog = new VideoChangeClarityDialog(context);

        tv_change_clarity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChangeClarityDialog != null) {
                    // Passes the current index and list on each open so the picker reflects any
                    // list replaced by setDownloadList.
                    mChangeClarityDialog.setClarityList(mCurrentClarity, mClarity);
                    mChangeClarityDialog.show();
                }
            }
        });
        iv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mChangeClarityDialog.setChangeClarityListener(new VideoChangeClarityDialog.OnChangeClarityListener() {
            @Override
            public void onChangeClarity(int position) {
                // Only later downloads use the new clarity, because getDownloadAddress and
                // downloadCourse read mCurrentClarity when they run; tasks already created are
                // left unchanged.
                mCurrentClarity = position;
                tv_change_clarity.setText(mClarity.get(mCurrentClarity));

                if (mChangeClarityDialog.isShowing()) {
                    mChangeClarityDialog.dismiss();
                }
            }
        });
        tv_all_cache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On mobile data the confirmation dialog decides and no connectivity check is
                // made; otherwise a missing connection stops the download with a toast.
                if (NetworkUtils.isMobileData()) {
                    //是4g就提示 是否继续
                    final VideoDownloadDialog videoDownloadDialog = new VideoDownloadDialog(getContext());
                    videoDownloadDialog.setCommitClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //确定继续下载
                            download();
                            videoDownloadDialog.dismiss();
                        }
                    });
                    videoDownloadDialog.show();
                } else {
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showShort("网络连接异常，请检查您的网络状态");
                        return;
                    }
                    download();
                }
            }
        });
        tv_cache_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no top activity the click does nothing.
                if (ActivityUtils.getTopActivity() == null) {
                    return;
                }
                JiaYiIntentUtils.myCourseDownload(ActivityUtils.getTopActivity());
            }
        });
    }

    /**
     * 下载
     */
    private void download() {
        // The purchase check runs before any background work is started.
        if (!isCanDownload()) {
            ToastUtils.showShort("购买后支持缓存");
            return;
        }
        // The loop only picks chapters; the Aria tasks themselves are created later in mHandler.
        AppHelper.ThreadManager.runOnIoPool(new Runnable() {
            @Override
            public void run() {
                int downloadCount = 0;
                for (CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean bean :
                        mVideoDownloadLists) {
                    // Skips chapters that already have a task and chapters with no URL at the
                    // current clarity; only the rest are counted and queued.
                    if (isDownload(bean)) {
                        continue;
                    }
                    if (TextUtils.isEmpty(getDownloadAddress(bean.playAddressVoList))) {
                        continue;
                    }
                    downloadCount++;
                    // Course fields are copied before the message is sent, so the JSON written
                    // into the task includes them.
                    copyCourseFields(bean);

                    Message message = mHandler.obtainMessage();
                    message.what = CODE_DOWNLOAD_CHAPTER;
                    message.obj = bean;
                    mHandler.sendMessage(message);
                }

                final int finalDownloadCount = downloadCount;
                // Returns to the UI thread to refresh the list and show the toast. Example: 5
                // chapters, 2 already queued, 1 with no matching clarity gives a count of 2 and
                // the success toast; a count of 0 gives the "nothing to cache" toast.
                if (mView != null) {
                    mView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mCourseDownloadAdapter != null) {
                                mCourseDownloadAdapter.setNewData(mVideoDownloadLists);
                            }
                            // The all-start flag is stored after every batch, even when nothing
                            // was queued.
                            StorageUtils.setDownloadStateAllStart(true);
                            ToastUtils.showShort(BaseApplication.getAppContext(), finalDownloadCount == 0 ? "没有可以缓存的任务" : "成功添加到缓存列表中");
                        }
                    });
                }
            }
        });
    }

    /**
     * 判断是否可以下载
     * 开通后才能下载
     */
    private boolean isCanDownload() {
        if (mActivity == null) {
            return false;
        }
        return mActivity.isBuyCourseOrFree();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CODE_DOWNLOAD_CHAPTER:
                    // Null objects or objects of another type are ignored.
                    if (msg.obj == null) {
                        return;
                    }
                    if (msg.obj instanceof CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean) {
                        CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean course = (CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean) msg.obj;
                        // The URL is looked up again when the message is handled, so a clarity
                        // change between sending and handling decides which URL is used.
                        String url = getDownloadAddress(course.playAddressVoList);
                        if (TextUtils.isEmpty(url)) {
                            break;
                        }
                        Aria.download(VideoCourseDownloadDialog.this)
                                .load(url)
                                .setExtendField(mGson.toJson(course))
                                .setFilePath(CourseUtils.getJiayiChacheFile(getContext(), course.courseName, course.catalogueName).getAbsolutePath())
                                .create();
                    }
                    break;
            }
        }
    };

    /**
     * Makes the window fullscreen, sets its width from a dimension resource and its height to
     * full, and docks it right; any exception is swallowed and the window keeps its default size.
     */
    private void operateView() {
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        try {
            lp.width = (int) UiUtils.getDimension(R.dimen.x667);
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.x = 0;
            lp.gravity = Gravity.RIGHT;
            dialogWindow.setAttributes(lp);
        } catch (Exception e) {
        }
    }

    /**
     * 设置下载列表
     */
    public void setDownloadList(VideoCourseDetailActivity mActivity, CourseDownload.DownloadCourseVoBean courseVoBean, List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean> downloadList) {
        this.mActivity = mActivity;
        this.mCourseVoBean = courseVoBean;
        this.mVideoDownloadLists = downloadList;
        // A null courseVoBean keeps the previous clarity list.
        if (courseVoBean != null) {
            this.mClarity = courseVoBean.sharpness;
        }
        // Only the first call creates the adapter, sets the clarity label to the first entry and
        // attaches the layout manager. Later calls only replace the data, so the clarity index is
        // not reset and the adapter keeps the courseVoBean it was built with.
        if (mCourseDownloadAdapter == null) {
            setVideoClarity(mClarity);//设置放大清晰度
            mCourseDownloadAdapter = new VideoCourseDownloadAdapter(mActivity, courseVoBean, downloadList);
            rv_download.setLayoutManager(new LinearLayoutManager(getContext()));
            rv_download.setAdapter(mCourseDownloadAdapter);
        } else {
            mCourseDownloadAdapter.setNewData(downloadList);
        }
        // Registered again on each call so the listener captures this call's downloadList, which
        // taps index into.
        mCourseDownloadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isCanDownload()) {
                    ToastUtils.showShort("购买后支持缓存");
                    return;
                }
                // A chapter that already has a task is ignored without feedback.
                boolean exists = isDownload(downloadList.get(position));
                if (exists) {
                    return;
                }
                if (NetworkUtils.isMobileData()) {
                    //是4g就提示 是否继续
                    final VideoDownloadDialog videoDownloadDialog = new VideoDownloadDialog(getContext());
                    videoDownloadDialog.setCommitClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //确定继续下载
                            downloadCourse(downloadList.get(position));
                            videoDownloadDialog.dismiss();
                        }
                    });
                    videoDownloadDialog.show();
                } else {
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showShort("网络连接异常，请检查您的网络状态");
                        return;
                    }
                    downloadCourse(downloadList.get(position));
                }

                // Runs right after the tap, so on mobile data the list refreshes before the user
                // has confirmed.
                if (mCourseDownloadAdapter != null) {
                    mCourseDownloadAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 判断 当前选择的课程是否下载过
     */
    private boolean isDownload(CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean data) {
        //查询 这个视频是否已有下载任务
        if (mCourseVoBean == null || data == null) {
            return false;
        }

        // For courseType 2 a chapter counts as downloaded if a task exists for any of its play
        // addresses, at any clarity; other types check only the single playAddress field.
        if (mCourseVoBean.courseType == 2) {
            List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean.PlayAddressVoListBean> playAddressVoList = data.playAddressVoList;
            if (playAddressVoList == null || playAddressVoList.size() == 0) {
                return false;
            }

            for (CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean.PlayAddressVoListBean district : playAddressVoList) {
                if (Aria.download(this).taskExists(district.videoUrl)) {
                    return true;
                }
            }
            return false;
        }

        return Aria.download(this).taskExists(data.playAddress);
    }


    private void setVideoClarity(List<String> clarity) {
        // A null or empty list leaves the label and index unchanged.
        if (clarity == null || clarity.size() == 0) {
            return;
        }
        mCurrentClarity = 0;
        tv_change_clarity.setText(clarity.get(0));
    }

    /**
     * Copies course-level fields onto a chapter before it is serialised, so the saved task still
     * has the course name, picture and type.
     */
    private void copyCourseFields(CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean bean) {
        // With no course info the chapter is serialised without these fields.
        if (mCourseVoBean != null) {
            bean.courseName = mCourseVoBean.courseName;
            bean.coursePic = mCourseVoBean.coursePic;
            bean.productId = mCourseVoBean.productId;
            bean.productType = mCourseVoBean.productType;
            bean.courseType = mCourseVoBean.courseType;
        }
    }

    /**
     * 加入下载列表
     */
    private void downloadCourse(CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean course) {
        copyCourseFields(course);
        // Walks all play addresses and creates a task only for those whose typeName matches the
        // current clarity, checking isDownload again before each one. Example: mClarity
        // ["SD","HD"] with index 1 and addresses typed SD and HD queues only the HD URL.
        for (int j = 0; j < course.playAddressVoList.size(); j++) {
            CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean.PlayAddressVoListBean district = course.playAddressVoList.get(j);
            if (TextUtils.equals(mClarity.get(mCurrentClarity), district.typeName)) {
                if (isDownload(course)) {
                    continue;
                }

                //开始下载
                Aria.download(this)
                        .load(district.videoUrl)
                        .setExtendField(mGson.toJson(course))
                        .setFilePath(CourseUtils.getJiayiChacheFile(getContext(), course.courseName, course.catalogueName).getAbsolutePath())
                        .create();
                // The adapter is refreshed after each task is created so the list shows the new
                // state.
                mCourseDownloadAdapter.setNewData(mVideoDownloadLists);
            }
        }
    }


    private String getDownloadAddress(List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean.PlayAddressVoListBean> address) {
        // An index past the end, such as index 0 on an empty list, yields an empty string, which
        // callers treat as nothing to download.
        if (mClarity == null || mCurrentClarity >= mClarity.size()) {
            return "";
        }

        if (address == null) {
            return "";
        }

        // The first address whose typeName matches wins.
        for (int i = 0; i < address.size(); i++) {
            if (TextUtils.equals(mClarity.get(mCurrentClarity), address.get(i).typeName)) {
                return address.get(i).videoUrl;
            }
        }
        return "";
    }

}

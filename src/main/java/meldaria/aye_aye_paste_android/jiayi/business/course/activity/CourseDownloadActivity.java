/*
 * Pages through a course's chapters from the server, lets the user check the ones not yet cached,
 * and creates Aria download tasks for them. getCourseDownloadList loads pages into
 * mCourseDownloadList. setCourseDownloadList then hands that list to the adapter and recomputes
 * the checked count, the select-all label and the bottom bar. Selection lives in each chapter
 * bean's isChecked flag: allSelete and the item click listener write it, while isAll and
 * getCheckDownloadCount read it. On confirm, download walks a snapshot of the list on an IO thread
 * and posts each checked chapter to MyHandler, which creates the task using the clarity picked in
 * selectClarity.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.jiayi.business.course.adapter.CourseDownloadAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDownload;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDownload.DownloadCourseVoBean;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.CourseUtils;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.utils.StorageUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arialyy.aria.core.Aria;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

/**
 * 选择缓存的课程
 */
public class CourseDownloadActivity extends JiaYiBaseActivity implements OnLoadmoreListener {

    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;
    @BindView(R.id.ll_select_clarity)
    LinearLayout ll_select_clarity;
    @BindView(R.id.tv_clarity)
    TextView tv_clarity;
    @BindView(R.id.ll_download_bottom)
    LinearLayout ll_download_bottom;
    @BindView(R.id.tv_all_selete)
    TextView tv_all_selete;
    @BindView(R.id.tv_download)
    TextView tv_download;
    /**
     * 1-based index of the last requested page. getCourseDownloadList resets it to 1 on refresh,
     * advances it on load-more and steps it back when a load-more fails, so a retry asks for the
     * same page.
     */
    private int mCurrent = 1;
    private int mPageSize = 20;
    /**
     * Read from the intent in getIntentExtras, -1 when the extra is absent, and passed unchanged
     * to the request.
     */
    private int mProductId;
    private int mCourseId;
    private CourseDownloadAdapter mCourseDownloadAdapter;
    /**
     * Chapters of all loaded pages, replaced on refresh and appended to on load-more. The adapter
     * receives this same list, and each bean's isChecked flag is the selection state.
     */
    private List<CourseCatalogueChildrenListBean> mCourseDownloadList;
    /**
     * Course-level info from the latest response; supplies courseType and the course fields copied
     * into each chapter before download. Null until the first successful load.
     */
    private DownloadCourseVoBean mDownloadCourseVo;
    /**
     * Clarity names from the server's sharpness list, only set for courseType 2 when that list is
     * non-empty.
     */
    private List<String> mClaritys;
    /**
     * Index into mClaritys of the selected clarity; starts at 0 and is reset to 0 when a later
     * response lists fewer clarities.
     */
    private int mCurrentClarity;
    /**
     * Message code MyHandler acts on; messages with other codes are ignored.
     */
    private static final int CODE_DOWNLOAD_CHAPTER = 101;
    /**
     * Created in initView with the no-argument Handler constructor, so it runs on the looper of
     * the thread that calls initView, and every Aria task is created there.
     */
    private MyHandler mHandler;

    /**
     * Creates one Aria download task per message and holds the activity only through a weak
     * reference, so queued messages don't keep the screen reachable.
     */
    private static class MyHandler extends Handler {
        private WeakReference<CourseDownloadActivity> mActivity;
        private Gson mGson = new Gson();

        public MyHandler(CourseDownloadActivity activity) {
            this.mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CourseDownloadActivity activity = mActivity.get();
            if (msg.what == CODE_DOWNLOAD_CHAPTER) {
                Object obj = msg.obj;
                if (obj != null && obj instanceof CourseCatalogueChildrenListBean) {
                    CourseCatalogueChildrenListBean bean = (CourseCatalogueChildrenListBean) obj;
                    // The bean is stored as JSON in the task's extend field so the chapter details
                    // travel with the task. The URL depends on the clarity selected when the
                    // message is handled, and the file path is built from the course and chapter
                    // names.
                    Aria.download(activity)
                            .load(activity.getDownloadAddress(bean))
                            .setExtendField(mGson.toJson(bean))
                            .setFilePath(CourseUtils.getJiayiChacheFile(activity, bean.courseName, bean.catalogueName).getAbsolutePath())
                            .create();
                }
            }
        }
    }

    /**
     * Requests the storage permission group when it is not granted; a denial finishes the
     * activity, and a grant needs no further action.
     */
    private void getDownloadPermissions() {
        if (!PermissionUtils.isGranted("android.permission-group.STORAGE")) {
            PermissionUtils.permission("android.permission-group.STORAGE").callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                } @Override public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    CourseDownloadActivity.this.finish();
                }
            }).request();
        }
    }

    private void getIntentExtras() {
        Intent intent = getIntent();
        mProductId = intent.getIntExtra("productId", -1);
        mCourseId = intent.getIntExtra("courseId", -1);
    }

    @OnClick({R.id.ll_select_clarity, R.id.tv_all_selete, R.id.tv_download})
    public void bkOnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_select_clarity:
                selectClarity();
                break;
            case R.id.tv_all_selete:
                allSelete();
                break;
            case R.id.tv_download:
                downloadByData();
                break;
        }
    }

    /**
     * If every undownloaded chapter is already checked, all of them are unchecked; otherwise all
     * are checked. Downloaded chapters keep their flag. The list then goes back through
     * setCourseDownloadList to redraw rows and labels.
     */
    private void allSelete() {
        if (mCourseDownloadList == null) return;
        boolean selected = isAll();
        for (CourseCatalogueChildrenListBean item : mCourseDownloadList) {
            boolean isDownload = isDownload(item);
            if (!isDownload) {
                item.isChecked = !selected;
            }
        }
        setCourseDownloadList(mDownloadCourseVo, mCourseDownloadList);
    }

    /**
     * Nothing checked, or no adapter yet, shows a prompt. On mobile data the download starts only
     * after the user confirms the Wi-Fi dialog; on any other connection it starts directly;
     * offline shows a network error.
     */
    private void downloadByData() {
        int checkDownloadCount = getCheckDownloadCount();
        if (mCourseDownloadAdapter == null || checkDownloadCount == 0) {
            showToast("请选择要缓存的课程");
        } else if (NetworkUtils.isMobileData()) {
            CourseUtils.showWifiDialog(this, null, v -> download());
        } else if (NetworkUtils.isConnected()) {
            download();
        } else {
            showToast("网络连接异常，请检查您的网络状态");
        }
    }

    private void download() {
        // Allows up to four concurrent Aria tasks before any are queued.
        Aria.get(this).getDownloadConfig().setMaxTaskNum(4);
        // A copy, so the background loop walks a list that a load-more on the UI thread cannot
        // grow mid-loop. The beans are shared, so the fields written below also appear in the
        // screen's list.
        final List<CourseCatalogueChildrenListBean> items = new ArrayList<>(mCourseDownloadList);
        AppHelper.ThreadManager.getIoExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for (CourseCatalogueChildrenListBean item : items) {
                    if (item.isChecked) {
                        // Copies the course name, picture and product fields into the chapter so
                        // the JSON attached to its task in MyHandler carries them.
                        if (mDownloadCourseVo != null) {
                            item.courseName = mDownloadCourseVo.courseName;
                            item.coursePic = mDownloadCourseVo.coursePic;
                            item.productId = mDownloadCourseVo.productId;
                            item.productType = mDownloadCourseVo.productType;
                        }
                        // The task itself is created by the handler rather than on this IO thread.
                        Message message = mHandler.obtainMessage();
                        message.what = CODE_DOWNLOAD_CHAPTER;
                        message.obj = item;
                        mHandler.sendMessage(message);
                    }
                }
                // Posted to the main looper after all chapter messages, so those tasks are created
                // before this runnable finishes the screen.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        StorageUtils.setDownloadStateAllStart(true);
                        showToast("成功添加到缓存列表中");
                        finish();
                    }
                });
            }
        });
    }

    private boolean isAll() {
        int checkDownloadCount = 0;
        int downloadCount = 0;
        if (mCourseDownloadList == null) return false;
        for (CourseCatalogueChildrenListBean item : mCourseDownloadList) {
            boolean isDownload = isDownload(item);
            if (isDownload) {
                downloadCount++;
            }
            if (item.isChecked) {
                checkDownloadCount++;
            }
        }
        return mCourseDownloadList.size() - downloadCount == checkDownloadCount;
    }

    /**
     * Shows a bottom sheet of clarities. Rows are added to the header layout while the
     * ArrayAdapter stays empty, and the current row is coloured and bold. Does nothing until a
     * response has supplied clarities.
     */
    private void selectClarity() {
        if (mClaritys == null || mClaritys.size() == 0) return;

        View inflate = UiUtils.inflate(R.layout.dialog_course_download_select_clarity);
        LinearLayout ll_clarity_item = inflate.findViewById(R.id.ll_clarity_item);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        ArrayAdapter adapter = new ArrayAdapter<>(CourseDownloadActivity.this, android.R.layout.simple_list_item_1);
        com.orhanobut.dialogplus.DialogPlus build = com.orhanobut.dialogplus.DialogPlus.newDialog(this)
                .setGravity(Gravity.BOTTOM)
                .setHeader(inflate)
                .setAdapter(adapter)
                .create();
        build.show();
        int c_4cd9b6 = UiUtils.getColor(R.color.c_4cd9b6);
        int c_333333 = UiUtils.getColor(R.color.c_333333);
        for (int i = 0; i < mClaritys.size(); i++) {
            View item_view = UiUtils.inflate(R.layout.dialog_course_download_select_clarity_item);
            TextView tv_item_clarity = item_view.findViewById(R.id.tv_item_clarity);
            tv_item_clarity.setText(mClaritys.get(i));
            tv_item_clarity.setTextColor(mCurrentClarity == i ? c_4cd9b6 : c_333333);
            tv_item_clarity.getPaint().setFakeBoldText(mCurrentClarity == i);
            ll_clarity_item.addView(item_view);
            // Copy of the loop index for the listener, since the loop variable itself is not
            // effectively final.
            int finalI = i;
            tv_item_clarity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picking a row stores the index and updates the label. It restyles every row
                    // so only the new one is highlighted, closes the sheet and passes the clarity
                    // name to the adapter.
                    mCurrentClarity = finalI;
                    tv_clarity.setText(mClaritys.get(mCurrentClarity));
                    for (int j = 0; j < ll_clarity_item.getChildCount(); j++) {
                        View childAt = ll_clarity_item.getChildAt(j);
                        TextView tv_item_clarity1 = childAt.findViewById(R.id.tv_item_clarity);
                        tv_item_clarity1.setTextColor(mCurrentClarity == j ? c_4cd9b6 : c_333333);
                        tv_item_clarity1.getPaint().setFakeBoldText(mCurrentClarity == j);
                    }
                    build.dismiss();
                    if (mCourseDownloadAdapter != null) {
                        mCourseDownloadAdapter.changeClarity(mClaritys.get(mCurrentClarity));
                    }
                }});
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                build.dismiss();
            }});
    }

    @Override protected int contentView() {
        return R.layout.activity_course_download;
    }

    /**
     * The handler is created here, before any download can be triggered; the back icon just
     * finishes.
     */
    @Override protected void initView() {
        mHandler = new MyHandler(CourseDownloadActivity.this);
        pull_to_refresh.setOnLoadMoreListener(this);
        mNavigationView.setOnPositiveIconListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Extras must be read before the first request, which sends productId and courseId.
     */
    @Override protected void initData(Bundle savedInstanceState) {
        getIntentExtras();
        getCourseDownloadList(true);
    }

    @Override protected void initListener() {
        mNavigationView.setTitle("选择缓存的课程");
        pull_to_refresh.setEnableRefresh(false);
    }

    /**
     * Requests go directly through BaseRetrofit, so no presenter is supplied.
     */
    @Override protected BasePresenter presenter() {
        return null;
    }

    /**
     * Retrying from the empty state reloads page one.
     */
    @Override
    public void onStateEmpty() {
        getCourseDownloadList(true);
    }

    /**
     * Same reload from page one as the empty state.
     */
    @Override
    public void onStateError() {
        getCourseDownloadList(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on every resume, so coming back after the permission was revoked asks
        // again.
        getDownloadPermissions();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Pull-up loads the next page.
        getCourseDownloadList(false);
    }

    /**
     * Refresh restarts at page 1; load-more advances the page before the request is sent. The
     * subscription is registered through addDisposable.
     */
    private void getCourseDownloadList(boolean refresh) {
        if (refresh) {
            mCurrent = 1;
        } else {
            mCurrent++;
        }
        addDisposable(BaseRetrofit.jiayi().courseDownload(mProductId, mCourseId, mCurrent, mPageSize)
                .compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseSubscriber<CourseDownload>() {
                    @Override
                    public void onFailure(Throwable ex, String errorCode, String msg) {
                        // A failed load-more rolls the page back: if page 3 fails, mCurrent
                        // returns to 2 and the next pull asks for page 3 again.
                        if (!refresh) {
                            mCurrent--;
                        }
                        pull_to_refresh.finishRefresh();
                        pull_to_refresh.setLoadMoreByTotal(999);
                        // The state layout gets the error together with the current list, which
                        // may still hold earlier pages.
                        mStateLayout.setStateLayout(ex, mCourseDownloadList);
                    }

                    @Override
                    public void onSuccess(CourseDownload response, String msg) {
                        mDownloadCourseVo = response.downloadCourseVo;
                        // Only courseType 2 offers a clarity choice. The selection falls back to
                        // the first clarity the server lists when it is out of range.
                        if (mDownloadCourseVo.courseType == 2) {
                            ll_select_clarity.setVisibility(View.VISIBLE);
                            if (mDownloadCourseVo.sharpness != null && mDownloadCourseVo.sharpness.size() != 0) {
                                mClaritys = mDownloadCourseVo.sharpness;
                                if (mCurrentClarity >= mClaritys.size()) {
                                    mCurrentClarity = 0;
                                }
                                tv_clarity.setText(mClaritys.get(mCurrentClarity));
                            }
                        }
                        List<CourseCatalogueChildrenListBean> list = response.courseCatalogueChildrenPageInfo.list;
                        // A refresh or first load replaces the list outright, even with null;
                        // later pages are appended, and a null page leaves it unchanged.
                        if (refresh || mCourseDownloadList == null) {
                            mCourseDownloadList = list;
                        } else if (list != null) {
                            mCourseDownloadList.addAll(list);
                        }
                        setCourseDownloadList(mDownloadCourseVo, mCourseDownloadList);
                        pull_to_refresh.finishRefresh();
                        // The server's total tells the refresh view whether more pages remain.
                        pull_to_refresh.setLoadMoreByTotal(response.courseCatalogueChildrenPageInfo.total);
                        mStateLayout.setStateLayout(null, mCourseDownloadList);
                    }
                }));
    }

    /**
     * Returns the selected clarity name, or an empty string when none are known; used as the
     * adapter's initial clarity.
     */
    private String getClarity() {
        if (mClaritys != null && mCurrentClarity < mClaritys.size()) {
            return mClaritys.get(mCurrentClarity);
        }
        return "";
    }

    /**
     * For courseType 2, returns the videoUrl of the entry whose typeName matches the selected
     * clarity. It returns an empty string when no valid clarity is selected or the chapter has no
     * address list. Other course types use playAddress directly.
     */
    private String getDownloadAddress(CourseCatalogueChildrenListBean bean) {
        String playAddress = "";
        if (mDownloadCourseVo == null || bean == null) return playAddress;
        if (mDownloadCourseVo.courseType == 2) {
            if (mClaritys == null || mCurrentClarity >= mClaritys.size()) {
                return "";
            }
            List<CourseCatalogueChildrenListBean.PlayAddressVoListBean> playAddressVoList = bean.playAddressVoList;
            if (playAddressVoList == null) return playAddress;
            for (CourseCatalogueChildrenListBean.PlayAddressVoListBean item : playAddressVoList) {
                if (TextUtils.equals(mClaritys.get(mCurrentClarity), item.typeName)) {
                    return item.videoUrl;
                }
            }
        }
        // no address for the selected clarity: fall back to the default play address
        return bean.playAddress;
    }

    /**
     * A chapter counts as downloaded when Aria already has a task for its URL. For courseType 2
     * any of its clarity URLs counts, so a task at another clarity still marks it. Other types
     * check playAddress only.
     */
    private boolean isDownload(CourseCatalogueChildrenListBean bean) {
        if (mDownloadCourseVo == null || bean == null) return false;
        if (mDownloadCourseVo.courseType == 2) {
            List<CourseCatalogueChildrenListBean.PlayAddressVoListBean> playAddressVoList = bean.playAddressVoList;
            if (playAddressVoList == null || playAddressVoList.size() == 0) return false;
            for (CourseCatalogueChildrenListBean.PlayAddressVoListBean item : playAddressVoList) {
                boolean taskExists = Aria.download(this).taskExists(item.videoUrl);
                if (taskExists) {
                    return true;
                }
            }
        } else {
            return Aria.download(this).taskExists(bean.playAddress);
        }
        return false;
    }

    /**
     * Updates only the confirm label from the current checked count.
     */
    private void setDownloadCount() {
        tv_download.setText("确认缓存(" + getCheckDownloadCount() + ")");
    }

    /**
     * Creates the adapter and layout manager on the first call and afterwards only hands over the
     * list. It then recounts downloaded and checked chapters: 取消全选 shows only when every
     * undownloaded chapter is checked and at least one is. The bottom bar hides when the list is
     * empty or every chapter is downloaded.
     */
    private void setCourseDownloadList(DownloadCourseVoBean bean, List<CourseCatalogueChildrenListBean> list) {
        if (mCourseDownloadAdapter == null) {
            mCourseDownloadAdapter = new CourseDownloadAdapter(bean, getClarity(), list);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(mCourseDownloadAdapter);
        } else {
            mCourseDownloadAdapter.setNewData(list);
        }
        if (mCourseDownloadList != null) {
            int downloadCount = 0;
            int checkDownloadCount = 0;
            for (CourseCatalogueChildrenListBean item : mCourseDownloadList) {
                boolean isDownload = isDownload(item);
                if (isDownload) {
                    downloadCount++;
                }
                if (item.isChecked) {
                    checkDownloadCount++;
                }
            }
            boolean isAll = mCourseDownloadList.size() - downloadCount == checkDownloadCount;
            tv_download.setText("确认缓存(" + checkDownloadCount + ")");
            tv_all_selete.setText(isAll && checkDownloadCount != 0 ? "取消全选" : "全选");

            ll_download_bottom.setVisibility(mCourseDownloadList.size() == 0 || downloadCount == mCourseDownloadList.size() ? View.GONE : View.VISIBLE);
        }

        // The listener is set again on every call. A click on a downloaded chapter changes no flag
        // but still reruns this method, which redraws the rows and labels.
        mCourseDownloadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isDownload(mCourseDownloadList.get(position))) {

                    mCourseDownloadList.get(position).isChecked = !mCourseDownloadList.get(position).isChecked;

                    mCourseDownloadAdapter.setNewData(mCourseDownloadList);
                }
                setDownloadCount();
                setCourseDownloadList(bean, mCourseDownloadList);
            }});
    }

    /**
     * Counts every checked chapter, downloaded or not, for the confirm label and the
     * empty-selection guard in downloadByData.
     */
    private int getCheckDownloadCount() {
        if (mCourseDownloadList == null) return 0;
        int check_count = 0;
        for (int i = 0; i < mCourseDownloadList.size(); i++) {
            if (mCourseDownloadList.get(i).isChecked) {
                check_count++;
            }
        }
        return check_count;
    }

}

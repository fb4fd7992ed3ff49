/*
 * Shows either a course's finished downloads or every unfinished download in Aria's queue, chosen
 * by the "type" intent extra. Users can select and delete rows, play a file, or pause and resume
 * downloads. Task lists are built on the I/O pool from Aria's stored download entities and handed
 * to the main thread through MyHandler, which also runs cancellations and decides where a played
 * item opens. Each entity's str field holds a JSON catalogue child bean that is parsed to filter
 * by course, sort by listId and build play lists. initView registers with Aria and PlayerManager,
 * onDestroy unregisters both, and initData reads the extras before building the footer and loading
 * the list.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.VideoCourseDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.listener.OnPlayerEvent;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.PlayerManager;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.CourseUtils;
import meldaria.aye_aye_paste_android.jiayi.business.personal.adapter.CourseDownloadTaskAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.CourseDownloadTask;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.StorageUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadTaskListener;
import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：课程下载列表
 */
public class JyCourseDownloadTaskActivity extends JiaYiBaseActivity implements DownloadTaskListener {

    /**
     * Value of the "type" extra for the finished list, which keeps only tasks of mCourseId and
     * sorts them by listId.
     */
    public static final int EXTRAS_TYPE_COMPLETE = 0;

    /**
     * Value of the "type" extra for the in-progress list, which shows every not-complete Aria task
     * with no course filter.
     */
    public static final int EXTRAS_TYPE_DOWNLOAD = 1;

    /**
     * MyHandler code whose obj is a List<CourseDownloadTask> to display.
     */
    private static final int CODE_DOWNLOAD_DATA = 0;

    /**
     * MyHandler code whose obj is one checked CourseDownloadTask whose Aria entity is cancelled on
     * the main thread.
     */
    private static final int CODE_DOWNLOAD_DELETE = 1;

    /**
     * MyHandler code whose obj is the parsed catalogue beans of the whole list and whose arg1 is
     * the tapped position.
     */
    private static final int CODE_PLAY_LIST = 2;

    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;

    /**
     * Edit bar holding select-all and delete; setEditStatus shows it only while isEdit is true.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindView(R.id.tv_all_selete)
    TextView tv_all_selete;

    @BindView(R.id.tv_delete)
    TextView tv_delete;

    /**
     * Footer button whose action depends on mType: in the finished list it opens the download
     * screen for the course, in the in-progress list it pauses or resumes all tasks.
     */
    @BindView(R.id.tv_download_course)
    TextView tv_download_course;

    /**
     * type:0：=已缓存 ， 1：正在缓存
     */
    private int mType;

    /**
     * Course filter for the finished list and argument for the download screen; -1 when the extra
     * is absent.
     */
    private int mCourseId;

    /**
     * Created in initView; background jobs post their results through it, so list changes and Aria
     * cancels run on the thread that created it.
     */
    private Handler mHandler;

    private Gson mGson = new Gson();

    /**
     * Backing list of the adapter, replaced as a whole by setDownloadTaskData; it stays null until
     * the first load is posted, and each helper checks for that.
     */
    private List<CourseDownloadTask> mCourseDownloadTasks;

    private CourseDownloadTaskAdapter mDownloadAdapter;

    /**
     * Toggled by setEditStatus; while true, a row tap flips its checked flag instead of playing or
     * controlling the download, and MyHandler skips navigation.
     */
    private boolean isEdit;

    /**
     * true:下载中 。 false：暂停状态
     */
    private boolean isRunningTask;

    /**
     * Confirmation dialog shown before resuming all tasks while on mobile data.
     */
    private DialogPlus mWifiDialog;

    @Override
    protected int contentView() {
        return R.layout.activity_course_download_task;
    }

    @Override
    protected BasePresenter presenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Registering makes Aria call the DownloadTaskListener methods below; onDestroy
        // unregisters.
        Aria.download(this).register();
        this.mHandler = new MyHandler(this);
        this.mNavigationView.setNegativeText("编辑");
        this.pull_to_refresh.setEnableRefresh(false);
        this.pull_to_refresh.setEnableLoadMore(false);
        mStateLayout.setEmptyText("暂无缓存任务");
        mStateLayout.setEmptyDrawable(R.drawable.empty);
        // Player events only redraw the list; the listener is removed in onDestroy.
        PlayerManager.getInstance().addOnPlayerEventListener(mOnPlayerEvent);
    }

    /**
     * Holds the activity through a WeakReference, so a queued message does not keep a closed
     * activity alive; messages that arrive after it is collected are dropped.
     */
    private static class MyHandler extends Handler {

        private WeakReference<JyCourseDownloadTaskActivity> mActivity;

        public MyHandler(JyCourseDownloadTaskActivity activity) {
            this.mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            JyCourseDownloadTaskActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case CODE_DOWNLOAD_DATA:
                    // A null obj is ignored, so the current list stays on screen.
                    if (msg.obj == null) {
                        return;
                    }
                    List<CourseDownloadTask> tasks = (List<CourseDownloadTask>) msg.obj;
                    activity.setDownloadTaskData(tasks);
                    break;
                case CODE_DOWNLOAD_DELETE:
                    if (msg.obj == null || !(msg.obj instanceof CourseDownloadTask)) {
                        return;
                    }
                    CourseDownloadTask downloadTask = (CourseDownloadTask) msg.obj;
                    // Cancels by entity id only; rows leave the list in deleteRunningTask when
                    // onTaskCancel or onTaskComplete fires.
                    Aria.download(activity).load(downloadTask.downloadEntity.getId()).cancel();
                    break;
                case CODE_PLAY_LIST:
                    if (msg.obj == null) {
                        return;
                    }
                    List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean> catalogueChildrenListBeans = (List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean>) msg.obj;
                    CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean itemCatalog =
                            catalogueChildrenListBeans.get(msg.arg1);
                    // Edit mode may have been turned on while playTask ran on the I/O pool, and in
                    // that case the tap leads nowhere.
                    if (!activity.isEdit) {
                        Intent intent = new Intent();
                        intent.putExtra("productId", itemCatalog.productId);
                        intent.putExtra("courseId", itemCatalog.courseId);
                        // courseType selects the target: 1 opens chapter detail when online and
                        // otherwise plays offline; 2 opens VideoCourseDetailActivity with the bean
                        // parcelled; 3 opens JyCourseDetailActivity with productId and courseId;
                        // any other value does nothing.
                        if (itemCatalog.courseType == 1) {

                            if (NetworkUtils.isConnected()) {
                                JiaYiIntentUtils.chapterDetail(activity, itemCatalog.courseCatalogueId);
                            } else {
                                // Offline, the whole parsed list becomes PlayerManager's play list
                                // and playback starts at the tapped index.
                                PlayerManager.getInstance().setPlayList(catalogueChildrenListBeans);
                                PlayerManager.getInstance().play(msg.arg1);
                            }
                        } else if (itemCatalog.courseType == 2) {
                            Bundle extras = new Bundle();
                            extras.putParcelable("childrenListBean", itemCatalog);
                            intent.putExtras(extras);
                            intent.setClass(activity, VideoCourseDetailActivity.class);
                            activity.startActivity(intent);
                        } else if (itemCatalog.courseType == 3) {
                            intent.setClass(activity, JyCourseDetailActivity.class);
                            activity.startActivity(intent);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void initListener() {
        mNavigationView.setOnNegativeTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEditStatus();
            }
        });
    }

    /**
     * Order matters: mType must be read before setDownloadTaskStatus and getDownloadTaskData
     * branch on it.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        getIntentExtras();
        setDownloadTaskStatus();
        getDownloadTaskData();
    }

    /**
     * If every row is checked, all are cleared and the counter shows 0; otherwise all are checked
     * and the counter shows the size. With 2 of 5 checked, all 5 become checked and it reads '删除
     * (5)'. An empty list counts as all checked.
     */
    @SuppressLint("SetTextI18n")
    private void allSelete() {
        if (mCourseDownloadTasks == null) {
            return;
        }
        boolean allSelete = isAll();
        for (CourseDownloadTask downloadTask : mCourseDownloadTasks) {
            downloadTask.checked = !allSelete;
        }
        // Rebinding through setDownloadTaskData redraws the rows and installs a new click
        // listener.
        setDownloadTaskData(mCourseDownloadTasks);
        tv_delete.setText("删除 (" + (allSelete ? 0 : mCourseDownloadTasks.size()) + ")");
        tv_all_selete.setText(allSelete ? "全选" : "取消全选");
    }

    /**
     * The confirmation dialog opens only when at least one row is checked.
     */
    private void deleteTask() {
        if (!isSeleteTask()) {
            showToast("请选择需要删除的课程");
        } else {
            deleteDownloadTask();
        }
    }

    /**
     * Builds a centred DialogPlus with the confirmation view as its header; the empty ArrayAdapter
     * adds no rows. Confirming sends one cancel per checked task from the I/O pool, while the
     * counter reset and the edit-mode toggle happen at once on the main thread.
     */
    private void deleteDownloadTask() {
        View dialogView = View.inflate(this, R.layout.dialog_buy_study_card, null);
        TextView mTvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView mTvCommit = (TextView) dialogView.findViewById(R.id.tv_commit);
        TextView mTxContent = (TextView) dialogView.findViewById(R.id.tv_content);
        mTxContent.setText("确定要删除选中的课程吗？");
        ArrayAdapter mAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1);
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentBackgroundResource(R.color.transparent)
                .setHeader(dialogView)
                .setGravity(Gravity.CENTER)
                .setAdapter(mAdapter)
                .create();
        dialog.show();

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AppHelper.ThreadManager.runOnIoPool(new Runnable() {
                    @Override
                    public void run() {
                        if (mCourseDownloadTasks == null) {
                            return;
                        }
                        // Iterates a copy because deleteRunningTask removes entries from
                        // mCourseDownloadTasks as cancels are reported.
                        for (CourseDownloadTask task : new ArrayList<>(mCourseDownloadTasks)) {
                            if (task.checked) {
                                Message message = mHandler.obtainMessage();
                                message.what = CODE_DOWNLOAD_DELETE;
                                message.obj = task;
                                mHandler.sendMessage(message);
                            }
                        }
                    }
                });
                tv_delete.setText("删除 (0)");
                // setEditStatus toggles isEdit, so this leaves edit mode only when the dialog was
                // opened from edit mode.
                setEditStatus();
            }
        });
    }

    // Aria 下载回调: 进行中的任务刷新所在行, 完成或取消的任务移出列表
    @Override
    public void onWait(DownloadTask task) {
        updateTask(task);
    }

    @Override
    public void onPre(DownloadTask task) {
        updateTask(task);
    }

    @Override
    public void onTaskPre(DownloadTask task) {
        updateTask(task);
    }

    @Override
    public void onTaskResume(DownloadTask task) {
        updateTask(task);
    }

    @Override
    public void onTaskStart(DownloadTask task) {
        updateTask(task);
    }

    @Override
    public void onTaskStop(DownloadTask task) {
        updateTask(task);
    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        updateTask(task);
    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        // A failure only refreshes the row; the task stays in the list.
        updateTask(task);
    }

    @Override
    public void onNoSupportBreakPoint(DownloadTask task) {
        updateTask(task);
    }

    @Override
    public void onTaskCancel(DownloadTask task) {
        // Cancel and completion both remove the row; a task that is not in the list is ignored
        // because indexItem returns -1.
        deleteRunningTask(task);
    }

    @Override
    public void onTaskComplete(DownloadTask task) {
        deleteRunningTask(task);
    }

    @SuppressLint("SetTextI18n")
    private synchronized void deleteRunningTask(final DownloadTask task) {
        if (mCourseDownloadTasks == null) {
            return;
        }

        int i = indexItem(task);
        if (i != -1 && i >= 0 && i < mCourseDownloadTasks.size()) {
            mCourseDownloadTasks.remove(i);
            setDownloadTaskData(mCourseDownloadTasks);
            tv_delete.setText("删除 (" + getCheckedCount() + ")");
        }
    }

    /**
     * Counts the checked rows; returns 0 when no list is loaded.
     */
    private int getCheckedCount() {
        if (mCourseDownloadTasks == null) {
            return 0;
        }
        int count = 0;
        for (CourseDownloadTask task : mCourseDownloadTasks) {
            if (task.checked) {
                count++;
            }
        }
        return count;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getDownloadPermissions();
    }

    private void getDownloadPermissions() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Returns early when read and write storage permissions are both granted; otherwise the
        // app's own PermissionUtils asks for them with an explanation text.
        if (PermissionUtils.isGranted(permissions)) {
            return;
        }
        meldaria.aye_aye_paste_android.app.utils.permissions.PermissionUtils.request(this, permissions, "权限使用说明：\n用于保存课程文件到本地",
                new meldaria.aye_aye_paste_android.app.utils.permissions.PermissionUtils.PermissionCallback() {
            @Override
            public void onDenied() {
                finish();
            }

            @Override
            public void onGranted() {
                dev.utils.app.logger.DevLogger.i("同意开启权限");
            }
        });
    }

    /**
     * Builds the list on the I/O pool and posts it with CODE_DOWNLOAD_DATA. An mType that matches
     * neither constant, such as -1 from a missing extra, loads nothing and the list stays null.
     */
    private void getDownloadTaskData() {
        if (mType == EXTRAS_TYPE_COMPLETE) {
            AppHelper.ThreadManager.runOnIoPool(new Runnable() {
                @Override
                public void run() {
                    List<CourseDownloadTask> mTasks = new ArrayList<>();
                    List<DownloadEntity> completeEntities = Aria.download(JyCourseDownloadTaskActivity.this).getAllCompleteTask();
                    if (completeEntities != null) {
                        for (DownloadEntity completeEntity : completeEntities) {
                            // Parses each finished entity's str as a catalogue child bean; only
                            // beans whose courseId equals mCourseId are kept.
                            CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean courseCatalogueChildrenListBean =
                                    mGson.fromJson(completeEntity.getStr(), CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean.class);
                            if (mCourseId == courseCatalogueChildrenListBean.courseId) {
                                CourseDownloadTask downloadTask = new CourseDownloadTask();
                                downloadTask.downloadEntity = completeEntity;
                                mTasks.add(downloadTask);
                            }
                        }
                    }

                    // 按 listId 冒泡排序
                    for (int i = 0; i < mTasks.size() - 1; i++) {
                        // Each pass moves the largest remaining listId to the end and parses both
                        // JSON beans again for every comparison. For listIds 3,1,2 the first pass
                        // gives 1,3,2 and then 1,2,3.
                        for (int j = 0; j < mTasks.size() - i - 1; j++) {
                            CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean childrenListBean =
                                    mGson.fromJson(mTasks.get(j).downloadEntity.getStr(), CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean.class);

                            CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean childrenListBean2 =
                                    mGson.fromJson(mTasks.get(j + 1).downloadEntity.getStr(), CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean.class);
                            if (childrenListBean.listId > childrenListBean2.listId) {
                                CourseDownloadTask courseDownloadTask = mTasks.get(j);
                                mTasks.set(j, mTasks.get(j + 1));
                                mTasks.set(j + 1, courseDownloadTask);
                            }
                        }
                    }
                    // Posting hands the sorted list to setDownloadTaskData on the handler's
                    // thread.
                    Message message = mHandler.obtainMessage();
                    message.what = CODE_DOWNLOAD_DATA;
                    message.obj = mTasks;
                    mHandler.sendMessage(message);
                }
            });
        } else if (mType == EXTRAS_TYPE_DOWNLOAD) {
            AppHelper.ThreadManager.runOnIoPool(new Runnable() {
                @Override
                public void run() {
                    List<CourseDownloadTask> mTasks = new ArrayList<>();
                    // Every not-complete entity is listed in the order Aria returns them.
                    List<DownloadEntity> entities = Aria.download(JyCourseDownloadTaskActivity.this).getAllNotCompleteTask();
                    if (entities != null) {
                        for (DownloadEntity entity : entities) {
                            CourseDownloadTask downloadTask = new CourseDownloadTask();
                            downloadTask.downloadEntity = entity;
                            mTasks.add(downloadTask);
                        }
                    }

                    Message message = mHandler.obtainMessage();
                    message.what = CODE_DOWNLOAD_DATA;
                    message.obj = mTasks;
                    mHandler.sendMessage(message);
                }
            });
        }
    }

    /**
     * Both extras default to -1 when absent; -1 matches neither type constant.
     */
    private void getIntentExtras() {
        Intent intent = getIntent();
        this.mType = intent.getIntExtra("type", -1);
        this.mCourseId = intent.getIntExtra("courseId", -1);
    }

    /**
     * Wraps the callback's entity in a new CourseDownloadTask and uses indexOf, so the match
     * relies on CourseDownloadTask's equals. Returns -1 when nothing matches or no list is loaded.
     */
    private synchronized int indexItem(DownloadTask task) {
        if (mCourseDownloadTasks == null) {
            return -1;
        }
        CourseDownloadTask downloadTask = new CourseDownloadTask();
        downloadTask.downloadEntity = task.getDownloadEntity();
        return mCourseDownloadTasks.indexOf(downloadTask);
    }

    /**
     * True when every row is checked, and also for an empty list; false when no list is loaded or
     * any row is unchecked.
     */
    private boolean isAll() {
        if (mCourseDownloadTasks == null) {
            return false;
        }
        boolean isOk = true;
        for (CourseDownloadTask down : mCourseDownloadTasks) {
            if (!down.checked) {
                isOk = false;
                break;
            }
        }
        return isOk;
    }

    /**
     * True as soon as one checked row is found; false for a null or empty list.
     */
    private boolean isSeleteTask() {
        if (mCourseDownloadTasks == null) {
            return false;
        }
        boolean isOk = false;
        for (CourseDownloadTask down : mCourseDownloadTasks) {
            if (down.checked) {
                isOk = true;
                break;
            }
        }
        return isOk;
    }

    /**
     * Puts the callback's entity into the matched row so it shows current state, then rebinds only
     * that position in the adapter.
     */
    private synchronized void updateTask(DownloadTask task) {
        if (mCourseDownloadTasks == null) {
            return;
        }
        int i = indexItem(task);
        if (i != -1 && i >= 0 && i < mCourseDownloadTasks.size()) {
            CourseDownloadTask downloadTask = mCourseDownloadTasks.get(i);
            downloadTask.downloadEntity = task.getDownloadEntity();
            if (mDownloadAdapter != null) {
                mDownloadAdapter.setData(i, downloadTask);
            }
        }
    }

    /**
     * Flips edit mode and shows it in the navigation text, the bottom bar and the adapter.
     */
    private void setEditStatus() {
        isEdit = !isEdit;
        mNavigationView.setNegativeText(isEdit ? "取消" : "编辑");
        ll_bottom.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        if (mDownloadAdapter != null) {
            mDownloadAdapter.setEdit(isEdit);
        }
    }

    /**
     * Parses every row's bean in list order on the I/O pool and posts them with the tapped
     * position; MyHandler then chooses the target by courseType.
     */
    private void playTask(final int position) {
        AppHelper.ThreadManager.runOnIoPool(new Runnable() {
            @Override
            public void run() {
                if (mCourseDownloadTasks == null) {
                    return;
                }
                List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean> list = new ArrayList<>();
                for (CourseDownloadTask itemTask : mCourseDownloadTasks) {
                    list.add(mGson.fromJson(itemTask.downloadEntity.getStr(), CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean.class));
                }
                Message message = mHandler.obtainMessage();
                message.obj = list;
                message.arg1 = position;
                message.what = CODE_PLAY_LIST;
                mHandler.sendMessage(message);
            }
        });
    }

    /**
     * Makes the given list the backing list. The first call creates the adapter and layout
     * manager, and later calls swap the data. Each call then updates the empty state and the
     * select-all label and installs a new item click listener.
     */
    private void setDownloadTaskData(final List<CourseDownloadTask> downloadTasks) {
        mCourseDownloadTasks = downloadTasks;
        if (mDownloadAdapter == null) {
            // isRunningTask is passed when the adapter is created; later changes reach it through
            // setIsRunningTask.
            mDownloadAdapter = new CourseDownloadTaskAdapter(mCourseDownloadTasks, isRunningTask);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(mDownloadAdapter);
        } else {
            mDownloadAdapter.setNewData(mCourseDownloadTasks);
        }
        mStateLayout.setStateLayout(null, mCourseDownloadTasks);
        tv_all_selete.setText(isAll() ? "取消全选" : "全选");
        // The listener uses downloadTasks, which is the list just made the backing list; each
        // rebind replaces this listener with one on the new list.
        mDownloadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                CourseDownloadTask task = downloadTasks.get(position);
                final DownloadEntity downloadEntity = task.downloadEntity;
                // In edit mode a tap flips the row's checked flag and rebinds. Checking one row
                // when none were checked shows '删除 (1)'.
                if (isEdit) {
                    task.checked = !task.checked;
                    setDownloadTaskData(mCourseDownloadTasks);
                    tv_delete.setText("删除 (" + getCheckedCount() + ")");
                } else {
                    CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean catalogueChildrenListBean = mGson.fromJson(task.downloadEntity.getStr(), CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean.class);
                    final int downloadState = downloadEntity.getState();
                    final String downloadUrl = downloadEntity.getUrl();
                    // Branches on the entity's stored state: 4 stops the task; 1 plays the file if
                    // it exists, and otherwise cancels the entity, reloads the list and asks the
                    // user to download again; any other state resumes.
                    if (downloadState == 4) {
                        Aria.download(JyCourseDownloadTaskActivity.this)
                                .load(downloadEntity.getId())
                                .stop();
                    } else if (downloadState == 1) {
                        // A finished entity whose file is gone from disk cannot be played, so it
                        // is removed from Aria and the list reloads without it.
                        if (FileUtils.isFileExists(downloadEntity.getFilePath())) {
                            playTask(position);
                        } else {
                            Aria.download(JyCourseDownloadTaskActivity.this)
                                    .load(task.downloadEntity.getId())
                                    .cancel();
                            getDownloadTaskData();
                            showToast("该文件已删除，请重新缓存");
                        }
                    } else {
                        // On mobile data the resume waits for confirmation in the Wi-Fi dialog; on
                        // other networks it runs at once.
                        if (NetworkUtils.isMobileData()) {
                            CourseUtils.showWifiDialog(JyCourseDownloadTaskActivity.this,null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Resuming one task marks the overall state as running, saves
                                    // it, and refreshes the footer and adapter before resuming.
                                    isRunningTask = true;
                                    StorageUtils.setDownloadStateAllStart(isRunningTask);
                                    setDownloadTaskStatus();
                                    if (mDownloadAdapter != null) {
                                        mDownloadAdapter.setIsRunningTask(isRunningTask);
                                    }
                                    Aria.download(JyCourseDownloadTaskActivity.this)
                                            .load(downloadEntity.getId())
                                            .resume();
                                }
                            });
                        } else {
                            isRunningTask = true;
                            StorageUtils.setDownloadStateAllStart(isRunningTask);
                            setDownloadTaskStatus();
                            if (mDownloadAdapter != null) {
                                mDownloadAdapter.setIsRunningTask(isRunningTask);
                            }
                            Aria.download(JyCourseDownloadTaskActivity.this)
                                    .load(downloadEntity.getId())
                                    .resume();
                        }
                    }
                }
            }
        });
    }

    /**
     * Reads the saved all-start flag into isRunningTask, then sets the title and footer for the
     * mode. In the in-progress list the footer offers '全部暂停' when running and '全部缓存' when paused.
     */
    private void setDownloadTaskStatus() {
        isRunningTask = StorageUtils.getDownloadStateAllStart();
        if (mType == EXTRAS_TYPE_COMPLETE) {
            mNavigationView.setTitle("缓存");
            tv_download_course.setText("缓存更多课程");
            tv_download_course.setCompoundDrawables(UiUtils.paddingDrawable(R.drawable.my_download_add), null, null, null);
        } else if (mType == EXTRAS_TYPE_DOWNLOAD) {
            mNavigationView.setTitle("缓存课程");
            tv_download_course.setText(isRunningTask ? "全部暂停" : "全部缓存");
            tv_download_course.setCompoundDrawables(UiUtils.paddingDrawable(isRunningTask ? R.drawable.my_all_stop : R.drawable.my_download), null, null, null);
            tv_download_course.setTextColor(UiUtils.getColor(isRunningTask ? R.color.c_666666 : R.color.c_4cd9b6));
        }
    }

    /**
     * Each override calls its super method and then redraws the list.
     */
    private OnPlayerEvent mOnPlayerEvent = new OnPlayerEvent() {

        @Override
        public void onPlayerStart() {
            super.onPlayerStart();
            updateAdapterByPlayManager();
        }

        @Override
        public void onPlayerPasue() {
            super.onPlayerPasue();
            updateAdapterByPlayManager();
        }

        @Override
        public void onPlayerChanged(CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean itemAlbum) {
            super.onPlayerChanged(itemAlbum);
            updateAdapterByPlayManager();
        }

        @Override
        public void onCompletion(CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean itemAlbum, int playModel) {
            super.onCompletion(itemAlbum, playModel);
            updateAdapterByPlayManager();
        }
    };

    /**
     * 更新列表的播放样式
     */
    private void updateAdapterByPlayManager() {
        if (this.mDownloadAdapter != null) {
            mDownloadAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles clicks on select-all, delete and the footer button.
     */
    @OnClick({R.id.tv_all_selete, R.id.tv_delete, R.id.tv_download_course})
    public void bkOnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all_selete:
                allSelete();
                break;
            case R.id.tv_delete:
                deleteTask();
                break;
            case R.id.tv_download_course:
                // In the finished list the footer opens the download screen for mCourseId.
                if (mType == EXTRAS_TYPE_COMPLETE) {
                    JiaYiIntentUtils.courseDownload(JyCourseDownloadTaskActivity.this, -1, mCourseId);
                } else if (mType == EXTRAS_TYPE_DOWNLOAD) {
                    showProgress();
                    // Runs after 500 ms with a progress indicator showing. The flag is flipped
                    // after the branch, or on confirming the Wi-Fi dialog, so the footer switches
                    // between 全部暂停 and 全部缓存.
                    tv_download_course.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // While running, all tasks stop and the footer offers '全部缓存'; the flip
                            // below then saves false.
                            if (isRunningTask) {
                                Aria.download(JyCourseDownloadTaskActivity.this).stopAllTask();
                                tv_download_course.setText("全部缓存");
                                tv_download_course.setTextColor(UiUtils.getColor(R.color.c_4cd9b6));
                                tv_download_course.setCompoundDrawables(UiUtils.paddingDrawable(R.drawable.my_download), null, null, null);
                            } else {
                                if (NetworkUtils.isMobileData()) {
                                    dismissProgress();
                                    // On mobile data the progress indicator is dismissed early,
                                    // and the resume and the flag wait for confirmation in the
                                    // Wi-Fi dialog.
                                    mWifiDialog = CourseUtils.getWifiDialog(JyCourseDownloadTaskActivity.this, null,new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Confirming sets the flag to true directly rather
                                            // than flipping it, because the delayed runnable has
                                            // already returned.
                                            Aria.download(JyCourseDownloadTaskActivity.this).resumeAllTask();
                                            tv_download_course.setText("全部暂停");
                                            tv_download_course.setTextColor(UiUtils.getColor(R.color.c_666666));
                                            tv_download_course.setCompoundDrawables(UiUtils.paddingDrawable(R.drawable.my_all_stop), null, null, null);
                                            isRunningTask = true;
                                            StorageUtils.setDownloadStateAllStart(isRunningTask);
                                            if (mDownloadAdapter != null) {
                                                mDownloadAdapter.setIsRunningTask(isRunningTask);
                                            }
                                        }
                                    });
                                    mWifiDialog.show();
                                    return;
                                } else {
                                    Aria.download(JyCourseDownloadTaskActivity.this).resumeAllTask();
                                    tv_download_course.setText("全部暂停");
                                    tv_download_course.setTextColor(UiUtils.getColor(R.color.c_666666));
                                    tv_download_course.setCompoundDrawables(UiUtils.paddingDrawable(R.drawable.my_all_stop), null, null, null);
                                }
                            }
                            // When paused on Wi-Fi, all tasks resume, the flip saves true, and the
                            // adapter receives true.
                            isRunningTask = !isRunningTask;
                            StorageUtils.setDownloadStateAllStart(isRunningTask);
                            if (mDownloadAdapter != null) {
                                mDownloadAdapter.setIsRunningTask(isRunningTask);
                            }
                            // The progress shown before the 500 ms delay is dismissed here on
                            // every path except the mobile-data return.
                            dismissProgress();
                        }
                    }, 500);
                }
                break;
        }
    }

    /**
     * Unregisters from Aria and PlayerManager and clears messages already queued on the handler.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Aria.download(this).unRegister();
        PlayerManager.getInstance().removeOnPlayerEventListener(mOnPlayerEvent);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Both the error and the empty state reload the list for the current mode.
     */
    @Override
    public void onStateError() {
        getDownloadTaskData();
    }

    @Override
    public void onStateEmpty() {
        getDownloadTaskData();
    }
}

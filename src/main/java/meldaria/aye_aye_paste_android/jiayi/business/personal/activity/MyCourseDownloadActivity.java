/*
 * Lists completed course downloads grouped by course, and lets the user select and delete them.
 * Each onResume reads all completed tasks from the Aria download engine on an I/O pool thread,
 * folds them into one MyCourseDownload per course id, and hands the list to MyHandler, which
 * applies it through setDownloadData. Edit mode is toggled from the navigation bar; it shows the
 * bottom bar and makes item clicks toggle isChecked. Select-all, the delete count and the delete
 * confirmation all read those flags in mMyCourseDownloads. Deletion posts one cancel message per
 * URL, followed by a completion message that reloads the list.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.DownloadManager;
import meldaria.aye_aye_paste_android.jiayi.business.personal.adapter.JyMyCourseDownloadAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MyCourseDownload;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MyCourseDownloadActivity extends JiaYiBaseActivity {

    /**
     * Message codes for MyHandler: a freshly built list to show, one URL to cancel, and the end of
     * a delete batch that triggers a reload.
     */
    private static final int CODE_DOWNLOAD_DATA = 100;
    private static final int CODE_DOWNLOAD_DELETE = 101;
    private static final int CODE_DELETE_COMPLET = 102;
    @BindView(R.id.rl_all_not_complet)
    RelativeLayout rl_all_not_complet;
    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_all_selete)
    TextView tv_all_selete;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    /**
     * True while the list is in selection mode; flipped only by setEditStatus and read by the item
     * click listener and the navigation text.
     */
    private boolean isEdit;
    private JyMyCourseDownloadAdapter mDownloadAdapter;
    private Gson mGson = new Gson();
    private MyHandler mHandler;
    /**
     * Current grouped list, replaced on each load by setDownloadData; the isChecked flags on its
     * entries are the selection state, read by the select-all, count and delete code, including
     * from the I/O thread during deletion.
     */
    private List<MyCourseDownload> mMyCourseDownloads;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // The handler is built with no explicit looper, so it binds to the thread running
        // initView, and every result posted from background work is applied on that thread.
        mHandler = new MyHandler(this);
        // Pull gestures are disabled; the list refreshes on resume and after deletes instead.
        pull_to_refresh.setEnableLoadMore(false);
        pull_to_refresh.setEnableRefresh(false);
        mNavigationView.setTitle("缓存");
        mStateLayout.setEmptyText("暂无缓存任务");
        mStateLayout.setEmptyDrawable(R.drawable.empty);
    }

    @Override
    protected void initListener() {
        mNavigationView.setOnPositiveIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mNavigationView.setOnNegativeTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setEditStatus();
            }
        });
    }

    @OnClick({R.id.rl_all_not_complet, R.id.tv_all_selete, R.id.tv_delete})
    public void bkOnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_all_not_complet:
                JiaYiIntentUtils.courseDownloadTask(this, 1, 0);
                break;
            case R.id.tv_all_selete:
                allSelete();
                break;
            case R.id.tv_delete:
                deleteDownload();
                break;
        }
    }

    /* ***********生命周期********* */

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up downloads that finished while another screen was
        // showing; the storage permission check follows, and refusing it closes this screen.
        getDownloadData();
        getDownloadPermissions();
    }

    @Override
    protected BasePresenter presenter() {
        // No presenter is used; all work happens in this activity and its handler.
        return null;
    }

    @Override
    protected int contentView() {
        return R.layout.activity_my_course_download;
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Dropping queued messages keeps a late load or cancel from running against a destroyed
        // activity.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onStateEmpty() {
        // Both state-layout callbacks simply retry the load.
        getDownloadData();
    }

    @Override
    public void onStateError() {
        getDownloadData();
    }

    @SuppressLint("SetTextI18n")
    private void allSelete() {
        if (mMyCourseDownloads == null) {
            return;
        }
        boolean isAllChoose = isAll();
        for (MyCourseDownload myCourseDownload : mMyCourseDownloads) {
            myCourseDownload.isChecked = !isAllChoose;
        }
        // Re-rendering through setDownloadData redraws the rows' check marks.
        setDownloadData(mMyCourseDownloads);
        tv_delete.setText("删除 (" + (isAllChoose ? 0 : mMyCourseDownloads.size()) + ")");
        tv_all_selete.setText(isAllChoose ? "全选" : "取消全选");
    }

    private void deleteDownload() {
        // At least one checked entry is required before the confirmation dialog is shown.
        if (!isSeleteTask()) {
            showToast("请选择需要删除的课程");
        } else {
            deleteMyDownloadTask();
        }
    }

    private void deleteMyDownloadTask() {

        // Shows a centered confirmation dialog whose header is the inflated layout, with an empty
        // list adapter below it.
        View inflate = View.inflate(this, R.layout.dialog_buy_study_card, null);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        TextView tvCommit = inflate.findViewById(R.id.tv_commit);
        TextView tvContent = inflate.findViewById(R.id.tv_content);
        tvContent.setText("确定要删除选中的课程吗？");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        DialogPlus dialogPlus = DialogPlus.newDialog(this)
                .setContentBackgroundResource(R.color.transparent)
                .setGravity(Gravity.CENTER)
                .setHeader(inflate)
                .setAdapter(adapter).create();
        dialogPlus.show();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogPlus.dismiss();
            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The UI is reset first: the delete count goes to 0, and setEditStatus flips
                // isEdit, so confirming while editing returns the screen to browse mode.
                dialogPlus.dismiss();
                tv_delete.setText("删除 (" + 0 + ")");
                setEditStatus();
                AppHelper.ThreadManager.runOnIoPool(new Runnable() {
                    @Override
                    public void run() {
                        if (mMyCourseDownloads == null) {
                            return;
                        }
                        // Every URL of every checked course becomes its own cancel message. All of
                        // them go to one handler in sending order, so the CODE_DELETE_COMPLET
                        // reload is handled only after every cancel has run. A course grouped from
                        // two chapter downloads yields two cancels, then one reload.
                        for (MyCourseDownload myCourseDownload : mMyCourseDownloads) {
                            if (myCourseDownload.isChecked) {
                                List<String> urls = myCourseDownload.urls;
                                for (String url : urls) {
                                    Message message = mHandler.obtainMessage();
                                    message.what = CODE_DOWNLOAD_DELETE;
                                    message.obj = url;
                                    mHandler.sendMessage(message);
                                }
                            }
                        }
                        mHandler.sendEmptyMessage(CODE_DELETE_COMPLET);
                    }
                });
            }
        });
    }

    private int getCheckedCount() {
        // Returns 0 when no list has been loaded yet.
        if (mMyCourseDownloads == null) {
            return 0;
        }
        int count = 0;
        for (MyCourseDownload myCourseDownload : mMyCourseDownloads) {
            if (myCourseDownload.isChecked) {
                count++;
            }
        }
        return count;
    }

    private void getDownloadData() {
        AppHelper.ThreadManager.runOnIoPool(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread; only completed tasks are read here, while unfinished
                // ones are queried separately in setDownloadData.
                List<DownloadEntity> allCompleteTask = Aria.download(MyCourseDownloadActivity.this)
                        .getAllCompleteTask();
                List<MyCourseDownload> dIndex = new ArrayList<>();
                if (allCompleteTask != null) {
                    for (DownloadEntity downloadEntity : allCompleteTask) {
                        // Each task's stored string is parsed as chapter bean JSON to recover the
                        // course id, name, picture, lecturer and type.
                        CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean fromJson = mGson.fromJson(downloadEntity.getStr(),
                                CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean.class);
                        MyCourseDownload myCourseDownload = new MyCourseDownload();
                        myCourseDownload.courseId = fromJson.courseId;
                        List<String> urls = new ArrayList<>();

                        // indexOf compares through MyCourseDownload.equals against an object
                        // carrying only courseId, so tasks merge only if that equality matches on
                        // course id. Example: tasks for courses 5, 5 and 7 yield two entries,
                        // course 5 with downCount 2 and two URLs, and course 7 with downCount 1.
                        int position = dIndex.indexOf(myCourseDownload);
                        // The first task of a course supplies the display fields; later tasks only
                        // add to downCount and urls.
                        if (position == -1) {
                            myCourseDownload.coursePic = fromJson.coursePic;
                            myCourseDownload.courseName = fromJson.courseName;
                            myCourseDownload.downCount = 1;
                            myCourseDownload.lecturerName = fromJson.lecturerName;
                            myCourseDownload.urls = urls;
                            myCourseDownload.courseType = fromJson.courseType;
                            urls.add(downloadEntity.getUrl());
                            dIndex.add(myCourseDownload);
                        } else {
                            MyCourseDownload myCourseDownloadTemp = dIndex.get(position);
                            myCourseDownloadTemp.downCount += 1;
                            myCourseDownloadTemp.urls.add(downloadEntity.getUrl());
                        }
                    }
                }
                // The list is sent even when empty, so the screen still updates when nothing is
                // complete.
                Message message = mHandler.obtainMessage();
                message.what = CODE_DOWNLOAD_DATA;
                message.obj = dIndex;
                mHandler.sendMessage(message);
            }
        });

    }

    private void getDownloadPermissions() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Storage read and write are requested through the app's own helper with an explanation
        // text; a refusal finishes the activity, while consent only logs.
        if (!PermissionUtils.isGranted(permissions)) {
            meldaria.aye_aye_paste_android.app.utils.permissions.PermissionUtils.request(this, permissions,
                    "权限使用说明：\n用于保存课程文件到本地",
                    new meldaria.aye_aye_paste_android.app.utils.permissions.PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            dev.utils.app.logger.DevLogger.i("同意开启权限");
                        }

                        @Override
                        public void onDenied() {
                            finish();
                        }
                    });
        }
    }

    private boolean isAll() {

        // Returns false when nothing is loaded, but true for an empty list, since no entry is
        // unchecked.
        if (mMyCourseDownloads == null) {
            return false;
        }
        for (MyCourseDownload myCourseDownload : mMyCourseDownloads) {
            if (!myCourseDownload.isChecked) {
                return false;
            }
        }
        return true;
    }

    private boolean isSeleteTask() {

        // Returns true at the first checked entry, and false for a missing or empty list.
        if (mMyCourseDownloads == null) {
            return false;
        }
        for (MyCourseDownload myCourseDownload : mMyCourseDownloads) {
            if (myCourseDownload.isChecked) {
                return true;
            }
        }
        return false;
    }

    private void setDownloadData(final List<MyCourseDownload> downloads) {
        // This must run on the handler's thread because it touches views. It stores the list,
        // shows the not-complete entry only when Aria reports unfinished tasks, picks the state
        // layout, binds the adapter, and resets the navigation text and click listener.
        mMyCourseDownloads = downloads;
        List<DownloadEntity> allCompleteTask = Aria.download(this)
                .getAllNotCompleteTask();
        rl_all_not_complet.setVisibility(
                allCompleteTask == null || allCompleteTask.size() == 0 ? View.GONE : View.VISIBLE);
        // Because && binds tighter than ||, the empty state appears when the list is null, or when
        // it is empty and the unfinished query returned null. An empty list alongside a non-null
        // unfinished list, even an empty one, shows the success state.
        if (mMyCourseDownloads == null || mMyCourseDownloads.size() == 0 && allCompleteTask == null) {
            mStateLayout.setStateLayout(StateLayout.STATE_EMPTY);
        } else {
            mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        }
        // The adapter and layout manager are created on the first call only; later calls swap data
        // with setNewData.
        if (mDownloadAdapter == null) {
            mDownloadAdapter = new JyMyCourseDownloadAdapter(downloads);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(mDownloadAdapter);
        } else {
            mDownloadAdapter.setNewData(downloads);
        }
        // With no rows the edit text is blanked and made unclickable, so edit mode cannot be
        // entered on an empty list.
        if (mDownloadAdapter.getItemCount() == 0) {
            mNavigationView.setNegativeText("").setClickable(mDownloadAdapter.getItemCount() != 0);
        } else {
            mNavigationView.setNegativeText(isEdit ? "取消" : "编辑")
                    .setClickable(mDownloadAdapter.getItemCount() != 0);
        }
        tv_all_selete.setText(isAll() ? "取消全选" : "全选");
        // The listener is replaced on every call, so the downloads list it captures is always the
        // one just bound.
        mDownloadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode a tap flips that row's flag, re-runs setDownloadData on the same
                // list to redraw it, then refreshes the delete count; otherwise it opens that
                // course's task screen.
                if (isEdit) {
                    MyCourseDownload myCourseDownload = mMyCourseDownloads.get(position);
                    myCourseDownload.isChecked = !myCourseDownload.isChecked;
                    setDownloadData(mMyCourseDownloads);
                    tv_delete.setText("删除 (" +
                            getCheckedCount() + ")");
                } else {
                    JiaYiIntentUtils.courseDownloadTask(MyCourseDownloadActivity.this, 0, downloads.get(position).courseId);
                }
            }
        });
    }

    private void setEditStatus() {
        // Keeps the navigation text, bottom bar and adapter in step; the adapter is skipped until
        // the first load has created it.
        isEdit = !isEdit;
        mNavigationView.setNegativeText(isEdit ? "取消" : "编辑");
        ll_bottom.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        if (mDownloadAdapter != null) {
            mDownloadAdapter.setEdit(isEdit);
        }
    }

    /* ***********静态内部类********* */
    private static class MyHandler extends Handler {
        /**
         * The weak reference lets the activity be collected while messages are still queued;
         * messages are dropped once it is gone.
         */
        private WeakReference<MyCourseDownloadActivity> mActivity;

        public MyHandler(MyCourseDownloadActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MyCourseDownloadActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case CODE_DOWNLOAD_DATA:
                    if (msg.obj == null) {
                        return;
                    }
                    // Only CODE_DOWNLOAD_DATA carries a list, built by getDownloadData, so this
                    // cast matches what is sent.
                    List<MyCourseDownload> objList = (List<MyCourseDownload>) msg.obj;
                    activity.setDownloadData(objList);
                    break;
                case CODE_DOWNLOAD_DELETE:
                    if (msg.obj == null) {
                        return;
                    }
                    String url = (String) msg.obj;
                    // Each URL is cancelled separately through DownloadManager on the handler's
                    // thread.
                    DownloadManager.cancel(activity, url);
                    break;
                case CODE_DELETE_COMPLET:
                    // Reloads after the batch so deleted courses leave the list.
                    activity.getDownloadData();
                    break;
                default:
                    break;
            }
        }
    }

}

/*
 * Shows a video course's catalogue as a RecyclerView list of parent and child rows, driven by
 * VideoCataloguePresenter. The presenter loads data and calls back setVideoCatalogueList for the
 * whole list and setVideoCatalogueChilds when a parent row is expanded. Event-bus events and the
 * public update methods trigger either a full reload through the presenter or a single-row update.
 * Row updates are posted to mHandler, and MyHandler routes them by message code to the matching
 * adapter method. mHandler is created in initData, so the posting methods depend on initData
 * having run first.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.jiayi.business.course.adapter.VideoCatalogueAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterListenerProgressEventbus;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterWorkEventBus;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.VideoCatalogue;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.VideoCatalogueChild;
import meldaria.aye_aye_paste_android.jiayi.business.course.mvp.VideoCatalogueContract;
import meldaria.aye_aye_paste_android.jiayi.business.course.mvp.VideoCataloguePresenter;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.CourseUtils;
import meldaria.aye_aye_paste_android.jiayi.business.personal.event.PaySuccessEvent;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseFragment;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.constant.EventBusConstant;
import meldaria.aye_aye_paste_android.jiayi.common.utils.EventBusUtils;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.lang.ref.WeakReference;
import java.util.List;

/*
 *
 * 视频目录
 * */
public class VideoCatalogueFragment extends JiaYiBaseFragment implements VideoCatalogueContract.View {
    /**
     * Message codes that MyHandler switches on. Each code selects one adapter update method.
     */
    private static final int CODE_ADD_CATALOGUE_CHILDS = 101;
    private static final int CODE_WORK_COMPLETE = 102;
    private static final int CODE_UPDATE_EVALUATE = 103;//刷新评价
    private static final int CODE_UPDATE_LISTEN_PROGRESS = 105;//刷新收听进度

    private VideoCataloguePresenter mPresenter;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private VideoCatalogueAdapter mVideoCatalogueAdapter;
    private Handler mHandler;

    @Override
    protected BaseIPresenter presenter() {
        mPresenter = new VideoCataloguePresenter(this);
        return mPresenter;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    public void updateListenTime(final int courseCatalogueId, ChapterListenerProgressEventbus chapterListenerProgressEventbus) {
        getIndexByVideoList(CODE_UPDATE_LISTEN_PROGRESS, courseCatalogueId, chapterListenerProgressEventbus);
    }

    @Override
    protected void receiveEvent(BaseEventBus event) {
        super.receiveEvent(event);
        switch (event.code) {
            // An event with code 106 and a PaySuccessEvent payload reloads the whole catalogue
            // from the presenter. Any other payload under that code is ignored.
            case 106:
                if (event.data != null && event.data instanceof PaySuccessEvent) {
                    mPresenter.productDetailCatalogueItem();
                }
                break;
            case EventBusConstant.CHAPTER_WORK_FINISH://刷新视频目录状态
                if (event.data != null && event.data instanceof ChapterWorkEventBus) {
                    // The event itself travels as msg.obj so that MyHandler can pass it on to
                    // updateWorkStatus.
                    getIndexByVideoList(CODE_WORK_COMPLETE, ((ChapterWorkEventBus) event.data).courseCatalogueId, event.data);
                }
                break;

        }
    }

    @Override
    public int contentView() {
        return R.layout.fragment_video_catalogue;
    }

    @Override
    public void initView() {
        // The loading, error and empty views share the same y120 top offset.
        mStateLayout.setLoadingTopMargin(R.dimen.y120);
        mStateLayout.setErrorTopMargin(R.dimen.y120);
        mStateLayout.setEmptyTopMargin(R.dimen.y120);

    }

    @Override
    public void initData() {
        // This must come before the presenter calls below, because the presenter's callbacks post
        // to mHandler.
        this.mHandler = new MyHandler(this);
        // The presenter reads the fragment's arguments before its first load.
        mPresenter.getArguments(this);
        mPresenter.productDetailCatalogueItem();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued runnables and messages so that no row update runs after the fragment is
        // destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onStateEmpty() {
        // Choosing the empty state retries the same load.
        mPresenter.productDetailCatalogueItem();
    }

    @Override
    public void onStateError() {
        // Sends VIDEO_COURSE_ERROR_CLICK before retrying the load.
        EventBusUtils.sendEvent(new BaseEventBus(EventBusConstant.VIDEO_COURSE_ERROR_CLICK));
        mPresenter.productDetailCatalogueItem();
    }

    @Override
    public void setVideoCatalogueList(String isVip, List<MultiItemEntity> catalogueList) {
        // The adapter is built once. Later loads replace its data but reuse the same adapter and
        // layout manager.
        if (mVideoCatalogueAdapter == null) {
            mVideoCatalogueAdapter = new VideoCatalogueAdapter(mActivity, isVip, catalogueList);
            recycler_view.setLayoutManager(new LinearLayoutManager(mActivity));
            recycler_view.setAdapter(mVideoCatalogueAdapter);
        } else {
            mVideoCatalogueAdapter.setNewData(catalogueList);
        }

        mVideoCatalogueAdapter.setOnVideoAdapterListener(new VideoCatalogueAdapter.OnVideoAdapterListener() {
            @Override
            public void onClickCatalogue(int parentId) {
                // Tapping a parent row asks the presenter for its children, which come back
                // through setVideoCatalogueChilds.
                mPresenter.productDetailCatalogueItemByParentId(parentId);
            }
        });
    }

    public void updateVideoListState() {
        if (mVideoCatalogueAdapter != null) {
            mVideoCatalogueAdapter.notifyDataSetChanged();
        }
    }

    /***
     * 更新目录评价状态
     */
    public void updateCatalogueEvaluate(final int courseCatalogueId) {
        getIndexByVideoList(CODE_UPDATE_EVALUATE, courseCatalogueId, null);
    }

    /**
     * The index lookup runs on mHandler's thread. Its two ints travel as arg1/arg2, and MyHandler
     * applies them to the adapter on mHandler's thread. Nothing happens if the adapter has not
     * been created yet.
     */
    private void getIndexByVideoList(final int code, final int courseCatalogueId, final Object obj) {
        if (mVideoCatalogueAdapter == null) return;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // CourseUtils returns an int array, and its first two entries are passed unchanged
                // to the adapter's update method as arg1 and arg2.
                int[] workCompleteIndexes = CourseUtils.getIndexByVideoList(courseCatalogueId, mVideoCatalogueAdapter.getData());
                Message msg = mHandler.obtainMessage();
                msg.arg1 = workCompleteIndexes[0];
                msg.arg2 = workCompleteIndexes[1];
                msg.what = code;
                msg.obj = obj;
                // dispatchMessage calls handleMessage right away inside this runnable instead of
                // queuing the message, so the indexes are applied to the same data they were
                // computed from.
                mHandler.dispatchMessage(msg);
            }
        });
    }

    @Override
    public void setVideoCatalogueChilds(final int parentCatalogueId, final List<VideoCatalogueChild.CourseCatalogueChildrenListBean> mChildrenListBeans) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The adapter is checked on mHandler's thread because this can be called before
                // setVideoCatalogueList.
                if (mVideoCatalogueAdapter == null) return;
                List<MultiItemEntity> datas = mVideoCatalogueAdapter.getData();
                // A linear scan finds the first parent row whose parentCatalogueId matches, and
                // its list position becomes arg1. For example, a match at position 3 leads to
                // addCatalogusChilds(3, children). If no parent matches, nothing is dispatched.
                for (int i = 0; i < datas.size(); i++) {
                    MultiItemEntity multiItemEntity = datas.get(i);
                    if (multiItemEntity instanceof VideoCatalogue.CatalogueItemVoBean.CatalogueParentItemVoListBean) {
                        VideoCatalogue.CatalogueItemVoBean.CatalogueParentItemVoListBean mListBean = (VideoCatalogue.CatalogueItemVoBean.CatalogueParentItemVoListBean) multiItemEntity;
                        if (parentCatalogueId == mListBean.parentCatalogueId) {
                            Message msg = mHandler.obtainMessage();
                            msg.obj = mChildrenListBeans;
                            msg.arg1 = i;
                            msg.what = CODE_ADD_CATALOGUE_CHILDS;
                            mHandler.dispatchMessage(msg);
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * Holds the fragment through a WeakReference so that pending messages do not keep it alive.
     * Messages are dropped once the fragment has been collected or has no adapter yet.
     */
    private static class MyHandler extends Handler {
        private WeakReference<VideoCatalogueFragment> mActivity;

        public MyHandler(VideoCatalogueFragment activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            VideoCatalogueFragment fragment = mActivity.get();
            if (fragment == null) return;
            VideoCatalogueAdapter mVideoAdapter = fragment.mVideoCatalogueAdapter;
            if (mVideoAdapter == null) return;
            switch (msg.what) {
                case CODE_UPDATE_EVALUATE:// 视频评价
                    mVideoAdapter.updateEvaluateStatus(msg.arg1, msg.arg2);
                    break;
                case CODE_WORK_COMPLETE:// 刷新工作完成状态
                    if (msg.obj != null && msg.obj instanceof ChapterWorkEventBus) {
                        ChapterWorkEventBus workEventBus = (ChapterWorkEventBus) msg.obj;
                        mVideoAdapter.updateWorkStatus(msg.arg1, msg.arg2, workEventBus);
                    }
                    break;
                case CODE_ADD_CATALOGUE_CHILDS:// 增加目录子数据
                    // The unchecked cast relies on setVideoCatalogueChilds being the only sender
                    // of this code. A null list is ignored.
                    List<VideoCatalogueChild.CourseCatalogueChildrenListBean> mChildrenListBeans = (List<VideoCatalogueChild.CourseCatalogueChildrenListBean>) msg.obj;
                    if (mChildrenListBeans == null) return;
                    mVideoAdapter.addCatalogusChilds(msg.arg1, mChildrenListBeans);
                    break;
                case CODE_UPDATE_LISTEN_PROGRESS://刷新听力状态
                    // The payload is type-checked because the listen-progress object comes from
                    // the caller of updateListenTime.
                    if (msg.obj != null && msg.obj instanceof ChapterListenerProgressEventbus) {
                        ChapterListenerProgressEventbus mbean = (ChapterListenerProgressEventbus) msg.obj;
                        mVideoAdapter.updateListen(msg.arg1, msg.arg2, mbean);
                    }
                    break;
            }
        }
    }

}

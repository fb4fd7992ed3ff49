/*
 * Shows a shop's share gift-pack activities in a pull-to-refresh, paged list and is the launch
 * point for creating, editing, closing and configuring them. The first page loads through a
 * programmatic auto refresh; load-more requests further pages, and each server response decides
 * whether the list is cleared first and whether more pages exist. The remote config in actConfig
 * is shared by the title-bar link, the settings button, the create flow and the edit screens, and
 * it stays null until the first config response arrives. External SSRefreshEvent posts and a
 * successful close both reload the list by triggering the same auto refresh.
 */
package meldaria.aye_aye_paste_android.store_share.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store_share.adapter.SSPackAdapter;
import meldaria.aye_aye_paste_android.store_share.dialog.SSProjectConfirmDialog;
import meldaria.aye_aye_paste_android.store_share.model.bean.ActivityConfigDes;
import meldaria.aye_aye_paste_android.store_share.model.bean.SSPackList;
import meldaria.aye_aye_paste_android.store_share.model.bean.StoreProject;
import meldaria.aye_aye_paste_android.store_share.model.event.SSRefreshEvent;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.utils.decoration.LastLineItemDecoration;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import dev.utils.app.ClickUtils;
import dev.utils.app.ResourceUtils;
import dev.utils.app.DialogUtils;
import dev.utils.common.CollectionUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SSPackActivity extends BaseActivity {

    @BindView(R.id.vid_title)
    CustomTopView vid_title;
    @BindView(R.id.vid_list)
    BasePullToRefreshView vid_list;
    @BindView(R.id.vid_activity_setting)
    TextView vid_activity_setting;
    @BindView(R.id.vid_create_share)
    TextView vid_create_share;

    /**
     * Read from the "shopId" extra in onCreate; 0 when the extra is missing. Sent with every list,
     * config and project request.
     */
    private int mShopId;
    /**
     * Holds the loaded items and the page state (current page, page size, last-page flag) that
     * getActivityList reads and updates.
     */
    private final SSPackAdapter mAdapter = new SSPackAdapter();
    /**
     * Stays null until a config response with a non-null value arrives; it is then replaced only
     * by a later non-null response.
     */
    private ActivityConfigDes.DataBean actConfig;
    /**
     * Kept in a field so a dialog still open from an earlier tap can be closed before a new one is
     * shown.
     */
    private SSProjectConfirmDialog mSSProjectConfirmDialog;

    /**
     * Starts nothing unless context is an Activity, because the navigator needs an Activity to
     * open the intent.
     */
    public static void startActivity(int shopId, Context context) {
        if (context instanceof Activity) {
            Intent intent = new Intent(context, SSPackActivity.class);
            intent.putExtra("shopId", shopId);
            ActivityNavigator.openIntent((Activity) context, intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ss_pack_activity);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; onEvent receives refresh events only between
        // the two calls.
        EventBusUtils2.register(this);

        mShopId = getIntent().getIntExtra("shopId", 0);
        TopViewUtils.setTitle(vid_title, "分享礼包");
        TopViewUtils.setBack(vid_title);
        {
            // 玩法说明
            TopViewUtils.setRightText(vid_title, "玩法说明");
            TopViewUtils.setRightTextColor(vid_title, R.color.c_7f644c);
            // A tap before the config has loaded only starts the config request, so the help page
            // opens on a later tap once actConfig is set.
            TopViewUtils.setRightClick(vid_title, v -> {
                if (actConfig != null) {
                    RetailNavigator.openWebPage(this, actConfig.playDes);
                } else {
                    getConfigDes(true);
                }
            });
        }

        mAdapter.bindAdapter(vid_list.getRecycler());
        vid_list.setLayoutManager(new LinearLayoutManager(this));
        vid_list.getRecycler().addItemDecoration(new LastLineItemDecoration(ResourceUtils.getDimension(R.dimen.x30)));
        vid_list.setOnRefreshLoadMoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // With an empty list there is no page to continue from, so load-more asks for the
                // configured start page, the same page a refresh requests.
                if (mAdapter.isDataEmpty()) {
                    getActivityList(false, mAdapter.getPage().getConfigPage());
                } else {
                    getActivityList(false, mAdapter.getPage().getNextPage());
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getActivityList(true, mAdapter.getPage().getConfigPage());
                // Called with true, so the config is re-requested only if it has not loaded yet.
                getConfigDes(true);
            }
        });

        vid_list.setBackgroundColor(getResources().getColor(R.color.white));
        // 设置 RecyclerView 的背景颜色
        vid_list.setRecyclerViewBackground(getResources().getColor(R.color.white));
        // 设置 FrameLayout 的背景颜色 (不用设置成透明)
        vid_list.setFrameLayoutBackground(getResources().getColor(R.color.white));
        // 自动刷新
        vid_list.getSmartRefreshLayout().autoRefresh();

        vid_create_share.setOnClickListener(view -> {
            // Drops taps that come within 1000 ms of the previous one, so repeated taps start only
            // one project request.
            if (ClickUtils.isFastDoubleClick(-1, 1000L)) {
                return;
            }
            // 新建活动模板
            SSUtils.getSSProjectItems(mShopId, new DevCallback<List<StoreProject.DataBean>>() {
                @Override
                public void callback(List<StoreProject.DataBean> value) {
                    // A non-empty project list means a pack can be built from existing services;
                    // an empty or null list leads to the dialog that sends the user to add service
                    // projects.
                    if (CollectionUtils.isNotEmpty(value)) { // 有服务项目，可以进行选择套餐
                        SSOfficialTemplateActivity.startActivity(SSPackActivity.this, mShopId, true, actConfig);
                    } else { // 无法新建活动模板，需要添加项目
                        DialogUtils.closeDialog(mSSProjectConfirmDialog);
                        mSSProjectConfirmDialog = new SSProjectConfirmDialog(SSPackActivity.this, new DevCallback<Object>() {
                            @Override
                            public void callback() {
                                RetailNavigator.openSetServiceProject(SSPackActivity.this, mShopId ,null);
                            }
                        });
                        mSSProjectConfirmDialog.show();
                    }
                }
            });
        });

        vid_activity_setting.setOnClickListener(view -> {
            // The settings screen needs the config, so without it the tap only starts the request.
            if (actConfig == null) {
                getConfigDes(true);
                return;
            }
            SSPackPosterSettingActivity.startActivity(mShopId, actConfig, this);
        });

        mAdapter.setCallback(new DevCallback<SSPackList.ListBean>() {
            @Override
            public void callback(SSPackList.ListBean value, int position) {
                // 编辑活动
                if (position == 1 || position == 2) {
                    SSPackEditActivity.startActivity(mShopId, value.activityId, position, -1, actConfig, SSPackActivity.this);
                } else if (position == 3) { // 结束活动
                    HttpRequest.postJsonAction(ApiRequests.closeGiftPackActivity(value.activityId), new HttpCallback() {
                        @Override
                        public void onFailure(HttpRequest2 request, Exception e) {
                            showToast("请求失败，请稍后重试");
                        }

                        @Override
                        public void onSuccess(HttpRequest2 request, JSONObject response) {
                            ResultCode code = ResultCode.getResultCode(response.toString());
                            if (code.isSuccess()) {
                                // Marks the item's status locally before the auto refresh reloads
                                // the whole list from the server.
                                value.activityTimeStatus = 3;
                                vid_list.getSmartRefreshLayout().autoRefresh();
                            } else {
                                showToast(code.getMessage());
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils2.unregister(this);
    }

    /**********************
     * 说明
     ************/
    /**
     * 获取远程配置
     */
    private void getConfigDes(boolean toast) {
        // The request is skipped only when toast is true and a config is already held. For example
        // toast=true with actConfig null fetches, toast=true with actConfig set returns at once,
        // and toast=false always fetches.
        if (!(toast && actConfig != null)) {
            SSUtils.getSSPackConfigDes(mShopId, new DevCallback<ActivityConfigDes.DataBean>() {
                @Override
                public void callback(ActivityConfigDes.DataBean value) {
                    if (value != null) {
                        actConfig = value;
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SSRefreshEvent event) {
        vid_list.getSmartRefreshLayout().autoRefresh();
    }

    /**********************
     * 列表
     ************/
    private void getActivityList(boolean isFresh, int page) {
        // Page size comes from the adapter's page state, and the requested page number is passed
        // in by the caller.
        HttpRequest.postJsonAction(ApiRequests.getGiftPackActivityPage(mShopId, page, mAdapter.getPage().getPageSize()), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // Failure only stops the refresh and load-more indicators, so the list keeps its
                // current items.
                resumeRefreshLayout();
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                resumeRefreshLayout();
                ResultCode code = ResultCode.getResultCode(response.toString());
                if (code.isSuccess()) {
                    SSPackList packList = JsonUtils.fromJson(response.toString(), SSPackList.class);
                    if (packList != null && packList.data != null) {
                        // Page number and last-page flag come from the server response, not from
                        // the requested page, so the clear-or-append decision below follows what
                        // the server returned.
                        mAdapter.getPage().setPage(packList.data.pageNum).setLastPage(packList.data.isLastPage);
                        // A response for the first page replaces the list; any later page is
                        // appended. For example, a refresh returning pageNum at the first page
                        // clears the old items before adding the new ones.
                        if (mAdapter.getPage().isFirstPage()) {
                            mAdapter.clearDataList();
                        }
                        mAdapter.addDatas(packList.data.list);
                    }
                    // Runs even when the body had no data, reusing the last-page flag from the
                    // previous response. The no-more-data state is reset whenever another page may
                    // exist, so load-more works again after a refresh.
                    if (mAdapter.getPage().isLastPage()) {
                        vid_list.getSmartRefreshLayout().finishLoadmoreWithNoMoreData().setLoadmoreFinished(true);
                    } else {
                        vid_list.getSmartRefreshLayout().resetNoMoreData();
                    }
                } else {
                    showToast(code.getMessage());
                }
            }
        });
    }

    /**
     * Stops both indicators whichever of them started the request.
     */
    private void resumeRefreshLayout() {
        vid_list.getSmartRefreshLayout().finishRefresh().finishLoadmore();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes false so the config is fetched again on every resume, which picks up any change
        // made while another screen was in front.
        getConfigDes(false);
    }
}

/*
 * Shows a shop's share-to-claim card activities as a paged list, with buttons to create a share,
 * open poster settings and read the rules page. Pull-to-refresh drives getActivityList, and the
 * adapter's page object keeps the paging state. A refresh also loads the activity config into
 * actConfig. actConfig is reloaded on every resume and passed on to the create, edit and setting
 * screens. EventBus is registered in onCreate and unregistered in onDestroy. While registered, an
 * SSRefreshEvent reloads the list.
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
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store_share.adapter.SSCardAdapter;
import meldaria.aye_aye_paste_android.store_share.dialog.SSProjectConfirmDialog;
import meldaria.aye_aye_paste_android.store_share.model.bean.ActivityConfigDes;
import meldaria.aye_aye_paste_android.store_share.model.bean.SSCardList;
import meldaria.aye_aye_paste_android.store_share.model.bean.StoreProject;
import meldaria.aye_aye_paste_android.store_share.model.event.SSRefreshEvent;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.utils.decoration.LastLineItemDecoration;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import dev.utils.app.ClickUtils;
import dev.utils.app.ResourceUtils;
import dev.utils.app.DialogUtils;
import dev.utils.common.CollectionUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * 分享领卡 页面
 */
public class SSCardActivity extends BaseActivity {

    @BindView(R.id.vid_title)
    CustomTopView vid_title;
    @BindView(R.id.vid_list)
    BasePullToRefreshView vid_list;
    @BindView(R.id.vid_activity_setting)
    TextView vid_activity_setting;
    @BindView(R.id.vid_create_share)
    TextView vid_create_share;
    /**
     * Comes from the "shopId" extra and is 0 when that extra is absent. It is sent with every
     * request and handed to every screen opened from here.
     */
    private int mShopId;
    //列表
    private final SSCardAdapter mAdapter = new SSCardAdapter();
    //活动配置
    private ActivityConfigDes.DataBean actConfig;
    //服务项目确认弹窗
    private SSProjectConfirmDialog mSSProjectConfirmDialog;

    /**
     * Opens the screen only when the context is an Activity; any other context is silently
     * ignored.
     */
    public static void startActivity(int shopId, Context context) {
        if (context instanceof Activity) {
            Intent intent = new Intent(context, SSCardActivity.class);
            intent.putExtra("shopId", shopId);
            ActivityNavigator.openIntent(((Activity) context), intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ss_card_activity);
        ButterKnife.bind(this);
        //注册EventBus
        EventBusUtils2.register(this);
        mShopId = getIntent().getIntExtra("shopId", 0);
        //标题
        TopViewUtils.setTitleText(vid_title, "分享领卡");
        TopViewUtils.hideBottomLine(vid_title);
        TopViewUtils.setRightText(vid_title, "玩法说明");
        TopViewUtils.setRightTextColor(vid_title, R.color.c_7f644c);
        // Before the config has arrived, a tap only starts loading it, and the user must tap again
        // to open the rules page.
        TopViewUtils.setRightClickListener(vid_title, view -> {
            if (actConfig != null) {
                RetailNavigator.openWebPage(SSCardActivity.this, actConfig.playDes);
            } else {
                getConfigDes(true);
            }
        });
        mAdapter.bindAdapter(vid_list.getRecycler());
        vid_list.setLayoutManager(new LinearLayoutManager(this));
        vid_list.getRecycler().addItemDecoration(new LastLineItemDecoration(ResourceUtils.getDimension(R.dimen.x30)));
        vid_list.setOnRefreshLoadMoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // With no rows loaded, load-more asks for the configured first page instead of the
                // next page.
                if (mAdapter.isDataEmpty()) {
                    getActivityList(false, mAdapter.getPage().getConfigPage());
                } else {
                    getActivityList(false, mAdapter.getPage().getNextPage());
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts paging from the configured first page. It also fetches the
                // config, but only if none is cached yet.
                getActivityList(true, mAdapter.getPage().getConfigPage());
                getConfigDes(true);
            }
        });
        vid_list.setBackgroundColor(getResources().getColor(R.color.white));
        vid_list.setRecyclerViewBackground(getResources().getColor(R.color.white));
        vid_list.setFrameLayoutBackground(getResources().getColor(R.color.white));
        // Starts the first load by triggering onRefresh programmatically.
        vid_list.getSmartRefreshLayout().autoRefresh();
        vid_create_share.setOnClickListener((view) -> {
            // Taps within 1000 ms of the previous tap are dropped, so two project lookups cannot
            // start together.
            if (ClickUtils.isFastDoubleClick(-1, 1000L)) {
                return;
            }
            // The shop's service projects are checked first. A non-empty list opens the template
            // screen, passing actConfig even if it is still null. An empty list offers a dialog
            // that leads to service-project setup.
            SSUtils.getSSProjectItems(mShopId, new DevCallback<List<StoreProject.DataBean>>() {
                @Override
                public void callback(List<StoreProject.DataBean> data) {
                    if (CollectionUtils.isNotEmpty(data)) {
                        SSOfficialTemplateActivity.startActivity(SSCardActivity.this, mShopId, false, actConfig);
                    } else {
                        // Only the newest confirm dialog is kept in the field; the previous one is
                        // handed to DialogUtils.closeDialog before it is replaced.
                        DialogUtils.closeDialog(mSSProjectConfirmDialog);
                        DevCallback dialogCallback = new DevCallback<Object>() {
                            @Override
                            public void callback() {
                                RetailNavigator.openSetServiceProject(SSCardActivity.this, mShopId, null);
                            }
                        };
                        mSSProjectConfirmDialog = new SSProjectConfirmDialog(SSCardActivity.this, dialogCallback);
                        mSSProjectConfirmDialog.show();
                    }
                }
            });
        });
        vid_activity_setting.setOnClickListener((view) -> {
            // Same lazy pattern as the rules link: the first tap may only load the config.
            if (actConfig == null) {
                getConfigDes(true);
            } else {
                SSCardPosterSettingActivity.startActivity(mShopId, actConfig, this);
            }
        });
        //设置列表回调
        mAdapter.setCallback(new DevCallback<SSCardList.ListBean>() {
            @Override
            public void callback(SSCardList.ListBean value, int position) {
                // The value named position is used as an action code, not a list index. Codes 1
                // and 2 open the editor and pass the code along. Code 3 closes the activity on the
                // server. Any other code does nothing.
                switch (position) {
                    case 1:
                    case 2:
                        SSCardEditActivity.startActivity(mShopId, value.activityId, position, -1, actConfig, SSCardActivity.this);
                        break;
                    case 3:
                        HttpRequest.execute(ApiRequests.closeGiftCardActivity(value.activityId),
                                new HttpCallback() {
                                    @Override
                                    public void onFailure(HttpRequest2 httpRequest, Exception e) {
                                        showToast("请求失败，请稍后重试");
                                    }

                                    @Override
                                    public void onSuccess(HttpRequest2 httpRequest, JSONObject jsonObject) {
                                        ResultCode code = ResultCode.getResultCode(jsonObject.toString());
                                        if (code.isSuccess()) {
                                            // The item is marked closed locally. The refresh that
                                            // follows replaces the rows with server data.
                                            value.activityTimeStatus = 3;
                                            vid_list.getSmartRefreshLayout().autoRefresh();
                                        } else {
                                            showToast(code.getMessage());
                                        }
                                    }
                                });
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑EventBus
        EventBusUtils2.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SSRefreshEvent event) {
        vid_list.getSmartRefreshLayout().autoRefresh();
    }

    /**
     * Requests the given page using the adapter's page size. On success and on failure alike, the
     * refresh and load-more spinners are stopped first.
     */
    private void getActivityList(boolean forceRefresh, int pageNum) {
        HttpRequest.execute(ApiRequests.createShopPageRequest(mShopId, pageNum, mAdapter.getPage().getPageSize()),
                new HttpCallback() {
                    @Override
                    public void onFailure(HttpRequest2 httpRequest, Exception e) {
                        resumeRefreshLayout();
                    }

                    @Override
                    public void onSuccess(HttpRequest2 httpRequest, JSONObject jsonObject) {
                        resumeRefreshLayout();
                        ResultCode code = ResultCode.getResultCode(jsonObject.toString());
                        if (code.isSuccess()) {
                            SSCardList object = JsonUtils.fromJson(jsonObject.toString(), SSCardList.class);
                            if (object != null && object.data != null) {
                                // Stores the server's page number and last-page flag. When the
                                // result is the first page, the old rows are dropped, so a refresh
                                // replaces the list instead of appending to it.
                                mAdapter.getPage().setPage(object.data.pageNum)
                                        .setLastPage(object.data.isLastPage);
                                if (mAdapter.getPage().isFirstPage()) {
                                    mAdapter.clearDataList();
                                }
                                mAdapter.addDatas(object.data.list);
                            }
                            // This runs even when the body held no data, in which case the
                            // last-page flag from the previous response decides.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Called with false, so the config is fetched again on every resume and any earlier value
        // is replaced.
        getConfigDes(false);
    }

    /**
     * With forceRefresh true, the fetch runs only when no config is cached; with false, it always
     * runs. A null result keeps the previous config.
     */
    private void getConfigDes(boolean forceRefresh) {
        if (forceRefresh && actConfig != null) {
            return;
        }
        SSUtils.getSSCardConfigDes(mShopId, new DevCallback<ActivityConfigDes.DataBean>() {
            @Override
            public void callback(ActivityConfigDes.DataBean value) {
                if (value != null) {
                    actConfig = value;
                }
            }
        });
    }

    /**
     * Both are finished because either gesture may have started the request.
     */
    private void resumeRefreshLayout() {
        vid_list.getSmartRefreshLayout().finishRefresh().finishLoadmore();
    }
}

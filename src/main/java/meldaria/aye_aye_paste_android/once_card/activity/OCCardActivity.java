/*
 * Shows a shop's cards in a pull-to-refresh list, fetched page by page from the server. It also
 * loads a config object that supplies the help page link and is passed to the template and edit
 * screens. Refresh reloads the starting page and, if missing, the config. An OCRefreshEvent from
 * the event bus, or a successful state change, starts the same refresh. Row actions arrive through
 * the adapter callback as an int code: 1 and 2 open the edit screen, and 5 toggles the item's
 * state on the server.
 */
package meldaria.aye_aye_paste_android.once_card.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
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
import meldaria.aye_aye_paste_android.once_card.adapter.OCCardAdapter;
import meldaria.aye_aye_paste_android.once_card.model.bean.OCCardList;
import meldaria.aye_aye_paste_android.once_card.model.event.OCRefreshEvent;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store_share.dialog.SSProjectConfirmDialog;
import meldaria.aye_aye_paste_android.store_share.model.bean.ActivityConfigDes;
import meldaria.aye_aye_paste_android.store_share.utils.ConvertUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.utils.decoration.LastLineItemDecoration;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ClickUtils;
import dev.utils.app.ResourceUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * detail: 一次次卡列表
 */
public class OCCardActivity extends BaseActivity {

    @BindView(R.id.vid_title)
    CustomTopView vid_title;
    @BindView(R.id.vid_list)
    BasePullToRefreshView vid_list;
    @BindView(R.id.vid_create)
    TextView vid_create;

    /**
     * Besides the rows, the adapter holds the paging state that supplies the page size and page
     * numbers for every list request.
     */
    private final OCCardAdapter mAdapter = new OCCardAdapter();

    /**
     * Stays null until a config request returns a non-null bean, and a null reply never clears an
     * earlier value. It is passed on as is, so the next screens can receive null.
     */
    private ActivityConfigDes.DataBean actConfig;
    private SSProjectConfirmDialog mSSProjectConfirmDialog;
    /**
     * Read from the intent extra shopId, which defaults to 0 when the extra is absent.
     */
    private int mShopId;

    /**
     * When skipIfLoaded is true, a request is made only while no config is held. When it is false,
     * the config is always fetched again.
     */
    private void getConfigDes(boolean skipIfLoaded) {
        if (skipIfLoaded && actConfig != null) {
            return;
        }
        SSUtils.getOCCardConfigDes(mShopId, new DevCallback<ActivityConfigDes.DataBean>() {
            @Override
            public void callback(ActivityConfigDes.DataBean dataBean) {
                if (dataBean != null) {
                    actConfig = dataBean;
                }
            }
        });
    }

    /**
     * Requests one page using the adapter's page size. On a successful result with non-null data,
     * the page goes to the adapter through setDataList. On a server error, the message is shown as
     * a toast instead.
     */
    private void getOCList(final boolean isHideLoading, int currentPager) {
        HttpRequest.get(ApiRequests.getOCCardList(mShopId, currentPager, mAdapter.getPage().getPageSize()), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // Stopping the spinner on failure as well as on success keeps the refresh header
                // from staying open after a network error.
                resumeRefreshLayout();
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                resumeRefreshLayout();
                ResultCode result = ResultCode.getResultCode(json.toString());
                if (result.isSuccess()) {
                    OCCardList ocCardList = JsonUtils.fromJson(json.toString(), OCCardList.class);
                    if (ocCardList != null && ocCardList.data != null) {
                        mAdapter.setDataList(ocCardList.data);
                    }
                } else {
                    showToast(result.getMessage());
                }
            }
        });
    }

    /**
     * Ends both the refresh and the load-more animation, since either one may have started the
     * request.
     */
    private void resumeRefreshLayout() {
        vid_list.getSmartRefreshLayout().finishRefresh().finishLoadmore();
    }


    /**
     * Opens the screen only from an Activity context; any other context does nothing.
     */
    public static void startActivity(int shopId, Context context) {
        if (context instanceof Activity) {
            Intent intent = new Intent(context, OCCardActivity.class);
            intent.putExtra("shopId", shopId);
            ActivityNavigator.openIntent(((Activity) context), intent);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oc_card_activity);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so refresh events reach the screen only
        // while it exists.
        EventBusUtils2.register(this);

        mShopId = getIntent().getIntExtra("shopId", 0);
        TopViewUtils.setTitle(vid_title, "次卡");
        TopViewUtils.showBack(vid_title);
        TopViewUtils.setRightText(vid_title, "玩法说明");
        TopViewUtils.setRightTextColor(vid_title, R.color.c_7f644c);
        // Opens the help page when the config is loaded. Otherwise the tap only starts a config
        // request, and the user has to tap again once it arrives.
        TopViewUtils.setRightClickListener(vid_title, v -> {
            if (actConfig != null) {
                RetailNavigator.openWebPage(this, actConfig.playDes);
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
                // With no rows loaded yet, load more asks for the same page that refresh uses
                // instead of the next page.
                if (mAdapter.isDataEmpty()) {
                    getOCList(false, mAdapter.getPage().getConfigPage());
                } else {
                    getOCList(false, mAdapter.getPage().getNextPage());
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads the starting page; the config request is skipped when a config is
                // already held.
                getOCList(true, mAdapter.getPage().getConfigPage());
                getConfigDes(true);
            }
        });
        vid_list.setBackgroundColor(getResources().getColor(R.color.white));
        vid_list.setRecyclerViewBackground(getResources().getColor(R.color.white));
        vid_list.setFrameLayoutBackground(getResources().getColor(R.color.white));
        // autoRefresh triggers onRefresh, which makes the first list request. Load more is then
        // switched off, so refresh alone drives the list.
        vid_list.getSmartRefreshLayout().autoRefresh();
        vid_list.setEnableLoadMore(false);

        vid_create.setOnClickListener(v -> {
            // A second tap within 1000 ms is ignored, so the template screen is not opened twice.
            if (ClickUtils.isFastDoubleClick(-1, 1000L)) return;
            OCOfficialTemplateActivity.startActivity(this, mShopId, actConfig);
        });

        mAdapter.setCallback(new DevCallback<OCCardList.ListBean>() {
            @Override
            public void callback(OCCardList.ListBean listBean, int position) {
                switch (position) {
                    case 1:
                    case 2:
                        // Codes 1 and 2 both open the edit screen, passing the code itself, -1 and
                        // the current config.
                        OCCardEditActivity.startActivity(mShopId, listBean.activityId, position, -1, actConfig, OCCardActivity.this);
                        break;
                    case 5:
                        // 切换上下架状态
                        final int state = ConvertUtils.toInt(listBean.state) == 0 ? 1 : 0;
                        HttpRequest.post(ApiRequests.setOCCardState(listBean.activityId, state), new HttpCallback() {
                            @Override
                            public void onFailure(HttpRequest2 request, Exception e) {
                            }

                            @Override
                            public void onSuccess(HttpRequest2 request, JSONObject json) {
                                ResultCode result = ResultCode.getResultCode(json.toString());
                                if (result.isSuccess()) {
                                    // The bean is updated locally before the refresh reloads the
                                    // list from the server.
                                    listBean.state = String.valueOf(state);
                                    vid_list.getSmartRefreshLayout().autoRefresh();
                                } else {
                                    showToast(result.getMessage());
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
        EventBusUtils2.unregister(this);
    }

    /**
     * Delivered on the main thread, so the refresh layout can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OCRefreshEvent event) {
        vid_list.getSmartRefreshLayout().autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes false, so the config is fetched again each time the screen resumes, including
        // right after onCreate.
        getConfigDes(false);
    }
}

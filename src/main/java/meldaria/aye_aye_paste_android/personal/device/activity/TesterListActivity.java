/*
 * Shows a paged list of testers for the shop whose id comes in the intent, with pull-to-refresh,
 * load-more, a search entry and an empty-state view. onCreate reads the shop id and sets the
 * layout before initMethod runs. initViews binds views, registers for EventBus and connects the
 * refresh listener, whose two callbacks both lead to requestList. onResume starts an automatic
 * refresh while the adapter is empty. Each response updates pageHelper, fills or extends the
 * adapter and closes the refresh UI through finishRefreshLoad. Profile update events go straight
 * to the adapter.
 */
package meldaria.aye_aye_paste_android.personal.device.activity;

import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.device.adapter.TesterInfoAdapter;
import meldaria.aye_aye_paste_android.personal.device.bean.TesterList;
import meldaria.aye_aye_paste_android.personal.device.bean.TesterUser;
import meldaria.aye_aye_paste_android.store_share.utils.DevPage;
import meldaria.aye_aye_paste_android.store_share.utils.ViewUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevClickCallback;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundLinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import dev.utils.app.ClickUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevStringUtils;

import meldaria.aye_aye_paste_android.app.utils.event.ProfileUpdateEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TesterListActivity extends BaseActivity {

    @BindView(R.id.vid_title)
    CustomTopView vidTitle;
    @BindView(R.id.vid_search_root)
    RoundLinearLayout vidSearchRoot;
    @BindView(R.id.vid_empty)
    LinearLayout vidEmpty;
    @BindView(R.id.vid_refresh)
    SmartRefreshLayout vidRefresh;
    @BindView(R.id.vid_rv)
    RecyclerView vidRv;

    /**
     * Holds the current page number and the last-page flag. A refresh asks for its configured
     * start page and a load-more asks for its next page.
     */
    DevPage<String> pageHelper = new DevPage<>();

    /**
     * Intent extra "shopId". It is used for the list request, for every screen opened from here
     * and, when not empty, as the adapter's order type. It may be null.
     */
    String shopId;

    /**
     * A tap opens the tester details with the user serialized to JSON plus its list position. A
     * long press opens the edit screen with the same JSON.
     */
    TesterInfoAdapter adapter = new TesterInfoAdapter(new DevClickCallback<TesterUser>() {
        @Override
        public void onClick(TesterUser user, int position) {
            ActivityNavigator.openTesterDetails(TesterListActivity.this, shopId, JsonUtils.toJson(user), position);
        }

        @Override
        public void onLongClick(TesterUser user) {
            ActivityNavigator.openTesterEdit(TesterListActivity.this, shopId, JsonUtils.toJson(user));
        }
    });

    /**
     * Fast repeated taps are ignored, so the search results screen opens only once per burst.
     */
    private void onSearchClick(View v) {
        if (!ClickUtils.isFastDoubleClick()) {
            ActivityNavigator.openTesterSearchResults(this, shopId);
        }

    }

    /**
     * The keyword is always an empty string, so this loads the unfiltered list for the shop.
     */
    private void requestList(boolean isRefresh) {
        HttpRequest.execute(ApiRequests.searchPatientPage(isRefresh ? pageHelper.getConfigPage() : pageHelper.getNextPage(), shopId, ""),
                new AbsCallback<String>() {
                    @Override
                    public void onSuccess(HttpRequest2 request, String response) {
                        ResultCode resultCode = ResultCode.getResultCode(response);
                        if (resultCode.isSuccess()) {
                            TesterList dres = JsonUtils.fromJson(resultCode.getData(), TesterList.class);
                            if (dres != null) {
                                // The page number comes from the server's reply, so whether the
                                // adapter is cleared depends on what was returned, not on what was
                                // asked for.
                                pageHelper.setPage(dres.pageNum).setLastPage(dres.isLastPage);
                                if (pageHelper.isFirstPage()) {
                                    adapter.clearUsers();
                                }
                                adapter.appendUsers(dres.list);
                                // Load-more stays available only while the reply says more pages
                                // remain.
                                vidRefresh.setEnableLoadmore(!pageHelper.isLastPage());
                                vidRefresh.setEnableAutoLoadmore(!pageHelper.isLastPage());
                                finishRefreshLoad(pageHelper.isLastPage());
                                // The empty view is toggled after appending. A first page with no
                                // users therefore shows it, and a page with users hides it.
                                ViewUtils.setVisibility(adapter.isEmpty(), vidEmpty);
                            } else {
                                // A reply whose data does not parse is handled like a failure: the
                                // spinner stops and no last-page footer is set.
                                finishRefreshLoad(false);
                            }
                        } else {
                            ToastUtils.showShort(resultCode.getMessage());
                            finishRefreshLoad(false);
                        }
                    }

                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        // Network failures only stop the spinner. The list and the page state keep
                        // their previous values.
                        finishRefreshLoad(false);
                    }
                });
    }

    // Ends the refresh / load-more state; on the last page no further loading is offered
    private void finishRefreshLoad(boolean isLastPage) {
        if (isLastPage) {
            vidRefresh.finishRefresh();
            vidRefresh.finishLoadmoreWithNoMoreData();
        } else {
            // This clears any no-more-data footer left by an earlier last page. Only the operation
            // still running is finished.
            vidRefresh.resetNoMoreData();
            if (vidRefresh.isRefreshing()) {
                vidRefresh.finishRefresh();
            } else if (vidRefresh.isLoading()) {
                vidRefresh.finishLoadmore();
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Binding must come first, because every following line uses the bound view fields.
        ButterKnife.bind(this);
        // This registration pairs with the unregister in onDestroy and enables onEvent to receive
        // profile updates.
        EventBus.getDefault().register(this);
        TopViewUtils.setTitle(vidTitle,"客户管理");
        TopViewUtils.applyDefaultStyle(vidTitle);
        TopViewUtils.bindBack(vidTitle);
        vidSearchRoot.setOnClickListener(v -> onSearchClick(v));
        vidRv.setAdapter(adapter);
        // Load-more starts off and is switched on by the first successful reply that is not the
        // last page.
        vidRefresh.setEnableLoadmore(false);
        vidRefresh.setEnableAutoLoadmore(false);
        vidRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                requestList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestList(true);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tester_list);
        // The layout and shopId are set before initMethod, so anything it triggers sees both.
        shopId = getIntent().getStringExtra("shopId");
        if (DevStringUtils.isNotEmpty(shopId)) {
            // A non-empty shopId must be a decimal integer, otherwise parseInt throws
            // NumberFormatException here.
            adapter.setOrderType(Integer.parseInt(shopId));
        }
        initMethod();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching the adapter once the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileUpdateEvent event) {
        adapter.updateUser(event, vidRefresh);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On each resume with an empty adapter, vidRefresh.autoRefresh() runs again. A filled list is left
        // as it is.
        if(adapter.isEmpty()){
            vidRefresh.autoRefresh();
        }
    }
}

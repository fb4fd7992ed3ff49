/*
 * Shows a store's customer list page by page, with keyword search, pull-to-refresh and load-more.
 * loadPage is the single path that fetches data: onResume, the refresh listener, search and clear
 * all call it. Its callback updates the shared DevPage state, fills the adapter and closes the
 * refresh indicators through finishRefreshLoad. shopId comes from the intent in onCreate and
 * keyword from the search box, and loadPage and the adapter's click handlers both read them later.
 * initViews registers for ProfileUpdateEvent and onDestroy unregisters.
 */
package meldaria.aye_aye_paste_android.personal.device.activity;

import android.os.Bundle;
import android.util.Log;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.device.adapter.TesterInfoAdapter;
import meldaria.aye_aye_paste_android.personal.device.bean.TesterList;
import meldaria.aye_aye_paste_android.personal.device.bean.TesterUser;
import meldaria.aye_aye_paste_android.store_share.utils.DevPage;
import meldaria.aye_aye_paste_android.store_share.utils.ViewUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevClickCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevStringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import meldaria.aye_aye_paste_android.app.utils.event.ProfileUpdateEvent;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import meldaria.aye_aye_paste_android.app.base.SimpleTextWatcher;

public class TesterSearchListActivity
        extends BaseActivity {

    @BindView(R.id.vid_title)
    CustomTopView vidTitle;

    @BindView(R.id.vid_search_edit)
    EditText vidSearchEdit;
    @BindView(R.id.vid_search_close)
    ImageView vidSearchClose;
    @BindView(R.id.vid_search)
    TextView vidSearch;

    @BindView(R.id.vid_empty)
    LinearLayout vidEmpty;
    @BindView(R.id.vid_refresh)
    SmartRefreshLayout vidRefresh;
    @BindView(R.id.vid_rv)
    RecyclerView vidRv;

    /** 列表适配器 */
    TesterInfoAdapter adapter = new TesterInfoAdapter(new DevClickCallback<TesterUser>() {
        @Override
        public void onClick(TesterUser data, int position) {
            // shopId is read when the row is clicked, not when the field is built, so it holds the
            // value set in onCreate. The user goes across as JSON along with its list position.
            ActivityNavigator.openTesterDetails(TesterSearchListActivity.this,shopId, JsonUtils.toJson(data),position);
        }

        @Override
        public void onLongClick(TesterUser data) {
            // A long press opens the edit screen for that user, while the title's right button
            // opens the same screen with null for a new one.
            ActivityNavigator.openTesterEdit(TesterSearchListActivity.this, shopId, JsonUtils.toJson(data));
        }
    });


    /** 分页处理数据的类 */
    DevPage<String> page = new DevPage<>();

    /**
     * 查找门店会员信息
     *
     * @param shopId   门店id
     * @param userId   会员id
     * @param callback 信息回调
     */
    public static void fetchTesterUser(final int shopId, int userId, final DevCallback<TesterUser> callback) {
        // shopId is sent as text. If the data parses to no user, or the callback is null, nothing
        // is called back.
        HttpRequest.request(ApiRequests.queryShopUser(shopId + "", userId), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject httpResult) {
                ResultCode resultCode = ResultCode.getResultCode(httpResult.toString());
                if (resultCode.isSuccess()) {
                    String dataContent = resultCode.getData();
                    TesterUser testerUser = JsonUtils.fromJson(dataContent, TesterUser.class);
                    if(testerUser!=null){
                        if(callback!=null){
                            callback.callback(testerUser);
                        }
                    }
                } else {
                    // A server error only shows its message. onFailure below only logs the exception.
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                Log.e(TesterSearchListActivity.class.getSimpleName(), "fetchTesterUser failed", e);
            }
        });
    }

    private void onAddClick(View view) {
        ActivityNavigator.openTesterEdit(this, shopId, null);
    }

    /** 清除搜索部分数据 */
    private void onClearSearch(View view) {
        vidSearchEdit.setText("");
        // Clearing both the box and keyword, then loading page one again, shows the unfiltered
        // list. onSearchClick later compares new text against this empty keyword.
        keyword = "";
        loadPage(true, "");
    }

    /**
     * 执行搜索方法
     * 屏蔽软键盘
     *
     * @param view 点击的控件
     */
    private void onSearchClick(View view) {
        String key = vidSearchEdit.getText().toString();
        // Submitting the current keyword again only hides the keyboard and does not refetch. Any
        // other text becomes keyword and restarts from page one.
        if (DevStringUtils.isEquals(keyword, key)) {
            // 关闭软键盘
            KeyBoardUtils.closeKeyboard(TesterSearchListActivity.this);
        } else {
            // 关闭软键盘
            KeyBoardUtils.closeKeyboard(TesterSearchListActivity.this);
            keyword = key;
            loadPage(true, keyword);
        }
    }
    /**
     * Null until onCreate reads the intent extra. It is sent with every page request and to the
     * detail and edit screens.
     */
    String shopId;
    /**
     * Holds the last submitted search text, not the live box text. It is null until a search or
     * clear runs, so the first load from onResume passes null.
     */
    String keyword;
    /**
     * 加载分页数据
     *
     * @param loadNew 是否加载最新数据
     * @param keyword 查询 key
     */
    private void loadPage(final boolean loadNew, String keyword) {
        // With loadNew the request asks for getConfigPage, otherwise for getNextPage. The keyword
        // parameter shadows the field, and every caller passes the field.
        HttpRequest.execute(ApiRequests.searchPatientPage(loadNew ? page.getConfigPage() : page.getNextPage(), shopId, keyword), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String httpResult) {
                ResultCode resultCode = ResultCode.getResultCode(httpResult);
                if (resultCode.isSuccess()) {
                    TesterList testerList = JsonUtils.fromJson(resultCode.getData(), TesterList.class);
                    if(testerList!=null){
                        // The page state takes the server's pageNum and isLastPage, so isFirstPage
                        // below reflects the page in this response.
                        page.setPage(testerList.pageNum).setLastPage(testerList.isLastPage);

                        // 判断是否重新刷新 清空原始数据
                        if(page.isFirstPage()){
                            adapter.clearUsers();
                        }
                        // Later pages are added after the rows that earlier loads left in the
                        // adapter.
                        adapter.appendUsers(testerList.list);

                        // Load-more stays off while on the last page, so the list never asks past
                        // it.
                        vidRefresh.setEnableLoadmore(!page.isLastPage());
                        vidRefresh.setEnableAutoLoadmore(!page.isLastPage());

                        finishRefreshLoad(page.isLastPage());
                        return;
                    }
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
                // Reached on a server error or when the data fails to parse. The indicators close
                // but the list keeps its rows.
                finishRefreshLoad(false);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // A network failure leaves the list unchanged and only stops the indicators.
                finishRefreshLoad(false);
            }
        });
    }

    /**
     * 视图上拉加载和下拉刷新结束
     *
     * @param isNoMoreData 是否最后一页
     */
    private void finishRefreshLoad(boolean isNoMoreData) {
        // Example: after a refresh with isLastPage true, the refresh closes and the footer is set
        // to no-more-data. With false, the no-more-data flag is cleared first so a later load-more
        // can run again.
        if (isNoMoreData) {
            // 刷新结束
            vidRefresh.finishRefresh();
            vidRefresh.finishLoadmoreWithNoMoreData();
        } else {
            vidRefresh.resetNoMoreData();
            // Only the indicator that is actually running gets closed.
            if (vidRefresh.isRefreshing()) {
                // 刷新结束
                vidRefresh.finishRefresh();
            } else if (vidRefresh.isLoading()) {
                vidRefresh.finishLoadmore();
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Views must be bound before any of the lines below touch them.
        ButterKnife.bind(this);
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        TopViewUtils.setTitleAndRight(vidTitle, "客户管理", "新增客户");
        TopViewUtils.setTextColor(vidTitle, R.color.c_7f644c);
        vidTitle.hideLineSum();
        TopViewUtils.setRightClick(vidTitle, this::onAddClick);

        // 配置 RecyclerView
        vidRv.setAdapter(adapter);

        // Load-more starts off and is switched on only by a response whose isLastPage is false.
        vidRefresh.setEnableLoadmore(false);
        vidRefresh.setEnableAutoLoadmore(false);

        // 监听刷新与加载
        vidRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both gestures reuse the last submitted keyword, not text typed but not yet
                // searched.
                loadPage(true, keyword);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadPage(false, keyword);
            }
        });


        // 设置点击事件
        vidSearchClose.setOnClickListener(this::onClearSearch);
        vidSearchEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String key = vidSearchEdit.getText().toString();
                // 只有大于 0 才显示清除控件
                ViewUtils.setVisibility(DevStringUtils.length(key) > 0, vidSearchClose);
            }
        });
        vidSearch.setOnClickListener(this::onSearchClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tester_search_list);

        // Only a non-empty shopId is parsed, and it must be a decimal integer for parseInt.
        shopId = getIntent().getStringExtra("shopId");
        if(DevStringUtils.isNotEmpty(shopId)){
            adapter.setOrderType(Integer.parseInt(shopId));
        }
        // The layout is set first so the views exist when initMethod starts setup.
        initMethod();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileUpdateEvent event) {
        // Runs on the main thread, so the adapter and refresh view can be touched directly.
        adapter.updateUser(event, vidRefresh);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground.
        KeyBoardUtils.closeKeyboard(TesterSearchListActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page on every return, including when the details or edit screens
        // close, so changes made there show up.
        loadPage(true, keyword);
    }
}

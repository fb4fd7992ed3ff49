/*
 * Shows the saved items fetched page by page from the server, with a local text filter, and lets
 * the user open, forward or delete an item. onResume triggers the first load through loadCollects,
 * which appends each page to collectList and points the adapter at it. Typing in the search box
 * posts a 250 ms debounced message 20005 through handler, which filters collectList into
 * searchResults and swaps the adapter's items. When the intent carries a ConversationItem, a tap
 * forwards the item to that chat through ForwardDialog and no long-press menu is installed.
 * Otherwise a tap opens the detail screen and a long-press offers forward or delete. MyCollectBean
 * posts on the event bus remove that item from the lists.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomEditText;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.bean.ForwardMessageBean;
import meldaria.aye_aye_paste_android.im.bean.item.ConversationItem;
import meldaria.aye_aye_paste_android.im.bean.item.ForwardMessageItem;
import meldaria.aye_aye_paste_android.im.bean.item.RecentChatEditItem;
import meldaria.aye_aye_paste_android.im.controller.SearchInputController;
import meldaria.aye_aye_paste_android.im.dialog.ForwardDialog;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.able.GenericCallback;
import meldaria.aye_aye_paste_android.im.utils.im.RecentChatSelection;
import meldaria.aye_aye_paste_android.personal.adapter.MyCollectAdapter;
import meldaria.aye_aye_paste_android.personal.bean.MyCollectBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Desc: 我的收藏
 */
public class MyCollectActivity extends BaseActivity {

    /**
     * These five views are assigned when ButterKnife.bind runs in onCreate, so they are null
     * before that call.
     */
    @BindView(R.id.amc_topview)
    CustomTopView amc_topview;
    @BindView(R.id.amc_search_edit)
    CustomEditText amc_search_edit;
    @BindView(R.id.amc_smartrefresh)
    SmartRefreshLayout amc_smartrefresh;
    @BindView(R.id.amc_listview)
    ListView amc_listview;
    @BindView(R.id.amc_empty_rela)
    FrameLayout amc_empty_rela;

    // 是否加载数据
    boolean loaded = false;
    // 分页 - 起始页
    int page = 1;
    // 收藏 Bean 列表
    List<MyCollectBean> collectList = new ArrayList<>();
    // 搜索结果缓存
    List<MyCollectBean> searchResults = new ArrayList<>();
    /**
     * Created in initValues. It holds either collectList or searchResults depending on search
     * state, and the click and long-click listeners read items back from it by position.
     */
    MyCollectAdapter adapter;

    /**
     * Built lazily by getSearchRunnable so that removeCallbacks and postDelayed act on the same
     * instance. cancelSearchCallbacks(false) resets it.
     */
    Runnable searchRunnable;

    /**
     * Read from the launching intent's extras. When non-null, the screen acts as a picker that
     * forwards the tapped item to this conversation.
     */
    ConversationItem forwardItem;

    /**
     * 删除收藏
     *
     * @param bean 收藏 Bean
     */
    private void deleteCollect(final MyCollectBean bean) {
        // The request is tagged with TAG, the same tag onDestroy passes to cancelByTag. bean is
        // final because the callback later removes that same object.
        HttpRequest.execute(ApiRequests.deleteRecord(PreDealUtils.withAccountNumber(""), String.valueOf(bean.getId()))
                .setExtra(TAG), new AbsCallback<JSONObject>() {

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("删除失败，请检查网络");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject dataJson) {
                try {
                    // Any parse error falls into the catch below, which reports it through
                    // onFailure as a network failure.
                    CodeData codeData = CodeData.getCodeData(dataJson.toString());
                    if (codeData.isCodeSuccess()) {
                        showToast("删除成功");
                        try {
                            // Removal is tried on both the full list and the adapter's list,
                            // because the adapter may be showing searchResults rather than
                            // collectList. Exceptions from either step are ignored.
                            collectList.remove(bean);
                        } catch (Exception e) {
                        }
                        try {
                            adapter.getItems().remove(bean);
                        } catch (Exception e) {
                        }
                        // 是否搜索数据
                        if (isSearchData) {
                            // Clearing the box triggers the TextWatcher's empty-input branch,
                            // which restores collectList and rechecks emptiness, so no explicit
                            // notify is needed here.
                            amc_search_edit.setText("");
                        } else {
                            adapter.notifyDataSetChanged();
                            updateEmptyState();
                        }
                    } else {
                        showToast("删除失败");
                    }
                } catch (Exception e) {
                    onFailure(request, e);
                }
            }
        });
    }

    /**
     * 加载收藏列表数据
     *
     * @param isRefresh true：刷新，false：加载更多
     */
    private void loadCollects(final boolean isRefresh) {
        // A refresh clears the list and restarts at page 1. Load-more increments page before
        // sending, so after the first load it asks for page 2.
        if (isRefresh) {
            collectList.clear();
            page = 1;
        } else {
            page++;
        }
        HttpRequest.executeWithCallback(ApiRequests.getCollectPage(PreDealUtils.withAccountNumber(""), String.valueOf(page))
                .setExtra(TAG), new AbsCallback<String>() {

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // Load-more rolls page back so the next attempt asks for the same page again. A
                // refresh leaves page at 1.
                if (!isRefresh) page--;
                amc_smartrefresh.finishLoadmore();
                updateEmptyState();
            }

            @Override
            public void onSuccess(HttpRequest2 request, String dataJson) {
                DevLogger.d("我的收藏：" + dataJson);
                try {
                    // The body is URL-decoded as UTF-8 before the result envelope is parsed.
                    ResultCode resultCode = ResultCode.getResultCode(URLDecoder.decode(dataJson, "UTF-8"));
                    if (resultCode.isSuccess()) {
                        // loaded is set only on a successful response, so onResume keeps retrying
                        // the first load until one succeeds.
                        loaded = true;
                        // Arrays.asList returns a fixed-size view, so its items are copied into
                        // collectList instead of keeping this list.
                        List<MyCollectBean> collects = Arrays.asList(new Gson().fromJson(
                                resultCode.getPageList(), MyCollectBean[].class));
                        collectList.addAll(collects);
                        // The adapter is pointed at collectList itself, so it shows every page
                        // accumulated so far.
                        adapter.setItems(collectList);

                        // Further load-more is switched off when the server marks the last page or
                        // returns an empty page.
                        if (resultCode.isLastPage() || CollectionUtils.length(collects) == 0) {
                            amc_smartrefresh.setLoadmoreFinished(true);
                        }
                    } else showToast(resultCode.getMessage());

                    // A success and a server-reported error both recheck emptiness and end the
                    // load-more spinner.
                    updateEmptyState();
                    amc_smartrefresh.finishLoadmore();
                } catch (Exception e) {
                    onFailure(request, e);
                }
            }
        });
    }

    /**
     * 转发弹框
     *
     * @param recentChatBean 最新聊天 Bean
     */
    private void showForwardDialog(final RecentChatEditItem recentChatBean) {
        // 获取当前获取焦点的最近聊天 Bean
        LinkedHashMap<String, RecentChatEditItem> currentRecentChat = new LinkedHashMap<>();
        // The map holds a single entry keyed by the chat id, which is the shape ForwardDialog
        // takes for batch forwarding.
        currentRecentChat.put(recentChatBean.getId(), recentChatBean);
        // 显示批量转发提示框
        PreDealUtils.dismissDialog(dialog);
        // Any earlier dialog is dismissed first because the shared dialog field is about to be
        // replaced.
        dialog = new ForwardDialog(mContext, currentRecentChat, new GenericCallback<Boolean>() {

            @Override
            public void onResult(int what, Boolean isSuccess) {
                // The result is passed through handler, whose case 30018 shows the toast and
                // closes the IM screens. arg1 is 1 only when isSuccess is non-null and true.
                Message msg = new Message();
                msg.what = what;
                msg.arg1 = (isSuccess != null && isSuccess) ? 1 : 0;
                handler.sendMessage(msg);
            }

            @Override
            public void onSuccess(Boolean data) {
                // 30018：转发结束
                onResult(30018, data);
            }
        }).display();
    }

    // 更新空视图状态
    private void updateEmptyState() {
        // A null adapter counts as empty, so the empty view is shown if this runs before
        // initValues.
        if (adapter == null || adapter.getCount() == 0) {
            amc_smartrefresh.setVisibility(View.GONE);
            amc_empty_rela.setVisibility(View.VISIBLE);
        } else {
            amc_smartrefresh.setVisibility(View.VISIBLE);
            amc_empty_rela.setVisibility(View.GONE);
        }
    }

    // 隐藏键盘
    void hideKeyboard() {
        try {
            // Both the activity window and the search field are asked to close the keyboard, and
            // any failure is ignored.
            KeyBoardUtils.closeKeyboard(this);
            KeyBoardUtils.closeKeyboard(amc_search_edit);
        } catch (Exception e) {
        }
    }

    // 清空所有回调 (传入 true 则调用)
    void cancelSearchCallbacks(boolean unsearchRunnable) {
        // true removes a pending debounced search from handler. false only drops the cached
        // runnable, so getSearchRunnable builds a new one.
        if (unsearchRunnable) {
            handler.removeCallbacks(getSearchRunnable());
        } else {
            searchRunnable = null;
        }
    }

    // ============
    // = 搜索功能 =
    // ============
    Runnable getSearchRunnable() {
        // A single cached instance is returned so a pending post can later be removed by
        // removeCallbacks. When it runs, it sends message 20005.
        if (searchRunnable == null) {
            searchRunnable = new Runnable() {
                @Override
                public void run() {
                    // 20005：收藏搜索
                    handler.sendEmptyMessage(20005);
                }
            };
        }
        return searchRunnable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        // Binding must come before initValues, which uses the bound views.
        ButterKnife.bind(this);

        // 注册事件总线
        EventBus.getDefault().register(this);
        // 获取默认数据
        Intent bundle = getIntent();
        if (bundle != null) {
            // Missing extras or an absent entry leave forwardItem null, so the normal browse mode
            // applies. A wrong-typed entry throws in the cast, which is swallowed before
            // forwardItem is assigned.
            try {
                Bundle ext = bundle.getExtras();
                // 获取转发的 Item
                forwardItem = (ConversationItem) ext.getSerializable(ConversationItem.class.getName());
            } catch (Exception e) {
            }
        }

        // initListeners must follow initValues because its listeners use adapter. forwardItem is
        // already set at this point, and it decides whether long-press is installed.
        initValues();
        initListeners();
        initOtherOperate();
    }

    // 加载默认值
    @Override
    public void initValues() {
        super.initValues();
        AppHelper.ImeLayoutHelper.wrapActivityContent(this);

        TopViewUtils.setTitle(amc_topview, "我的收藏");
        TopViewUtils.setupTopView(amc_topview);

        // Resets the cached search runnable to null, and getSearchRunnable creates it on first
        // use.
        cancelSearchCallbacks(false);
        // 聊天公共控制
        (imCommonControl = new SearchInputController(this, handler)).setEditText(amc_search_edit).applyLengthFilterToInput();
        amc_search_edit.setSymbol(true);

        // 禁止刷新
        amc_smartrefresh.setEnableRefresh(false);
        // The adapter starts empty, and loadCollects fills it through setItems.
        adapter = new MyCollectAdapter(mContext);
        amc_listview.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Each load-more gesture requests the next page.
        amc_smartrefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // 加载下一页
                loadCollects(false);
            }
        });

        // 编辑状态监听
        amc_search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The full field length is read rather than the change count, so the empty branch
                // runs both when the last character is deleted and when setText("") is called.
                int inputLen = amc_search_edit.getText().toString()
                        .length();
                imCommonControl.warnMaxLength(inputLen);

                // Empty input leaves search mode: load-more is re-enabled, the search frame
                // hidden, and the adapter restored to the full collectList.
                if (inputLen == 0) {
                    isSearchData = false;
                    amc_smartrefresh.setEnableLoadmore(true);
                    imCommonControl.setFrameVisible(false);
                    searchResults.clear();
                    adapter.setItems(collectList);
                    updateEmptyState();
                } else {
                    // Non-empty input disables load-more while filtering and restarts the 250 ms
                    // debounce, so rapid typing yields one search after the last keystroke.
                    isSearchData = true;
                    amc_smartrefresh.setEnableLoadmore(false);
                    handler.removeCallbacks(getSearchRunnable());
                    handler.postDelayed(getSearchRunnable(), 250);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Touching the list closes the keyboard. Returning false lets the list still handle
        // scrolls and clicks.
        amc_listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyBoardUtils.closeKeyboard(MyCollectActivity.this);
                return false;
            }
        });

        amc_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's current list, which may be searchResults.
                MyCollectBean collectBean = adapter.getItem(position);
                // In picker mode the tapped item's type and content become the pending forward
                // message, and the confirmation dialog targets the conversation from the intent.
                if (forwardItem != null) {
                    // 直接转发消息
                    // 当前转发信息设置
                    RecentChatSelection.setForwardMessage(new ForwardMessageBean(collectBean.getType(), collectBean.getContent()));
                    showForwardDialog(new RecentChatEditItem(forwardItem));
                } else {
                    try {
                        // 调用基础跳转类
                        ActivityNavigator.openCollectDetail(MyCollectActivity.this, collectBean);
                        // Clearing an active search restores the full list for when the user comes
                        // back from the detail screen.
                        if (isSearchData) amc_search_edit.setText("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // The long-press menu is installed only in browse mode.
        if (forwardItem == null) {
            amc_listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    final MyCollectBean bean = adapter.getItem(position);
                    AlertDialog alert_dialog = new AlertDialog.Builder(mContext)
                            .setItems(new String[]{"转发", "删除收藏"}, new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // which is the menu index: 0 forwards the item, 1
                                            // deletes it.
                                            switch (which) {
                                                // 转发消息
                                                case 0:
                                                    ForwardMessageItem.quickForward(MyCollectActivity.this, bean.getType(), bean.getContent());
                                                    break;
                                                // 删除收藏
                                                case 1:
                                                    deleteCollect(bean);
                                                    break;
                                            }
                                        }
                                    }
                            )
                            .create();
                    alert_dialog.show();
                    // Returning true consumes the long-press, so no click follows it.
                    return true;
                }
            });
        }
    }

    @Override
    public void initOtherOperate() {
        super.initOtherOperate();
    }

    // 处理消息事件
    Handler handler = new Handler() {

        // Handles 20005, the debounced search, and 30018, the end of a forward. Messages that
        // arrive while the context is finishing are dropped.
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // 判断当前是否还需要后续的更新
            if (PreDealUtils.isContextFinishing(mContext)) {
                return;
            }
            switch (msg.what) {
                // 收藏搜索
                case 20005:
                    // Old results are cleared first. If search mode ended before this message ran,
                    // only the empty state is refreshed.
                    searchResults.clear();

                    //判断页面是否是搜索状态
                    if (isSearchData) {
                        // 获取搜索的内容
                        String search = amc_search_edit.getText().toString();
                        int size = collectList.size();
                        for (int i = 0; i < size; i++) {
                            try {
                                MyCollectBean bean = collectList.get(i);
                                String type = bean.getType();
                                String content = bean.getContent();
                                // Only type "1" items are searched, by case-sensitive substring on
                                // their content. For example, with search "ab", a type 1 item
                                // "cab" matches but "AB" does not, and items of other types are
                                // never included.
                                if (TextUtils.equals("1", type)) {
                                    if (content.contains(search)) {
                                        searchResults.add(bean);
                                    }
                                }
                            } catch (Exception e) {
                                // An item whose content is null throws here and is logged and
                                // skipped.
                                e.printStackTrace();
                            }
                        }
                        // The adapter now shows searchResults, so taps and long-presses index into
                        // it.
                        adapter.setItems(searchResults);
                    }

                    updateEmptyState();
                    break;
                // 消息转发
                case 30018:
                    // 转发成功提示
                    ToastUtils.showShort(mContext, "发送成功!");
                    // 结束全部 IM 界面
                    ActivityNavigator.finishIMActivities();
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // 加载数据
        if (!loaded) {
            // Once a load has succeeded, returning to this screen does not reload.
            loadCollects(true);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the keyboard whenever the screen leaves the foreground.
        hideKeyboard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus and cancels requests carrying TAG, the tag set on both the
        // delete and the load requests.
        EventBus.getDefault().unregister(this);
        HttpRequest.cancelByTag(TAG);
        hideKeyboard();
        // 清空所有回调
        cancelSearchCallbacks(true);

        // A second keyboard close is posted 100 ms later. The finishing check lives only in
        // handleMessage, so a posted runnable like this one still runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideKeyboard();
            }
        }, 100);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MyCollectBean collect) {
        // With an empty search box only collectList is updated. During a search the item is
        // removed from both lists, but the adapter is refreshed with searchResults only when the
        // item was among the results.
        if(TextUtils.isEmpty(amc_search_edit.getText().toString())) {
            if (collectList.contains(collect)) {
                collectList.remove(collect);
                if(adapter != null) adapter.updateItems(collectList, true);
            }
        } else {
            collectList.remove(collect);
            if(searchResults.contains(collect)) {
                searchResults.remove(collect);
                if(adapter != null) adapter.updateItems(searchResults, true);
            }
        }
    }
}

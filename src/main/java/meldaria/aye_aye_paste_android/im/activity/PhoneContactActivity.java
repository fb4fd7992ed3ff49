/*
 * Shows the phone's contacts in a list, filters them by the typed text, and lets the user invite a
 * contact as a friend or open their profile. All list changes run in the handler: message 30101
 * asks PhoneContactSync to sync contacts, 30102 reloads allContacts from ImDatabaseOperator into
 * the adapter, and 20005 filters allContacts into searchResults. Each keystroke re-posts one
 * shared Runnable 250 ms ahead, so a burst of typing ends in a single 20005 filter pass. onCreate
 * runs initViews, initValues, initListeners and initOtherOperate in that order. initListeners
 * depends on the imSearchControl and imCommonControl that initValues creates.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.adapter.PhoneContactAdapter;
import meldaria.aye_aye_paste_android.im.bean.PhoneContactBean;
import meldaria.aye_aye_paste_android.im.bean.item.FriendInItem;
import meldaria.aye_aye_paste_android.im.controller.IMSearchControl;
import meldaria.aye_aye_paste_android.im.controller.SearchInputController;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.able.ChatListener;
import meldaria.aye_aye_paste_android.im.utils.im.ImDatabaseOperator;
import meldaria.aye_aye_paste_android.im.utils.im.ImRequestUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;
import meldaria.aye_aye_paste_android.im.utils.im.PhoneContactSync;
import meldaria.aye_aye_paste_android.im.utils.observer.ActivityListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ClickUtils;
import dev.utils.app.KeyBoardUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.app.toast.ToastUtils;

import java.util.ArrayList;

public class PhoneContactActivity extends BaseActivity {

    @BindView(R.id.apc_topview)
    CustomTopView apc_topview;
    @BindView(R.id.apc_listview)
    ListView apc_listview;

    // 联系人适配器
    PhoneContactAdapter adapter;

    // 原始联系人列表
    ArrayList<PhoneContactBean.AllBean> allContacts = new ArrayList<>();

    // 搜索结果列表
    ArrayList<PhoneContactBean.AllBean> searchResults = new ArrayList<>();

    // 处理类
    @SuppressWarnings("HandlerLeak")
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg2) {
            super.handleMessage(msg2);
            // Every message is dropped once the activity is finishing, so a late search or reload
            // never touches views that are being torn down.
            if (PreDealUtils.isContextFinishing(mContext)) return;
            switch (msg2.what) {
                case 20005:
                    // 延时搜索
                    searchResults.clear();
                    // isSearchData can turn false between posting and running when the box is
                    // cleared. A stale task then only empties searchResults and leaves the full
                    // list that the text watcher already restored.
                    if (isSearchData) {
                        // 过滤手机通讯录联系人
                        String filterStr = imSearchControl.getInputEdit().getText().toString();
                        // filterPhoneContacts fills searchResults from allContacts and returns the
                        // match count. The empty view is shown only while searching with zero
                        // matches. For example, 12 contacts and the filter "zz" matching none give
                        // 0, so the no-result frame appears and the list is empty.
                        int resultCount = PreDealUtils.filterPhoneContacts(allContacts, searchResults, filterStr);
                        // 显示或隐藏数据为空页面
                        imCommonControl.setFrameVisible(isSearchData && resultCount == 0).refreshNoResultFromInput();
                        // 刷新数据
                        adapter.setItems(searchResults);
                    }
                    break;

                case 30101:
                    // 同步手机联系人
                    PhoneContactSync.syncPhoneContacts(PhoneContactActivity.this);
                    break;

                case 30102:
                    // 更新联系人列表
                    allContacts.clear();
                    // The list is refilled in place rather than reassigned, so the text watcher,
                    // which hands allContacts back to the adapter when the input is cleared, keeps
                    // using this same list object.
                    allContacts.addAll(ImDatabaseOperator.selectPhoneContactList());
                    // The full list is shown whatever isSearchData is. onResume calls clearInput
                    // before sending this message.
                    adapter.setItems(allContacts);
                    break;
            }
        }
    };

    /**
     * Held per instance. It is created lazily and reused so that
     * removeCallbacks matches the exact instance that postDelayed queued.
     */
    Runnable pendingSearchTask;

    /**
     * Closes the keyboard through both the activity and the search input. Any exception is
     * swallowed, including the NullPointerException thrown when imSearchControl has not been
     * created yet.
     */
    void hideKeyboard() {
        // 隐藏键盘
        try {
            KeyBoardUtils.closeKeyboard(this);
            KeyBoardUtils.closeKeyboard(imSearchControl.getInputEdit());
        } catch (Exception e) {
        }
    }

    /**
     * Returns the cached task or creates it. The task only sends 20005, so the filtering itself
     * always happens inside handleMessage.
     */
    Runnable getSearchRunnable() {
        if (pendingSearchTask == null) {
            pendingSearchTask = new Runnable() {
                @Override
                public void run() {
                    // 发送搜索消息
                    handler.sendEmptyMessage(20005);
                }
            };
        }
        return pendingSearchTask;
    }

    /**
     * true: removes a queued search (used on destroy). false: drops the Runnable so the
     * next call builds one that posts to this activity's handler (used at init).
     */
    void cancelPendingSearch(boolean cancelCurrent) {
        if (cancelCurrent) {
            // If no Runnable was cached, getSearchRunnable creates a fresh one here, and
            // removeCallbacks then removes nothing.
            handler.removeCallbacks(getSearchRunnable());
        } else {
            pendingSearchTask = null;
        }
    }

    /**
     * The back button closes the keyboard before leaving through
     * ActivityNavigator.finishAllActivities.
     */
    void initTopView() {
        apc_topview.clearTitleBold().hideLineSum();
        apc_topview.setLeftButton(null, R.drawable.icon_back, null);
        apc_topview.setTitleButton("手机联系人", getResources().getColor(R.color.black), null, null);
        // 设置左按钮事件
        apc_topview.setOnLeftButton(new CustomTopView.LeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                hideKeyboard();
                ActivityNavigator.finishAllActivities(PhoneContactActivity.this);
            }
        });
        // 设置文字按钮事件
        apc_topview.setOnTitleButton(new CustomTopView.TitleClickListener() {
            @Override
            public void onTitleClick(View v) {
                // The list scrolls to the top only when ClickUtils.isFastDoubleClick(200) returns
                // true, that is, on a repeated tap inside its 200 ms window; a single tap on the
                // title does nothing.
                if (ClickUtils.isFastDoubleClick(200)) {
                    // 列表滚动到顶部
                    apc_listview.setSelection(0);
                }
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // 监听输入控件改变
        imSearchControl.getInputEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 警告输入是否达到最大长度
                int length = imSearchControl.getInputEdit().getText().toString().length();
                // The current input length is passed on every change so the controller can warn
                // once the maximum is reached.
                imCommonControl.warnMaxLength(length);
                // 是否显示内容，隐藏搜索结果
                if (length == 0) {
                    // 关闭搜索状态
                    isSearchData = false;
                    // 是否可见，影响数据为空
                    imCommonControl.setFrameVisible(false);
                    // 清空搜索结果
                    searchResults.clear();
                    // 刷新原始数据
                    adapter.setItems(allContacts);
                    // Clearing the box returns before anything is posted, so the full list comes
                    // back at once rather than after the delay.
                    return;
                }
                // Removing and then re-posting the same Runnable restarts the 250 ms wait. For
                // example, typing three characters 100 ms apart produces one filter run about 250
                // ms after the last one.
                isSearchData = true;
                // 移除消息事件
                handler.removeCallbacks(getSearchRunnable());
                // 添加消息事件
                handler.postDelayed(getSearchRunnable(), 250);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 初始化适配器
        adapter = new PhoneContactAdapter(mContext, new ChatListener() {
            @Override
            public void onSelected(int position) {
                // 添加好友点击事件
                try {
                    // Only state "0" sends an invite. The item is set to "2" before the request,
                    // so a second tap on the same row sends nothing more. Any exception, such as a
                    // null state, is logged and ignored.
                    PhoneContactBean.AllBean item = adapter.getItem(position);
                    // 联系人状态为0，可加好友
                    if (item.getState().equals("0")) {
                        item.setState("2");
                        // 请求添加好友
                        ImRequestUtils.inviteFriend(PreDealUtils.withAccountNumber(""), item.getLaiaiNumber(),
                                "请求添加你为好友", null);
                    }
                } catch (Exception e) {
                    DevLogger.eTag(TAG, e, "onClickAddFriend");
                }
            }

            @Override
            public void onLoaded(int position) {
                // 点击事件
                try {
                    PhoneContactBean.AllBean item = adapter.getItem(position);
                    // Opens the profile screen built from the row's state, the fixed value "2" and
                    // its number. Any failure shows a toast instead.
                    ActivityNavigator.openIntent(PhoneContactActivity.this, FriendInItem.getIntent(mContext, item.getState(), "2", item.getLaiaiNumber()));
                } catch (Exception e) {
                    ToastUtils.showShort(mContext, "获取信息失败,请返回重试!");
                }
            }
        });
        apc_listview.setAdapter(adapter);
    }

    @Override
    public void initOtherOperate() {
        super.initOtherOperate();
    }

    @Override
    public void initValues() {
        // The top bar is set up here, the cached search Runnable is dropped, and then both
        // controllers are built, all before initListeners uses them.
        super.initValues();
        // 初始化顶部View
        initTopView();
        // 重置状态
        cancelPendingSearch(false);
        // 初始化IM搜索控制
        imSearchControl = new IMSearchControl(this).setInputHint("搜索");
        // 初始化通用搜索控制
        imCommonControl = new SearchInputController(this, handler);
        // 设置输入框EditText
        imCommonControl.setEditText(imSearchControl.getInputEdit()).applyLengthFilterToInput();
        // 申请联系人权限
        PhoneContactSync.requestContactPermission(this, new PhoneContactSync.ContactPermissionCallback() {
            @Override
            public void onPermissionResult(boolean granted) {
                // A denied request sends nothing from this callback. The deny case goes through
                // shouldFinishOnDeny below, which always returns true.
                if (granted) {
                    // 同步联系人
                    handler.sendEmptyMessage(30101);
                }
            }

            @Override
            public boolean shouldFinishOnDeny() {
                return true;
            }
        });
        // 监听联系人变化
        ImUtils.imObserver.add(this, new ActivityListener(this) {
            // Each observer event only queues 30102, so the reload runs in the handler and is
            // skipped once the activity is finishing.
            @Override
            public void onEvent() {
                // 发送刷新联系人列表
                handler.sendEmptyMessage(30102);
            }

            @Override
            public void onDispatch(int order, Object... objects) {
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and ButterKnife bound before the init methods run, because they
        // use apc_topview and apc_listview.
        setContentView(R.layout.activity_phone_contact);
        // 自定注解，绑定View
        ButterKnife.bind(this);
        // 初始化UI设置
        initViews();
        // 初始化数据
        initValues();
        // 初始化监听事件
        initListeners();
        // 初始化其他操作
        initOtherOperate();
    }

    @Override
    protected void onDestroy() {
        // Removes any queued delayed search so 20005 is not sent after destruction. Other queued
        // messages are not removed; the finishing check in handleMessage covers them.
        super.onDestroy();
        hideKeyboard();
        cancelPendingSearch(true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The input is cleared on every resume. The handler processes messages in the order they
        // were sent, so the sync request goes out before the list is reloaded from the database.
        super.onResume();
        if (imSearchControl != null) {
            imSearchControl.clearInput();
        }
        // 同步联系人
        handler.sendEmptyMessage(30101);
        // 更新联系人列表
        handler.sendEmptyMessage(30102);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The keyboard is closed whenever the screen stops being visible.
        hideKeyboard();
    }

}

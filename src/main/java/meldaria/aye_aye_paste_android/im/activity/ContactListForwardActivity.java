/*
 * Lets the user pick a friend and forward that friend's card, as a rich content message, into the
 * conversation passed in the launching intent. All list work runs through one Handler: message
 * 20003 loads or fetches the friend list, and 20002 reloads it from the local database. While the
 * activity is hidden, 20002 sets isRefList instead, so that onResume repeats the load. Message
 * 20005 filters the list for the search box, and 30018 reports a finished forward and closes the
 * IM screens. Typing in the search box is debounced through one reused searchRunnable, and an IM
 * observer registered in initValues posts 20002 when friend data may have changed.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.adapter.FriendListAdapter;
import meldaria.aye_aye_paste_android.im.bean.ForwardMessageBean;
import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.bean.item.ConversationItem;
import meldaria.aye_aye_paste_android.im.bean.item.RecentChatEditItem;
import meldaria.aye_aye_paste_android.im.controller.ContactSideBarHelper;
import meldaria.aye_aye_paste_android.im.controller.IMSearchControl;
import meldaria.aye_aye_paste_android.im.controller.SearchInputController;
import meldaria.aye_aye_paste_android.im.dialog.ForwardDialog;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.able.GenericCallback;
import meldaria.aye_aye_paste_android.im.utils.im.ImDatabaseOperator;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;
import meldaria.aye_aye_paste_android.im.utils.im.IMQuickUtils;
import meldaria.aye_aye_paste_android.im.utils.im.RecentChatSelection;
import meldaria.aye_aye_paste_android.im.utils.observer.ActivityListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevCommonUtils;

import io.rong.message.RichContentMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * detail: 会话转发页面
 */
public class ContactListForwardActivity
        extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.aclf_topview)
    CustomTopView aclf_topview;
    @BindView(R.id.aclf_listview)
    ListView aclf_listview;

    FriendListAdapter adapter;

    /**
     * Full friend list last read from the database; the search filter reads from it, so a search
     * only sees what refreshFriendList last loaded.
     */
    List<FriendBean> friendList = new ArrayList<>();
    /**
     * Filter output shown while the search box has text; it is cleared before each search and when
     * the box empties.
     */
    List<FriendBean> searchResultList = new ArrayList<>();

    /**
     * Target conversation for the forward, read from the intent extras; it stays null if the extra
     * is absent or cannot be read.
     */
    ConversationItem conversation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_list_forward);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            try {
                // The extra must be stored under the class name of ConversationItem; any failure
                // here leaves conversation null and the screen still opens.
                conversation = (ConversationItem)
                        intent.getExtras().getSerializable(ConversationItem.class.getName());
            } catch (Exception e) {
            }
        }

        // Views are bound above, so the init steps can use them; initValues must run before
        // initListeners because the listeners use the controllers it creates.
        initViews();
        initValues();
        initListeners();
        initOtherOperate();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.sendEmptyMessage(20004);
        // isRefList is set when a refresh arrived while the screen was hidden; the deferred
        // refresh is replayed here through 20003.
        if (isRefList) {
            isRefList = false;
            handler.sendEmptyMessage(20003);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        hideKeyboard();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 隐藏键盘
        hideKeyboard();
        // Closes the keyboard again 100 ms later; posted runnables bypass the finishing check in
        // handleMessage, so this still runs after destroy.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideKeyboard();
            }
        }, 100);
        // Removes a queued debounce so that no 20005 search is delivered after destroy.
        cancelPendingSearch(true);
    }

    /**
     * Closes the keyboard through both the activity and the search input; any exception is ignored
     * so the calling lifecycle method continues.
     */
    void hideKeyboard() {
        try {
            KeyBoardUtils.closeKeyboard(this);
            KeyBoardUtils.closeKeyboard(imSearchControl.getInputEdit());
        } catch (Exception e) {
        }
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initValues() {
        super.initValues();

        // Clearing searchRunnable makes getSearchRunnable build one for this handler.
        cancelPendingSearch(false);

        initTopView();

        // The adapter must exist before the side bar helper, which is given both the list and the
        // adapter and attaches a scroll listener to the list.
        adapter = new FriendListAdapter(mContext);
        aclf_listview.setAdapter(adapter);

        sideBarControl = new ContactSideBarHelper(this, handler);
        sideBarControl.setListView(aclf_listview)
                .setAdapter(adapter)
                .attachScrollListener();
        // The search controller owns the input EditText; the input controller wraps that same
        // EditText, limits its length, and later warns on length and toggles the no-result frame.
        imSearchControl = new IMSearchControl(this).setInputHint("搜索");
        imCommonControl = new SearchInputController(this, handler);
        imCommonControl.setEditText(imSearchControl.getInputEdit()).applyLengthFilterToInput();

        adapter.setSectionController(sideBarControl);

        // Starts the first load: the handler uses the cached list if it is loaded, otherwise it
        // asks the IM layer to fetch it.
        handler.sendEmptyMessage(20003);

        // Friend events 20002, 30013 and 30016, any request, and a reconnect all queue a 20002
        // reload, which the handler drops once the activity is finishing.
        ImUtils.imObserver.add(this, new ActivityListener(this) {

            @Override
            public void onEventWithArgs(int action, Object... args) {
                // 刷新好友列表
                if (action == 20002
                        || action == 30013
                        || action == 30016)
                    handler.sendEmptyMessage(20002);
            }

            @Override
            public void onRequest(Object request, Class resultClass) {
                handler.sendEmptyMessage(20002);
            }

            @Override
            public void onStateChanged(int state, boolean isConnected) {
                if (isConnected)
                    handler.sendEmptyMessage(20002);
            }

            @Override
            public void onDispatch(int dispatchCode, Object... args) {
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();

        aclf_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // getItem reads from whichever list the adapter holds, so during a search the
                    // position maps into searchResultList.
                    FriendBean friend = adapter.getItem(position);

                    // The card uses the fixed title, the nick name, and a head image chosen by
                    // toCheckValue between a default image and the friend's own.
                    RichContentMessage richContentMessage = RichContentMessage.obtain("个人名片", DevCommonUtils.toCheckValue(friend.getNickName()), DevCommonUtils.toCheckValue("http://img.app.example/APPFiles/DefaultImg/UserImage.png", friend.getUserHeadImg()));
                    // The friend's getLaiaiNumber value travels in the extra field of the message.
                    richContentMessage.setExtra(friend.getLaiaiNumber());
                    ForwardMessageBean forwardMessageBean = new ForwardMessageBean(richContentMessage);
                    // The message goes into the shared RecentChatSelection holder rather than to
                    // the dialog, so it must be set before forwardItem opens the dialog.
                    RecentChatSelection.setForwardMessage(forwardMessageBean);
                    forwardItem(ContactListForwardActivity.this, new RecentChatEditItem(conversation));
                } catch (Exception e) {
                    DevLogger.eTag(TAG, e, "onItemClick");
                }
            }
        });

        imSearchControl.getInputEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int charLength = imSearchControl.getInputEdit().getText().toString().length();
                imCommonControl.warnMaxLength(charLength);

                // An empty box leaves search mode at once and restores the full list; a search
                // still queued then finds isSearchData false.
                if (charLength == 0) {
                    isSearchData = false;
                    imCommonControl.setFrameVisible(false);
                    searchResultList.clear();
                    refreshFriendList();
                } else {
                    isSearchData = true;
                    // Removing and reposting the same runnable means only the last keystroke
                    // within 250 ms searches: keys at 0 and 100 ms give one 20005 at 350 ms.
                    handler.removeCallbacks(getSearchRunnable());
                    handler.postDelayed(getSearchRunnable(), 250);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        aclf_listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                // Returning false lets the list still handle the touch for scrolling and item
                // clicks.
                return false;
            }
        });
    }

    @Override
    public void initOtherOperate() {
        super.initOtherOperate();
    }

    void initTopView() {
        aclf_topview.clearTitleBold().hideLineSum();
        aclf_topview.setTitleButton("选择联系人", getResources().getColor(R.color.black), null, null);
        aclf_topview.setLeftButton(null, R.drawable.icon_back, null);
        aclf_topview.setOnLeftButton(new CustomTopView.LeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                // The back button calls finishAllActivities instead of finishing only this screen.
                ActivityNavigator.finishAllActivities(ContactListForwardActivity.this);
            }
        });
        aclf_topview.setOnTitleButton(new CustomTopView.TitleClickListener() {
            @Override
            public void onTitleClick(View v) {
                // Two taps on the title within 200 ms jump the list to its first row.
                if (ClickUtils.isFastDoubleClick(200)) {
                    aclf_listview.setSelection(0);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * Built with the no-argument constructor, so it uses the Looper of the thread creating the
     * activity, and all list and adapter changes run there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive once finishing has started are dropped, so no list work runs on
            // a closing screen.
            if (PreDealUtils.isContextFinishing(mContext)) {
                return;
            }

            switch (msg.what) {
                case 20003:
                    // When the list is not loaded yet, getFriendLists is asked to fetch it and no
                    // reload is queued here.
                    if (ImUtils.isFriendListLoaded()) {
                        handler.sendEmptyMessage(20002);
                    } else if (!ImUtils.isFriendListLoaded()) {
                        IMQuickUtils.getFriendLists("");
                    }
                    break;
                case 20002:
                    // A hidden list is not reloaded; the flag lets onResume catch up once.
                    if (isActivityVisible()) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                refreshFriendList();
                            }
                        });
                    } else {
                        isRefList = true;
                    }
                    break;
                case 20005:
                    searchResultList.clear();
                    // isSearchData is false if the box emptied after this search was queued; then
                    // nothing is filtered and the adapter keeps the full list.
                    if (isSearchData) {
                        String input = imSearchControl.getInputEdit().getText().toString();
                        // filterFriends copies matches for the current input from friendList into
                        // searchResultList and returns a number that, at zero, shows the no-result
                        // frame.
                        int frameSum = PreDealUtils.filterFriends(friendList, searchResultList, input);
                        imCommonControl.setFrameVisible(isSearchData && frameSum == 0)
                                .refreshNoResultFromInput();
                        adapter.setFriends(searchResultList);
                    }
                    break;
                case 30018:
                    // 转发成功
                    ToastUtils.showShort(mContext, "发送成功!");
                    // After a forward succeeds, a toast is shown and the IM activities are closed.
                    ActivityNavigator.finishIMActivities();
                    break;
            }
        }
    };

    void refreshFriendList() {
        // This reload satisfies any deferred refresh, so the flag is cleared.
        isRefList = false;
        // While searching, the adapter shows searchResultList, so neither the stored list nor the
        // adapter is replaced; the reload after the box empties picks up changes.
        if (!isSearchData) {
            friendList = ImDatabaseOperator.selectFriendList();
            adapter.setFriends(friendList);
        }
    }

    /**
     * Owned by this instance. Reset in initValues.
     */
    Runnable searchRunnable;

    Runnable getSearchRunnable() {
        // Created once and then reused, because handler.removeCallbacks only removes a queued
        // runnable that is the same instance.
        if (searchRunnable == null) {
            searchRunnable = new Runnable() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(20005);
                }
            };
        }
        return searchRunnable;
    }

    /**
     * true removes the queued callback only. false drops the current instance so the next
     * getSearchRunnable creates a new one.
     */
    void cancelPendingSearch(boolean usedByDestroy) {
        if (usedByDestroy) {
            handler.removeCallbacks(getSearchRunnable());
        } else {
            searchRunnable = null;
        }
    }

    private void showForwardDialog(RecentChatEditItem item){
        // The dialog takes a map of targets keyed by id in insertion order; here it holds only
        // this conversation.
        LinkedHashMap<String, RecentChatEditItem> data = new LinkedHashMap<>();
        data.put(item.getId(), item);
        // Any earlier forward dialog is dismissed before the field is replaced, so two dialogs
        // cannot stack.
        PreDealUtils.dismissDialog(dialog);
        dialog = new ForwardDialog(mContext, data, new GenericCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean newState) {
                // Success is reported as code 30018, which the handler turns into the toast and
                // the closing of the IM screens.
                onResult(30018, newState);
            }

            @Override
            public void onResult(int code, Boolean result) {
                if (result != null) {
                    result.booleanValue();
                }

                // The code becomes what, and arg1 becomes 1 for TRUE or 0 for FALSE or null;
                // onSuccess(true) sends what 30018 with arg1 1 through the handler.
                Message msg = new Message();
                msg.what = code;
                msg.arg1 = (result != null && result.booleanValue()) ? 1 : 0;

                handler.sendMessage(msg);
            }
        }).display();
    }

    /**
     * Static entry used by the item click listener, which passes the outer activity explicitly.
     */
    static void forwardItem(ContactListForwardActivity activity, RecentChatEditItem item) {
        activity.showForwardDialog(item);
    }
}

/*
 * Lists the text messages of one conversation that match what the user types, and reopens that
 * conversation at a chosen message. onCreate reads the conversation id, nickname and type from the
 * intent, then runs initViews, initValues, initListeners and initOtherOperate in that order, so
 * the search controls and adapter built in initValues exist before the listeners use them. Each
 * edit of the input reposts one cached runnable 250 ms ahead; when it fires it sends message 20005
 * and the handler runs searchData, which fills the adapter from RongIMClient's results. A back
 * click, or an observer event carrying this conversation's id, closes the screen.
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
import android.widget.FrameLayout;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.im.adapter.ChatRecordAdapter;
import meldaria.aye_aye_paste_android.im.bean.ChatRecordBean;
import meldaria.aye_aye_paste_android.im.controller.IMSearchControl;
import meldaria.aye_aye_paste_android.im.controller.SearchInputController;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;
import meldaria.aye_aye_paste_android.im.utils.observer.ActivityListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.ClickUtils;
import dev.utils.common.DevCommonUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class SearchChatRecordActivity extends BaseActivity {

    /**
     * Back area; its click listener, set in initListeners, sends message 1090920 to close the
     * screen.
     */
    @BindView(R.id.ascr_left_frame)
    FrameLayout ascr_left_frame;

    @BindView(R.id.ascr_listview)
    ListView ascr_listview;

    /**
     * Held per instance; the runnable posts to this instance's handler. initValues clears it
     * before any search is queued.
     */
    Runnable searchRunnable;

    /**
     * Built with no Looper argument, so it uses the looper of the thread that creates the
     * activity, the main thread; searchData and every view change it triggers run there.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive once PreDealUtils reports the context finishing are dropped, so
            // a search queued just before closing does not touch the views.
            if (PreDealUtils.isContextFinishing(mContext)) return;
            switch (msg.what){
                case 20005:
                    searchData();
                    break;
                case 1090920:
                    // The keyboard is closed before finishAllActivities is called with this
                    // activity.
                    hideKeyboard();
                    ActivityNavigator.finishAllActivities(SearchChatRecordActivity.this);
                    break;
            }
        }
    };

    /**
     * Filled from the "id", "NickName" and "type" extras in onCreate and left null without an
     * intent; a missing "type" extra falls back to the value of PRIVATE.
     */
    String conversationId;
    String nickName;
    Conversation.ConversationType conversationType;

    /**
     * Created in initValues; the text watcher and searchData both replace its whole record list.
     */
    ChatRecordAdapter adapter;

    @Override
    public void initListeners() {
        super.initListeners();
        ascr_left_frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickUtils.isFastDoubleClick() returns true the click is ignored and nothing is sent.
                if (ClickUtils.isFastDoubleClick()) return;
                handler.sendEmptyMessage(1090920);
            }
        });

        imSearchControl.getInputEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length of the full text is used rather than the count argument, so 0 means
                // the field is now empty however the edit was made.
                int currentLength = imSearchControl.getInputEdit().getText().toString().length();
                imCommonControl.warnMaxLength(currentLength);
                if (currentLength == 0) {
                    // Clearing isSearchData and the list at once means an emptied field shows no
                    // rows and no no-result frame.
                    isSearchData = false;
                    imCommonControl.setFrameVisible(false);
                    adapter.setRecords(new ArrayList<ChatRecordBean>());
                } else {
                    // isSearchData is read again in searchData's callback to decide whether to
                    // show the no-result frame.
                    isSearchData = true;
                    imCommonControl.setFrameVisible(false);
                    // Removing and reposting the same cached runnable debounces typing: keystrokes
                    // giving "a", "ab" and "abc" 100 ms apart leave only the last post, which
                    // fires 250 ms after "abc". removeCallbacks matches by identity, so this
                    // depends on getSearchRunnable returning one instance.
                    handler.removeCallbacks(getSearchRunnable());
                    handler.postDelayed(getSearchRunnable(), 250);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ascr_listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                // Returning false lets the list still scroll and deliver item clicks after the
                // keyboard is hidden.
                return false;
            }
        });

        ascr_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try{
                    // The row's time is the string searchData built from getSentTime, so
                    // Long.parseLong gives back the sent time in milliseconds for
                    // startConversation; a bad position or unparsable time lands in the empty
                    // catch and nothing opens.
                    ChatRecordBean chatRecordBean = adapter.getItem(position);
                    // Existing ConversationActivity instances are finished through
                    // ActivityNavigator before the new conversation is started.
                    ActivityNavigator.finishActivitiesOf(ConversationActivity.class);
                    RongIM.getInstance().startConversation(mContext,conversationType,conversationId,nickName,Long.parseLong(chatRecordBean.time));
                }catch (Exception e){

                }

            }
        });


    }

    @Override
    public void initOtherOperate() {
        super.initOtherOperate();
    }

    @Override
    public void initValues() {
        super.initValues();
        // Nulling the field makes the first getSearchRunnable call build a runnable for this
        // instance.
        cancelSearchCallbacks(false);

        // imSearchControl and imCommonControl are assigned here and used by the listeners attached
        // afterwards in initListeners.
        imSearchControl = new IMSearchControl(this).setInputHint("搜索");
        // getDimension returns pixels as a float; the cast drops the fraction.
        imSearchControl.setContentWidth((int) getResources().getDimension(R.dimen.x630));


        // The controller receives the same handler, and its length filter is applied to the search
        // input; the text watcher later calls its warnMaxLength and setFrameVisible.
        imCommonControl = new SearchInputController(this,handler);
        imCommonControl.setEditText(imSearchControl.getInputEdit()).applyLengthFilterToInput();

        // Registered with this activity as the owner; the listener closes this screen when an
        // event names this conversation.
        ImUtils.imObserver.add(this, new ActivityListener(this) {
            @Override
            public void onEventWithArgs(int type, Object... args) {
                switch (type){
                    // For these events the first argument is compared with this conversation's id.
                    // On a match the id is stored in ImUtils.currentTargetId and this screen is closed.
                    // A bad argument is swallowed.
                    case 30011:
                    case 30012:
                        try{
                            if(DevCommonUtils.isEquals((String) args[0],conversationId)){
                                ImUtils.currentTargetId = conversationId;
                                ActivityNavigator.finishActivitiesOf(SearchChatRecordActivity.class);
                            }
                        }catch (Exception e){}
                        break;
                    // Here args[0] is compared with equals, so a null or missing argument throws
                    // and is swallowed; unlike the events above, ImUtils.currentTargetId is left
                    // unchanged.
                    case 30016:
                        try{
                            if(args[0].equals(conversationId)){
                                ActivityNavigator.finishActivitiesOf(SearchChatRecordActivity.class);
                            }
                        }catch (Exception e){}
                        break;
                }
            }

            @Override
            public void onDispatch(int type, Object... args) {

            }
        });

        adapter = new ChatRecordAdapter(mContext);
        ascr_listview.setAdapter(adapter);
        // The keyboard is opened 200 ms later, and only if the activity is not finishing by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) KeyBoardUtils.openKeyboard(imSearchControl.getInputEdit());
            }
        },200);
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_chat_record);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if(intent != null){
            conversationId = intent.getStringExtra("id");
            nickName = intent.getStringExtra("NickName");
            conversationType = Conversation.ConversationType.setValue(intent.getIntExtra("type", Conversation.ConversationType.PRIVATE.getValue()));
        }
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
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The keyboard is closed each time the screen stops, not only on destroy.
        hideKeyboard();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboard();
        // Passing true removes a debounced post still waiting, so it cannot send message 20005
        // after destroy; a message already queued meets the PreDealUtils check in handleMessage.
        cancelSearchCallbacks(true);
    }

    void searchData(){
        // The text is read when the search runs, not when the key was pressed, so the query is the
        // field's latest text.
        String searchStr = imSearchControl.getInputEdit().getText().toString();
        // Private conversations fall back to a user image URL and every other type to a group
        // image URL, used where a sender has no portrait.
        String failImg = conversationType == Conversation.ConversationType.PRIVATE ? "http://img.app.example/APPFiles/DefaultImg/UserImage.png":"https://file.app.example/APPFiles/GroupImg/Group5x.png";
        // The conversation type, id and keyword select the messages, 200 and 0 are passed as fixed
        // arguments, and the result arrives in the callback below.
        RongIMClient.getInstance().searchMessages(conversationType, conversationId, searchStr, 200, 0, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
            @Override
            public void onSuccess(List<io.rong.imlib.model.Message> messages) {
                ArrayList<ChatRecordBean> records = new ArrayList<ChatRecordBean>();
                try{
                    // isData decides whether the no-result frame is shown; count tracks how many
                    // rows were added.
                    boolean isData = false;
                    int count = 0;
                    io.rong.imlib.model.Message message;
                    UserInfo userInfo;
                    for (Iterator<io.rong.imlib.model.Message> it = messages.iterator(); it.hasNext();) {
                        message = it.next();
                        // A card or file whose text matched has no TextMessage content to list.
                        if (!(message.getContent() instanceof TextMessage)) {
                            continue;
                        }
                        // Sender details come from RongUserInfoManager; when it returns null the
                        // row gets an empty name and the fallback image.
                        userInfo = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
                        ChatRecordBean record = new ChatRecordBean();
                        if(userInfo != null){
                            // The portrait URI is turned into a string, or null when absent, and
                            // passed with failImg to DevCommonUtils.toCheckValue.
                            record.headImg = DevCommonUtils.toCheckValue(failImg,userInfo.getPortraitUri() == null ? null : userInfo.getPortraitUri().toString());
                            record.name = DevCommonUtils.toCheckValue(userInfo.getName());
                        }else{
                            record.name = "";
                            record.headImg = failImg;
                        }
                        // The text content is passed with the search string to
                        // PreDealUtils.highlightKeyword for display.
                        record.content = PreDealUtils.highlightKeyword(((TextMessage) message.getContent()).getContent(),searchStr);
                        record.time = String.valueOf(message.getSentTime());
                        // time keeps the raw milliseconds for the item click, while dealTime
                        // formats them with the pattern "yyyy-MM-dd HH:mm:ss" in the device's
                        // default time zone.
                        record.dealTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(record.time)));
                        records.add(record);
                        count ++;
                    }
                    // The frame shows only when the field was non-empty when the results arrived
                    // and no text message matched; a keyword that matched three file messages and
                    // nothing else gives count 0 and shows it.
                    if(isSearchData && count == 0){
                        isData = true;
                    }
                    imCommonControl.setFrameVisible(isData).refreshNoResultFromInput();
                }catch (Exception e){}
                // Set outside the try, so rows built before any exception are still shown, and an
                // empty result clears the list.
                adapter.setRecords(records);
            }
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /** 开始搜索 */
    Runnable getSearchRunnable() {
        // Built once and cached in searchRunnable; the runnable only sends message 20005, so the
        // search itself runs in handleMessage.
        if (searchRunnable == null) searchRunnable = new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(20005);
            }
        };
        return searchRunnable;
    }

    /**
     * 取消搜索相关任务
     * @param cancel true: removeCallbacks
     *               false: 搞成null
     */
     void cancelSearchCallbacks(boolean cancel) {
        // true removes the pending post and keeps the runnable. false only clears the field
        // and leaves any queued post in place.
        if (cancel) {
            handler.removeCallbacks(getSearchRunnable());
        } else {
            searchRunnable = null;
        }
     }

    /**
     * Closes the keyboard through both the activity and the search input; any exception from
     * either call is ignored.
     */
    void hideKeyboard(){
        try{
            KeyBoardUtils.closeKeyboard(this);
            KeyBoardUtils.closeKeyboard(imSearchControl.getInputEdit());
        }catch (Exception e){}
    }

}

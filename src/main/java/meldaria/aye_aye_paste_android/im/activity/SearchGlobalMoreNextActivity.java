/*
 * Shows the chat messages that match a search phrase inside one private or group conversation, and
 * opens that conversation at a message when it is tapped. onCreate binds the views, then
 * initValues reads the SearchItem from the intent, sets up the top bar and adapter, and calls
 * loadSearchRecords. That picks the private or group search by search type. The search callback
 * fills the shared searchRecords list and signals the handler, which passes the list to the
 * adapter. The item click listener later reads each record's conversation type, target id, title
 * and sent time to start the conversation.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.adapter.SearchRecordAdapter;
import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.bean.GroupInfoBean;
import meldaria.aye_aye_paste_android.im.bean.SearchRecordBean;
import meldaria.aye_aye_paste_android.im.bean.item.SearchItem;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImDatabaseOperator;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ViewUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevCommonUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.GroupUserInfo;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * detail: 查找聊记界面
 */
public class SearchGlobalMoreNextActivity extends BaseActivity {

    // ---------- View ----------
    @BindView(R.id.asgm_topview)
    CustomTopView asgm_topview;
    @BindView(R.id.asgm_listview)
    ListView asgm_listview;
    @BindView(R.id.asgm_linear)
    LinearLayout asgm_linear;
    @BindView(R.id.asgm_head_img)
    ImageView asgm_head_img;
    @BindView(R.id.asgm_title_tv)
    TextView asgm_title_tv;
    // ---------- ---------- ----------
    // adapter
    SearchRecordAdapter adapter;
    // 搜索的对应的内容
    SearchItem searchItem;
    // 保存搜索内容
    ArrayList<SearchRecordBean> searchRecords = new ArrayList<>();

    /**
     * Created as a field initializer, so it runs on the thread that builds the activity. The
     * search callbacks post code 20002 here so the adapter is updated through this handler rather
     * than inside the callback.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops the result if the activity is already finishing, so a late search reply does
            // not touch a closing screen.
            if (PreDealUtils.isContextFinishing(mContext)) return;
            if (msg.what == 20002) {
                adapter.setRecords(searchRecords);
            }
        }
    };

    /**
     * 加载UI
     */
    void loadSearchRecords() {
        // 获得用户输入的内容
        String content = searchItem.getSearchContent();
        // Type 1 searches a private chat and type 2 a group chat. Any other value starts no
        // search, and the list stays empty.
        switch (searchItem.getSearchType()) {
            case 1:
                searchPrivateMessages(content);
                break;
            case 2:
                searchGroupMessages(content);
                break;
        }
        // The header row with avatar and "的记录" title only appears when the SearchItem carries a
        // record bean. The avatar is loaded at the 100 dp size.
        ViewUtils.setVisibility(searchItem.getSearchRecordBean() == null ? false : true, asgm_linear);
        if (searchItem.getSearchRecordBean() != null) {
            SearchRecordBean recordBean = searchItem.getSearchRecordBean();
            PreDealUtils.loadUserImageWithSize(mContext, asgm_head_img, recordBean.headImg, PreDealUtils.getDp100());
            asgm_title_tv.setText(recordBean.name + " 的记录");
        }
    }

    /**
     * 查找私聊记录
     *
     * @param content 检索的内容
     */
    void searchPrivateMessages(String content) {
        // Returns early without searching if the target id is empty or the friend is not in the
        // local database, because the friend's fields are needed for names and avatars below.
        String userId = DevCommonUtils.toCheckValue(searchItem.getTargetId());
        if (TextUtils.isEmpty(userId)) return;
        FriendBean friendBean = ImDatabaseOperator.selectFriend(userId);
        if (friendBean == null) return;

        // Asks for at most 50 matching messages, starting from time 0.
        RongIMClient.getInstance().searchMessages(Conversation.ConversationType.PRIVATE, userId, content, 50, 0, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
            @Override
            public void onSuccess(List<io.rong.imlib.model.Message> messages) {
                int size = DevCommonUtils.length(messages);
                for (int index = 0; index < size; ++index) {
                    // A message whose content is not a TextMessage throws on the cast below. The
                    // empty catch then skips it, so the list can hold fewer entries than size.
                    try {
                        io.rong.imlib.model.Message temp = messages.get(index);
                        SearchRecordBean recordBean = new SearchRecordBean();

                        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(temp.getSenderUserId());
                        if (userInfo != null) {
                            // The avatar falls back to a fixed default image URL when no portrait
                            // is available.
                            recordBean.headImg = DevCommonUtils.toCheckValue("http://img.app.example/APPFiles/DefaultImg/UserImage.png",
                                    userInfo.getPortraitUri() == null ? null : userInfo.getPortraitUri().toString());
                            // Candidate names run in priority order: the cached user name first,
                            // then the friend's remark, nickname and user name. The same value
                            // becomes dfName, the conversation title used when the record is
                            // tapped.
                            recordBean.name = recordBean.dfName = DevCommonUtils.toCheckValues("", userInfo.getName(), friendBean.getRemark(), friendBean.getNickName(), friendBean.getUserName());
                        } else {
                            recordBean.headImg = DevCommonUtils.toCheckValue("http://img.app.example/APPFiles/DefaultImg/UserImage.png",
                                    friendBean.getUserHeadImg());
                            recordBean.name = recordBean.dfName = DevCommonUtils.toCheckValues("", friendBean.getRemark(), friendBean.getNickName(), friendBean.getUserName());
                        }
                        recordBean.tagId = userId;
                        // rCount is the number of messages returned by the search, counting any
                        // skipped by the catch.
                        recordBean.rCount = size;
                        recordBean.conversationType = Conversation.ConversationType.PRIVATE;
                        recordBean.content = PreDealUtils.highlightKeyword(((TextMessage) temp.getContent()).getContent(), content);
                        // The sent time is kept as a millisecond string. The click handler parses
                        // it back to a long to open the conversation at this message, and dealTime
                        // holds the same instant formatted for display.
                        recordBean.time = String.valueOf(temp.getSentTime());
                        recordBean.dealTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(recordBean.time)));
                        searchRecords.add(recordBean);
                    } catch (Exception e) {
                    }
                }
                // Reverses the whole shared list after it is filled, so the adapter shows the
                // messages in the opposite order to the one the search returned.
                Collections.reverse(searchRecords);
                handler.sendEmptyMessage(20002);
            }

            // A failed search leaves the list empty and sends no handler message.
            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    /**
     * 查找群聊记录
     *
     * @param content 检索的内容
     */
    void searchGroupMessages(String content) {
        String groupId = DevCommonUtils.toCheckValue(searchItem.getTargetId());
        if (TextUtils.isEmpty(groupId)) return;
        GroupInfoBean groupInfoBean = ImDatabaseOperator.selectGroupInfo(groupId);
        if (groupInfoBean == null) return;

        RongIMClient.getInstance().searchMessages(Conversation.ConversationType.GROUP, groupId, content, 50, 0, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
            @Override
            public void onSuccess(List<io.rong.imlib.model.Message> messages) {
                int size = DevCommonUtils.length(messages);
                for (int index = 0; index < size; ++index) {
                    try {
                        io.rong.imlib.model.Message temp = messages.get(index);
                        SearchRecordBean recordBean = new SearchRecordBean();

                        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(temp.getSenderUserId());
                        if (userInfo != null) {
                            recordBean.headImg = DevCommonUtils.toCheckValue("http://img.app.example/APPFiles/DefaultImg/UserImage.png",
                                    userInfo.getPortraitUri() == null ? null : userInfo.getPortraitUri().toString());
                            // In a group, dfName is the group name, with "群聊" as fallback, and
                            // titles the opened conversation. name is the sender's own name.
                            recordBean.dfName = DevCommonUtils.toCheckValues("群聊", groupInfoBean.getGroupName());
                            recordBean.name = DevCommonUtils.toCheckValue(userInfo.getName());
                        } else {
                            // Without cached sender info, the group's avatar and group name stand
                            // in for the sender.
                            recordBean.headImg = PreDealUtils.getImageUrlOrDefault(groupInfoBean.getGroupHeadImg(), "http://img.app.example/APPFiles/DefaultImg/UserImage.png");
                            recordBean.name = recordBean.dfName = DevCommonUtils.toCheckValues("群聊", groupInfoBean.getGroupName());
                        }

                        GroupUserInfo groupUserInfo = RongUserInfoManager.getInstance().getGroupUserInfo(groupId, temp.getSenderUserId());
                        // A non-empty group nickname replaces the sender name. Otherwise the name
                        // set above is kept.
                        if (groupUserInfo != null) {
                            // When group member info exists, the sender's group nickname is shown
                            // if it is set.
                            recordBean.name = DevCommonUtils.toCheckValues(recordBean.name, groupUserInfo.getNickname());
                        }

                        recordBean.tagId = groupId;
                        recordBean.rCount = size;
                        recordBean.conversationType = Conversation.ConversationType.GROUP;
                        recordBean.content = PreDealUtils.highlightKeyword(((TextMessage) temp.getContent()).getContent(), content);
                        recordBean.time = String.valueOf(temp.getSentTime());
                        recordBean.dealTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(recordBean.time)));
                        searchRecords.add(recordBean);
                    } catch (Exception e) {
                    }
                }
                Collections.reverse(searchRecords);
                handler.sendEmptyMessage(20002);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    /**
     * 初始化TopView
     */
    void initTopView() {
        // 清除标题的粗体
        asgm_topview.clearTitleBold().hideLineSum();
        // topview 的左边按钮
        asgm_topview.setLeftButton(null, R.drawable.icon_back, null);
        // topview 的中间按钮
        asgm_topview.setTitleButton("聊天记录", getResources().getColor(R.color.black), null, null);
        // topview 左边按钮监听
        asgm_topview.setOnLeftButton(new CustomTopView.LeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                // The back button only closes this activity.
                ActivityNavigator.finishAllActivities(SearchGlobalMoreNextActivity.this);
            }
        });
        // TOPVIEW 中间按钮监听
        asgm_topview.setOnTitleButton(new CustomTopView.TitleClickListener() {
            @Override
            public void onTitleClick(View v) {
                // Only a quick second tap on the title scrolls the list back to the first row.
                if (ClickUtils.isFastDoubleClick(200)) {
                    asgm_listview.setSelection(0);
                }
            }
        });
    }

    @Override
    public void initValues() {
        super.initValues();
        searchItem = SearchItem.getSearchItem(getIntent());
        // Without a SearchItem there is nothing to search, so the screen shows a toast and closes
        // before the adapter or search is set up.
        if (searchItem == null) {
            ToastUtils.showShort(mContext, "获取信息失败,请稍后重试!");
            ActivityNavigator.finishAllActivities(this);
            return;
        }
        // TopView初始化
        initTopView();
        // adapter
        adapter = new SearchRecordAdapter(mContext);
        // Highlighting and time display are switched on so each row shows the highlighted keyword
        // and the formatted dealTime.
        adapter.setHighlight(true);
        asgm_listview.setAdapter(adapter);
        adapter.setShowTime(true);
        loadSearchRecords();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        asgm_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    SearchRecordBean recordBean = adapter.getItem(position);
                    // Closes any open ConversationActivity first, so the conversation starts fresh
                    // rather than stacking another instance. A record whose time does not parse is
                    // dropped by the empty catch.
                    ActivityNavigator.finishActivitiesOf(ConversationActivity.class);
                    RongIM.getInstance().startConversation(mContext, recordBean.conversationType, recordBean.tagId, recordBean.dfName, Long.parseLong(recordBean.time)); // 进入融云会话
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initOtherOperate() {
        super.initOtherOperate();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after setContentView and before the init calls, because they
        // use the bound view fields.
        setContentView(R.layout.activity_search_global_more);
        ButterKnife.bind(this);
        initViews();
        // initValues comes before initListeners. The click listener reads the adapter that
        // initValues creates.
        initValues();
        initListeners();
        initOtherOperate();
    }

    /**
     * These lifecycle overrides only pass through to BaseActivity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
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
    protected void onRestart() {
        super.onRestart();
    }
}

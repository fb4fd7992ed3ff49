/*
 * Lists the messages of one conversation that ForwardMessageBean maps to a type other than NONE;
 * in group chats the list is limited to one sender. Tapping a row opens the conversation at that
 * message. onCreate reads the target, sender id and type from the Intent. initValues registers the
 * close observer, sets up the ChatRecordAdapter and requests the full history, whose callback
 * passes the messages to showHistoryMessages on the main thread. That method turns each kept
 * message into a ChatRecordBean with avatar, name, content and time, and the item click parses
 * that time string to open the conversation there.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.adapter.ChatRecordAdapter;
import meldaria.aye_aye_paste_android.im.bean.ChatRecordBean;
import meldaria.aye_aye_paste_android.im.bean.ForwardMessageBean;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;
import meldaria.aye_aye_paste_android.im.utils.observer.ActivityListener;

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
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 更多分页 - 搜索聊天内容
 * @info 单聊/群聊
 */
public class SearchChatRecordToUserActivity extends BaseActivity {

    /** 目标 Id */
    String targetId;
    /** 名字 */
    String nickName;
    /** 群聊时只显示该发送者的消息 */
    String memberId;
    /** 用户名字 */
    String contactName;
    /** 会话类型 */
    Conversation.ConversationType conversationType;
    /** 顶部控件 */
    @BindView(R.id.ascru_topview)
    CustomTopView ascru_topview;
    /** 列表 */
    @BindView(R.id.ascru_listview)
    ListView ascru_listview;
    /** 列表为空显示 */
    @BindView(R.id.ascru_empty_frame)
    FrameLayout ascru_empty_frame;

    /**
     * Created in initValues with at most three lines per row and highlighting on; setRecords fills
     * it, and the item click reads it back by position.
     */
    ChatRecordAdapter adapter;

    /** 获取历史记录 */
    void showHistoryMessages(final List<Message> oldMessages){
        if(isFinishing()){
            return;
        }

        if(DevCommonUtils.length(oldMessages) == 0){
            dismissProgressDialog();
            ViewUtils.toggleVisibilitys(ascru_empty_frame, ascru_listview);
            return;
        }
        ViewUtils.toggleVisibilitys(ascru_listview, ascru_empty_frame);
        try {
            List<ChatRecordBean> beans = new ArrayList<>();
            String defImg;
            // The fallback avatar URL depends on the conversation type: one for private chats,
            // another for other types.
            if(conversationType == Conversation.ConversationType.PRIVATE){
                defImg = "http://img.app-host.example/APPFiles/DefaultImg/UserImage.png";
            } else {
                defImg = "https://file.app-host.example/APPFiles/GroupImg/Group5x.png";
            }

            for (Message message: oldMessages){
                // Private chats keep every sender; other types keep only messages whose sender id
                // equals memberId, which comes from the laiaiNumber extra.
                if(conversationType == Conversation.ConversationType.PRIVATE
                        || DevCommonUtils.isEquals(memberId, message.getSenderUserId())){
                    ForwardMessageBean.ForwardMessageEnum forwardMessageEnum = ForwardMessageBean.converForwardMessageEnum(message);
                    // A message that ForwardMessageBean cannot map, or maps to NONE, gets no row.
                    if(forwardMessageEnum == null ||  forwardMessageEnum == ForwardMessageBean.ForwardMessageEnum.NONE){
                        continue;
                    }
                    // Name and avatar come from the Rong user info cache. With no cache entry, the
                    // row gets an empty name and the fallback avatar; an empty portrait string
                    // also falls back to that avatar.
                    UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
                    ChatRecordBean bean = new ChatRecordBean();
                    if(userInfo != null){
                        bean.headImg = userInfo.getPortraitUri() != null ? DevCommonUtils.toCheckValue(defImg, userInfo.getPortraitUri().toString()) : defImg;
                        bean.name = DevCommonUtils.toCheckValue(userInfo.getName());
                    } else {
                        bean.name = "";
                        bean.headImg = defImg;
                    }
                    String messageTitle = ForwardMessageBean.getForwardTitle(message.getContent(), forwardMessageEnum);
                    // Content is the forward title, or "[hint]" built from the type's hint when
                    // the title is empty; text messages replace it with their full text.
                    bean.content = DevCommonUtils.toCheckValue(String.format("[%s]", (ForwardMessageBean.ForwardMessageEnum.getForwardMessageHint(forwardMessageEnum))), messageTitle);
                    if(forwardMessageEnum == ForwardMessageBean.ForwardMessageEnum.TEXT){
                        bean.content = ((TextMessage)message.getContent()).getContent();
                    }
                    // time holds the sent time in epoch milliseconds as a string so the item click
                    // can parse it back. dealTime formats the same value as yyyy-MM-dd HH:mm:ss in
                    // the device time zone.
                    bean.time = String.valueOf(message.getSentTime());
                    bean.dealTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(bean.time)));
                    beans.add(bean);
                }
            }
            if(DevCommonUtils.length(beans) == 0){
                showHistoryMessages(null);
                return ;
            }
            adapter.setRecords(beans);
            dismissProgressDialog();
        } catch (Exception e){
            showHistoryMessages(null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_char_record_user);
        ButterKnife.bind(this);
        // 标记运行数据
        Intent _data = getIntent();
        if(_data != null){
            targetId = _data.getStringExtra("id");
            nickName = _data.getStringExtra("NickName");
            int typeValue = _data.getIntExtra("type", Conversation.ConversationType.PRIVATE.getValue());
            conversationType = Conversation.ConversationType.setValue(typeValue);
            memberId = _data.getStringExtra("laiaiNumber");
            contactName = _data.getStringExtra("name");
        }
        if(TextUtils.isEmpty(targetId)){
            ToastUtils.showShort(mContext, "获取信息异常!");
            ActivityNavigator.finishAllActivities(this);
            return;
        }
        initViews();
        initValues();
        initListeners();
        initOtherOperate();
    }

    /** 初始顶部显示 */
    void initTopView(){
        String title = null;
        try {
            if(getIntent() != null){
                title = getIntent().getStringExtra("title");
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        ascru_topview.clearTitleBold().hideLineSum();
        ascru_topview.setLeftButton(null, R.drawable.icon_back, null);
        ascru_topview.setTitleButton(conversationType==Conversation.ConversationType.PRIVATE?"聊天记录":"按群成员查找", getResources().getColor(R.color.black), null, null);
        ascru_topview.setOnLeftButton(new CustomTopView.LeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                ActivityNavigator.finishAllActivities(SearchChatRecordToUserActivity.this);
            }
        });
        ascru_topview.setOnTitleButton(new CustomTopView.TitleClickListener() {
            @Override
            public void onTitleClick(View view) {
                if (ClickUtils.isFastDoubleClick(200)){
                    ascru_listview.setSelection(0);
                }
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initValues() {
        super.initValues();
        // 初始顶部
        initTopView();
        //监听事件
        ImUtils.imObserver.add(this, new ActivityListener(this) {
            @Override
            public void onEventWithArgs(int tag, Object... params) {
                try {
                    if((tag == 30011)
                            || (tag == 30012)){
                        if(DevCommonUtils.isEquals((String)params[0], targetId)){
                            ImUtils.currentTargetId = targetId;
                            ActivityNavigator.finishActivitiesOf(SearchChatRecordToUserActivity.class);
                        }
                    } else if(tag == 30016){
                        if(params[0].equals(targetId)){
                            ActivityNavigator.finishActivitiesOf(SearchChatRecordToUserActivity.class);
                        }
                    }
                } catch (Exception e){ }
            }

            @Override
            public void onDispatch(int tag, Object... params) { }
        });

        adapter = new ChatRecordAdapter(mContext);
        adapter.setMaxLines(3);
        adapter.setHighlight(true);
        ascru_listview.setAdapter(adapter);
        // 获取聊天消息
        showProgressDialog("搜索聊天记录中");
        // Requests the whole stored history, with Integer.MAX_VALUE as both the oldest message id
        // and the count. Success is posted to the main thread, while onError calls
        // showHistoryMessages(null) directly to show the empty view.
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, Integer.MAX_VALUE, Integer.MAX_VALUE, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(final List<Message> messages) {
                BaseApplication.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        showHistoryMessages(messages);
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                showHistoryMessages(null);
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        ascru_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    ChatRecordBean bean = adapter.getItem(position);
                    ActivityNavigator.finishActivitiesOf(ConversationActivity.class);
                    RongIM.getInstance().startConversation(mContext, conversationType, targetId, nickName, Long.parseLong(bean.time));
                } catch (Exception e){ }
            }
        });
    }

    @Override
    public void initOtherOperate() {
        super.initOtherOperate();
    }

    /**
     * No view ids are handled here; the click only reaches BaseActivity.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            default: break;
        }
    }

    /**
     * The lifecycle overrides from here on only delegate to BaseActivity.
     */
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}

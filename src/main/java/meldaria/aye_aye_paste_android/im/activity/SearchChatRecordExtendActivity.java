/*
 * Gives a search entry point for one conversation: tapping the search bar opens
 * SearchGlobalActivity, and two options open a search by group member or by date for the
 * conversation received in the intent. onCreate reads the id, nickname and type extras and then
 * runs initViews, initValues, initListeners and initOtherOperate, and initValues uses the type to
 * show the group option and its divider only for group conversations. The screen closes itself
 * through the handler on a back click, and through an observer listener when an event names this
 * conversation.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.im.controller.IMSearchControl;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;
import meldaria.aye_aye_paste_android.im.utils.observer.ActivityListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.ViewUtils;
import dev.utils.app.ClickUtils;
import dev.utils.common.DevCommonUtils;

import io.rong.imlib.model.Conversation;

/**
 * 文件描述：聊天搜索
 */
public class SearchChatRecordExtendActivity extends BaseActivity {


    @BindView(R.id.ascre_left_frame)
    FrameLayout ascre_left_frame;



    /**
     * Only message 1090920 is handled; it finishes activities through ActivityNavigator, and is
     * dropped once PreDealUtils reports the context finishing.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (PreDealUtils.isContextFinishing(mContext)) return;
            switch (msg.what){
                case 1090920:
                    ActivityNavigator.finishAllActivities(SearchChatRecordExtendActivity.this);
                    break;
            }
        }
    };

    @BindView(R.id.ascre_group_tv)
    TextView ascre_group_tv;
    @BindView(R.id.ascre_line1_view)
    View ascre_line1_view;
    @BindView(R.id.ascre_date_tv)
    TextView ascre_date_tv;

    /**
     * Read from the "id", "NickName" and "type" extras in onCreate and forwarded unchanged to the
     * screens opened from onClick, with type defaulting to PRIVATE's value.
     */
    String conversationId;
    String nickName;
    Conversation.ConversationType conversationType;

    @Override
    public void initListeners() {
        super.initListeners();
        ascre_left_frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickUtils.isFastDoubleClick() returns true the click is ignored.
                if (ClickUtils.isFastDoubleClick()) return;
                handler.sendEmptyMessage(1090920);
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

        // The control is not kept in a field; its content click opens SearchGlobalActivity from
        // the activity the control reports, and the bar gets a title and a width from the x630
        // dimension.
        new IMSearchControl(this).setListener(new IMSearchControl.ControlListener() {
            @Override
            public void onContentClick(IMSearchControl imSearchControl) {
                ActivityNavigator.openClass(imSearchControl.getActivity(),SearchGlobalActivity.class);
            }
        }).setContentWidth((int) getResources().getDimension(R.dimen.x630)).setTitle("搜索");


        ImUtils.imObserver.add(this, new ActivityListener(this) {
            @Override
            public void onEventWithArgs(int type, Object... args) {
                switch (type){
                    // For these events a matching id is also stored in ImUtils.currentTargetId
                    // before this screen is finished; a bad argument is swallowed.
                    case 30011:
                    case 30012:
                        try{
                            if(DevCommonUtils.isEquals((String) args[0],conversationId)){
                                ImUtils.currentTargetId = conversationId;
                                ActivityNavigator.finishActivitiesOf(SearchChatRecordExtendActivity.class);
                            }
                        }catch (Exception e){}
                        break;
                    // Compared with equals, so a null argument throws inside the try and is
                    // ignored, and currentTargetId is not touched.
                    case 30016:
                        try{
                            if(args[0].equals(conversationId)){
                                ActivityNavigator.finishActivitiesOf(SearchChatRecordExtendActivity.class);
                            }
                        }catch (Exception e){}
                        break;
                }
            }

            @Override
            public void onDispatch(int type, Object... args) {

            }
        });

        // Only GROUP shows the group-member option and its divider; PRIVATE and every other type
        // hide both, and a null type leaves them as the layout sets them.
        if(conversationType != null){
            switch (conversationType){
                case GROUP:
                    ViewUtils.setVisibilitys(true,ascre_group_tv,ascre_line1_view);
                    break;
                case PRIVATE:
                    ViewUtils.setVisibilitys(false,ascre_group_tv,ascre_line1_view);
                    break;
                default:
                    ViewUtils.setVisibilitys(false,ascre_group_tv,ascre_line1_view);
                    break;
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    /**
     * Click handling for these two views is wired by the binding class, which wraps each in a
     * DebouncingOnClickListener.
     */
    @OnClick({R.id.ascre_group_tv,R.id.ascre_date_tv})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.ascre_group_tv:
                Intent goGroupMember = new Intent(mContext, GroupMemberListActivity.class);
                // The "isJumpSearch" flag and the title string are passed along with the group id
                // and name for GroupMemberListActivity to read.
                goGroupMember.putExtra("groupId",conversationId);
                goGroupMember.putExtra("groupName",nickName);
                goGroupMember.putExtra("title","按群成员查找");
                goGroupMember.putExtra("isJumpSearch",true);
                ActivityNavigator.openIntent(this,goGroupMember);
                break;
            case R.id.ascre_date_tv:
                Intent goSearchDate = new Intent(mContext, SearchChatRecordToDateActivity.class);
                // Uses the same "id", "NickName" and "type" keys this screen reads in onCreate,
                // with the type sent as its int value.
                goSearchDate.putExtra("id",conversationId);
                goSearchDate.putExtra("NickName",nickName);
                goSearchDate.putExtra("type", conversationType.getValue());
                ActivityNavigator.openIntent(this,goSearchDate);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_chat_record_extend);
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
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Nothing is cancelled here: this class posts no delayed work, only the immediate close
     * message.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}

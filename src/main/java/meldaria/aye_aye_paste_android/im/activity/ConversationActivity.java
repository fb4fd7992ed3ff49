package meldaria.aye_aye_paste_android.im.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.BaseWebActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.circle.activity.NewBaikeDetailActivity;
import meldaria.aye_aye_paste_android.im.bean.ConversationBean;
import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.bean.GroupInfoBean;
import meldaria.aye_aye_paste_android.im.bean.GroupMemberBean;
import meldaria.aye_aye_paste_android.im.bean.MediaInfoBean;
import meldaria.aye_aye_paste_android.im.bean.SearchFriendBean;
import meldaria.aye_aye_paste_android.im.bean.item.ConversationItem;
import meldaria.aye_aye_paste_android.im.bean.item.ForwardMessageItem;
import meldaria.aye_aye_paste_android.im.bean.item.FriendInItem;
import meldaria.aye_aye_paste_android.im.bean.item.MediaItem;
import meldaria.aye_aye_paste_android.im.bean.item.media.ImageInfoItem;
import meldaria.aye_aye_paste_android.im.bean.item.media.VideoInfoItem;
import meldaria.aye_aye_paste_android.im.dialog.ConfirmDialog;
import meldaria.aye_aye_paste_android.im.dialog.LongMessageDialog;
import meldaria.aye_aye_paste_android.im.fragment.ChatConversationFragment;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.able.ChatListener;
import meldaria.aye_aye_paste_android.im.utils.base.rim.extension.RIMExtensionModule;
import meldaria.aye_aye_paste_android.im.utils.constants.OperateLogType;
import meldaria.aye_aye_paste_android.im.utils.dev.ImDevTools;
import meldaria.aye_aye_paste_android.im.utils.im.IMImageUtils;
import meldaria.aye_aye_paste_android.im.utils.im.IMQuickUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImDatabaseOperator;
import meldaria.aye_aye_paste_android.im.utils.im.ImLogger;
import meldaria.aye_aye_paste_android.im.utils.im.ImRequestUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImageMessageCache;
import meldaria.aye_aye_paste_android.im.utils.im.RecentChatSelection;
import meldaria.aye_aye_paste_android.im.utils.im.RongImQuickUtils;
import meldaria.aye_aye_paste_android.im.utils.im.VideoUploadUtils;
import meldaria.aye_aye_paste_android.im.utils.im.YunShangShare;
import meldaria.aye_aye_paste_android.im.utils.observer.ActivityListener;
import meldaria.aye_aye_paste_android.im.adapter.ChatMessageListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.ListenerUtils;
import dev.utils.app.ViewUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.ThrowableUtils;
import dev.utils.common.DevCommonUtils;
import dev.utils.common.FileUtils;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.mention.IMentionedInputListener;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.model.Event;
import io.rong.imkit.widget.AutoRefreshListView;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.imlib.typingmessage.TypingStatus;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.Collection;

/**
 * mContext, TAG, dialog and isRefList are inherited fields, and isActivityVisible() is inherited
 * too. isRefList is the flag that a title refresh was skipped while the screen was not visible;
 * onResume reads it to replay the skipped work.
 */
public class ConversationActivity extends BaseActivity {

    /**
     * Title bar rebuilt by refreshTopView and changed in place by uiHandler, both for
     * typing-status text and for title reloads from the local database.
     */
    @BindView(R.id.ac_topview)
    CustomTopView   ac_topview;

    /**
     * Bottom bar holding the delete and forward actions. It becomes visible only when the
     * long-press menu's onCleared turns multi-select on, and it is hidden again when multi-select
     * ends through delete, forward or the back key.
     */
    @BindView(R.id.ac_menu_linear)
    LinearLayout    ac_menu_linear;
    /** 删除 */
    @BindView(R.id.ac_menu_msg_delete_tv)
    TextView        ac_menu_msg_delete_tv;
    /** 转发 */
    @BindView(R.id.ac_menu_msg_forward_tv)
    TextView        ac_menu_msg_forward_tv;

    @BindView(R.id.ac_linear)
    LinearLayout ac_linear;
    /** 会话的内容 */
    @BindView(R.id.conversation)
    FrameLayout    conversation;

    /**
     * Created in initChatFragment during initValues. onClick, onKeyDown and the behaviour handler
     * call getAdapter() on it directly, so those paths assume initValues got past its early return
     * for a missing conversation.
     */
    ChatConversationFragment chatFragment;

    /** 会话类型对象 */
    ConversationItem            conversationItem;
    /** 聊天内容菜单对话框 */
    LongMessageDialog              messageMenuDialog;

    /**
     * Bound to the looper of the thread that constructs the Activity, so IM callbacks post
     * what-codes here to touch views on the UI thread. Codes 20002, 20003 and 30012 only set
     * isRefList while the Activity is not visible, and onResume replays them later. The typing
     * codes 20027 to 20029 always update the title at once.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 如果 Activity 已经销毁了，就不执行下面的代码
            if (PreDealUtils.isContextFinishing(ConversationActivity.this.mContext)) {
                return;
            }
            switch (msg.what) {

                // Reloads the title from the local database. A group uses the stored group name; a
                // private chat uses DevCommonUtils.toCheckValues over remark, nickname and user
                // name with an empty default. If a lookup returns null, the resulting exception is
                // swallowed and the title stays as it was.
                case 20002: {
                    // 是否刷新 RefList
                    if (!isActivityVisible()) {
                        // Marks the refresh as pending instead of doing it. onResume sees the flag
                        // and sends 20002 again, followed by either 30012 or 20003.
                        isRefList = true;
                        return;
                    }
                    isRefList = false;
                    /***** 更新相关界面 *****/
                    try {
                        if (conversationItem.isGroup()) {
                            GroupInfoBean groupInfo = ImDatabaseOperator.selectGroupInfo(conversationItem.getTargetId());
                            conversationItem.setTitle(groupInfo.getGroupName());
                            ac_topview.setTitleButton(conversationItem.getTitle(), getResources().getColor(R.color.c_333333), null, null);
                        }
                        else if (conversationItem.isPrivate()) {
                            FriendBean friendInfo = ImDatabaseOperator.selectFriend(conversationItem.getTargetId());
                            conversationItem.setTitle(DevCommonUtils.toCheckValues("", friendInfo.getRemark(), friendInfo.getNickName(), friendInfo.getUserName()));
                            ac_topview.setTitleButton(conversationItem.getTitle(), getResources().getColor(R.color.c_333333), null, null);

                            // The private branch also resets the back icon. The group branch
                            // leaves the left button as refreshTopView set it.
                            ac_topview.setLeftButton(null, R.drawable.icon_back, null);
                        }
                    } catch (Exception e) { }
                } break;

                // Rebuilds the whole title bar through refreshTopView; for a group this also
                // starts a new syncGroupInfo request. It is queued by a GroupInfoBean result for
                // this group, or by onResume.
                case 20003: {
                    // 是否刷新 RefList
                    if (!isActivityVisible()) {
                        isRefList = true;
                        return;
                    }
                    isRefList = false;
                    /***** 更新界面 *****/
                    refreshTopView();
                } break;

                // Removes the group-details button from the right of the title bar. It is queued
                // when the observer reports 30012 for this group, or from onResume when
                // ImUtils.currentTargetId equals this group's id.
                case 30012: {
                    // 是否刷新 RefList
                    if (!isActivityVisible()) {
                        isRefList = true;
                        return;
                    }
                    isRefList = false;

                    // 隐藏右边的按钮
                    try {
                        ac_topview.setRightButton(null, null, null);
                    } catch (Exception e) { }
                } break;

                // The three typing codes skip the visibility check and overwrite the title
                // directly. 20029 restores conversationItem's title once the typing set is empty.
                case 20027: { // 监听【对方】正在输入消息
                    try {
                        ac_topview.setTitleButton("对方正在输入...", getResources().getColor(R.color.c_333333), null, null);
                    } catch (Exception e) { }
                } break;

                case 20028: { // 监听【对方】正在输入语音
                    try {
                        ac_topview.setTitleButton("对方正在讲话...", getResources().getColor(R.color.c_333333), null, null);
                    } catch (Exception e) { }
                } break;

                case 20029: { // 监听【对方】默认显示标题
                    try {
                        ac_topview.setTitleButton(conversationItem.getTitle(), getResources().getColor(R.color.c_333333), null, null);
                    } catch (Exception e) { }
                } break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. ButterKnife must bind ac_topview before initValues uses it in
        // refreshTopView, and initValues must set conversationItem and chatFragment before
        // initOtherOperate registers listeners that read both.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_conversation);
        // 初始化对象
        ButterKnife.bind(this);
        // 初始化
        initViews();
        initValues();
        // 初始化监听
        initListeners();
        // 其他
        initOtherOperate();
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initValues() {
        // Without a conversation in the Intent, this shows a toast, closes the keyboard and
        // finishes through ActivityNavigator. It then returns before the adapter reset, the title
        // bar, the fragment and the observer are set up.
        super.initValues();
        // 获取会话类型对象
        conversationItem = ConversationItem.getConverItem(getIntent());
        // 判断会话对象为 null
        if (conversationItem == null) {
            ToastUtils.showShort(mContext, "获取信息失败,请稍后重试!");
            hideSoftInput();
            ActivityNavigator.finishAllActivities(ConversationActivity.this);
            return;
        }
        // 记录日志
        ImLogger.log(OperateLogType.IM_CLICK_OPERATE, "进入会话页面 -> 目标id targetId: " + conversationItem.getTargetId() + ", 是否群聊: " + conversationItem.isGroup() + ", 标题: " + conversationItem.getTitle());
        // 重置本地数据记录
        ChatMessageListAdapter.reInit(conversationItem);
        // 刷新 topView
        refreshTopView();
        // 初始化 chatFragment
        initChatFragment();
        // 通知云商发送商品卡片
        YunShangShare.sendShopCard();
        /** 注册监听 */
        ImUtils.imObserver.add(ConversationActivity.this, new ActivityListener(ConversationActivity.this) {

            // args[0] is cast to a target id string, and for 30016 args[1] to a display name. Each
            // case except 30009 ignores events whose id differs from this conversation's target.
            // 30009 always queues a title reload. A bad cast or a short args array throws, and the
            // exception is caught inside that case.
            @Override
            public void onEventWithArgs(int id, Object... args) {
                switch (id) {
                    case 30009: {
                        uiHandler.sendEmptyMessage(20002);
                    } break;

                    case 30016: {
                        try {
                            // For a private chat matching args[0], this shows a toast naming
                            // args[1] when it is non-empty, then finishes every
                            // ConversationActivity. The toast goes through runOnMainThread because
                            // this callback is not tied to the UI thread. The conversation's
                            // removal is posted to uiHandler 350 ms after the finish request.
                            if (conversationItem.isPrivate() && DevCommonUtils.isEquals((String) args[0], conversationItem.getTargetId())) {
                                try {
                                    // 提示已不是好友
                                    if (!TextUtils.isEmpty((String) args[1])) {
                                        BaseApplication.runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtils.showShort(ConversationActivity.this.mContext, "你已不是" + (String) args[1] + "的好友");
                                            }
                                        });
                                    }
                                } catch (Exception e1) {}
                                // 关闭界面
                                ActivityNavigator.finishActivitiesOf(ConversationActivity.class);
                                // 删除会话
                                uiHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 删除会话
                                        RongImQuickUtils.removeConversationAll(conversationItem.getConversationType(), conversationItem.getTargetId());
                                    }
                                }, 350);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } break;

                    case 30011: {
                        try {
                            // When the shown group matches args[0], this closes this screen and
                            // any open GroupChatDetailActivity as well.
                            if (conversationItem.isGroup() && DevCommonUtils.isEquals((String)args[0], conversationItem.getTargetId())) {
                                // 关闭界面
                                ActivityNavigator.finishActivitiesOf(ConversationActivity.class);
                                ActivityNavigator.finishActivitiesOf(GroupChatDetailActivity.class);
                            }
                        } catch (Exception e) { }
                    } break;

                    case 30013: {
                        try {
                            // 判断是否相同 targetId + 私聊
                            if (conversationItem.isPrivate() && DevCommonUtils.isEquals((String) args[0], conversationItem.getTargetId())) {
                                // For the same private target, this only reloads the title. It
                                // goes through uiHandler so that the database read and view update
                                // happen on the main thread.
                                uiHandler.sendEmptyMessage(20002);
                            }
                        } catch (Exception e) { }
                    } break;

                    case 30012: {
                        try {
                            // 判断是否相同的群组
                            if (conversationItem.isGroup() && DevCommonUtils.isEquals((String) args[0], conversationItem.getTargetId())) {
                                uiHandler.sendEmptyMessage(30012);
                            }
                        } catch (Exception e) { }
                    } break;
                }
            }

            @Override
            public void onDispatch(int id, Object... args) {

            }

            @Override
            public void onResult(Object res, Class returnCls) {
                // Only GroupInfoBean results are handled. A result for this group queues 20003,
                // which rebuilds the title bar. A null result or a null getId() throws and is
                // swallowed.
                if (returnCls == GroupInfoBean.class) {
                    try {
                        GroupInfoBean groupInfo = (GroupInfoBean) res;
                        if (conversationItem.isGroup() && groupInfo.getId().equals(conversationItem.getTargetId())) {
                            uiHandler.sendEmptyMessage(20003);
                        }
                    } catch (Exception e) { }
                }
            }
        });

        /***** 处理事件 *****/
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Runs 1500 ms after initValues so that the fragment has had time to create its
                // list. If mList is still null then, hookListTouch installs nothing and is not
                // retried.
                hookListTouch();
            }
        }, 1500);
    }

    @Override
    public void initListeners() {
        // Both menu buttons route to onClick below, with the Activity itself acting as the click
        // listener.
        super.initListeners();
        // 删除
        ac_menu_msg_delete_tv.setOnClickListener(this);
        // 转发
        ac_menu_msg_forward_tv.setOnClickListener(this);
    }

    @Override
    public void initOtherOperate() {
        // The RongIM behaviour, send, recall, mention and typing listeners are all set through
        // static or singleton setters on the Rong classes. Each call replaces the previous
        // listener, so the ConversationActivity that ran this most recently receives the
        // callbacks.
        super.initOtherOperate();
        // 注册监听事件
        registerImListeners();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 30110 is the capture result. Capture defaults when an extra is missing: UNKNOWN type,
        // rotation -1, landscape, and front camera.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果
            if (resultCode == RESULT_OK && data != null) {
                try {
                    // The selected images go out as one batch for this conversation. Any exception
                    // from reading the picker result or sending is only logged.
                    IMImageUtils.INSTANCE.sendImages(conversationItem, PictureSelector.obtainMultipleResult(data));
                } catch (Exception e) {
                    dev.utils.app.logger.DevLogger.eTag(TAG, e, "Conver - PictureSelector - onActivityResult");
                }
            }
        } else if (requestCode == 30110 && resultCode == RESULT_OK && data != null) {
            // 拍摄结果
            String mediaUri = data.getStringExtra("mediaUri");
            MediaItem.MediaTypeEnum unknownType = MediaItem.MediaTypeEnum.UNKNOWN;
            int mediaTypeValue = data.getIntExtra("mediaType", unknownType.getValue());
            int mediaRotate = data.getIntExtra("mediaRotate", -1);
            boolean isPortrait = data.getBooleanExtra("isPortrait", false);
            boolean isFrontCamera = data.getBooleanExtra("isFrontCamera", true);
            MediaItem.MediaTypeEnum mediaType = MediaItem.MediaTypeEnum.getMediaType(mediaTypeValue);
            // An unknown or missing media type ends here without sending anything. For a known
            // type, the file at mediaUri must exist, otherwise a toast is shown and nothing is
            // sent.
            if (mediaType != unknownType) {
                // 判断文件是否存在
                if (!FileUtils.isFileExists(mediaUri)) {
                    ToastUtils.showShort(mContext, "文件不存在");
                    return;
                }
                MediaInfoBean mediaInfo;
                // Only VIDEO and IMAGE get a MediaInfoBean, both built from the same four extras.
                // Any other known type, or a build that returns null, sends nothing.
                if (mediaType == MediaItem.MediaTypeEnum.VIDEO) {
                    mediaInfo = VideoInfoItem.build(mediaUri, isPortrait, isFrontCamera, mediaRotate);
                } else if (mediaType == MediaItem.MediaTypeEnum.IMAGE) {
                    mediaInfo = ImageInfoItem.build(mediaUri, isPortrait, isFrontCamera, mediaRotate);
                } else {
                    mediaInfo = null;
                }
                if (mediaInfo == null) {
                    return;
                }
                // 发送媒体消息
                ImDevTools.getInstance().sendMedia(conversationItem, mediaInfo);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both actions need at least one selected message; with none, a toast asks the user to
        // choose first.
        switch (v.getId()) {
            // 删除
            case R.id.ac_menu_msg_delete_tv: {
                if (chatFragment.getAdapter().hasSelection()) {
                    // 释放对象
                    PreDealUtils.dismissDialog(dialog);
                    // The earlier dialog in the shared field is dismissed before it is replaced,
                    // so only one confirmation is open; onDestroy dismisses whatever remains.
                    // Confirming deletes the selection, hides the bar and leaves multi-select
                    // mode. Cancel keeps both the selection and the bar.
                    dialog = new ConfirmDialog(this, 39, new ConfirmDialog.ConfirmListener() {

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm() {
                            chatFragment.getAdapter().deleteSelectedMessages();
                            // 隐藏布局
                            ViewUtils.setVisibility(false, ac_menu_linear);
                            chatFragment.getAdapter().setMultiSelectMode(false);
                        }
                    });
                    dialog.show();
                } else ToastUtils.showShort(mContext, "请选择消息");
            } break;
            // 转发
            case R.id.ac_menu_msg_forward_tv: {
                if (chatFragment.getAdapter().hasSelection()) {
                    // The selected messages are handed over through RecentChatSelection rather
                    // than the Intent. Multi-select is closed right after the forward screen
                    // starts, without waiting for its result.
                    RecentChatSelection.setForwardMessages(chatFragment.getAdapter().getSelectedMessages());
                    ForwardMessageItem.startForward(ConversationActivity.this, true);
                    // 隐藏布局
                    ViewUtils.setVisibility(false, ac_menu_linear);
                    chatFragment.getAdapter().setMultiSelectMode(false);
                } else ToastUtils.showShort(mContext, "请选择消息");
            } break;
        }
    }

    /** 打开用户资料 */
    void openUserProfile(String userId) {
        // "-1" is the fallback passed to BarUtils.o1, and with it nothing is opened. Lookup order: the
        // logged-in user's own entry, then the local friend table, then a member of this group,
        // then the first membership in any group, and only then the server.
        String laiaiNumber = DevCommonUtils.toCheckValue("-1", userId);
        // A missing userId, for example a business card whose extra is null, becomes "-1", and the
        // method returns without opening anything.
        if (!(laiaiNumber.equals("-1"))) {

            // 查询自己
            if (laiaiNumber.equals(PreDealUtils.withAccountNumber(""))) {
                // Tapping one's own id opens the profile screen with only the conversation and no
                // friend data.
                ActivityNavigator.openIntent(
                        ConversationActivity.this, FriendInItem.getIntent(
                                mContext, ConversationBean.get(conversationItem)));
            } else {
                // 获取到用户数据
                FriendBean bean = ImDatabaseOperator.selectFriend(laiaiNumber);
                // A local friend record wins and returns early. The logged login id comes from
                // withAccountNumber with an empty default.
                if (bean != null) {
                    ImLogger.log(OperateLogType.IM_CLICK_OPERATE, "clickUserHead - FriendBean - 获取点击的用户数据 -> 获取的 laiaiNumber: " + laiaiNumber + ", 当前登录的 logLaiaiNumber: " + PreDealUtils.withAccountNumber(""));
                    ActivityNavigator.openIntent(
                            ConversationActivity.this, FriendInItem.getIntent(
                                    mContext, bean, ConversationBean.get(conversationItem)));
                    return;
                }

                // 优先获取选择对应群的群成员信息
                GroupMemberBean groupMember = ImDatabaseOperator.selectGroupMember(conversationItem.getTargetId(), laiaiNumber);
                if (groupMember != null) {
                    ImLogger.log(OperateLogType.IM_CLICK_OPERATE, "clickUserHead - selectGroupMembers 获取点击的群成员数据 -> 获取的 laiaiNumber: " + laiaiNumber + ", 当前登录的 logLaiaiNumber: " + PreDealUtils.withAccountNumber("") + ", 所属的群 groupId: " + conversationItem.getTargetId());
                    ActivityNavigator.openIntent(
                            ConversationActivity.this, FriendInItem.getIntent(
                                    mContext, "0", "4", groupMember.getLaiaiNumber(), ConversationBean.get(conversationItem)));
                    return;
                }

                // 获取群成员列表 - 优先获取有关联对应群的群成员信息
                boolean isTwo = false;
                // Searches every group for this id and uses only the first row. An empty list
                // (length 0), or an exception while opening the first row, sets isTwo, so the
                // server is asked instead.
                ArrayList<GroupMemberBean> groupMemberList = ImDatabaseOperator.selectGroupMemberList(laiaiNumber);
                if (DevCommonUtils.length(groupMemberList) != 0) {
                    try {
                        groupMember = groupMemberList.get(0);
                        ImLogger.log(OperateLogType.IM_CLICK_OPERATE, "clickUserHead - selectGroupMembers 获取点击的群成员数据 -> 获取的 laiaiNumber: " + laiaiNumber + ", 当前登录的 logLaiaiNumber: " + PreDealUtils.withAccountNumber(""));
                        ActivityNavigator.openIntent(
                                ConversationActivity.this, FriendInItem.getIntent(
                                        mContext, "0", "4", groupMember.getLaiaiNumber(), ConversationBean.get(conversationItem)));
                    } catch (Exception e) {
                        isTwo = true;
                    }
                } else { isTwo = true; }

                // 请求好友数据
                if (isTwo) {
                    // 不存在请求接口
                    ImLogger.log(OperateLogType.IM_CLICK_OPERATE, "clickUserHead - reqFriend - 获取点击的用户数据 -> 获取的 laiaiNumber: " + laiaiNumber + ", 当前登录的 logLaiaiNumber: " + PreDealUtils.withAccountNumber(""));
                    // The server answer arrives asynchronously, so it is dropped if the Activity
                    // is finishing or no longer visible by then. A failure is ignored and the user
                    // sees nothing.
                    ImRequestUtils.getFriendBottom(PreDealUtils.withAccountNumber(""), laiaiNumber, new AbsCallback<SearchFriendBean.AllBean>() {

                        @Override
                        public void onSuccess(HttpRequest2 request, SearchFriendBean.AllBean friend) {
                            if (PreDealUtils.isActivityFinishing(ConversationActivity.this)) return;
                            // activity 是否可见
                            if (!isActivityVisible()) return;
                            ActivityNavigator.openIntent(
                                    ConversationActivity.this, FriendInItem.getIntent(
                                            mContext, "" + friend.getState(), "4", friend.getLaiaiNumber(), ConversationBean.get(conversationItem)));
                        }

                        @Override
                        public void onFailure(HttpRequest2 request, Exception e) { }
                    });
                }
            }
        }
    }

    /** 关闭键盘 */
    void hideSoftInput() {
        // Any exception from closing the keyboard is ignored. onResume calls this once directly
        // and once more 100 ms later.
        try {
            // 获取输入管理类
            KeyBoardUtils.closeKeyboard(ConversationActivity.this);
        } catch (Exception e) { }
    }

    /** 初始化 ChatFragment */
    void initChatFragment() {
        String appPackage = getApplicationInfo().packageName;
        Uri uri = Uri.parse("rong://" + appPackage).buildUpon()
                .appendPath("conversation")
                .appendPath(conversationItem.getConverType())
                .appendQueryParameter("targetId", conversationItem.getTargetId()).build();
        // 初始化 chatFragment
        chatFragment = new ChatConversationFragment();
        // After a message delete, the listener collapses the input extension panel. On a resend,
        // ImageMessageCache decides whether the message matches a stored image: a match is resent
        // as an image, and anything else goes to the video resend.
        chatFragment.setInfo(new ChatListener() {
            @Override
            public void onDeleted(int index) {
                super.onDeleted(index);
                collapseRongExtension();
            }

            @Override
            public void onMessageSent(io.rong.imlib.model.Message message, String content) {
                if (ImageMessageCache.matchesStoredImageId(message, content)) {
                    ImageMessageCache.resendImageMessage(conversationItem, null, message, null);
                } else {
                    VideoUploadUtils.INSTANCE.resentVideo(mContext, conversationItem, message, content, null);
                }
            }
        });
        chatFragment.setUri(uri);
        // 设置到 FrameLayout
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // commit() is asynchronous. The fragment's views, and the private fields read by
        // reflection, exist only after the commit has run, which is why the reflection helpers run
        // on delays.
        transaction.add(R.id.conversation, chatFragment);
        transaction.commit();
    }

    /** 注册 IM监听 */
    void registerImListeners() {
        /** 设置会话界面操作的监听器 */
        RongIM.setConversationBehaviorListener(new ConversationBehaviorHandler());
        /** 注册消息拦截器 (发送消息) */
        RongIM.getInstance().setSendMessageListener(new SendMessageHandler());
        // 消息撤回事件
        RongIMClient.setRecallMessageListener(new RongIMClient.RecallMessageListener() {

            @Override
            public void onMessageRecalled(final int accepterType, final RecallNotificationMessage message) {
                try {
                    // The int that arrives as accepterType is passed to getMessage as the message
                    // id. The looked-up message then supplies the conversation type and target id
                    // for a RemoteMessageRecallEvent posted on the Rong event bus. A null result
                    // or an error posts nothing.
                    RongIMClient.getInstance().getMessage(accepterType, new RongIMClient.ResultCallback<io.rong.imlib.model.Message>() {
                        @Override
                        public void onSuccess(io.rong.imlib.model.Message recalled) {
                            if (recalled == null) return;
                            try {
                                RongContext.getInstance()
                                        .getEventBus()
                                        .post(new Event.RemoteMessageRecallEvent(accepterType, recalled.getConversationType(), message, true, recalled.getTargetId()));
                            } catch (Exception e) {
                                dev.utils.app.logger.DevLogger.eTag(TAG, e, "setRecallMessageListener");
                            }
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) { }
                    });
                } catch (Exception e) {
                    dev.utils.app.logger.DevLogger.eTag(TAG, e, "setRecallMessageListener");
                }
            }
        });
        // @ 事件监听
        RongMentionManager.getInstance().setMentionedInputListener(new IMentionedInputListener() {
            // Only group chats open GroupMemberListActivity, with isChoice set and the group id
            // and name as extras. The method returns true for every conversation type, including
            // private ones where nothing opens.
            @Override
            public boolean onMentionedInput(Conversation.ConversationType conversationType, String targetId) {
                try {
                    if (conversationType != null && conversationItem.isGroup()) {
                        Intent intent = new Intent(ConversationActivity.this, GroupMemberListActivity.class);
                        intent.putExtra("groupId", conversationItem.getTargetId());
                        intent.putExtra("groupName", conversationItem.getTitle());
                        intent.putExtra("isChoice", true);
                        ActivityNavigator.openIntent(ConversationActivity.this, intent);
                    }
                } catch (Exception e) {
                    dev.utils.app.logger.DevLogger.eTag(TAG, e, "setMentionedInputListener");
                }
                return true;
            }
        });
        // 是否在正在输入
        RongIMClient.setTypingStatusListener(new RongIMClient.TypingStatusListener() {
            // Only private typing events for this target are handled. The first TypingStatus's
            // content type is compared with the MessageTag values on TextMessage and VoiceMessage.
            // A text match posts 20027, a voice match posts 20028, and any other type posts
            // nothing. An empty set posts 20029, which restores the title.
            @Override
            public void onTypingStatusChanged(Conversation.ConversationType cType, String targetId, Collection<TypingStatus> typingStatusSet) {
                // 只处理同一个私聊会话中的监听
                if (cType != null && cType == Conversation.ConversationType.PRIVATE && conversationItem != null) {
                    if (!DevCommonUtils.isEquals(targetId, conversationItem.getTargetId())) {
                        return;
                    }
                    int count = typingStatusSet.size();
                    if (count > 0) {
                        String currentContentType = typingStatusSet.iterator().next().getTypingContentType();
                        MessageTag textTag = TextMessage.class.getAnnotation(MessageTag.class);
                        MessageTag voiceTag = VoiceMessage.class.getAnnotation(MessageTag.class);
                        // 解析当前状态应该与哪个 ContentType 匹配
                        if (currentContentType.equals(textTag.value())) {
                            uiHandler.sendEmptyMessage(20027);
                        } else if (currentContentType.equals(voiceTag.value())) {
                            uiHandler.sendEmptyMessage(20028);
                        }
                    } else {
                        uiHandler.sendEmptyMessage(20029);
                    }
                }
            }
        });
    }

    /** 刷新 topView 显示 */
    void refreshTopView() {
        // Each of the three branches installs a back button that closes the keyboard and finishes
        // through ActivityNavigator. A conversation that is not system, private or group only has
        // its title bold and line count cleared, and keeps whatever buttons it already had.
        this.ac_topview.clearTitleBold().hideLineSum();
        // 判断是否系统消息 或者 私聊
        if (conversationItem.isSystem()) {
            ac_topview.clearTitleBold().hideLineSum();
            ac_topview.setTitleButton("系统消息", getResources().getColor(R.color.c_333333), null, null);
            ac_topview.setLeftButton(null, R.drawable.icon_back, null);
            ac_topview.setRightButton(null, null, null);
            // 左边的监听
            ac_topview.setOnLeftButton(new CustomTopView.LeftClickListener() {

                @Override
                public void onLeftClick(View leftButton) {
                    // 先关闭软键盘
                    hideSoftInput();
                    ActivityNavigator.finishAllActivities(ConversationActivity.this);
                }
            });

            // 延迟 150 ms 隐藏输入扩展栏
            uiHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    try {
                        // 隐藏 RongExtension
                        RongExtension extension = (RongExtension) AppHelper.getFieldValueByName(chatFragment, "mRongExtension");
                        ViewUtils.setVisibility(false, extension);
                    } catch (Exception e) { e.printStackTrace(); }
                }
            }, 150);
        }
        else if (conversationItem.isPrivate()) {
            ac_topview.clearTitleBold().hideLineSum();
            ac_topview.setLeftButton(null, R.drawable.icon_back, null);
            ac_topview.setTitleButton(conversationItem.getTitle(), getResources().getColor(R.color.c_333333), null, null);
            // 左边的监听
            ac_topview.setOnLeftButton(new CustomTopView.LeftClickListener() {

                @Override
                public void onLeftClick(View leftButton) {
                    // 先关闭软键盘
                    hideSoftInput();
                    ActivityNavigator.finishAllActivities(ConversationActivity.this);
                }
            });

            // 随机聊天
            if (!conversationItem.isRandomChat()) {
                // 右边的按钮
                ac_topview.setRightButton(null, R.drawable.chat_personage, null);
                // 右边的监听
                ac_topview.setOnRightButton(new CustomTopView.RightClickListener() {

                    @Override
                    public void onRightClick(View rightButton) {
                        // Random chats get no details button at all. For other private chats,
                        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing PrivateChatDetailsActivity in
                        // the task and clears what is above it. The target id is sent as the
                        // "mobile" extra.
                        Intent intent = new Intent(ConversationActivity.this, PrivateChatDetailsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("mobile", conversationItem.getTargetId());
                        ActivityNavigator.openIntent(ConversationActivity.this, intent);
                    }
                });
            }
        } else if (conversationItem.isGroup()) {
            ac_topview.clearTitleBold().hideLineSum();
            ac_topview.setTitleButton(conversationItem.getTitle(), getResources().getColor(R.color.c_333333), null, null);
            ac_topview.setLeftButton(null, R.drawable.icon_back, null);
            ac_topview.setRightButton(null, null, null);
            // 左边的监听
            ac_topview.setOnLeftButton(new CustomTopView.LeftClickListener() {

                @Override
                public void onLeftClick(View leftButton) {
                    // 先关闭软键盘
                    hideSoftInput();
                    ActivityNavigator.finishAllActivities(ConversationActivity.this);
                }
            });

            // 校验群
            ImRequestUtils.syncGroupInfo(
                    conversationItem.getTargetId(),
                    PreDealUtils.withAccountNumber(""),
                    new AbsCallback<Boolean>() {

                        // Runs asynchronously, so it rechecks that the context is not finishing,
                        // and that the view and item are present, before adding the group-details
                        // button. A null or false result clears the right button. A failure leaves
                        // it empty, as this branch set it.
                        @Override
                        public void onSuccess(HttpRequest2 request, Boolean res) {
                            // 是否为 true
                            if (res != null && res) {
                                // 如果 Activity 已经销毁了，就不执行下面的代码
                                if (PreDealUtils.isContextFinishing(ConversationActivity.this.mContext)) return;
                                // 设置右边的图标
                                if (ac_topview != null && conversationItem != null) {
                                    ac_topview.setRightButton(null, R.drawable.chat_group_chat, null);
                                    // 右边的监听
                                    ac_topview.setOnRightButton(new CustomTopView.RightClickListener() {

                                        @Override
                                        public void onRightClick(View rightButton) {
                                            Intent intent = new Intent(ConversationActivity.this, GroupChatDetailActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.putExtra("groupId", conversationItem.getTargetId());
                                            intent.putExtra("groupName", conversationItem.getTitle());
                                            ActivityNavigator.openIntent(ConversationActivity.this, intent);
                                        }
                                    });
                                }
                            } else {
                                // topView 是否为 null
                                if (ac_topview != null) ac_topview.setRightButton(null, null, null);
                            }
                        }

                        @Override
                        public void onFailure(HttpRequest2 request, Exception e) { }
                    });
        }
    }

    /** 处理返回键 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 当按下 KEYCODE_BACK 时
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // In multi-select mode, back hides the bar, turns multi-select off, clears the
            // selection and returns false without finishing. Otherwise, or if reading the adapter
            // throws, back finishes through ActivityNavigator and returns true. Other keys go to
            // the base class.
            try {
                // 如果 MULTIPLE 模式选择改消息状态
                if (chatFragment.getAdapter().isMultiSelectMode()) {
                    // 隐藏布局
                    ViewUtils.setVisibility(false, ac_menu_linear);
                    chatFragment.getAdapter().setMultiSelectMode(false);
                    chatFragment.getAdapter().clearSelected();
                    return false;
                }
            } catch (Exception e) { }
            ActivityNavigator.finishAllActivities(ConversationActivity.this);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /** 会话界面操作监听 */
    class ConversationBehaviorHandler implements RongIM.ConversationBehaviorListener {

        /** 用户头像点击事件 */
        @Override
        public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user) {
            // Opens the profile lookup for the tapped user. It returns true for every call,
            // including one with a null user.
            if (user != null) {
                ImLogger.log(OperateLogType.IM_CLICK_OPERATE, "onUserPortraitClick - IM 点击用户头像 -> 点击的 userId: " + user.getUserId());
                openUserProfile(user.getUserId());
            }
            return true;
        }

        /** 用户头像长按事件 */
        @Override
        public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user) {
            // Before returning false, replaces the UserInfo name with a local display name. A
            // group uses the member's remark, nickname or user name; a private chat uses the
            // friend's nickname or user name. A missing local row throws, and the name stays
            // unchanged.
            if (user != null)
                try {
                    if (conversationType == Conversation.ConversationType.GROUP) {
                        GroupMemberBean groupMember = ImDatabaseOperator.selectGroupMember(
                                conversationItem.getTargetId(), user.getUserId()
                        );
                        // 群成员备注、昵称、用户名
                        user.setName(DevCommonUtils.toCheckValues("", groupMember.getUremark(), groupMember.getNickName(), groupMember.getUserName()));
                    }
                    else if (conversationType == Conversation.ConversationType.PRIVATE) {
                        FriendBean friend = ImDatabaseOperator.selectFriend(user.getUserId());
                        // 昵称、用户名
                        user.setName(DevCommonUtils.toCheckValues("", friend.getNickName(), friend.getUserName()));
                    }
                } catch (Exception e) { }
            return false;
        }

        /** 消息点击事件 ( 单击 ) */
        @Override
        public boolean onMessageClick(Context context, View view, final io.rong.imlib.model.Message message) {
            // In multi-select mode, a tap only toggles that message's selection. Otherwise,
            // rich-content messages are dispatched as a plain link, a business card or a knowledge
            // article, and always return true. Image messages open PicDetailActivity; every other
            // content returns false.
            if (chatFragment.getAdapter().isMultiSelectMode()) {
                chatFragment.getAdapter().toggleSelection(message);
                return true;
            }

            if (message != null) {
                // 会话内容，如语音、文本、图片、图文、地理位置、业务名片、文件
                MessageContent content = message.getContent();
                if (content != null) {
                    if (content instanceof RichContentMessage) {
                        try {
                            RichContentMessage richContent = (RichContentMessage) content;
                            if (IMQuickUtils.isPlainRichMessage(richContent)) {
                                try {
                                    String aLink = richContent.getUrl();
                                    ImLogger.log(OperateLogType.IM_CLICK_OPERATE, "RichContentMessage - IM 点击链接消息 -> link: " + aLink);
                                    // Only URLs whose lowercase form starts with http are opened,
                                    // so https passes too. Any other scheme is ignored without a
                                    // message.
                                    if (!TextUtils.isEmpty(aLink)&&aLink.toLowerCase().startsWith("http".toLowerCase())) {
                                        Intent intent = new Intent(mContext, BaseWebActivity.class);
                                        intent.putExtra("url", aLink);
                                        mContext.startActivity(intent);
                                    }
                                } catch (Exception e) { e.printStackTrace(); }
                            }
                            // 是否名片
                            else if (IMQuickUtils.isBusinessCardMessage(richContent)) {
                                String userId = richContent.getExtra();
                                // A card extra such as "123-abc" is cut at the first '-' to give
                                // "123", and an extra without '-' is used whole. "-abc" gives an
                                // empty string, which openUserProfile turns into "-1", so nothing
                                // opens.
                                if (!TextUtils.isEmpty(userId) && userId.indexOf("-") != -1) {
                                    try {
                                        userId = userId.split("-")[0];
                                    } catch (Exception e) { }
                                }
                                ImLogger.log(OperateLogType.IM_CLICK_OPERATE, "onMessageClick - IM 名片 -> 点击的 userId: " + userId + ", 原始数据: " + richContent.getExtra());
                                openUserProfile(userId);
                            }
                            // 是否艾百科
                            else if (IMQuickUtils.isKnowledgeRichMessage(richContent)) {
                                // Messages with this exact image URL open the article page. For
                                // the rest, a null extra or one whose BarUtils.w0 exceeds 7 opens the
                                // share page, and any other extra is passed as article_id.
                                if (!DevCommonUtils.isEquals(richContent.getImgUrl(), "http://img.example/APPFiles/Acupuncture_pic/acupoint_share.png")) {
                                    ImLogger.log(OperateLogType.IM_CLICK_OPERATE, "onMessageClick - IM 艾百科 -> extra: " + richContent.getExtra() + ", content: " + richContent.getContent() + ", imgUrl: " + richContent.getImgUrl());
                                    // For example, an extra "12345" (length 5) opens
                                    // NewBaikeDetailActivity with article_id "12345". An extra of
                                    // 8 or more characters goes to openShareWeb.
                                    if (richContent.getExtra() == null || DevCommonUtils.length(richContent.getExtra()) > 7) {
                                        ActivityNavigator.openShareWeb(
                                                ConversationActivity.this, richContent.getExtra(), richContent.getContent());
                                    }
                                    else {
                                        Intent intent1 = new Intent(ConversationActivity.this, NewBaikeDetailActivity.class);
                                        intent1.putExtra("article_id", richContent.getExtra());
                                        intent1.putExtra("title", richContent.getContent());
                                        intent1.putExtra("article_pic", richContent.getImgUrl());
                                        intent1.putExtra("refer_page", "艾百科-聊天");
                                        ActivityNavigator.openIntent(ConversationActivity.this, intent1);
                                    }
                                } else {
                                    ImLogger.log(OperateLogType.IM_CLICK_OPERATE, "onMessageClick - IM 艾百科(穴位) -> extra: " + richContent.getExtra() + ", content: " + richContent.getContent() + ", imgUrl: " + richContent.getImgUrl());
                                    ActivityNavigator.openArticleWeb(
                                            ConversationActivity.this, richContent.getExtra(), richContent.getContent());
                                }
                            }
                        } catch (Exception e) {
                            dev.utils.app.logger.DevLogger.eTag(TAG, e, "onMessageClick - RichContentMessage");
                            ImLogger.log(OperateLogType.IM_CLICK_OPERATE, "onMessageClick - RichContentMessage -> 异常: " + ThrowableUtils.getThrowableStackTrace(e));
                        }
                        return true;
                    }
                    // 点击查看对应的图片
                    else if (content instanceof ImageMessage) {
                        try {
                            ImageMessage imageMessage = (ImageMessage) content;
                            String pic = ImUtils.getMessageImgUrl(imageMessage);
                            ImLogger.log(OperateLogType.IM_CLICK_OPERATE, "onMessageClick - ImageMessage -> 点击的路径: " + pic);
                            // The viewer gets the target id, the message id, a local path resolved
                            // from the message and its image URL, the conversation type value and
                            // sort=true. An exception is logged and the method returns false.
                            Intent intent = new Intent(ConversationActivity.this, PicDetailActivity.class);
                            intent.putExtra("id",  message.getTargetId());
                            intent.putExtra("msg_id",  message.getMessageId());
                            intent.putExtra("URL",  ImDevTools.getLocalPath(message, pic));
                            intent.putExtra("type",  conversationItem.getConversationType().getValue());
                            intent.putExtra("sort",  true);
                            ActivityNavigator.openIntent(ConversationActivity.this, intent);
                            return true;
                        } catch (Exception e) {
                            dev.utils.app.logger.DevLogger.eTag(TAG, e, "onMessageClick - ImageMessage");
                            return false;
                        }
                    }
                }
            }
            return false;
        }

        /** 消息长按事件 */
        @Override
        public boolean onMessageLongClick(Context context, View view, final io.rong.imlib.model.Message message) {
            // 隐藏键盘
            hideSoftInput();
            // 是否处于 MULTIPLE
            if (chatFragment.getAdapter().isMultiSelectMode()) {
                return true;
            }
            // 判断消息是否可操作
            if (!(ChatMessageListAdapter.isSelectable(message, false))) { return true; }
            // A long press in multi-select mode, or on a message that
            // ChatMessageListAdapter.isSelectable rejects, is consumed with no menu. The menu
            // dialog is created once and reused. Its onCleared collapses the extension, clears
            // earlier selections, shows the bottom bar and turns multi-select on.
            if (messageMenuDialog == null) {
                try {
                    // 实例化对象
                    messageMenuDialog = new LongMessageDialog(ConversationActivity.this, new ChatListener() {

                        @Override
                        public void onCleared() {
                            // 收起扩展面板
                            collapseRongExtension();

                            chatFragment.getAdapter().clearSelected();
                            // 显示布局
                            ViewUtils.setVisibility(true, ac_menu_linear);
                            chatFragment.getAdapter().setMultiSelectMode(true);
                        }
                    });
                } catch (Exception e) { }
            }
            // 释放对象
            PreDealUtils.dismissDialog(messageMenuDialog);
            // 显示数据
            if (messageMenuDialog != null) {
                // The dialog is dismissed before showMessage, so a reused dialog is refilled for
                // the new message. If construction failed, the field stays null and nothing is
                // shown, but the method still returns true.
                try {
                    messageMenuDialog.showMessage(message);
                } catch (Exception e) { }
            }
            return true;
        }

        /** 消息链接地址点击事件 */
        @Override
        public boolean onMessageLinkClick(Context context, String link) {
            // Opens any link text in BaseWebActivity, without the http prefix check used for rich
            // messages, and always returns true.
            try {
                ImLogger.log(OperateLogType.IM_CLICK_OPERATE, "onMessageLinkClick - IM 点击链接消息 -> link: " + link);
                Intent intent = new Intent(mContext, BaseWebActivity.class);
                intent.putExtra("url", link);
                mContext.startActivity(intent);
            } catch (Exception e) {}
            return true;
        }
    }

    /** 消息发送监听 */
    class SendMessageHandler implements RongIM.OnSendMessageListener {

        /** 发送消息前回调 */
        @Override
        public io.rong.imlib.model.Message onSend(io.rong.imlib.model.Message message) {
            // Every outgoing message is passed on unchanged, and onSent returns false for all
            // messages.
            return message;
        }

        /** 消息在 UI 呈现后通知 UI 刷新信息  */
        @Override
        public boolean onSent(io.rong.imlib.model.Message message, RongIM.SentMessageErrorCode s) {
            return false;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /** 暂停 */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /** 重新开始 */
    @Override
    protected void onResume() {
        // Sets the conversation on RIMExtensionModule on every resume, not only on the first
        // start.
        super.onResume();
        // 设置扩展模块当前会话
        RIMExtensionModule.setConversationItem(conversationItem);
        // 如果是系统消息
        if (conversationItem != null && conversationItem.isSystem()) {
            // 隐藏系统会话的输入框
            uiHandler.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // 获取到 RongExtension 对象并隐藏
                                RongExtension extension = (RongExtension) AppHelper.getFieldValueByName(chatFragment, "mRongExtension");
                                ViewUtils.setVisibility(false, extension);
                            } catch (Exception e) { e.printStackTrace(); }
                        }
                    }, 270);
        }

        /***** 刷新数据 *****/
        ImUtils.forcedOfflineShown = true;
        // 刷新界面
        if (isRefList) {
            // Replays the refreshes skipped while the screen was hidden. 20002 reloads the title.
            // Then, if ImUtils.currentTargetId names this group, 30012 is sent and that id is
            // reset to "-1"; otherwise 20003 is sent. For a group, 20003 also clears the right
            // button until syncGroupInfo answers.
            isRefList = false;
            uiHandler.sendEmptyMessage(20002);
            try {
                if (conversationItem.isGroup() && conversationItem.getTargetId().equals(ImUtils.currentTargetId)) {
                    uiHandler.sendEmptyMessage(30012);
                    ImUtils.currentTargetId = "-1";
                }
                else {
                    uiHandler.sendEmptyMessage(20003);
                }
            } catch (Exception e) { }
        }
        // 隐藏键盘
        hideSoftInput();
        // 隐藏键盘
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // 隐藏键盘
                    hideSoftInput();
                } catch (Exception e) { }
            }
        }, 100);
    }

    /** 重新 Activity */
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /** 摧毁 */
    @Override
    protected void onDestroy() {
        // Reverses what resume and initValues set: forcedOfflineShown goes back to false, and the
        // conversation data from ChatMessageListAdapter.reInit is cleared. The shared dialog is
        // dismissed as well.
        super.onDestroy();
        // 释放对象
        PreDealUtils.dismissDialog(dialog);
        // 重置
        ImUtils.forcedOfflineShown = false;
        // 重置数据
        ChatMessageListAdapter.clearConversation();
    }

    /** 收起 RongExtension 面板 */
    private void collapseRongExtension() {
        // Reads the fragment's private mRongExtension field by name. If the field is missing or
        // not yet set, the exception is printed and nothing else happens. It is called after
        // deletes, on entering multi-select, and on finger-up over the list.
        try {
            // 获取到 RongExtension 对象 #rong
            RongExtension extension = (RongExtension) AppHelper.getFieldValueByName(chatFragment, "mRongExtension");
            // 收起面板
            extension.collapseExtension();
        } catch (Exception e) { e.printStackTrace(); }
    }

    /** 拦截列表触摸事件 */
    private void hookListTouch() {
        // Wraps the list's existing touch listener instead of replacing it. ACTION_MOVE is
        // forwarded only when the list has no data rows; for example, 2 items with 1 header and 1
        // footer give 2 - 1 - 1 = 0. ACTION_UP collapses the extension panel and is forwarded. Any
        // other action, including ACTION_DOWN and moves over a non-empty list, returns false
        // without reaching the original listener.
        try {
            // 获取 rong #AutoRefreshListView
            AutoRefreshListView autoRefreshListView = (AutoRefreshListView) AppHelper.getFieldValueByName(chatFragment, "mList");
            if (autoRefreshListView != null) {
                // 获取到当前的监听事件
                final View.OnTouchListener touchListener = ListenerUtils.getOnTouchListener(autoRefreshListView);
                if (touchListener != null) {
                    // 重新设置监听事件
                    autoRefreshListView.setOnTouchListener(new View.OnTouchListener() {

                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // 判断是否滑动并且没有任何内容
                            if (event.getAction() == MotionEvent.ACTION_MOVE
                                    && autoRefreshListView.getCount() - autoRefreshListView.getHeaderViewsCount() - autoRefreshListView.getFooterViewsCount() == 0) {

                                return touchListener.onTouch(v, event);

                            }
                            else if (event.getAction() == MotionEvent.ACTION_UP) {
                                // 收起扩展面板
                                collapseRongExtension();
                                return touchListener.onTouch(v, event);

                            } else {
                                return false;
                            }
                        }
                    });
                }
            }
        } catch (Exception e) { e.printStackTrace(); }
    }
}

/*
 * Extends the Rong message list adapter with message multi-select, dealer-level badges beside
 * sender avatars, fallback sender names and rewired click handlers. Static fields hold one current
 * conversation (target id and type) and a sender-id to agent-level map. reInit or setConversation
 * must run before putAgentLevel, because putAgentLevel drops entries unless a conversation is set
 * and matches. Each adapter instance keeps its own selection and check boxes keyed by message id,
 * and toggleSelection updates both. bindView runs after the base binding on every row and applies
 * mode, badge, name and click overrides from that shared state.
 */
package meldaria.aye_aye_paste_android.im.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.bean.GroupMemberBean;
import meldaria.aye_aye_paste_android.im.bean.item.ConversationItem;
import meldaria.aye_aye_paste_android.im.bean.item.VideoInfoItem;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.able.ChatListener;
import meldaria.aye_aye_paste_android.im.utils.dev.ImDevTools;
import meldaria.aye_aye_paste_android.im.utils.im.ImDatabaseOperator;
import meldaria.aye_aye_paste_android.im.utils.im.ImRequestUtils;
import meldaria.aye_aye_paste_android.im.utils.im.IMQuickUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;
import meldaria.aye_aye_paste_android.im.utils.item.UserLevel;

import com.ixdetec.bqmmplugin.emoji.EmojiMessage;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.BQMMMessageText;

import dev.utils.app.ViewUtils;
import dev.utils.app.ImageViewUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevConvertUtils;
import dev.utils.common.DevCommonUtils;
import dev.utils.common.ReflectUtils;

import io.rong.imageloader.core.DisplayImageOptions;
import io.rong.imageloader.core.assist.ImageScaleType;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.DebouncedOnClickListener;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.location.message.RealTimeLocationJoinMessage;
import io.rong.imlib.location.message.RealTimeLocationStartMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class ChatMessageListAdapter extends MessageListAdapter {
    static final String TAG = "ChatMessageListAdapter";
    /**
     * Built lazily and cached by buildImageOptions, so every caller gets the same instance.
     */
    private DisplayImageOptions imageOptions;

    /**
     * The stored context is used for the selection-limit toast and is written into emoji text
     * views while not in multi-select mode.
     */
    public ChatMessageListAdapter(Context context) {
        super(context);
        this.appContext = context;
    }

    /**
     * Deletes one message by its id from the Rong client store with no callback, then reports it
     * to ImDevTools; any exception is swallowed, so a failed delete stays silent.
     */
    public static final void deleteMessage(Message msg) {
        try {
            RongIM.getInstance().getRongIMClient().deleteMessages(new int[]{msg.getMessageId()}, null);
            ImDevTools.onMessageDeleted(msg);
        } catch (Exception e) {
        }
    }

    /**
     * The first call builds exact-scale RGB_565 options with memory and disk caching off; later
     * calls return that cached object.
     */
    private DisplayImageOptions buildImageOptions() {
        if (imageOptions == null) {
            imageOptions = new DisplayImageOptions.Builder()
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .cacheInMemory(false)
                    .cacheOnDisc(false).build();
        }
        return imageOptions;
    }

    /**
     * A null message counts as selectable; messages with the "RC:RcNtf" object name, information,
     * recall and real-time location start/join content are not. Voice messages are excluded only
     * when voice is true, so a voice message with voice=false returns true.
     */
    public static boolean isSelectable(Message msg, boolean voice) {
        if (null != msg) {
            // 如果是撤回消息，禁用选择
            if (DevCommonUtils.isEquals(msg.getObjectName(), "RC:RcNtf")) {
                return false;
            }
            final MessageContent content = msg.getContent();
            // Null content falls through to true.
            if (null != content) {
                // 禁用选择
                if (content instanceof InformationNotificationMessage ||
                        content instanceof RecallNotificationMessage ||
                        content instanceof RealTimeLocationStartMessage ||
                        content instanceof RealTimeLocationJoinMessage ||
                        (voice && content instanceof VoiceMessage)) {
                    return false;
                }
            }
        }
        return true;
    }

    // 用户经销商等级
    static final HashMap<String, String> agentLevelMap = new HashMap<String, String>();
    /**
     * targetId and conversationType name the single conversation whose levels agentLevelMap holds;
     * they are static, so all adapter instances share them.
     */
    static String targetId;
    static Conversation.ConversationType conversationType;

    /**
     * Stores a level only when a conversation is set with a non-empty target id and both arguments
     * match it; otherwise the call is dropped. Example: with GROUP "g1" current, a call for ("g2",
     * GROUP, ...) is ignored. A repeated id overwrites its earlier level.
     */
    public static void putAgentLevel(String targetId, Conversation.ConversationType conversationType, String id, String agentLevel) {
        if (null != ChatMessageListAdapter.conversationType &&
                null != ChatMessageListAdapter.targetId &&
                !TextUtils.isEmpty(ChatMessageListAdapter.targetId)) {
            if (!DevCommonUtils.isEquals(targetId, ChatMessageListAdapter.targetId)) return;
            if (null == conversationType) return;
            if (conversationType != ChatMessageListAdapter.conversationType) return;
            agentLevelMap.put(id, agentLevel);
        }
    }

    /**
     * A null item clears all state; otherwise setConversation empties the map and levels are
     * reloaded. PRIVATE reads the friend row and GROUP reads all member rows; other types load no
     * levels.
     */
    public static void reInit(ConversationItem item) {
        if (null != item) {
            setConversation(item.getConversationType(), item.getTargetId());
            if (conversationType != null) {
                switch (conversationType) {
                    case PRIVATE:
                        try {
                            // 从数据库进行判断
                            FriendBean friendBean = ImDatabaseOperator.selectFriend(targetId);
                            // The level is keyed by targetId, and bindView looks levels up by
                            // sender user id, so it matches messages whose sender id equals the
                            // target id. If no row exists, a friend request is sent and its result
                            // is not waited for here.
                            if (null != friendBean) {
                                putAgentLevel(targetId, Conversation.ConversationType.PRIVATE,
                                        targetId, friendBean.getAgentLevel());
                            } else {
                                // 如果不存在, 尝试获取好友信息
                                ImRequestUtils.getFriend(PreDealUtils.withAccountNumber(""), targetId);
                            }
                        } catch (Exception e) {
                            DevLogger.eTag(TAG, e, "reInit - PRIVATE");
                        }
                        break;
                    case GROUP:
                        try {
                            // 读取全部成员
                            ArrayList<GroupMemberBean> members = ImDatabaseOperator.selectAllGroupMembers(targetId);
                            // An empty member list triggers a group member check instead; levels
                            // are stored only when rows already exist.
                            if (members.size() == 0) {
                                IMQuickUtils.checkGroupMembers(targetId);
                            } else {
                                for (int i = 0, len = members.size(); i < len; i++) {
                                    // Each member has its own try, so one bad row is logged and
                                    // the rest are still stored under getLaiaiNumber.
                                    try {
                                        GroupMemberBean md = members.get(i);
                                        putAgentLevel(targetId, Conversation.ConversationType.GROUP,
                                                md.getLaiaiNumber(), md.getAgentLevel());
                                    } catch (Throwable e) {
                                        DevLogger.eTag(TAG, e, "insertFriend - putAgentLevel - 保存经销商等级");
                                    }
                                }
                            }
                        } catch (Exception e) {
                            DevLogger.eTag(TAG, e, "reInit - GROUP");
                        }
                        break;
                }
            }
        } else {
            clearConversation();
        }
    }

    /**
     * After this, putAgentLevel drops every entry until setConversation runs again.
     */
    public static void clearConversation() {
        DevLogger.dTag(TAG, "进行清空重置 - reset()");
        targetId = null;
        conversationType = null;
        agentLevelMap.clear();
    }

    /**
     * The map is emptied here so levels from the previous conversation are never read for the new
     * one.
     */
    static void setConversation(Conversation.ConversationType conversationType, String targetId) {
        ChatMessageListAdapter.conversationType = conversationType;
        ChatMessageListAdapter.targetId = targetId;
        agentLevelMap.clear();
    }

    // 是否处于多选消息模式
    private boolean multiSelectMode = false;
    // 选择框集合
    private LinkedHashMap<String, CheckBox> checkBoxes = new LinkedHashMap<>();
    // 已选消息集合
    private LinkedHashMap<String, Message> selectedMessages = new LinkedHashMap<>();

    // Item操作监听
    ChatListener itemActionListener;
    // Item操作Provider
    OnItemHandlerListener itemHandlerListener;

    // 上下文
    private Context appContext;

    public boolean isMultiSelectMode() {
        return multiSelectMode;
    }

    public boolean hasSelection() {
        return selectedMessages.size() != 0;
    }

    public void setMultiSelectMode(boolean value) {
        setMultiSelectMode(value, true);
    }

    /**
     * With ui false, only the flag changes; rows keep their old listeners and check box visibility
     * until the next bind.
     */
    public void setMultiSelectMode(boolean value, boolean ui) {
        this.multiSelectMode = value;
        if (ui) notifyDataSetChanged();
    }

    public void setItemActionListener(ChatListener listener) {
        this.itemActionListener = listener;
    }

    /**
     * Only the selection map is cleared; bound check boxes keep their checked state until their
     * rows are bound again.
     */
    public void clearSelected() {
        selectedMessages.clear();
    }

    /**
     * Returns a new list of keys in selection order (LinkedHashMap keeps insertion order); an
     * empty selection gives an empty list.
     */
    public final ArrayList<String> getSelectedIds() {
        ArrayList<String> ids = new ArrayList<>();
        if (hasSelection()) {
            ids.addAll(selectedMessages.keySet());
        }
        return ids;
    }

    /**
     * Keys come from getMessageId() + "", so each parses back to the message id, e.g. "42" becomes
     * 42; a key that fails to parse becomes -1.
     */
    public final int[] getSelectedIntIds() {
        ArrayList<String> ids = getSelectedIds();
        int[] intIds = new int[ids.size()];
        for (int i = 0, len = intIds.length; i < len; i++) intIds[i] = DevConvertUtils.toInt(ids.get(i), -1);
        return intIds;
    }

    public final ArrayList<Message> getSelectedMessages() {
        ArrayList<Message> messages = new ArrayList<>();
        if (hasSelection()) {
            messages.addAll(selectedMessages.values());
        }
        return messages;
    }

    /**
     * Works on a snapshot list, deletes each message from the store, then empties the selection;
     * it does not refresh the list view itself.
     */
    public final void deleteSelectedMessages() {
        ArrayList<Message> messages = getSelectedMessages();

        /** 删除会话数据库中对应消息 */
        try {
            for (int i = 0, len = messages.size(); i < len; i++) {
                deleteMessage(messages.get(i));
            }
        } catch (Exception e) {
        }

        clearSelected();
    }

    /**
     * Maps the level through UserLevel to one of the three frame drawables; any other level gives
     * -1, which setIconsForLevel treats as no badge.
     */
    public int getDealerIcon(String agentLevel) {
        switch (UserLevel.fromAgentLevel(agentLevel)) {
            case GENERAL_DEALER:
                return R.drawable.group_portraitframe_zong;
            case PROVINCIAL_DEALER:
                return R.drawable.group_portraitframe_sheng;
            case CITY_DEALER:
                return R.drawable.group_portraitframe_shi;
        }
        return -1;
    }

    /**
     * For a real drawable id, the badge image is set on the footer beside whichever avatar is
     * visible and the other footer is hidden. When an avatar is not visible, that avatar and its
     * footer are both hidden. -1 hides both footers.
     */
    void setIconsForLevel(int id, ImageView leftIv, ImageView rightIv, ImageView leftLv, ImageView rightLv) {
        if (id != -1) {
            if (ViewUtils.isVisibility(leftIv, false)) {
                ImageViewUtils.setImageResource(leftLv, id);
                ViewUtils.setVisibility(false, rightLv);
            } else {
                ViewUtils.setVisibilitys(false, leftIv, leftLv);
            }
            if (ViewUtils.isVisibility(rightIv, false)) {
                ImageViewUtils.setImageResource(rightLv, id);
                ViewUtils.setVisibility(false, leftLv);
            } else {
                ViewUtils.setVisibilitys(false, rightIv, rightLv);
            }
        } else {
            ViewUtils.setVisibilitys(false, leftLv, rightLv);
        }
    }

    /**
     * Keys on the message id string. An already selected message is removed; otherwise it is added
     * unless nine are already selected, in which case a toast is shown and nothing changes.
     * Example: with 9 selected, a 10th tap keeps the count at 9.
     */
    public void toggleSelection(Message message) {
        if (null != message) {
            String id = message.getMessageId() + "";
            Message find = selectedMessages.get(id);
            boolean has = find != null;
            if (has) {
                selectedMessages.remove(id);
            } else {
                // 最多添加9条
                if (selectedMessages.size() >= 9) {
                    ToastUtils.showShort(appContext, "最多选择九条消息");
                    return;
                }
                selectedMessages.put(id, message);
            }
            // Updates the check box that bindView cached for this id; if none is cached, the
            // exception is swallowed and only the map changes.
            try {
                if (has) {
                    checkBoxes.get(id).setChecked(false);
                } else {
                    checkBoxes.get(id).setChecked(true);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Kept locally so bindView can require a handler before rewiring the warning click; it is also
     * passed to the base adapter.
     */
    @Override
    public void setOnItemHandlerListener(OnItemHandlerListener listener) {
        this.itemHandlerListener = listener;
        super.setOnItemHandlerListener(listener);
    }

    /**
     * The base binding runs first, so every listener and visibility set below replaces what the
     * base adapter set for this row.
     */
    @Override
    protected void bindView(View v, int position, UIMessage data) {
        super.bindView(v, position, data);
        if (null != data) {
            // 设置选择区域可见
            try {
                // The check area is always shown; the check box inside it is visible only in
                // multi-select mode.
                ViewUtils.setVisibility(true, v.findViewById(R.id.ll_message_check));
            } catch (Exception e) {
            }
            // 加载选中图标
            CheckBox cb = null;
            try {
                cb = (CheckBox) v.findViewById(R.id.message_check);
                ViewUtils.setVisibility(this.multiSelectMode, cb);
            } catch (Exception e) {
            }
            // 加载角标图标
            ImageView leftLv = null, rightLv = null;
            try {
                leftLv = (ImageView) v.findViewById(R.id.head_img_footer_left);
                rightLv = (ImageView) v.findViewById(R.id.head_img_footer_right);
            } catch (Exception e) {
            }
            // The holder is the one the base adapter set as the tag; without it no overrides are
            // applied.
            final ViewHolder holder = (ViewHolder) v.getTag();
            if (holder != null) {
                final Conversation.ConversationType type = data.getConversationType();
                final Message msg = data.getMessage();
                if (null != type && null != msg) {
                    String id = msg.getMessageId() + "";
                    // Registers this row's box under the message id so toggleSelection can tick it
                    // later; recycled rows register again under their new id.
                    checkBoxes.put(id, cb);
                    try {
                        // Views are recycled, so the checked state is restored from the selection
                        // map on every bind.
                        cb.setChecked(selectedMessages.get(id) != null);
                    } catch (Exception e) {
                    }
                    if (null != holder.layoutItem) {
                        // In multi-select mode a tap anywhere on the row toggles this message.
                        if (this.multiSelectMode) {
                            holder.layoutItem.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    toggleSelection(msg);
                                }
                            });
                        } else {
                            // 非多选模式下点击回调当前索引
                            holder.layoutItem.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Outside multi-select mode a row tap passes the row position
                                    // to the listener's onDeleted.
                                    if (null != itemActionListener) {
                                        itemActionListener.onDeleted(position);
                                    }
                                }
                            });
                        }
                    }
                    // 判断是否为空
                    String senderUID = msg.getSenderUserId();
                    // An empty sender id hides both badge footers.
                    if (!TextUtils.isEmpty(senderUID)) {
                        // 根据发送者经销商等级设置角标图标
                        if (senderUID.equals(PreDealUtils.withAccountNumber("-1"))) {
                            // For the sender matching PreDealUtils.withAccountNumber("-1"), the
                            // level comes from PreDealUtils.withAgentLevel rather than the map.
                            int iconId = getDealerIcon(PreDealUtils.withAgentLevel(""));
                            setIconsForLevel(iconId, holder.leftIconView, holder.rightIconView, leftLv, rightLv);
                        } else {
                            // Other senders only have a level if putAgentLevel stored one for the
                            // current conversation.
                            int iconId = getDealerIcon(agentLevelMap.get(senderUID));
                            setIconsForLevel(iconId, holder.leftIconView, holder.rightIconView, leftLv, rightLv);
                        }
                    } else {
                        ViewUtils.setVisibilitys(false, leftLv, rightLv);
                    }

                    // For received customer service messages, the sender id passed through
                    // converHideMobile is shown as the name only when neither the UI message nor
                    // the message content carries user info.
                    if (data.getConversationType().equals(Conversation.ConversationType.CUSTOMER_SERVICE) && data.getMessageDirection().equals(Message.MessageDirection.RECEIVE)) {
                        boolean flag = false;
                        //如果是客服会话
                        if (data.getUserInfo() != null)
                            flag = true;
                        else //从消息内容中查询是否存在 userinfo
                            flag = data.getMessage() != null && data.getMessage().getContent() != null && data.getMessage().getContent().getUserInfo() != null;
                        if (!flag) //都没有名称
                            holder.nameView.setText(DevCommonUtils.converHideMobile(data.getSenderUserId()));
                    } else {
                        // Group rows fall back to the converted sender id only when neither a
                        // group user info nor a user info is cached for the sender.
                        if (data.getConversationType() == Conversation.ConversationType.GROUP) {
                            //如果已有 UserInfo，不做处理
                            if (RongUserInfoManager.getInstance().getGroupUserInfo(data.getTargetId(), data.getSenderUserId()) == null
                                    && RongUserInfoManager.getInstance().getUserInfo(data.getSenderUserId()) == null)
                                holder.nameView.setText(DevCommonUtils.converHideMobile(data.getSenderUserId()));
                        } else {
                            // Other conversation types fall back when no user info is cached.
                            if (RongUserInfoManager.getInstance().getUserInfo(data.getSenderUserId()) == null) {
                                holder.nameView.setText(DevCommonUtils.converHideMobile(data.getSenderUserId()));
                            }
                        }
                    }
                    // Only outside multi-select mode: an unsent image message whose resolved path
                    // is a video gets a debounced warning click. That click passes the message and
                    // path to onMessageSent. Images with no remote URI are resolved to a local
                    // path first.
                    if (!multiSelectMode) {
                        MessageContent content = msg.getContent();
                        if (content != null) {
                            if (msg.getSentStatus() != Message.SentStatus.SENT) {
                                // 如果不为图片消息, 不进行处理
                                if (content instanceof ImageMessage) {
                                    if (null != itemHandlerListener && null != holder.warning) {
                                        try {
                                            // 尝试进行视频判断返回
                                            ImageMessage img = (ImageMessage) content;
                                            String path = ImUtils.getMessageImgUrl(img);
                                            if (img.getRemoteUri() == null) {
                                                path = ImDevTools.getLocalPath(msg, path);
                                            }
                                            if (VideoInfoItem.isVideo(null, path)) {
                                                final String url = path;
                                                holder.warning.setOnClickListener(new DebouncedOnClickListener() {
                                                    @Override
                                                    public void onDebouncedClick(View v) {
                                                        if (null != itemActionListener) {
                                                            itemActionListener.onMessageSent(msg, url);
                                                        }
                                                    }
                                                });
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // In multi-select mode the box is hidden for non-selectable messages, with
                    // voice excluded. Avatar and warning taps toggle selection, and each view is
                    // wired in its own try so a missing view does not stop the others.
                    if (multiSelectMode) {
                        ViewUtils.setVisibility(isSelectable(msg, true), cb);

                        try {
                            // 多选模式下点击切换选择
                            holder.leftIconView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    toggleSelection(msg);
                                }
                            });
                        } catch (Exception e) {
                        }
                        try {
                            // 多选模式下点击切换选择
                            holder.rightIconView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    toggleSelection(msg);
                                }
                            });
                        } catch (Exception e) {
                        }
                        try {
                            // 多选模式下点击切换选择
                            holder.warning.setOnClickListener(new DebouncedOnClickListener() {
                                @Override
                                public void onDebouncedClick(View v) {
                                    toggleSelection(msg);
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                    try {
                        // 获取当前消息内容
                        MessageContent content = msg.getContent();
                        // For emoji messages, each BQMMMessageText child has field "b" of its "j"
                        // object set reflectively: null in multi-select mode, the adapter context
                        // otherwise. Errors are printed and binding continues.
                        if (null != content && content instanceof EmojiMessage) {
                            // 获取项数量
                            int childCount = holder.contentView.getChildCount();
                            for (int i = 0; i < childCount; i++) {
                                View tvView = holder.contentView.getChildAt(i);
                                if (null != tvView) {
                                    if (tvView instanceof BQMMMessageText) {
                                        BQMMMessageText mmText = (BQMMMessageText) tvView;
                                        // 获取Text配置
                                        Object textConfig = ReflectUtils.getFieldValue(mmText, "j");
                                        if (this.multiSelectMode) {
                                            // 多选模式下移除上下文
                                            ReflectUtils.setFieldValue(textConfig, "b", null);
                                        } else {
                                            // 更新为适配器上下文
                                            ReflectUtils.setFieldValue(textConfig, "b", appContext);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Rows without a conversation type or message get no badges.
                    ViewUtils.setVisibilitys(false, leftLv, rightLv);
                }
            }
        }
    }
}

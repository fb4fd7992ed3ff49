/*
 * Carries the flags that a chat-selection screen reads from its launching Intent, and offers
 * static helpers that start those screens for forwarding. Each quick-forward helper wraps its
 * content in a ForwardMessageBean, stores it through RecentChatSelection.setForwardMessage and
 * only then opens RecentChatActivity in FORWARD mode. startForward opens the same screen without
 * storing any message itself. The group-list and recommend-friend helpers pass an existing item's
 * flags on to the next screen, using the same extra keys that getForwardMessageItem reads.
 */
package meldaria.aye_aye_paste_android.im.bean.item;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.im.activity.GroupListActivity;
import meldaria.aye_aye_paste_android.im.activity.RecentChatActivity;
import meldaria.aye_aye_paste_android.im.activity.RecommendFriendActivity;
import meldaria.aye_aye_paste_android.im.bean.ForwardMessageBean;
import meldaria.aye_aye_paste_android.im.utils.im.RecentChatSelection;
import meldaria.aye_aye_paste_android.im.utils.item.ChatEntryMode;

import dev.utils.common.DevCommonUtils;

import io.rong.message.RichContentMessage;

/**
 * 转发消息使用
 */
public class ForwardMessageItem {

    /** 是否为多选 */
    public boolean isCheckBox = false;

    /** 是否需要关闭当前界面 */
    public boolean isClose = true;

    /** 是否为更多 */
    public boolean isMore = false;

    /** 代表进入的类型 */
    public ChatEntryMode intentEnum = ChatEntryMode.INTENT;

    /**
     * Returns null for a null Intent; isMore and isCheckBox default to false when their extras are
     * absent, and isClose is read only when the "isClose" extra exists, otherwise it stays true.
     */
    public static ForwardMessageItem getForwardMessageItem(Intent intent) {
        if (intent != null) {
            ForwardMessageItem item = new ForwardMessageItem();
            // The entry mode is decoded from the launching Intent by ChatEntryMode.fromIntent.
            item.intentEnum = ChatEntryMode.fromIntent(intent);
            item.isMore = intent.getBooleanExtra(ChatEntryMode.isMoreExtraKey, false);
            item.isCheckBox = intent.getBooleanExtra("isChoice", false);
            if (intent.hasExtra("isClose")) {
                item.isClose = intent.getBooleanExtra("isClose", true);
            }
            return item;
        }
        return null;
    }

    /**
     * 快捷转发
     * @param targetId
     * @param messageStr
     */
    public static void quickForward(Activity activity, String targetId, String messageStr) {
        // A plain text forward tied to targetId; the bean is handed to RecentChatSelection before
        // the screen opens, and the Intent itself carries only the FORWARD mode value.
        ForwardMessageBean message = new ForwardMessageBean(targetId, messageStr);
        RecentChatSelection.setForwardMessage(message);
        Intent intent = new Intent(activity, RecentChatActivity.class);
        intent.putExtra(ChatEntryMode.intentExtraKey, ChatEntryMode.FORWARD.getVal());
        // 开启
        ActivityNavigator.openIntent(activity, intent);
    }

    /**
     * 快捷 - 甲乙
     * @param title
     * @param des
     */
    public static void quickJiaYiForward(Activity activity, String title, String des, String url) {
        // A rich message with a fixed source label, the title and the description, with the link
        // stored as its url.
        RichContentMessage richContentMessage = RichContentMessage.obtain("甲乙学院", title, des);
        richContentMessage.setUrl(url);
        ForwardMessageBean message = new ForwardMessageBean(richContentMessage);
        RecentChatSelection.setForwardMessage(message);
        Intent intent = new Intent(activity, RecentChatActivity.class);
        intent.putExtra(ChatEntryMode.intentExtraKey, ChatEntryMode.FORWARD.getVal());
        // 开启
        ActivityNavigator.openIntent(activity, intent);
    }

    /**
     * 快捷 - 艾百科
     * @param title
     * @param des
     */
    public static void quickCommmonForward(Activity activity, String title, String des, String imgUrl) {
        // Unlike quickJiaYiForward, the third argument of obtain here is imgUrl, and des is stored
        // as the message extra.
        RichContentMessage richContentMessage = RichContentMessage.obtain("艾百科", title, imgUrl);
        richContentMessage.setExtra(des);
        ForwardMessageBean message = new ForwardMessageBean(richContentMessage);
        RecentChatSelection.setForwardMessage(message); // 设置转发消息
        Intent intent = new Intent(activity, RecentChatActivity.class);
        intent.putExtra(ChatEntryMode.intentExtraKey, ChatEntryMode.FORWARD.getVal());
        // 开启
        ActivityNavigator.openIntent(activity, intent);
    }

    /**
     * 快捷 - 富文本转发
     * @param title
     * @param des
     */
    public static void quickLaiAiForward(Activity activity, String from, String title, String des, String imgUrl) {
        // The caller supplies the source label through from, and imgUrl is stored as the message
        // url rather than passed to obtain.
        RichContentMessage richContentMessage = RichContentMessage.obtain(from, title, des);
        richContentMessage.setUrl(imgUrl);
        ForwardMessageBean message = new ForwardMessageBean(richContentMessage);
        RecentChatSelection.setForwardMessage(message); // 设置转发消息
        Intent intent = new Intent(activity, RecentChatActivity.class);
        intent.putExtra(ChatEntryMode.intentExtraKey, ChatEntryMode.FORWARD.getVal());
        // 开启
        ActivityNavigator.openIntent(activity, intent);
    }

    /**
     * 直接转发好友名片
     */
    public static void forwardFriendPriCard(Activity activity, FriendInItem friendInItem) {
        // Builds the card as a rich message: a fixed card label, the friend's nickname as title,
        // the head image address as third argument and laiaiNumber as extra.
        String name = "个人名片"; // 个人名片
        // 获取标题 即: 昵称
        String title = friendInItem.getNickName();
        // 获取图片地址(头像地址) 即: 头像
        String imgUrl = friendInItem.getUserHead(); // 头像为 imgUrl
        // An empty head image address is replaced with the default user image.
        imgUrl = DevCommonUtils.toCheckValue("http://img.app.example/APPFiles/DefaultImg/UserImage.png", imgUrl);
        // 进行构造消息体
        RichContentMessage richContentMessage = RichContentMessage.obtain(name, title, imgUrl);
        richContentMessage.setExtra(friendInItem.getLaiaiNumber());
        ForwardMessageBean message = new ForwardMessageBean(richContentMessage);
        RecentChatSelection.setForwardMessage(message); // 设置转发消息
        Intent intent = new Intent(activity, RecentChatActivity.class);
        intent.putExtra(ChatEntryMode.intentExtraKey, ChatEntryMode.FORWARD.getVal());
        // 开启
        ActivityNavigator.openIntent(activity, intent);
    }

    /**
     * 开始转发
     * @param activity
     * @param isMore
     */
    public static void startForward(Activity activity, boolean isMore) {
        // Stores no forward message here; only the FORWARD mode and the more flag go into the
        // Intent.
        Intent intent = new Intent(activity, RecentChatActivity.class);
        intent.putExtra(ChatEntryMode.intentExtraKey, ChatEntryMode.FORWARD.getVal());
        // Read back as isMore by getForwardMessageItem on the opened screen.
        intent.putExtra(ChatEntryMode.isMoreExtraKey, isMore);
        // 开启
        ActivityNavigator.openIntent(activity, intent);
    }

    /**
     * 需要传入的类型 - 代表没有传入任何的启动
     * @return
     */
    public boolean isOpenGroup() {
        // True for no mode, plain INTENT mode or GROUP mode; FORWARD, for example, gives false.
        return (intentEnum == null || intentEnum == ChatEntryMode.INTENT || intentEnum == ChatEntryMode.GROUP);
    }

    /**
     * 是否为转发
     * @return
     */
    public boolean isForward() {
        // A null mode counts as not forwarding.
        return intentEnum != null && intentEnum == ChatEntryMode.FORWARD;
    }

    /**
     * 跳转到群组列表
     * @param activity
     * @param isClose
     * @param title
     */
    public static void startGroupListActivity(Activity activity, boolean isClose, String title) {
        // 开启
        Intent intent = new Intent(activity, GroupListActivity.class);
        // Sends GROUP mode, so an item parsed from this Intent reports isOpenGroup true; the title
        // extra is left out when it is empty.
        intent.putExtra(ChatEntryMode.intentExtraKey, ChatEntryMode.GROUP.getVal());
        // The extra is always present here, so getForwardMessageItem takes this value instead of
        // its default true.
        intent.putExtra("isClose", isClose); // 是否需要关闭当前界面
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        ActivityNavigator.openIntent(activity, intent);
    }

    /**
     * 开始跳转到群组列表
     * @param activity
     */
    public static void forwardGroupList(Activity activity, ForwardMessageItem item, String title) {
        // 开启
        Intent intent = new Intent(activity, GroupListActivity.class);

        // Passes the caller item's flags on unchanged; item.intentEnum has to be non-null, or the
        // getVal call below throws NullPointerException.
        intent.putExtra("isChoice", item.isCheckBox);
        intent.putExtra(ChatEntryMode.isMoreExtraKey, item.isMore);
        intent.putExtra(ChatEntryMode.intentExtraKey, item.intentEnum.getVal());
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        ActivityNavigator.openIntent(activity, intent);
    }

    public static void forwardRecommendFriend(Activity activity, ForwardMessageItem item, boolean isBack) {
        // 开启
        Intent intent = new Intent(activity, RecommendFriendActivity.class);
        // 是否进行返回
        intent.putExtra("isChoice", isBack);
        intent.putExtra(ChatEntryMode.isMoreExtraKey, item.isMore);
        // Same non-null requirement on item.intentEnum as in forwardGroupList.
        intent.putExtra(ChatEntryMode.intentExtraKey, item.intentEnum.getVal());
        ActivityNavigator.openIntent(activity, intent);
    }
}

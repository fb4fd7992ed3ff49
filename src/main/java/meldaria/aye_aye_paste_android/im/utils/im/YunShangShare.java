/*
 * Carries one shop card from opening a private chat with a shop to sending the card in that chat.
 * openShop parses the JSON extra, stores it as the pending shop, finishes earlier conversation
 * screens, starts a private chat with the shop's laiaiNumber and closes detail, list and web
 * screens. Later, sendShopCard turns the stored bean into a rich content message, sends it to that
 * user and clears the pending shop. isPendingShop lets a chat check whether its target is the shop
 * waiting for a card.
 */
package meldaria.aye_aye_paste_android.im.utils.im;

import android.content.Context;
import android.text.TextUtils;

import meldaria.aye_aye_paste_android.app.base.BaseWebActivity;
import meldaria.aye_aye_paste_android.app.bean.YunShangServiceBean;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.circle.activity.NewCircleDetailActivity;
import meldaria.aye_aye_paste_android.circle.activity.NewCircleLikeActivity;
import meldaria.aye_aye_paste_android.im.activity.ConversationActivity;
import meldaria.aye_aye_paste_android.im.activity.CreateGroupActivity;
import meldaria.aye_aye_paste_android.im.activity.GroupChatDetailActivity;
import meldaria.aye_aye_paste_android.im.activity.GroupListActivity;
import meldaria.aye_aye_paste_android.im.activity.PrivateChatDetailsActivity;
import meldaria.aye_aye_paste_android.im.activity.UserDetailsActivity;

import com.google.gson.Gson;

import dev.utils.common.DevCommonUtils;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RichContentMessage;

/**
 * 描    述：云商助手分享工具类
 */
public final class YunShangShare {

    private YunShangShare() {
    }

    /**
     * A null value means no card is pending. openShop sets it, and sendShopCard or a failure
     * clears it.
     */
    private static YunShangServiceBean yunShangService;

    public static void sendShopCard() {
        if (yunShangService != null) {
            try {
                RichContentMessage richContentMessage = RichContentMessage.obtain(
                        DevCommonUtils.toCheckValue("", yunShangService.getShopName()),
                        yunShangService.getCommodityName(), yunShangService.getPicUrl());
                richContentMessage.setUrl(yunShangService.getShopLinkUrl());

                // The target id is the numeric laiaiNumber as text, for example 1001 becomes
                // "1001". This is the same form that isPendingShop compares against.
                String targetId = yunShangService.getLaiaiNumber() + "";
                Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;

                // All send callbacks are empty, so delivery results are neither reported nor
                // retried.
                RongImQuickUtils.sendRichContentMessage(targetId, conversationType, richContentMessage,
                        new IRongCallback.ISendMediaMessageCallback() {
                            @Override
                            public void onProgress(Message message, int i) {

                            }

                            @Override
                            public void onCanceled(Message message) {

                            }

                            @Override
                            public void onAttached(Message message) {

                            }

                            @Override
                            public void onSuccess(Message message) {

                            }

                            @Override
                            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                            }
                        });
                // The card is cleared as soon as it is handed to the send call, so each openShop
                // leads to at most one sent card.
                yunShangService = null;
            } catch (Exception e) {
                e.printStackTrace();
                yunShangService = null;
            }
        }
    }

    /**
     * For example, with pending laiaiNumber 1001, "1001" gives true while "1002", "" or no pending
     * shop give false.
     */
    public static boolean isPendingShop(String targetId) {
        return !TextUtils.isEmpty(targetId)
                && yunShangService != null
                && targetId.equals(yunShangService.getLaiaiNumber() + "");
    }

    public static void openShop(Context context, String extra) {
        try {
            YunShangServiceBean bean = new Gson().fromJson(extra, YunShangServiceBean.class);
            // A laiaiNumber of 0 is treated as no shop, so nothing is stored or opened and any
            // earlier pending card is kept.
            if (bean.getLaiaiNumber() != 0) {
                yunShangService = bean;
                // Any open conversation is finished before the new private chat starts, so only
                // the shop chat remains.
                ActivityNavigator.finishActivitiesOf(ConversationActivity.class);
                RongImQuickUtils.startPrivateChatWithId(context, bean.getLaiaiNumber() + "",
                        DevCommonUtils.toCheckValue("", bean.getShopName()));
                ActivityNavigator.finishActivitiesOf(UserDetailsActivity.class);
                ActivityNavigator.finishActivitiesOf(CreateGroupActivity.class);
                ActivityNavigator.finishActivitiesOf(GroupChatDetailActivity.class);
                ActivityNavigator.finishActivitiesOf(PrivateChatDetailsActivity.class);
                ActivityNavigator.finishActivitiesOf(NewCircleDetailActivity.class);
                ActivityNavigator.finishActivitiesOf(NewCircleLikeActivity.class);
                ActivityNavigator.finishActivitiesOf(GroupListActivity.class);
                ActivityNavigator.finishActivitiesOf(BaseWebActivity.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A parse failure, including a null bean from empty JSON, also cancels any earlier
            // pending card.
            yunShangService = null;
        }
    }
}

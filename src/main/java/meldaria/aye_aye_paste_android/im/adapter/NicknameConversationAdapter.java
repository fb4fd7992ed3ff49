/*
 * Extends the Rong IM conversation list adapter so that, after the base class binds a row, the
 * row's provider view is inflated and bound again and then patched where no cached user info
 * exists. For group rows it reads the private targetId and senderId fields of UIConversation by
 * reflection, looks the sender up in RongUserInfoManager, and rewrites a leading sender id in the
 * preview through DevCommonUtils.converHideMobile. For other rows it rewrites the title from the
 * target id the same way. Any exception in this rebinding is printed, and the row keeps whatever
 * the earlier binds left.
 */
package meldaria.aye_aye_paste_android.im.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import dev.utils.common.DevCommonUtils;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.ProviderContainerView;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.lang.reflect.Field;

/**
 * Conversation list adapter that rebinds each row. When no user info is cached, it passes raw user
 * ids in titles and previews through BarUtils.h.
 */
public class NicknameConversationAdapter extends ConversationListAdapter {
    public NicknameConversationAdapter(Context context) {
        super(context);
    }

    /**
     * Reads a field declared directly on obj's runtime class, with access checks turned off.
     * getDeclaredField does not search superclasses, so a field that is only inherited throws
     * NoSuchFieldException.
     */
    private Object getPrivateField(Object obj, String name) throws Exception {
        Field field = obj.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(obj);
    }

    /**
     * Returns the named String field, or "" when reflection fails in any way, including a missing
     * field or a non-String value (ClassCastException). A null field value passes through as null.
     */
    private String getConversationString(UIConversation mConversation, String name) {
        try {
            return (String) getPrivateField(mConversation, name);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    protected void bindView(View v, int position, UIConversation data) {
        // The base bind runs first, and the code below then binds the provider view again, so its
        // title and preview edits are applied last and are what stays on screen.
        super.bindView(v, position, data);
        if (data == null) {
            return;
        }
        try {
            // The provider is picked by the conversation type's name. With no registered template,
            // only the base bind's result remains.
            IContainerItemProvider provider = RongContext.getInstance().getConversationTemplate(data.getConversationType().getName());
            if (provider != null) {
                ProviderContainerView view = (ProviderContainerView) findViewById(v, R.id.rc_content);
                View child = view.inflate(provider);
                provider.bindView(child, position, data);

                Conversation.ConversationType mConversationType = data.getConversationType();
                String mTargetId = getConversationString(data, "targetId");
                String mSenderUserId = getConversationString(data, "senderId");
                if (mConversationType.equals(Conversation.ConversationType.GROUP)) {
                    GroupUserInfo groupUserInfo = RongUserInfoManager.getInstance().getGroupUserInfo(mTargetId, mSenderUserId);
                    UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(mSenderUserId);
                    UserInfo newUserInfo = null;
                    // The group nickname is paired with the user's portrait only when both lookups
                    // return a value. Otherwise the plain user info is fetched again and may be
                    // null. newUserInfo is only tested for null below.
                    if (groupUserInfo != null && userInfo != null) {
                        newUserInfo = new UserInfo(mSenderUserId, groupUserInfo.getNickname(), userInfo.getPortraitUri());
                    } else {
                        userInfo = RongUserInfoManager.getInstance().getUserInfo(mSenderUserId);
                        newUserInfo = userInfo;
                    }

                    // Without any user info the preview may start with the raw sender id. Only a
                    // prefix at index 0 is replaced, so "u1: hi" becomes BarUtils.h("u1") followed by
                    // ": hi".
                    if (newUserInfo == null) {
                        TextView contentView = (TextView) child.findViewById(R.id.rc_conversation_content);
                        String content = contentView.getText().toString();
                        if (!TextUtils.isEmpty(content)) {
                            int senderIndex = content.indexOf(mSenderUserId);
                            if (senderIndex == 0) {
                                String sub = content.substring(mSenderUserId.length(), content.length());
                                contentView.setText(DevCommonUtils.converHideMobile(mSenderUserId) + sub);
                            }
                        }
                    }
                } else {
                    // Non-group rows look up the target id itself, and only the title is changed.
                    // The preview stays as the provider bound it.
                    UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(mTargetId);
                    // A private row with no cached user gets its title from BarUtils.h(mTargetId).
                    if (userInfo == null) {
                        TextView titleView = (TextView) child.findViewById(R.id.rc_conversation_title);
                        titleView.setText(DevCommonUtils.converHideMobile(mTargetId));
                    }
                }
            }
        } catch (Exception e) {
            // Failures such as a cast error or a missing view are only logged, so one bad row does
            // not stop the list from binding.
            e.printStackTrace();
        }

    }

}

// Stand-in for RongCloud IMKit's RongMentionManager: "@" mentions typed into a group conversation.
package io.rong.imkit.mention;

import android.text.Editable;
import android.widget.EditText;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class RongMentionManager {
    private static final RongMentionManager INSTANCE = new RongMentionManager();

    private IMentionedInputListener mentionedInputListener;
    private EditText editText;
    private final List<UserInfo> mentioned = new ArrayList<>();

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    public void setMentionedInputListener(IMentionedInputListener listener) {
        this.mentionedInputListener = listener;
    }

    /** The input field of the conversation that is open; mentions go into it. */
    public void attach(EditText editText) {
        this.editText = editText;
        mentioned.clear();
    }

    /** "@" was typed: the listener may open a member list; returns whether it did. */
    public boolean onMentionInput(Conversation.ConversationType type, String targetId) {
        return mentionedInputListener != null && mentionedInputListener.onMentionedInput(type, targetId);
    }

    public void mentionMember(UserInfo userInfo) {
        if (userInfo == null || editText == null) {
            return;
        }
        Editable text = editText.getText();
        int cursor = Math.max(editText.getSelectionStart(), 0);
        String name = (userInfo.getName() == null ? userInfo.getUserId() : userInfo.getName()) + " ";
        if (cursor > 0 && text.charAt(cursor - 1) == '@') {
            text.insert(cursor, name);
        } else {
            text.insert(cursor, "@" + name);
        }
        mentioned.add(userInfo);
    }

    /** Who of the mentioned members is still named in the text being sent; null when nobody. */
    public MentionedInfo takeMentionedInfo(String text) {
        List<String> ids = new ArrayList<>();
        for (UserInfo user : mentioned) {
            String name = user.getName() == null ? user.getUserId() : user.getName();
            if (text != null && text.contains("@" + name) && !ids.contains(user.getUserId())) {
                ids.add(user.getUserId());
            }
        }
        mentioned.clear();
        return ids.isEmpty() ? null : new MentionedInfo(MentionedInfo.MentionedType.PART, ids, null);
    }
}

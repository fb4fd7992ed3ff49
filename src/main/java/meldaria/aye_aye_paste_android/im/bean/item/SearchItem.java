/*
 * Carries the parameters of a global search between screens. Two static builders pack them into
 * Intents for the "more results" activity and the "next level" activity, and getSearchItem unpacks
 * whichever Intent was received into an instance that is read through getters. The keys "Type" and
 * "type" differ only in case and hold different things: "Type" is the search category and "type"
 * is the conversation type value.
 */
package meldaria.aye_aye_paste_android.im.bean.item;

import android.content.Context;
import android.content.Intent;

import meldaria.aye_aye_paste_android.im.activity.SearchGlobalMoreActivity;
import meldaria.aye_aye_paste_android.im.activity.SearchGlobalMoreNextActivity;
import meldaria.aye_aye_paste_android.im.bean.SearchRecordBean;

import dev.utils.common.DevCommonUtils;

import io.rong.imlib.model.Conversation;

public class SearchItem {

    // 会话类型
    Conversation.ConversationType conversationType = Conversation.ConversationType.NONE;
    // 会话id或者groupId
    String targetId;
    String searchContent;
    int sType;

    SearchRecordBean searchRecordBean;

    public String getTargetId(){
        return DevCommonUtils.toCheckValue(targetId);
    }

    public String getSearchContent(){
        return searchContent;
    }

    public int getSearchType(){
        return sType;
    }

    public boolean isGroup() {
        return conversationType == Conversation.ConversationType.GROUP;
    }

    public boolean isPrivate() {
        return conversationType == Conversation.ConversationType.PRIVATE;
    }

    public SearchRecordBean getSearchRecordBean() {
        return searchRecordBean;
    }

    /**
     * Opens the category-level list and sends only the category number and the query. The
     * receiving getSearchItem therefore finds no "id", falls back to a private conversation type,
     * and getSearchRecordBean returns null.
     */
    public static Intent getIntent(Context context, String searchContent, int sType) {
        Intent intent = new Intent(context, SearchGlobalMoreActivity.class);
        intent.putExtra("Type", sType);
        intent.putExtra("content", searchContent);
        return intent;
    }

    public static Intent getIntent(Context context, SearchRecordBean item, String searchContent) {
        Intent intent = new Intent(context, SearchGlobalMoreNextActivity.class);
        intent.putExtra("id", item.tagId);
        // The category is derived from the record: a private conversation gives 1, and anything
        // else, including a null type, gives 2. These match the first two cases of getTitle.
        intent.putExtra("Type", item.conversationType == Conversation.ConversationType.PRIVATE ? 1 : 2);
        // Without a conversation type no "type" extra is written, so getSearchItem falls back to
        // private.
        if (item.conversationType != null) {
            intent.putExtra("type", item.conversationType.getValue());
        }
        intent.putExtra("content", searchContent);
        intent.putExtra(SearchRecordBean.class.getSimpleName(), item);
        return intent;
    }

    /**
     * Rebuilds an item from an Intent made by either getIntent and returns null for a null Intent
     * or when reading the extras throws. A failed cast of the record extra is only printed, which
     * leaves that field null while the rest of the item is still returned.
     */
    public static SearchItem getSearchItem(Intent intent) {
        if (intent != null) {
            try {
                SearchItem item = new SearchItem();
                item.targetId = intent.getStringExtra("id");
                item.searchContent = intent.getStringExtra("content");
                item.conversationType = Conversation.ConversationType.setValue(intent.getIntExtra("type", Conversation.ConversationType.PRIVATE.getValue()));
                item.sType = intent.getIntExtra("Type", 0);

                try {
                    item.searchRecordBean = (SearchRecordBean) intent.getSerializableExtra(SearchRecordBean.class.getSimpleName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return item;
            } catch (Exception e) {
            }
        }
        return null;
    }

    public String getTitle() {
        String title;
        // Maps the category to a heading: 1 gives contacts, 2 gives group chats, and any other
        // value gives chat history, including the default 0 when "Type" is missing.
        switch (sType) {
            case 1:
                title = "联系人";
                break;
            case 2:
                title = "群聊";
                break;
            default:
                title = "聊天记录";

                break;
        }
        return title;
    }
}

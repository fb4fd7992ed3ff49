/*
 * Lists notification messages and opens each one on tap. Binding fills the title and date, shows
 * one of three type badges, and shows a dot for unread items. A tap opens either a native detail
 * screen carrying the message as JSON or a web page for its jump link. It then marks the message
 * read locally, redraws the row, and reports the read to the server.
 */
package meldaria.aye_aye_paste_android.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseWebActivity;
import meldaria.aye_aye_paste_android.app.bean.MessageNotifyRspBean;
import meldaria.aye_aye_paste_android.app.message.MessageNotifyDetailsActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevStringUtils;

public class MessageListAdapter extends BaseQuickAdapter<MessageNotifyRspBean, BaseViewHolder> {
    private Activity activity;

    public MessageListAdapter(Activity activity) {
        super(R.layout.item_message_notify);
        this.activity = activity;
    }


    @Override
    protected void convert(final BaseViewHolder helper, final MessageNotifyRspBean item) {
        if (item == null) return;
        helper.setText(R.id.tv_title, "          " + DevStringUtils.toCheckValue(item.getTitle()));
        helper.setText(R.id.tv_date, DevStringUtils.toCheckValue(item.getGmtCreate()));
        // Types 1, 2 and 3 each show exactly one badge. Any other type leaves whatever badge
        // visibility the recycled row already had.
        switch (item.getMessageType()) {
            case 1:
                helper.setVisible(R.id.tv_gonggao, true)
                        .setVisible(R.id.tv_wendang, false)
                        .setVisible(R.id.tv_xiaoxi, false);
                break;
            case 2:
                helper.setVisible(R.id.tv_gonggao, false)
                        .setVisible(R.id.tv_wendang, true)
                        .setVisible(R.id.tv_xiaoxi, false);
                break;

            case 3:
                helper.setVisible(R.id.tv_gonggao, false)
                        .setVisible(R.id.tv_wendang, false)
                        .setVisible(R.id.tv_xiaoxi, true);
                break;
        }
        // An isRead of 0 means unread. A false setVisible makes the dot INVISIBLE, so it still
        // takes up its space.
        helper.setVisible(R.id.v_pot, item.getIsRead() == 0);
        helper.setOnClickListener(R.id.lay_root, v -> onItemClick(item, helper, v));
    }

    /**
     * An empty jump link opens the in-app detail screen with the whole item serialized under
     * "data". Otherwise the link goes to the web screen under "url".
     */
    private void onItemClick(MessageNotifyRspBean item, BaseViewHolder helper, View view) {
        if (DevStringUtils.isEmpty(item.getJumpLink())) {
            Intent intent = new Intent(activity, MessageNotifyDetailsActivity.class);
            intent.putExtra("data", JsonUtils.toJson(item));
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, BaseWebActivity.class);
            intent.putExtra("url", item.getJumpLink());
            ActivityNavigator.openIntent(activity, intent);
        }
        // The item is marked read and redrawn before the request is sent, so the dot disappears at
        // once whatever the server replies.
        item.setIsRead(1);
        notifyItemChanged(helper.getAdapterPosition());
        markAsRead(item.getId());
    }

    /**
     * Both callbacks are empty, so a failed request still leaves the message shown as read
     * locally.
     */
    private void markAsRead(long id) {
        HttpRequest.postJsonAction(
                ApiRequests.markUserMessageRead(id),
                new AbsCallback() {
                    @Override
                    public void onFailure(HttpRequest2 request, Exception error) {

                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, Object result) {

                    }
                }
        );
    }
}

// Stand-in for RongCloud IMKit's conversation templates: draws a conversation's title, time and latest message.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.UIConversation;

import java.util.Calendar;
import java.util.Date;

public class ConversationProvider implements IContainerItemProvider<UIConversation> {

    @Override
    public View newView(Context context, ViewGroup group) {
        return LayoutInflater.from(context).inflate(RongContext.resId(context, "layout", "rc_item_base_conversation"), group, false);
    }

    @Override
    public void bindView(View v, int position, UIConversation data) {
        Context context = v.getContext();
        TextView title = (TextView) v.findViewById(RongContext.resId(context, "id", "rc_conversation_title"));
        TextView time = (TextView) v.findViewById(RongContext.resId(context, "id", "rc_conversation_time"));
        TextView content = (TextView) v.findViewById(RongContext.resId(context, "id", "rc_conversation_content"));
        title.setText(data.getUIConversationTitle());
        content.setText(data.getConversationContent());
        long when = data.getUIConversationTime();
        if (when <= 0) {
            time.setText("");
        } else {
            Calendar today = Calendar.getInstance();
            Calendar then = Calendar.getInstance();
            then.setTimeInMillis(when);
            boolean sameDay = today.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                    && today.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
            time.setText(DateFormat.format(sameDay ? "HH:mm" : "yyyy/MM/dd", new Date(when)));
        }
    }
}

// Stand-in for RongCloud IMKit's ConversationListAdapter: the rows of the conversation list.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.ProviderContainerView;
import io.rong.imkit.widget.provider.IContainerItemProvider;

public class ConversationListAdapter extends BaseAdapter<UIConversation> {

    public interface OnPortraitItemClick {
        void onPortraitItemClick(View v, UIConversation data);

        boolean onPortraitItemLongClick(View v, UIConversation data);
    }

    private OnPortraitItemClick onPortraitItemClick;

    public ConversationListAdapter(Context context) {
        super(context);
    }

    public void setOnPortraitItemClick(OnPortraitItemClick listener) {
        this.onPortraitItemClick = listener;
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        return LayoutInflater.from(context).inflate(RongContext.resId(context, "layout", "rc_item_conversation"), group, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void bindView(View v, int position, final UIConversation data) {
        if (data == null) {
            return;
        }
        Context context = v.getContext();
        ImageView portrait = findViewById(v, RongContext.resId(context, "id", "rc_left"));
        TextView unread = findViewById(v, RongContext.resId(context, "id", "rc_unread_message"));
        ProviderContainerView container = findViewById(v, RongContext.resId(context, "id", "rc_content"));
        IContainerItemProvider provider = RongContext.getInstance().getConversationTemplate(data.getConversationType().getName());
        provider.bindView(container.inflate(provider), position, data);

        int count = data.getUnReadMessageCount();
        unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        unread.setText(count > 99 ? "99+" : String.valueOf(count));
        v.setSelected(data.isTop());
        if (data.getIconUrl() != null) {
            try {
                Glide.with(context).load(data.getIconUrl()).into(portrait);
            } catch (Exception e) {
                portrait.setImageDrawable(null);
            }
        } else {
            portrait.setImageDrawable(null);
        }
        portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPortraitItemClick != null) {
                    onPortraitItemClick.onPortraitItemClick(view, data);
                }
            }
        });
        portrait.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return onPortraitItemClick != null && onPortraitItemClick.onPortraitItemLongClick(view, data);
            }
        });
    }
}

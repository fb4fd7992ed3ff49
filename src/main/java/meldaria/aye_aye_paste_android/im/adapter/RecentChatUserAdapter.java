/*
 * Shows avatars of recent-chat entries, and a click on an item passes that RecentChatEditItem to
 * ChatListener.onItemRemoved. The list is rebuilt from a LinkedHashMap, either in full by
 * replaceAll or filtered to one conversation type by replaceByType. Both keep the map's insertion
 * order, drop the keys and notify the view. For example, a map holding two private entries and one
 * group entry gives one item under replaceByType with the group type, and three under replaceAll.
 */
package meldaria.aye_aye_paste_android.im.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.im.bean.item.RecentChatEditItem;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.able.ChatListener;

import android.support.annotation.RequiresApi;

import dev.utils.common.DevCommonUtils;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RecentChatUserAdapter extends RecyclerView.Adapter<RecentChatUserAdapter.RecentChatUserViewHolder> {

    Context context;

    /**
     * Rebuilt on every replace call; getData exposes this live list.
     */
    ArrayList<RecentChatEditItem> chats = new ArrayList<>();

    ChatListener listener;
    public RecentChatUserAdapter(Context context, ChatListener listener) {
        this.context = context;
        this.listener=listener;
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(RecentChatUserViewHolder holder, int position) {
        try {
            final RecentChatEditItem item = chats.get(position);
            PreDealUtils.loadUserImageWithSize(BaseApplication.getAppContext(), holder.headImage,
                    item.getImgPath(), PreDealUtils.getDp80());
            // A new listener per bind replaces any left on a recycled frame, so the click always
            // reports the item now shown.
            holder.frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null)
                        listener.onItemRemoved(item);
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public RecentChatUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecentChatUserViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recent_chat_user_list, parent, false));
    }

    /**
     * The map must not be null. Entries are compared by type with ==, so a null type argument
     * keeps only items whose type is also null.
     */
    public void replaceByType(Conversation.ConversationType type, LinkedHashMap<String,RecentChatEditItem> conversationItemLinkedHashMap)
    {
        chats.clear();
        Iterator iterator = conversationItemLinkedHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            try {
                Map.Entry<String, RecentChatEditItem> item = (Map.Entry<String, RecentChatEditItem>) iterator.next();
                RecentChatEditItem editItme=item.getValue();
                // A null value throws inside the try, so that entry is skipped and the rest are
                // still read.
                if(editItme.getType()==type)
                chats.add(editItme);
            } catch (Exception ex) {
            }
        }
        notifyDataSetChanged();
    }
    /**
     * Adds every value without filtering, including null values, in map order.
     */
    public void replaceAll(LinkedHashMap<String,RecentChatEditItem> conversationItemLinkedHashMap)
    {
        chats.clear();
        Iterator iterator = conversationItemLinkedHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            try {
                Map.Entry<String, RecentChatEditItem> item = (Map.Entry<String, RecentChatEditItem>) iterator.next();
                RecentChatEditItem editItme=item.getValue();
                chats.add(editItme);
            } catch (Exception ex) {
            }
        }
        notifyDataSetChanged();
    }

    public List<RecentChatEditItem> getData() {
        return this.chats;
    }

    @Override
    public int getItemCount() {
        return DevCommonUtils.length(chats);
    }


    /**
     * Holds the frame and avatar views from item_recent_chat_user_list.
     */
    class RecentChatUserViewHolder extends RecyclerView.ViewHolder {
        FrameLayout frame;
        ImageView headImage;

        public RecentChatUserViewHolder(View itemView) {
            super(itemView);
            frame = (FrameLayout) itemView.findViewById(R.id.ircul_frame);
            headImage = (ImageView) itemView.findViewById(R.id.ircul_head_igview);
        }
    }
}

/*
 * Shows avatars of group members, and a click on an item's frame passes that member to
 * ChatListener.onMemberAdded. Members are loaded either from a LinkedHashMap, keeping only its
 * values, or from a list through setData or replaceData. Both routes clear the adapter's own list
 * and copy into it. Unlike the friend adapter, every member gets a click handler, with no
 * current-user exclusion.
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
import meldaria.aye_aye_paste_android.im.bean.GroupMemberListAddBean;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.able.ChatListener;

import android.support.annotation.RequiresApi;

import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GroupMemberOperateUserAdapter extends RecyclerView.Adapter<GroupMemberOperateUserAdapter.GroupMemberOperateUserViewHolder> {

    Context context;

    /**
     * Filled only by copying, never by keeping the caller's collection; getData returns this live
     * list.
     */
    ArrayList<GroupMemberListAddBean.AllBean> members = new ArrayList<>();
    ChatListener listener;
    public GroupMemberOperateUserAdapter(Context context, ChatListener listener) {
        this.context = context;
        this.listener=listener;
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(GroupMemberOperateUserViewHolder holder, int position) {
        try {
            // Each bind installs a fresh listener on the frame, which replaces whatever a recycled
            // holder carried from an earlier position.
            final GroupMemberListAddBean.AllBean member = members.get(position);
            PreDealUtils.loadUserImageWithSize(BaseApplication.getAppContext(), holder.headImage,
                    member.getUserHeadImg(), PreDealUtils.getDp80());
            holder.frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null)
                        listener.onMemberAdded(member);
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public GroupMemberOperateUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupMemberOperateUserViewHolder(LayoutInflater.from(context).inflate(R.layout.item_group_member_operate_user_list, parent, false));
    }


    /**
     * A LinkedHashMap iterates in insertion order, so members appear in the order entries were
     * put, e.g. keys put as b, a yield [b, a]. Keys are dropped. The map must not be null, because
     * entrySet is called on it directly. This method always notifies.
     */
    public void replaceFromMap(LinkedHashMap<String, GroupMemberListAddBean.AllBean> allBeanLinkedHashMap) {
        members.clear();
        Iterator iterator = allBeanLinkedHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            try {
                // The raw Iterator forces a cast per entry; an entry that throws is skipped and
                // the loop goes on with the rest.
                Map.Entry<String, GroupMemberListAddBean.AllBean> item = (Map.Entry<String, GroupMemberListAddBean.AllBean>) iterator.next();
                members.add(item.getValue());
            } catch (Exception ex) {
            }
        }
        notifyDataSetChanged();
    }

    /**
     * A null list leaves the adapter empty; isClear false means the caller must trigger the
     * redraw.
     */
    public void replaceData(List<GroupMemberListAddBean.AllBean> members, boolean isClear) {
        this.members.clear();
        if (members != null) {
            this.members.addAll(members);
        }
        if (isClear) {
            notifyDataSetChanged();
        }
    }

    public List<GroupMemberListAddBean.AllBean> getData() {
        return this.members;
    }

    @Override
    public int getItemCount() {
        return DevCommonUtils.length(members);
    }


    /**
     * Holds the frame and avatar views from item_group_member_operate_user_list.
     */
    class GroupMemberOperateUserViewHolder extends RecyclerView.ViewHolder {
        FrameLayout frame;
        ImageView headImage;

        public GroupMemberOperateUserViewHolder(View itemView) {
            super(itemView);
            frame = (FrameLayout) itemView.findViewById(R.id.igmoul_frame);
            headImage = (ImageView) itemView.findViewById(R.id.igmoul_head_igview);
        }
    }

    /**
     * Replaces the members and always notifies.
     */
    public void setData(List<GroupMemberListAddBean.AllBean> listData) {
        replaceData(listData, true);
    }
}

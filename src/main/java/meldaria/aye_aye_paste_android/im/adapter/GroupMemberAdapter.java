/*
 * Feeds a grid of group members followed by null slots that getView draws as add and delete
 * buttons. The slot count depends on isOwner and canAddMembers: two for the owner, one for a
 * non-owner allowed to add, none otherwise. setGroupInfo only stores these flags, so it has to run
 * before setMembers or replaceMembers; updateEditMode applies new flags to the current list at
 * once. Tapping a member opens a FriendInItem screen, and tapping a slot reports its position and
 * a code to the ChatListener.
 */
package meldaria.aye_aye_paste_android.im.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.im.bean.ConversationBean;
import meldaria.aye_aye_paste_android.im.bean.GroupInfoBean;
import meldaria.aye_aye_paste_android.im.bean.GroupMemberBean;
import meldaria.aye_aye_paste_android.im.bean.item.FriendInItem;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.able.ChatListener;

import com.bumptech.glide.Glide;

import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberAdapter extends BaseAdapter {

    Activity activity;
    ConversationBean conversation;
    /**
     * Read by replaceMembers, updateEditMode and getView to decide how many slots exist and which
     * slot is which, so it has to match the slots in members.
     */
    boolean canAddMembers;
    boolean isOwner;
    GroupInfoBean groupInfo;

    ChatListener listener;

    /**
     * Members followed by trailing null action slots, so getItem returns null for slot positions.
     */
    List<GroupMemberBean> members = new ArrayList<>();


    public GroupMemberAdapter(Activity activity, ConversationBean conversation) {
        this.activity = activity;
        this.conversation = conversation;
    }

    public List<GroupMemberBean> getMembers() {
        return members;
    }

    @Override
    public GroupMemberBean getItem(int position) {
        return members.get(position);
    }

    public void setMembers(List<GroupMemberBean> members) {
        replaceMembers(members, true);
    }

    /**
     * Example: three members for an owner give five items, with positions 3 and 4 being the add
     * and delete slots.
     */
    public void replaceMembers(List<GroupMemberBean> members, boolean notify) {
        this.members.clear();
        if (members != null) {
            this.members.addAll(members);
        }
        // Trailing null entries are the add/remove action slots
        if (isOwner) {
            this.members.add(null);
            this.members.add(null);
        } else if (canAddMembers) {
            this.members.add(null);
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /**
     * Drops the trailing action slots and appends them again to match isOwner and canAddMembers.
     */
    public void updateEditMode(boolean isOwner, boolean canAddMembers) {
        this.canAddMembers = canAddMembers;
        this.isOwner = isOwner;
        // getCount includes the old slots; the loop pops nulls from the end only, so a null inside
        // the member part stays. E.g. [m1, m2, null, null] switching from owner to a non-owner who
        // can add becomes [m1, m2, null].
        int count = getCount();
        while (count > 0 && members.get(count - 1) == null) {
            members.remove(--count);
        }
        if (isOwner) {
            members.add(null);
            members.add(null);
        } else if (canAddMembers) {
            members.add(null);
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the flags without touching members or redrawing.
     */
    public void setGroupInfo(boolean isOwner, boolean canAdd, GroupInfoBean info) {
        this.isOwner = isOwner;
        this.canAddMembers = canAdd;
        this.groupInfo = info;
    }

    public void setOnMemberActionListener(ChatListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return DevCommonUtils.length(members);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MemberViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_group_gridview, null);
            holder = new MemberViewHolder();
            holder.headImage = (ImageView) convertView.findViewById(R.id.iv_gridview_head);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_gridview_nickname);
            convertView.setTag(holder);
        } else {
            holder = (MemberViewHolder) convertView.getTag();
        }

        final GroupMemberBean member = getItem(position);

        // Real member: bind the avatar (reloaded only when the tagged URL differs), a name picked
        // from remark, uremark, nickname and user name, and a click listener.
        if (member != null) {
            String headUrl = PreDealUtils.getUserHeadImgOrDefault(member.getUserHeadImg());
            if (!AppHelper.isImageTagEqual(holder.headImage, headUrl)) {
                holder.headImage.setTag(R.id.img_tag_id, headUrl);
                PreDealUtils.loadUserImage(activity, holder.headImage, member.getUserHeadImg());
            }
            holder.nameText.setText(DevCommonUtils.toCheckValues("", member.getRemark(), member.getUremark(), member.getNickName(), member.getUserName()));

            holder.headImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Does nothing if either number is empty; tapping one's own entry opens
                        // the screen built from the conversation alone, and any other member opens
                        // it for that member's number.
                        String myNumber = PreDealUtils.withAccountNumber("");
                        String number = member.getLaiaiNumber();
                        // When BarUtils.J holds for the two numbers, the click does nothing.
                        if (DevCommonUtils.isAnyEmpty(myNumber, number)) {
                            return;
                        } else if (myNumber.equals(number)) {
                            ActivityNavigator.openIntent(activity, FriendInItem.getIntent(activity, conversation));
                        } else {
                            ActivityNavigator.openIntent(activity, FriendInItem.getIntent(activity, "0", "2", member.getLaiaiNumber(), conversation));
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } else {
            // Slot row: clear the name, tag, listener and any pending Glide load, so a recycled
            // view neither shows a previous member's avatar nor keeps their click action; the
            // nulled tag makes the next member bound here reload.
            int size = getCount();
            holder.nameText.setText("");
            holder.headImage.setTag(R.id.img_tag_id, null);
            holder.headImage.setOnClickListener(null);
            Glide.with(holder.headImage).clear(holder.headImage);

            // The owner has two slots: with size items, position size-2 is add and size-1 is
            // delete, e.g. size 7 gives add at 5 and delete at 6. Both report through
            // onRangeChanged, with 20012 for add and 20013 for delete.
            if (isOwner) {
                boolean isAdd = size - position - 2 == 0;
                boolean isDel = size - position - 1 == 0;
                if (isAdd) {
                    holder.headImage.setImageResource(R.drawable.add_group_nor_sel);
                    holder.headImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onRangeChanged(position, 20012);
                            }
                        }
                    });
                } else if (isDel) {
                    holder.headImage.setImageResource(R.drawable.delete_group_nor_sel);
                    holder.headImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onRangeChanged(position, 20013);
                            }
                        }
                    });
                }
            } else {
                // A non-owner has at most one slot, at the last position; when canAddMembers is
                // false it gets a transparent image and no listener.
                boolean isAdd = size - position - 1 == 0;
                if (isAdd) {
                    if (canAddMembers) {
                        holder.headImage.setImageResource(R.drawable.add_group_nor_sel);
                        holder.headImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onRangeChanged(position, 20012);
                                }
                            }
                        });
                    } else {
                        holder.headImage.setImageResource(R.drawable.tran_bg);
                    }
                }
            }
        }

        return convertView;
    }

    /**
     * Holds a row's two child views; stored as the row's tag for reuse.
     */
    static class MemberViewHolder {
        ImageView headImage;
        TextView nameText;
    }
}

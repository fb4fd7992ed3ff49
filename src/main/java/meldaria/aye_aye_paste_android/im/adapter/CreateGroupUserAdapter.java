/*
 * Shows a row of friend avatars for building a group, with each item's frame passing a click to
 * ChatListener.onFriendSelected along with its position and bean. Data comes in through setData or
 * replaceData, which copy the given beans into the adapter's own list. setCurrentUserNumber marks
 * one account number, and the friend whose getLaiaiNumber matches it gets no click handler. Each
 * bind loads the avatar at the PreDealUtils.getDp80 size, using the application context rather
 * than the adapter's context.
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
import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.able.ChatListener;

import android.support.annotation.RequiresApi;

import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CreateGroupUserAdapter extends RecyclerView.Adapter<CreateGroupUserAdapter.CreateGroupUserViewHolder> {

    Context context;

    /**
     * Owned by the adapter: replaceData copies elements into it, so later changes to the caller's
     * list are not shown until the next replace. getData hands out this same list.
     */
    ArrayList<FriendBean> friends = new ArrayList<>();

    /**
     * Compared against FriendBean.getLaiaiNumber on every bind; while it is null, every non-null
     * friend is clickable.
     */
    String currentUserNumber;

    ChatListener listener;
    public CreateGroupUserAdapter(Context context,ChatListener listener) {
        this.context = context;
        this.listener=listener;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(CreateGroupUserViewHolder holder, int position) {
        try {
            final FriendBean friend = friends.get(position);
            if (friend != null) {
                PreDealUtils.loadUserImageWithSize(BaseApplication.getAppContext(), holder.headImage,
                        friend.getUserHeadImg(), PreDealUtils.getDp80());
                // Holders are recycled, so the listener must be cleared explicitly here, or a view
                // last bound to another friend would keep that friend's click handler.
                if (currentUserNumber != null && (currentUserNumber.equals(friend.getLaiaiNumber()))) {
                    holder.frame.setOnClickListener(null);
                } else {
                    // Captures this bind's position and friend; the listener is null-checked at
                    // click time because the constructor accepts a null listener.
                    holder.frame.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(listener!=null)
                            listener.onFriendSelected(position, friend);
                        }
                    });
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public CreateGroupUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CreateGroupUserViewHolder(LayoutInflater.from(context).inflate(R.layout.item_create_group_user_list, parent, false));
    }


    /**
     * Clears first, so a null list leaves the adapter empty. With isClear false no notification is
     * sent, and the caller must notify the RecyclerView itself before it redraws.
     */
    public void replaceData(List<FriendBean> friends, boolean isClear) {
        this.friends.clear();
        if (friends != null) {
            this.friends.addAll(friends);
        }
        if (isClear) {
            notifyDataSetChanged();
        }
    }

    /**
     * 设置当前用户的登陆账号
     * @param currentUserNumber
     */
    public void setCurrentUserNumber(String currentUserNumber) {
        // Rebinds everything so click handlers match the new number, e.g. changing it from null to
        // a friend's number removes that friend's handler.
        this.currentUserNumber = currentUserNumber;
        notifyDataSetChanged();
    }

    public List<FriendBean> getData() {
        return this.friends;
    }

    @Override
    public int getItemCount() {
        return DevCommonUtils.length(friends);
    }


    /**
     * Caches the frame and avatar views from item_create_group_user_list so binds skip repeated
     * lookups.
     */
    class CreateGroupUserViewHolder extends RecyclerView.ViewHolder {
        FrameLayout frame;
        ImageView headImage;

        public CreateGroupUserViewHolder(View itemView) {
            super(itemView);
            frame = (FrameLayout) itemView.findViewById(R.id.icgul_frame);
            headImage = (ImageView) itemView.findViewById(R.id.icgul_head_igview);
        }
    }

    /**
     * Same as replaceData with notification, so the list is redrawn.
     */
    public void setData(List<FriendBean> listData) {
        replaceData(listData, true);
    }
}

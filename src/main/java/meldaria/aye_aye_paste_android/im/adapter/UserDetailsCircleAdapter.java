/*
 * Feeds a user details screen as one RecyclerView list: position 0 is a profile header (kind 8)
 * and later positions are the user's circle posts from circleList, mapped through the position
 * overrides below. The header bind combines friendInfo, mineList and the post count. It also shows
 * or hides operate-bar views that belong to the hosting Activity, which the constructor looks up
 * once. Callers supply data through setCircles or addCircles, setFriendInfo, setMineList and
 * setCircleVisible, and receive clicks and the friend-or-not state through OnCircleActionListener.
 * setCircles must run before addCircles, because circleList starts null.
 */
package meldaria.aye_aye_paste_android.im.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;
import meldaria.aye_aye_paste_android.circle.activity.TeamListActivity;
import meldaria.aye_aye_paste_android.circle.adapter.Item3Adapter;
import meldaria.aye_aye_paste_android.circle.adapter.NewCircleBaseAdapter;
import meldaria.aye_aye_paste_android.circle.bean.CircleBean;
import meldaria.aye_aye_paste_android.circle.bean.HotListBean;
import meldaria.aye_aye_paste_android.im.bean.ConversationBean;
import meldaria.aye_aye_paste_android.im.bean.GroupMemberBean;
import meldaria.aye_aye_paste_android.im.bean.item.FriendInItem;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImDatabaseOperator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dev.utils.app.ViewUtils;
import dev.utils.common.DevCommonUtils;

import java.util.List;

public class UserDetailsCircleAdapter extends NewCircleBaseAdapter {
    /**
     * Whether the posts section in the header is shown. Only setCircleVisible changes it.
     */
    boolean circleVisible = false;
    /**
     * Null until setCircles runs. addCircles and getCircleBean index into it directly.
     */
    List<CircleBean> circleList;
    /**
     * Post total shown in the header. The setters clamp it to at least 0, and it can differ from
     * circleList's size.
     */
    int dynamicCount = 0;
    FriendInItem friendInfo;
    SmartRefreshLayout refreshLayout;
    Activity activity;
    /**
     * Views of the Activity layout, not the item. initViews finds them, and bindUserInfo and
     * bindFriendStatus toggle them.
     */
    LinearLayout operateLinear;
    View bottomLine;
    LinearLayout addLinear;
    LinearLayout sendMsgLinear;
    View operateLine;
    LinearLayout remarkLinear;
    /**
     * Groups for the header's horizontal strip. Null means not set yet, which isMineListNull
     * reports.
     */
    List<HotListBean.DataBean.MineBean> mineList;

    private OnCircleActionListener listener;
    /**
     * The Activity's views are looked up here, so its content view must already be set. If they
     * are missing, these fields stay null and the header bind stops at the first use, inside
     * bindType8's catch.
     */
    public UserDetailsCircleAdapter(Activity context, String selfID, FriendInItem friendInfo) {
        super(context, selfID);
        this.activity = context;
        this.friendInfo = friendInfo;
        this.initViews();
    }

    /**
     * A failed cast leaves that field and the ones after it unset, and the exception is swallowed.
     */
    private void initViews() {
        try {
            bottomLine = activity.findViewById(R.id.aud_bottom_line);
            operateLinear = (LinearLayout) activity.findViewById(R.id.aud_operate_linear);
            addLinear = (LinearLayout) activity.findViewById(R.id.aud_add_linear);
            sendMsgLinear = (LinearLayout) activity.findViewById(R.id.aud_sendmsg_linear);
            operateLine = activity.findViewById(R.id.aud_operate_line);
            remarkLinear = (LinearLayout) activity.findViewById(R.id.aud_remark_linear);

        } catch (Exception e) {

        }
    }

    /**
     * Appends a page of posts. The count replaces the old one, with negatives stored as 0 (for
     * example, -1 becomes 0).
     */
    public void addCircles(List<CircleBean> list, int dynamicCount) {
        circleList.addAll(list);
        this.dynamicCount = Math.max(dynamicCount, 0);
        notifyDataSetChanged();
    }


    @Override
    public int getCircleCount() {
        // Adds one row for the header, so 3 posts give 4 items.
        return 1 + DevCommonUtils.length(circleList);
    }

    @Override
    protected int getItemKind(int pos) {
        // Only position 0 is the header (kind 8); every other position is a post (kind 1).
        if (pos == 0) return 8;
        return 1;
    }

    @Override
    protected int getDataPosition(int pos) {
        // Shifts past the header, so list position 1 maps to data index 0.
        return pos - 1;
    }

    @Override
    protected CircleBean getCircleBean(int pos2) {
        // pos2 still counts the header row: a pos2 of 1 returns element 0 of circleList.
        return circleList.get(pos2 - 1);
    }

    /**
     * Last bound header holder, kept so that setCircleVisible can redraw the posts section without
     * a rebind. It is null before the first header bind.
     */
    UserViewHolder viewHolder;
    public static class UserViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        // 用户信息
        @BindView(R.id.iiud_head_igview)
        CircularImageView iiud_head_igview;
        @BindView(R.id.iiud_info_line)
        View iiud_info_line;
        @BindView(R.id.iiud_remark_tv)
        TextView iiud_remark_tv;
        @BindView(R.id.iiud_nickname_tv)
        TextView iiud_nickname_tv;
        @BindView(R.id.iiud_gnickname_tv)
        TextView iiud_gnickname_tv;
        @BindView(R.id.iiud_info_tv)
        TextView iiud_info_tv;
        @BindView(R.id.iiud_verification_linear)
        LinearLayout iiud_verification_linear;
        @BindView(R.id.iiud_verification_tv)
        TextView iiud_verification_tv;
        @BindView(R.id.iiud_verification_btn)
        Button iiud_verification_btn;
        // 用户动态信息
        @BindView(R.id.iiud_circle_linear)
        LinearLayout iiud_circle_linear;
        @BindView(R.id.iiud_circle_size_tv)
        TextView iiud_circle_size_tv;
        @BindView(R.id.iiud_notcircle_linear)
        LinearLayout iiud_notcircle_linear;
        @BindView(R.id.iiud_dynamic_title_tv)
        TextView iiud_dynamic_title_tv;
        @BindView(R.id.iiud_group_title_tv)
        TextView iiud_group_title_tv;
        @BindView(R.id.iiud_group_linear)
        LinearLayout iiud_group_linear;
        @BindView(R.id.iiud_group_more_linear)
        LinearLayout iiud_group_more_linear;
        @BindView(R.id.iiud_group_recy)
        RecyclerView iiud_group_recy;

        public UserViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Indexes circleList directly, without the header offset that getCircleBean applies.
     */
    public CircleBean getCircleBeanAtRawIndex(int position) {
        return circleList.get(position);
    }

    public boolean isMineListNull() {
        return mineList == null;
    }

    @Override
    protected void bindType8(RecyclerView.ViewHolder holder, int position) {
        try {
            // A holder of another type throws here, and the whole bind is skipped silently. The
            // steps run in order: listeners, user info, then posts section, so a throw in one
            // skips the rest.
            UserViewHolder holder1 = (UserViewHolder) holder;
            viewHolder = holder1;
            bindClickListeners(holder1);
            bindUserInfo(holder1);
            refreshCircleSection();
        } catch (Exception e) {

        }
    }

    void refreshCircleSection() {
        try {
            // Before any header bind, viewHolder is null and this throws into the catch, so
            // setCircleVisible only stores the flag until the next bind.
            ViewUtils.setVisibility(circleVisible, viewHolder.iiud_circle_linear);
            if (circleVisible) {
                // A count of at least 2 means at least one post besides the header, so
                // dynamicCount is shown and the empty view is hidden. Otherwise the count text
                // shows zero and the empty view is shown as well.
                if (getCircleCount() >= 2) {
                    ViewUtils.setVisibility(true, viewHolder.iiud_circle_size_tv);
                    ViewUtils.setVisibility(false, viewHolder.iiud_notcircle_linear);
                    viewHolder.iiud_circle_size_tv.setText(dynamicCount + "条动态");
                } else {
                    ViewUtils.setVisibilitys(true, viewHolder.iiud_circle_size_tv, viewHolder.iiud_notcircle_linear);
                    viewHolder.iiud_circle_size_tv.setText("0条动态");
                }
            }
        } catch (Exception e) {

        }
    }

    void dispatchCircleVisible(boolean visible) {
        if (listener != null)
            listener.onCircleVisibleChanged(visible);
    }

    /**
     * The avatar is reloaded only when its tag differs from headImg, so rebinding the same user
     * does not restart the image load.
     */
    void bindUserInfo(UserViewHolder mViewHolder) {
        String headImg = PreDealUtils.getUserHeadImgOrDefault(friendInfo.getUserHead());
        if (!AppHelper.isImageTagEqual(mViewHolder.iiud_head_igview, headImg)) {
            mViewHolder.iiud_head_igview.setTag(R.id.img_tag_id, headImg);
            PreDealUtils.loadUserImage(context, mViewHolder.iiud_head_igview, friendInfo.getUserHead());
        }
        ViewUtils.setVisibility(true, mViewHolder.iiud_info_line);
        String nickName = friendInfo.getNickName();
        String remark = friendInfo.getRemark();
        // With no remark, the name takes the main line and the nickname line is hidden. With a
        // remark, both lines show, remark first.
        if (DevCommonUtils.isEmpty(remark)) {
            //没有备注
            mViewHolder.iiud_remark_tv.setText(friendInfo.getName());
            ViewUtils.setVisibilitys(false, mViewHolder.iiud_nickname_tv, mViewHolder.iiud_info_line);
        } else {
            //有备注
            ViewUtils.setVisibilitys(true, mViewHolder.iiud_nickname_tv, mViewHolder.iiud_info_line);
            mViewHolder.iiud_remark_tv.setText(remark);
            mViewHolder.iiud_nickname_tv.setText("昵称: " + nickName);
        }

        // A missing conversation or group member ends in the catch, which hides the group nickname
        // as for a non-group row. A hidden nickname line becomes INVISIBLE rather than GONE, so it
        // still takes up its space.
        try {
            ConversationBean conversationBean = friendInfo.getConversationBean();
            ViewUtils.setVisibility(conversationBean.isGroup(), mViewHolder.iiud_gnickname_tv);
            if (conversationBean.isGroup()) {
                GroupMemberBean gmbean = ImDatabaseOperator.selectGroupMember(conversationBean.getTargetId(), friendInfo.getLaiaiNumber());
                mViewHolder.iiud_gnickname_tv.setText("群昵称: " + DevCommonUtils.toCheckValuesSpace("", gmbean.getUremark(), gmbean.getNickName()));
            } else {
                if (!ViewUtils.isVisibility(mViewHolder.iiud_nickname_tv)) {
                    ViewUtils.setVisibilitys(View.INVISIBLE, mViewHolder.iiud_nickname_tv);
                }
            }
        } catch (Exception e) {
            ViewUtils.setVisibility(false, mViewHolder.iiud_gnickname_tv);
            if (!ViewUtils.isVisibility(mViewHolder.iiud_nickname_tv)) {
                ViewUtils.setVisibilitys(View.INVISIBLE, mViewHolder.iiud_nickname_tv);
            }
        }

        mViewHolder.iiud_info_tv.setText("来艾号: " + friendInfo.getLaiaiNumber());
        // When the number equals PreDealUtils.withAccountNumber(""), the operate bar, bottom line
        // and verification row are hidden and bindFriendStatus is skipped, so the listener gets no
        // visibility callback.
        if (PreDealUtils.withAccountNumber("").equals(friendInfo.getLaiaiNumber())) {
            if (PreDealUtils.withSex(null) != null)
                mViewHolder.iiud_info_tv.append(" · " + PreDealUtils.withSex("男"));
            ViewUtils.setVisibilitys(false, operateLinear, bottomLine, mViewHolder.iiud_verification_linear);
        } else {
            bindFriendStatus(mViewHolder, friendInfo.isNewFriendList(), friendInfo.isShowAdd(), friendInfo.getFriendStatus(), friendInfo.getVerifyContent());
            if (!friendInfo.getSex().equals(""))
                mViewHolder.iiud_info_tv.append(" · " + (friendInfo.isMan() ? "男" : "女"));
        }
        // The province is appended in both cases, after the optional sex part.
        mViewHolder.iiud_info_tv.append(" · " + PreDealUtils.getProvinceName(context, friendInfo.getProvinceID(), ""));

        // The pronoun prefix used for both titles follows isMan, and a match with the account
        // number overrides it.
        String dynamic = "她";
        if (friendInfo.isMan())
            dynamic = "他";
        if (PreDealUtils.withAccountNumber("").equals(friendInfo.getLaiaiNumber()))
            dynamic = "我";
        mViewHolder.iiud_dynamic_title_tv.setText(dynamic + "的动态");
        mViewHolder.iiud_group_title_tv.setText(dynamic + "的小组");
        ViewUtils.setVisibility(false, mViewHolder.iiud_group_linear);
        // The group strip starts hidden and is shown only when BarUtils.y0(mineList) is non-zero. A new
        // layout manager and Item3Adapter are created on each bind.
        if (DevCommonUtils.length(mineList) != 0) {
            ViewUtils.setVisibility(true, mViewHolder.iiud_group_linear);
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            mViewHolder.iiud_group_recy.setLayoutManager(manager);
            Item3Adapter adapter1 = new Item3Adapter(context, mineList);
            mViewHolder.iiud_group_recy.setAdapter(adapter1);
        }
        // Runs last because bindFriendStatus may have just changed operateLinear's visibility.
        updateBottomPadding();
    }

    /**
     * Status "0" reports the posts section as hidden to the listener, and any other status reports
     * it as shown. For "0" with isShowAdd and isNewFriendList, only the verification row can
     * appear, and only when verifyContent is non-empty. With isShowAdd alone, the bar shows just
     * addLinear. Without isShowAdd, all of these are hidden.
     */
    void bindFriendStatus(UserViewHolder mViewHolder, boolean isNewFriendList, boolean isShowAdd, String friendStatus, String verifyContent) {
        if (friendStatus.equals("0")) {
            dispatchCircleVisible(false);
            //未加好友
            if (isShowAdd) {
                //新的好友或验证
                if (isNewFriendList) {
                    ViewUtils.setVisibilitys(false, operateLinear, bottomLine);
                    mViewHolder.iiud_verification_tv.setText("" + verifyContent);
                    ViewUtils.setVisibility(!TextUtils.isEmpty(verifyContent), mViewHolder.iiud_verification_linear);
                } else {
                    ViewUtils.setVisibilitys(false, mViewHolder.iiud_verification_linear, sendMsgLinear, operateLine, remarkLinear);
                    ViewUtils.setVisibilitys(true, operateLinear, bottomLine, addLinear);
                }
            } else {
                ViewUtils.setVisibilitys(false, operateLinear, bottomLine, mViewHolder.iiud_verification_linear);
            }
        } else {
            dispatchCircleVisible(true);
            // Everything is hidden first and then turned back on, so state left by an earlier
            // status-"0" bind does not linger.
            ViewUtils.setVisibilitys(false, addLinear, mViewHolder.iiud_verification_linear, sendMsgLinear, operateLine, remarkLinear);
            ViewUtils.setVisibilitys(true, operateLinear, bottomLine);
            String laiaiStatus = PreDealUtils.withAgentLevel("");
            // Number "55555" is a special case: its three entries are shown when
            // withAgentLevel("") is "1". Otherwise ViewUtils.toggleVisibilitys is applied to them
            // instead.
            if ("55555".equals(friendInfo.getLaiaiNumber())) {
                if ("1".equals(laiaiStatus)) {
                    ViewUtils.setVisibilitys(true, sendMsgLinear, operateLine, remarkLinear);
                } else {
                    ViewUtils.toggleVisibilitys(remarkLinear, sendMsgLinear, operateLine);
                }
            } else {
                ViewUtils.setVisibilitys(true, sendMsgLinear, operateLine, remarkLinear);
            }

        }
    }

    /**
     * One shared listener forwards the clicked view's id to OnCircleActionListener, so the
     * receiver tells the avatar, the verify button and the add, message and remark entries apart
     * by id. Clicks made before setListener are dropped.
     */
    void bindClickListeners(UserViewHolder mViewHolder) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserDetailsCircleAdapter.this.listener != null)
                    UserDetailsCircleAdapter.this.listener.onViewClicked(v.getId());
            }
        };

        mViewHolder.iiud_head_igview.setOnClickListener(listener);
        mViewHolder.iiud_verification_btn.setOnClickListener(listener);
        addLinear.setOnClickListener(listener);
        sendMsgLinear.setOnClickListener(listener);
        remarkLinear.setOnClickListener(listener);

        // The groups "more" entry is handled here instead: it opens TeamListActivity with type 2
        // and this user's number. context must be an Activity for the cast to succeed.
        mViewHolder.iiud_group_more_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TeamListActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("laiaiNo", friendInfo.getLaiaiNumber());
                ActivityNavigator.openIntent((Activity) context, intent);
            }
        });
    }

    /**
     * Stores the caller's list object itself, so later addCircles calls append into that same
     * list.
     */
    public void setCircles(List<CircleBean> circleList, int dynamicCount) {
        this.circleList = circleList;
        this.dynamicCount = Math.max(dynamicCount, 0);
        notifyDataSetChanged();
    }

    public void setFriendInfo(FriendInItem friendInfo) {
        this.friendInfo = friendInfo;
        notifyDataSetChanged();
    }

    public void setMineList(List<HotListBean.DataBean.MineBean> mineList) {
        this.mineList = mineList;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter. It only redraws the posts section in the stored holder.
     */
    public void setCircleVisible(boolean circleVisible) {
        this.circleVisible = circleVisible;
        refreshCircleSection();
    }

    public void setRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public void setListener(OnCircleActionListener listener) {
        this.listener = listener;
    }

    public void updateBottomPadding() {
        try {
            // Reserves bottom space for the operate bar when ViewUtils.isVisibility(operateLinear) holds, and none
            // otherwise. A null refreshLayout ends in the catch.
            if (ViewUtils.isVisibility(operateLinear)) {
                // R.dimen.x100 is read in pixels and truncated to int. A null refreshLayout throws
                // into the catch, so nothing changes.
                refreshLayout.setPadding(0, 0, 0, (int) activity.getResources().getDimension(R.dimen.x100));
            } else {
                refreshLayout.setPadding(0, 0, 0, 0);
            }
        } catch (Exception e) {

        }
    }

    public interface OnCircleActionListener {
        void onViewClicked(int id);

        void onCircleVisibleChanged(boolean visible);
    }
}

/*
 * Drives a circle screen's RecyclerView: six fixed header rows built from one hot-list data
 * object, followed by one row per CircleBean added through paging calls. The overridden hooks
 * getCircleCount, getItemKind, getDataPosition and getCircleBean describe the row layout to the
 * base adapter, and the bindType methods fill the header rows from hotData. Nothing appears until
 * setHotList supplies non-null data, because the count stays zero before then. Header taps open
 * team-detail, team-list or topic-list screens through ActivityNavigator, casting the context to
 * Activity.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.circle.activity.NewTopicListActivity;
import meldaria.aye_aye_paste_android.circle.activity.TeamDetailActivity;
import meldaria.aye_aye_paste_android.circle.activity.TeamListActivity;
import meldaria.aye_aye_paste_android.circle.bean.CircleBean;
import meldaria.aye_aye_paste_android.circle.bean.HotListBean;

import dev.utils.app.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class CircleFragmentAdapter extends NewCircleBaseAdapter{

    /**
     * Header data, null until setHotList runs; the bind methods and updateMine dereference it
     * without checking.
     */
    private HotListBean.DataBean hotData;
    /**
     * Rows that follow the headers; list index i appears at adapter position i + 6.
     */
    private List<CircleBean> circleBeans = new ArrayList<>();

    public CircleFragmentAdapter(Context context, String fragmentTag) {
        super(context, fragmentTag);
    }

    /**
     * Appends a page of circles and redraws every row; a null list is ignored.
     */
    public void addBeans(List<CircleBean> addCircleBeans){
        if(addCircleBeans!=null){
            circleBeans.addAll(addCircleBeans);
            notifyDataSetChanged();
        }
    }

    /**
     * Does not notify the view, so the emptied list only shows after a later notifying call such
     * as addBeans or setHotList.
     */
    public void clearBeans(){
        circleBeans.clear();
    }

    /**
     * Removes the first element equal to the bean, then redraws every row even when nothing
     * matched.
     */
    public void removeBean(CircleBean bean){
        if(bean!=null){
            this.circleBeans.remove(bean);
            notifyDataSetChanged();
        }
    }

    /**
     * Refills the existing mine list inside hotData rather than replacing it, then redraws only
     * position 1, the kind-3 row that bindType3 reads mine from. setHotList must already have
     * stored data whose getMine is non-null.
     */
    public void updateMine(List<HotListBean.DataBean.MineBean> mine){
        if(mine!=null) {
            hotData.getMine().clear();
            hotData.getMine().addAll(mine);
            notifyItemChanged(1);
        }
    }

    /**
     * A null argument keeps the previous header data and skips the refresh.
     */
    public void setHotList(HotListBean.DataBean hotData){
        if(hotData!=null) {
            this.hotData = hotData;
            notifyDataSetChanged();
        }
    }

    @Override
    protected int getCircleCount() {
        // For example, with header data set and four circles loaded, the count is 6 + 4 = 10.
        if(hotData==null) return 0;
        // six fixed header rows followed by the circle list
        return 6+circleBeans.size();
    }

    @Override
    protected int getItemKind(int position) {
        // Positions 0 to 5 map to kinds 2, 3, 4, 5, 6 and 9; every later position is kind 1, a
        // circle row.
        if(position==0){
            return 2;
        }
        if(position==1){
            return 3;
        }
        if(position==2){
            return 4;
        }
        if(position==3){
            return 5;
        }
        if(position==4){
            return 6;
        }
        if(position==5){
            return 9;
        }

        return 1;
    }

    @Override
    protected int getDataPosition(int position) {
        // Turns an adapter position into a circleBeans index, so 6 gives 0 and 9 gives 3; header
        // positions would give negative values.
        return position-6;
    }

    @Override
    protected CircleBean getCircleBean(int position) {
        // Applies the same offset, so position 7 reads circleBeans.get(1); only positions 6 and
        // above are valid here.
        return circleBeans.get(position-6);
    }

    @Override
    protected void bindType2(RecyclerView.ViewHolder holder, int position) {
        CircleHolder2 holder1 = (CircleHolder2) holder;
        // Fills three group slots from groups 0 to 2. If there are fewer than three groups, or
        // groups is null, the exception is caught and logged, so earlier slots stay filled and
        // later ones keep their previous content.
        try {
            final List<HotListBean.DataBean.GroupsBean> groups = hotData.getGroups();
            // Each slot holds its own final group, so a tap sends that group's name as "title" and
            // its id as "groupId".
            final HotListBean.DataBean.GroupsBean group = groups.get(0);
            ImageLoader2.getInstance().displayImage(context, group.getBackground(), holder1.mItem2Iv1, R.drawable.placeholder_goods_grey, R.drawable.placeholder_goods_grey,null);
            holder1.mItem2Iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TeamDetailActivity.class);
                    intent.putExtra("title", group.getGroupName());
                    intent.putExtra("groupId", group.getGroupId());
                    ActivityNavigator.openIntent((Activity) context,intent);
                }
            });
            holder1.mItem2Tv1.setText(group.getGroupName());
            final HotListBean.DataBean.GroupsBean bean1 = groups.get(1);
            ImageLoader2.getInstance().displayImage(context, bean1.getBackground(), holder1.mItem2Iv2, R.drawable.placeholder_goods_grey, R.drawable.placeholder_goods_grey,null);
            holder1.mItem2Iv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TeamDetailActivity.class);
                    intent.putExtra("title", bean1.getGroupName());
                    intent.putExtra("groupId", bean1.getGroupId());
                    ActivityNavigator.openIntent((Activity) context,intent);
                }
            });
            holder1.mItem2Tv2.setText(bean1.getGroupName());
            final HotListBean.DataBean.GroupsBean bean2 = groups.get(2);
            ImageLoader2.getInstance().displayImage(context, bean2.getBackground(), holder1.mItem2Iv3, R.drawable.placeholder_goods_grey, R.drawable.placeholder_goods_grey,null);
            holder1.mItem2Iv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TeamDetailActivity.class);
                    intent.putExtra("title", bean2.getGroupName());
                    intent.putExtra("groupId", bean2.getGroupId());
                    ActivityNavigator.openIntent((Activity) context,intent);
                }
            });
            holder1.mItem2Tv3.setText(bean2.getGroupName());

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set outside the try block, so this icon gets its listener even when the group data
        // fails; it opens the team list with type 1.
        holder1.mItem2Iv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TeamListActivity.class);
                intent.putExtra("type",1);
                ActivityNavigator.openIntent((Activity) context,intent);
            }
        });
    }

    @Override
    protected void bindType3(RecyclerView.ViewHolder holder, int position) {
        CircleHolder3 holder1 = (CircleHolder3) holder;
        List<HotListBean.DataBean.MineBean> mine = hotData.getMine();
        // A null or empty mine list hides both the horizontal list and its container.
        if(mine==null || mine.size()==0){
            holder1.mItem3Recylerview.setVisibility(View.GONE);
            holder1.mContainer.setVisibility(View.GONE);
        }else {
            holder1.mItem3Recylerview.setVisibility(View.VISIBLE);
            holder1.mContainer.setVisibility(View.VISIBLE);
            // A new layout manager and Item3Adapter are created on every bind, wrapping the same
            // mine list that updateMine refills.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            holder1.mItem3Recylerview.setLayoutManager(layoutManager);
            final Item3Adapter item3Adapter = new Item3Adapter(context, mine);
            holder1.mItem3Recylerview.setAdapter(item3Adapter);
            // Enlarges the tap area around the small "more" icon through ClickUtils.
            ClickUtils.addTouchArea(holder1.mItem3MoreIv, 30, 30, 50, 50);
            holder1.mItem3MoreIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TeamListActivity.class);
                    // Type 2 here, unlike type 1 from the groups row, tells TeamListActivity which
                    // list to open.
                    intent.putExtra("type",2);
                    ActivityNavigator.openIntent((Activity) context,intent);
                }
            });
        }
    }

    @Override
    protected void bindType4(RecyclerView.ViewHolder holder, int position) {
        CircleHolder4 holder1 = (CircleHolder4) holder;
        // The game and icon URLs are read but not used; the row is always hidden.
        hotData.getGameUrl();
        hotData.getIconUrl();
        holder1.mContainer.setVisibility(View.GONE);
        holder1.mItem6TestIv.setVisibility(View.GONE);
    }

    @Override
    protected void bindType5(RecyclerView.ViewHolder holder, int position) {
        CircleHolder5 holder1 = (CircleHolder5) holder;
        final List<HotListBean.DataBean.TopicsBean> topics = hotData.getTopics();
        // With no topics, only the container is hidden.
        if(topics==null || topics.size()==0){
            holder1.mContainer.setVisibility(View.GONE);
        }else {
            holder1.mContainer.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            holder1.mItem5Recylerview.setLayoutManager(layoutManager);
            Holder5Adapter holder5Adapter = new Holder5Adapter(context, topics);
            holder1.mItem5Recylerview.setAdapter(holder5Adapter);
            holder1.mItem5MoreIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // Opens the topic list screen without extras.
                   ActivityNavigator.openClass((Activity) context, NewTopicListActivity.class);
                }
            });
        }
    }


}

/*
 * Lists teams in a RecyclerView below one header row. Position 0 uses the type-1 layout and opens
 * a web page at the url given by setUrlAndTitle. Each later position shows one entry of items,
 * offset by one. Teams arrive through addItems, which appends and redraws. Tapping a team opens
 * its detail screen with the group name and id.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseWebActivity;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.circle.activity.TeamDetailActivity;
import meldaria.aye_aye_paste_android.circle.bean.TeamListBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class TeamListAdapter extends RecyclerView.Adapter {

    private static final int TYPE_1 = 1;
    private static final int TYPE_2 = 2;
    private List<TeamListBean.DataBean.ListBean> items = new ArrayList<>();
    private Context context;

    /**
     * Set only through setUrlAndTitle; the header click reads url when tapped, not when the row is
     * bound.
     */
    private String url;
    private String title;

    public TeamListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The header binds no views; it only gets a click listener.
     */
    private void bindType1ViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty url suppresses the tap. If setUrlAndTitle was never called, url is
                // null, which is not equal to "" and so also starts the web screen.
                if (!"".equals(url)){
                    Intent intent = new Intent(context, BaseWebActivity.class);
                    intent.putExtra("url", url);
                    ActivityNavigator.startIntent((Activity) context, intent);
                }
            }
        });
    }

    private void bindType2ViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemType2ViewHolder holder2 = (ItemType2ViewHolder) holder;
        // position 0 is the header item, so the data list is offset by one
        final TeamListBean.DataBean.ListBean listBean = items.get(position - 1);

        ImageLoader2.getInstance().loadRoundImage(context, listBean.getBackground(), holder2.mType2Iv, 6.0F);

        holder2.mType2TitleTv.setText(listBean.getGroupName());
        holder2.mType2ContentTv.setText(listBean.getDesc());
        // Member count plus the "位" suffix, e.g. 12 becomes "12位".
        holder2.mType2TeammemberTv.setText(String.valueOf(listBean.getMemberCount()) + "位");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TeamDetailActivity.class);
                intent.putExtra("title", listBean.getGroupName());
                intent.putExtra("groupId", listBean.getGroupId());
                ActivityNavigator.startIntent((Activity) context, intent);
            }
        });
    }

    public void addItems(List<TeamListBean.DataBean.ListBean> dataList) {
        if (dataList != null) {
            items.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    /**
     * No refresh is needed, because the header listener reads these fields when the row is tapped.
     */
    public void setUrlAndTitle(String url, String title){
        this.url = url;
        this.title = title;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        // The extra row is the header, so an empty list still shows one row. With three teams the
        // count is 4, and positions 1 to 3 read items 0 to 2.
        return items.size() + 1;//返回数量
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0){
            return TYPE_1;
        }
        return TYPE_2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every position except 0 goes to the team binder, which relies on the position being at
        // least 1 for its offset.
        if (getItemViewType(position) == TYPE_1) {
            bindType1ViewHolder(holder, position);
        } else {
            bindType2ViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_1) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.teamlist_itemtype1, parent, false);
            return new ItemType1ViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.teamlist_itemtype2, parent, false);
            return new ItemType2ViewHolder(v);
        }
    }


    /**
     * 布局类型 1
     */
    protected class ItemType1ViewHolder extends RecyclerView.ViewHolder {


        /**
         * The header layout has no bound fields, so no ButterKnife call is needed.
         */
        public ItemType1ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 布局类型 2
     */
    protected class ItemType2ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.type2_iv)
        ImageView mType2Iv;
        @BindView(R.id.type2_title_tv)
        TextView mType2TitleTv;
        @BindView(R.id.type2_content_tv)
        TextView mType2ContentTv;
        @BindView(R.id.type2_teammember_tv)
        TextView mType2TeammemberTv;

        public ItemType2ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows the user's teams in a RecyclerView, each row with a background picture, the group name,
 * the member count and a description. The constructor list is used as it is, and a null list gives
 * zero rows. Tapping a row opens the team detail screen and passes the group's name as its title
 * along with the group id.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;
import meldaria.aye_aye_paste_android.circle.activity.TeamDetailActivity;
import meldaria.aye_aye_paste_android.circle.bean.HotListBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class Item3Adapter extends RecyclerView.Adapter {

    private Context context ;
    private List<HotListBean.DataBean.MineBean> minesList;

    public Item3Adapter(Context context, List<HotListBean.DataBean.MineBean> minesList) {
        this.context = context;
        this.minesList = minesList;
    }

    @Override
    public int getItemCount() {
        return minesList == null ? 0 : minesList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item3AdapterViewHolder viewHolder = (Item3AdapterViewHolder) holder ;
        // mine is final so the click listener opens the team that was bound to this row.
        final HotListBean.DataBean.MineBean mine = minesList.get(position) ;

        // The background image goes into the circular view, with the same grey placeholder
        // drawable passed in both drawable slots.
        ImageLoader2.getInstance().displayImage(context
                , mine.getBackground()
                , viewHolder.mTeampicIv
                , R.drawable.placeholder_goods_grey
                , R.drawable.placeholder_goods_grey
                , null);

        viewHolder.mTeamnameTv.setText(mine.getGroupName());

        // The member count gets a 人 suffix, so 12 members are shown as "12人".
        viewHolder.mTeammemberTv.setText(mine.getMemberCount()+"人");

        viewHolder.mTeamdiscribeTv.setText(mine.getDesc());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TeamDetailActivity.class) ;
                intent.putExtra("title", mine.getGroupName());
                intent.putExtra("groupId",mine.getGroupId());
                // context is cast to Activity, so the adapter needs an Activity context or the tap
                // throws ClassCastException.
                ActivityNavigator.openIntent((Activity) context , intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching it, so RecyclerView attaches it
        // and the parent's layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.myteam_item, parent, false);
        return new Item3AdapterViewHolder(view);
    }

    protected class Item3AdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.teampic_iv)
        CircularImageView mTeampicIv;
        @BindView(R.id.teamname_tv)
        TextView mTeamnameTv;
        @BindView(R.id.teammember_tv)
        TextView mTeammemberTv;
        @BindView(R.id.teamdiscribe_tv)
        TextView mTeamdiscribeTv;

        public Item3AdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

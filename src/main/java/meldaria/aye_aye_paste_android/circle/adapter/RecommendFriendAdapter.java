/*
 * Lists recommended friends in a RecyclerView, each row showing an avatar, a nickname and a
 * number. The adapter starts empty; setData swaps in a list and redraws every row. Binding loads
 * the avatar through ImageLoader2 and sets a row click that opens UserDetailsActivity for that
 * person.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;
import meldaria.aye_aye_paste_android.circle.bean.RecommendFriendBean;
import meldaria.aye_aye_paste_android.im.activity.UserDetailsActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class RecommendFriendAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, load avatars and start the details screen.
     */
    private Context context;
    /**
     * Null until setData is called, and getItemCount counts null as zero rows.
     */
    private List<RecommendFriendBean.DataBean.MatchsBean> matches;

    public RecommendFriendAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return matches == null ? 0 : matches.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hodler, final int position) {
        RecommendFriendViewHolder holder = (RecommendFriendViewHolder) hodler;
        final RecommendFriendBean.DataBean.MatchsBean match = matches.get(position);
        // The grey placeholder is used both while loading and on failure; the last argument is
        // passed as null.
        ImageLoader2.getInstance().loadImage(context, match.getAvatar(), holder.mHeadImg,
                R.drawable.placeholder_goods_grey, R.drawable.placeholder_goods_grey, null);
        holder.mNicknameTv.setText(match.getNickName());
        holder.mLaiaiNumberTv.setText("北桥号：" + match.getLaiaiNumber());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number goes as a string extra under talk_laiai_number, next to a fixed
                // from_activity value of "6".
                Intent intent = new Intent(context, UserDetailsActivity.class);
                intent.putExtra("from_activity", "6");
                intent.putExtra("talk_laiai_number", String.valueOf(match.getLaiaiNumber()));

                context.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's, without attaching, because
        // RecyclerView attaches the rows itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.recommendfriend_item, parent, false);
        RecommendFriendViewHolder viewHolder = new RecommendFriendViewHolder(inflate);
        return viewHolder;
    }

    /**
     * Keeps the caller's list object, so later edits the caller makes show up only after another
     * notify.
     */
    public void setData(List<RecommendFriendBean.DataBean.MatchsBean> matches) {
        this.matches = matches;
        notifyDataSetChanged();
    }

    protected class RecommendFriendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_img)
        CircularImageView mHeadImg;
        @BindView(R.id.nickname_tv)
        TextView mNicknameTv;
        @BindView(R.id.laiai_number_tv)
        TextView mLaiaiNumberTv;

        public RecommendFriendViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Lists the users who liked something, one row per entry, each showing a rounded avatar and a
 * nickname and opening UserDetailsActivity on tap. addData appends each non-null batch to a list
 * created at construction and redraws every row, so pages of likes build up in arrival order and
 * nothing removes them. A row whose entry is null is left unbound.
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
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;
import meldaria.aye_aye_paste_android.circle.bean.LikeListBean;
import meldaria.aye_aye_paste_android.im.activity.UserDetailsActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class NewCircleLikeAdapter extends RecyclerView.Adapter {


    /**
     * Created empty here and never reassigned, so getItemCount's null check always falls through
     * to size().
     */
    private List<LikeListBean.DataBean> likes = new ArrayList<LikeListBean.DataBean>();

    private Context context;

    public NewCircleLikeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Static accessor that the row click listener uses to reach this adapter's context from inside
     * its anonymous class.
     */
    static Context getContext(NewCircleLikeAdapter adapter){
        return  adapter.context;
    }

    public void addData(List<LikeListBean.DataBean> list) {
        // A null batch is ignored and triggers no redraw.
        if (list != null) {
            likes.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return likes == null ? 0 : likes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final LikeListBean.DataBean like = likes.get(position);
        // A null entry skips all binding, leaving the holder's views and click listener as they
        // were.
        if (like != null) {
            CircleLikeHolder likeHolder = (CircleLikeHolder) holder;
            // Only an exactly empty avatar string takes the fixed default image URL; a null avatar
            // fails equals and goes to the else branch unchanged.
            if ("".equals(like.getAvatar())) {
                // Both branches round the avatar's corners with a radius of 8.
                ImageLoader2.getInstance().loadRoundedImage(BaseApplication.getAppContext(), "http://img.cdn.example/APPFiles/DefaultImg/UserImage.png", likeHolder.mHeadIv, 8.0F);
            } else {
                ImageLoader2.getInstance().loadRoundedImage(BaseApplication.getAppContext(), like.getAvatar(), likeHolder.mHeadIv, 8.0F);
            }
            // A null nickname clears the text view, so a recycled row does not keep the
            // previous name.
            if (like.getNickName() != null) {
                likeHolder.mNameTv.setText(like.getNickName());
            } else {
                likeHolder.mNameTv.setText("");
            }

            // The listener captures the final entry, so each tap opens the details for this row's
            // user.
            likeHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(NewCircleLikeAdapter.this), UserDetailsActivity.class);
                    // Sends the fixed code "6" under from_activity and the entry's getLaiaiNo
                    // value under talk_laiai_number.
                    intent.putExtra("from_activity","6");
                    intent.putExtra("talk_laiai_number", like.getLaiaiNo());
                    // Starts the activity straight from the stored context, so this adapter needs
                    // no cast to Activity.
                    getContext(NewCircleLikeAdapter.this).startActivity(intent);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_like_item, parent, false);
        return new CircleLikeHolder(view);
    }

    protected class CircleLikeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_iv)
        CircularImageView mHeadIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;

        public CircleLikeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Lists topics in a RecyclerView, each row with a rounded thumbnail, an optional tag and a title.
 * The list from the constructor is used as it is, and a null list gives zero rows. Tapping a row
 * opens the topic detail screen for that topic's id.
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
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.circle.activity.NewTopicDetailActivity;
import meldaria.aye_aye_paste_android.circle.bean.HotListBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class Holder5Adapter extends RecyclerView.Adapter{

    private Context context;
    private List<HotListBean.DataBean.TopicsBean> topics;

    public Holder5Adapter(Context context, List<HotListBean.DataBean.TopicsBean> topics) {
        this.context = context;
        this.topics = topics;
    }

    @Override
    public int getItemCount() {
        return topics == null ? 0 : topics.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Holder5ItemViewHolder viewHolder = (Holder5ItemViewHolder) holder ;

        // topic is final so the click listener keeps the topic bound to this row.
        final HotListBean.DataBean.TopicsBean topic = topics.get(position) ;

        // The thumbnail is drawn with a corner radius of 8.0F.
        ImageLoader2.getInstance().loadRoundImage(context
        , topic.getThumb()
        , viewHolder.mHolder5Iv
        , 8.0F);
        // Only an exactly empty tag hides the label, and a null tag takes the visible branch. Both
        // branches set visibility because a recycled row may still carry the previous topic's
        // state.
        if ("".equals(topic.getTag())){
            viewHolder.mHolder5TagTv.setVisibility(View.GONE);
        }else {
            viewHolder.mHolder5TagTv.setVisibility(View.VISIBLE);
            viewHolder.mHolder5TagTv.setText(topic.getTag());
        }

        viewHolder.mHolder5Tv.setText(topic.getTitle());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context , NewTopicDetailActivity.class) ;
                intent.putExtra("TopicID", topic.getTopicId());
                // context is cast to Activity, so the adapter must be created with an Activity
                // context or the tap throws ClassCastException.
                ActivityNavigator.openIntent((Activity) context , intent);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching it, so RecyclerView can attach
        // it and apply the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder5_item, parent, false) ;
        return new Holder5ItemViewHolder(view) ;
    }

    protected class Holder5ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.holder5_iv)
        ImageView mHolder5Iv;
        @BindView(R.id.holder5_tag_tv)
        TextView mHolder5TagTv;
        @BindView(R.id.holder5_tv)
        TextView mHolder5Tv;

        public Holder5ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this ,itemView);
        }
    }


}

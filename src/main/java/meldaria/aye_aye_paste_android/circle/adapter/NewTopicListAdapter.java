/*
 * Lists topics in a RecyclerView, each row showing a rounded thumbnail, title, description and
 * participant count, with pages appended through addTopics. A tap behaves by the from string given
 * at construction: with "1" the hosting NewTopicListActivity returns the chosen topic's id and
 * title as its result and closes. With any other value the topic detail screen opens.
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
import meldaria.aye_aye_paste_android.circle.activity.NewTopicListActivity;
import meldaria.aye_aye_paste_android.circle.bean.NewTopicListBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 话题列表
 */

public class NewTopicListAdapter extends RecyclerView.Adapter {

    private List<NewTopicListBean.DataBean> topics = new ArrayList<>();
    private Context context;
    /**
     * Only the value "1" is checked; any other value, including null, selects the open-detail
     * behaviour.
     */
    private String from;

    public NewTopicListAdapter(Context context, String from) {
        this.context = context;
        this.from = from;
    }

    /**
     * Appends to the current topics; a null list is ignored with no redraw.
     */
    public void addTopics(List<NewTopicListBean.DataBean> topics) {
        if (topics != null) {
            this.topics.addAll(topics);
            this.notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        if (topics == null)
            return 0;
        return topics.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final NewTopicListBean.DataBean topic = topics.get(position);


        ImageLoader2.getInstance().displayRoundedImage(context, topic.getThumb(), itemViewHolder.mTopicIv, 6.0F);
        itemViewHolder.mTopicTitleTv.setText(topic.getTitle());
        itemViewHolder.mTopicDescribeTv.setText(topic.getDesc());
        // The count is concatenated straight into the label, so 12 gives 有12人参与.
        itemViewHolder.mTopicNumberTv.setText("有" + topic.getParticipate() + "人参与");

        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In picker mode the context must be a NewTopicListActivity, since it is cast to
                // one; the result is set before finishing so the caller receives TopicID and
                // TopicName.
                if ("1".equals(from)) {
                    if (topic != null) {
                        ((NewTopicListActivity) context).setResult(Activity.RESULT_OK, new Intent().putExtra("TopicID", topic.getTopicId()).putExtra("TopicName", topic.getTitle()));
                        // Finishes through the activity manager by class, then calls OpenRight on
                        // the same activity.
                        ActivityUtils.getManager().finishActivity(NewTopicListActivity.class);
                        ((NewTopicListActivity) context).OpenRight();
                    }
                } else {
                    // The context is cast to Activity for ActivityNavigator, so this branch also
                    // needs an Activity context.
                    Intent intent = new Intent(context, NewTopicDetailActivity.class);
                    intent.putExtra("TopicID", topic.getTopicId());
                    intent.putExtra("title", topic.getTitle());
                    ActivityNavigator.startActivity((Activity) context, intent);
                }

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_item, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        return itemViewHolder;
    }


    /**
     * Holder for one topic_item row; ButterKnife binds its views in the constructor.
     */
    protected class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.topic_iv)
        ImageView mTopicIv;
        @BindView(R.id.topic_title_tv)
        TextView mTopicTitleTv;
        @BindView(R.id.topic_describe_tv)
        TextView mTopicDescribeTv;
        @BindView(R.id.topic_number_tv)
        TextView mTopicNumberTv;


        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

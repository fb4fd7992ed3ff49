/*
 * Lists topics for selection and returns the chosen one to the calling screen. addTopics appends
 * entries and refreshes. Each bind loads a rounded thumbnail and sets title and description. It
 * also installs a click listener that sets the result intent with the topic id and title, then
 * finishes the selection activity. The context passed in is used both for image loading and as the
 * activity that receives the result.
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
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.circle.activity.TopicSelectActivity;
import meldaria.aye_aye_paste_android.circle.bean.NewTopicListBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicSelectAdapter extends RecyclerView.Adapter {

	private List<NewTopicListBean.DataBean> topics = new ArrayList<>();
	private Context context;

	/**
	 * The context must be a TopicSelectActivity, since clicks cast it to that class; any other
	 * context fails with ClassCastException on the first click.
	 */
	public TopicSelectAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Null lists are ignored; otherwise the entries are appended after existing ones and the whole
	 * list redraws.
	 */
	public void addTopics(List<NewTopicListBean.DataBean> list) {
		if (list != null) {
			topics.addAll(list);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getItemCount() {
		return topics == null ? 0 : topics.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ItemViewHolder item = (ItemViewHolder) holder;
		NewTopicListBean.DataBean dataBean = topics.get(position);
		// thumbnail with 6.0 corner radius
		ImageLoader2.getInstance().loadRoundImage(context, dataBean.getThumb(), item.mTopicIv, 6.0F);
		item.mTopicTitleTv.setText(dataBean.getTitle());
		item.mTopicDescribeTv.setText(dataBean.getDesc());

		// A new listener is set on every bind so a recycled row reports the topic at its current
		// position, not the one it held before.
		item.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dataBean != null) {
					((TopicSelectActivity) context).setResult(Activity.RESULT_OK,
							new Intent().putExtra("TopicID", dataBean.getTopicId()).putExtra("TopicName", dataBean.getTitle()));
					ActivityUtils.getManager().finishActivity(TopicSelectActivity.class);
					((TopicSelectActivity) context).OpenRight();
				}
			}
		});
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.topicselect_item, parent, false);
		return new ItemViewHolder(view);
	}

	protected class ItemViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.topic_iv)
		ImageView mTopicIv;
		@BindView(R.id.topic_title_tv)
		TextView mTopicTitleTv;
		@BindView(R.id.topic_describe_tv)
		TextView mTopicDescribeTv;

		public ItemViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}

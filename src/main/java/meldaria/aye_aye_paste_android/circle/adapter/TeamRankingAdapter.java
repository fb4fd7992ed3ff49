/*
 * Shows a group ranking list in a RecyclerView, alternating two row layouts by position. addRanks
 * appends entries and triggers a full refresh, and getItemViewType picks the layout.
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder routes to a per-type bind
 * method. That method fills rank number, medal image, nickname, sign-in total and ratio from the
 * same list. Holders get their view fields from ButterKnife when created.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.circle.bean.GroupRankingBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class TeamRankingAdapter extends RecyclerView.Adapter {

	private static final int VIEW_TYPE_1 = 1;
	private static final int VIEW_TYPE_2 = 2;
	/**
	 * Backing list shared by every callback; positions index straight into it, and in the shown
	 * code it changes only through addRanks.
	 */
	private List<GroupRankingBean.DataBean.RanksBean> ranks = new ArrayList<>();

	/**
	 * Appends rather than replaces, so repeated calls accumulate entries; a null list is ignored
	 * and causes no refresh.
	 */
	public void addRanks(List<GroupRankingBean.DataBean.RanksBean> list) {
		if (list != null) {
			ranks.addAll(list);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getItemCount() {
		return ranks == null ? 0 : ranks.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Even positions use type 1 and odd ones type 2: position 0 gives 0 % 2 = 0, so type 1;
		// position 3 gives 1, so type 2.
		return position % 2 != 1 ? VIEW_TYPE_1 : VIEW_TYPE_2;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Re-derives the type from position, so the cast in each bind method matches the holder
		// created for that same type.
		if (getItemViewType(position) == VIEW_TYPE_1) {
			bindType1Item(holder, position);
		} else {
			bindType2Item(holder, position);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == VIEW_TYPE_1) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.teamranking_itemtype1, parent, false);
			return new ItemType1ViewHolder(view);
		} else {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.teamranking_itemtype2, parent, false);
			return new ItemType2ViewHolder(view);
		}
	}

	private void bindType1Item(RecyclerView.ViewHolder holder, int position) {
		ItemType1ViewHolder item = (ItemType1ViewHolder) holder;
		GroupRankingBean.DataBean.RanksBean ranksBean = ranks.get(position);

		item.mType1RankingTv.setText(String.valueOf(ranksBean.getRank()));
		// Ranks 1 to 3 get a medal drawable. Resource 0 clears the image for any other rank, so a
		// recycled holder does not keep the medal of the row it showed before.
		if (ranksBean.getRank() == 1) {
			item.mType1RankingIv.setImageResource(R.drawable.group_first);
		} else if (ranksBean.getRank() == 2) {
			item.mType1RankingIv.setImageResource(R.drawable.group_second);
		} else if (ranksBean.getRank() == 3) {
			item.mType1RankingIv.setImageResource(R.drawable.group_thirdly);
		} else {
			item.mType1RankingIv.setImageResource(0);
		}
		item.mType1NameTv.setText(ranksBean.getNickName());
		item.mType1SignTv.setText(String.valueOf(ranksBean.getSignInTotal()));
		item.mType1RateTv.setText(ranksBean.getRatio());
	}

	private void bindType2Item(RecyclerView.ViewHolder holder, int position) {
		ItemType2ViewHolder item = (ItemType2ViewHolder) holder;
		GroupRankingBean.DataBean.RanksBean ranksBean = ranks.get(position);

		item.mType2RankingTv.setText(String.valueOf(ranksBean.getRank()));
		// Same medal rule as the type 1 rows, applied to this holder's image view, including
		// clearing it for ranks above 3.
		if (ranksBean.getRank() == 1) {
			item.mType1RankingIv.setImageResource(R.drawable.group_first);
		} else if (ranksBean.getRank() == 2) {
			item.mType1RankingIv.setImageResource(R.drawable.group_second);
		} else if (ranksBean.getRank() == 3) {
			item.mType1RankingIv.setImageResource(R.drawable.group_thirdly);
		} else {
			item.mType1RankingIv.setImageResource(0);
		}
		item.mType2NameTv.setText(ranksBean.getNickName());
		item.mType2SignTv.setText(String.valueOf(ranksBean.getSignInTotal()));
		item.mType2RateTv.setText(ranksBean.getRatio());
	}

	/**
	 * Views of the even-position layout, assigned by ButterKnife.bind in the constructor from the
	 * inflated row.
	 */
	protected class ItemType1ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.type1_ranking_tv)
		TextView mType1RankingTv;
		@BindView(R.id.type1_name_tv)
		TextView mType1NameTv;
		@BindView(R.id.type1_sign_tv)
		TextView mType1SignTv;
		@BindView(R.id.type1_rate_tv)
		TextView mType1RateTv;
		@BindView(R.id.type1_ranking_iv)
		ImageView mType1RankingIv;

		public ItemType1ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	protected class ItemType2ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.type2_ranking_tv)
		TextView mType2RankingTv;
		@BindView(R.id.type2_name_tv)
		TextView mType2NameTv;
		@BindView(R.id.type2_sign_tv)
		TextView mType2SignTv;
		@BindView(R.id.type2_rate_tv)
		TextView mType2RateTv;
		@BindView(R.id.type1_ranking_iv)
		ImageView mType1RankingIv;

		public ItemType2ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}

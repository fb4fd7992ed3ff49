/*
 * Displays evaluation records in a list, one row per EvaluationBean, showing the reviewer, time,
 * five scored ratings with labels, an expandable area with text and a photo grid, and any appended
 * evaluation. The row layout item_evaluation_list is given to BaseQuickAdapter; each ViewHolder
 * binds its views in its constructor, and convert hands each bean to fillData. The expanded state
 * lives in the bean's isExpanded flag, not in the holder, so fillData restores it whenever a
 * recycled holder is rebound and toggleExpanded flips it on click.
 */
package meldaria.aye_aye_paste_android.evaluation.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;
import meldaria.aye_aye_paste_android.evaluation.bean.EvaluationBean;
import meldaria.aye_aye_paste_android.evaluation.widget.EvaluationRatingView;
import meldaria.aye_aye_paste_android.evaluation.widget.SpaceItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import util.NickNameUtils;

public class EvaluationListAdapter extends BaseQuickAdapter<EvaluationBean, EvaluationListAdapter.ViewHolder> {

    public EvaluationListAdapter() {
        super(R.layout.item_evaluation_list);
    }

    @Override
    protected void convert(ViewHolder helper, EvaluationBean item) {
        // All row rendering is delegated to the holder, so the same fillData code serves every
        // bind.
        helper.fillData(item);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_user_header)
        CircularImageView headerView;
        @BindView(R.id.tv_user_name)
        TextView userName;
        @BindView(R.id.tv_time)
        TextView timeView;
        @BindView(R.id.tv_tag)
        TextView tagView;
        @BindView(R.id.rating_service_score)
        EvaluationRatingView ratingServiceScore;
        @BindView(R.id.rating_clerk_score)
        EvaluationRatingView ratingClerkScore;
        @BindView(R.id.rating_store_score)
        EvaluationRatingView ratingStoreScore;
        @BindView(R.id.rating_process_score)
        EvaluationRatingView ratingProcessScore;
        @BindView(R.id.rating_feel_score)
        EvaluationRatingView ratingFeelScore;
        @BindView(R.id.tv_evaluation_content)
        TextView contentView;
        @BindView(R.id.ll_append_evaluation)
        LinearLayout appendContentGroup;
        @BindView(R.id.tv_append_evaluation)
        TextView appendContentView;
        @BindView(R.id.rv_evaluation_image)
        RecyclerView photoListView;
        @BindView(R.id.expandable_layout)
        LinearLayout expandableLayout;
        @BindView(R.id.ll_expand_toggle)
        LinearLayout toggleLayout;
        @BindView(R.id.tv_toggle_text)
        TextView toggleText;
        @BindView(R.id.iv_toggle_arrow)
        ImageView toggleArrow;

        /**
         * Binding here, once per holder, makes every view field available before any fillData
         * call.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Runs on a toggle click: flips the bean's flag, then updates label, arrow and area
         * visibility to match. The arrow turns over 300 ms to 180 degrees when expanded and back
         * to 0 when collapsed.
         */
        private void toggleExpanded(EvaluationBean evaluationBean, View view) {
            evaluationBean.isExpanded = !evaluationBean.isExpanded;
            toggleText.setText(evaluationBean.isExpanded ? "收起" : "展开");
            toggleArrow.animate()
                    .rotation(evaluationBean.isExpanded ? 180 : 0)
                    .setDuration(300)
                    .start();

            if (evaluationBean.isExpanded) {
                expandableLayout.setVisibility(View.VISIBLE);
            } else {
                expandableLayout.setVisibility(View.GONE);
            }
        }

        public void fillData(EvaluationBean item) {
            // A null bean hides the whole row and skips all filling below.
            if (item == null) {
                this.itemView.setVisibility(View.GONE);
                return;
            }
            this.userName.setText(NickNameUtils.format(item.nickName));
            this.timeView.setText(item.gmtCreate);
            // The tag shows only when isSelected is exactly 1; any other value hides it.
            this.tagView.setVisibility(item.isSelected == 1 ? View.VISIBLE : View.GONE);
            this.ratingServiceScore.setRating(item.serviceScore);
            this.ratingServiceScore.setTagText(item.getServiceLabelString());
            this.ratingClerkScore.setRating(item.clerkScore);
            this.ratingClerkScore.setTagText(item.getClerkLabelString());
            this.ratingStoreScore.setRating(item.storeScore);
            this.ratingStoreScore.setTagText(item.getStoreLabelString());
            this.ratingProcessScore.setRating(item.processScore);
            this.ratingProcessScore.setTagText(item.getProcessLabelString());
            this.ratingFeelScore.setRating(item.feelScore);
            this.ratingFeelScore.setTagText(item.getFeelLabelString());

            // Check if we have content in expandable area
            boolean hasContent = !TextUtils.isEmpty(item.content);
            boolean hasPhotos = item.photoList != null && !item.photoList.isEmpty();
            // The toggle and the expandable area are needed only when there is text or at least
            // one photo; with neither, e.g. empty content and a null photo list, both are hidden.
            boolean hasExpandableContent = hasContent || hasPhotos;

            if (!hasExpandableContent) {
                toggleLayout.setVisibility(View.GONE);
                expandableLayout.setVisibility(View.GONE);
            } else {
                // The area's visibility is taken from the bean rather than kept from the previous
                // bind, since the holder may be reused for another record.
                toggleLayout.setVisibility(View.VISIBLE);
                // Set initial expanded state
                expandableLayout.setVisibility(item.isExpanded ? View.VISIBLE : View.GONE);

                // Fill content
                if (hasContent) {
                    contentView.setVisibility(View.VISIBLE);
                    contentView.setText(item.content);
                } else {
                    contentView.setVisibility(View.GONE);
                }

                // Fill photos
                if (hasPhotos) {
                    photoListView.setVisibility(View.VISIBLE);
                    // A recycled holder keeps its decorations, so this check stops spacing from
                    // being added again on every bind.
                    if (photoListView.getItemDecorationCount() == 0) {
                        photoListView.addItemDecoration(new SpaceItemDecoration(3, 15));
                    }
                    // Three-column grid; layout manager and adapter are replaced on each bind so
                    // the grid shows only this bean's photos.
                    photoListView.setLayoutManager(new GridLayoutManager(photoListView.getContext(), 3));
                    EvaluationPhotoAdapter photoAdapter = new EvaluationPhotoAdapter(itemView.getContext(), item.photoList);
                    photoListView.setAdapter(photoAdapter);
                } else {
                    photoListView.setVisibility(View.GONE);
                }

                // Toggle button click
                toggleLayout.setOnClickListener(v -> toggleExpanded(item, v));
                // The listener just set is replaced on each bind so it always captures the current
                // bean; label and arrow here match that bean's stored state.
                toggleText.setText(item.isExpanded ? "收起" : "展开");
                // Set directly, without the animation used in toggleExpanded, so rebinding a row
                // does not play the turn.
                toggleArrow.setRotation(item.isExpanded ? 180 : 0);
            }

            // Append evaluation (always visible if exists)
            if (!TextUtils.isEmpty(item.appendContent)) {
                appendContentGroup.setVisibility(View.VISIBLE);
                appendContentView.setText(item.appendContent);
            } else {
                appendContentGroup.setVisibility(View.GONE);
            }

        }
    }

}

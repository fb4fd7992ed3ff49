/*
 * Binds the seventeen views of one evaluation list row into the fields of
 * EvaluationListAdapter.ViewHolder, looking each up by id under the row's root view, and nulls
 * them all in unbind. The ViewHolder constructor triggers this binding through
 * ButterKnife.bind(this, view), so every field is set before fillData first runs. Each lookup is
 * required: a missing id or a view of another type raises an exception naming the field, so the
 * row layout must contain all seventeen views.
 */
package meldaria.aye_aye_paste_android.evaluation.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;
import meldaria.aye_aye_paste_android.evaluation.widget.EvaluationRatingView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class EvaluationListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; set to null by unbind so a second unbind is detected.
     */
    private EvaluationListAdapter.ViewHolder target;

    @UiThread
    public EvaluationListAdapter$ViewHolder_ViewBinding(EvaluationListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.headerView = Utils.findRequiredViewAsType(source, R.id.tv_user_header, "field 'headerView'", CircularImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userName'", TextView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeView'", TextView.class);
        target.tagView = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tagView'", TextView.class);
        // The five rating rows are bound in this order, which differs from the field declaration
        // order in the holder; each id still maps to its matching field.
        target.ratingClerkScore = Utils.findRequiredViewAsType(source, R.id.rating_clerk_score, "field 'ratingClerkScore'", EvaluationRatingView.class);
        target.ratingServiceScore = Utils.findRequiredViewAsType(source, R.id.rating_service_score, "field 'ratingServiceScore'", EvaluationRatingView.class);
        target.ratingStoreScore = Utils.findRequiredViewAsType(source, R.id.rating_store_score, "field 'ratingStoreScore'", EvaluationRatingView.class);
        target.ratingProcessScore = Utils.findRequiredViewAsType(source, R.id.rating_process_score, "field 'ratingProcessScore'", EvaluationRatingView.class);
        target.ratingFeelScore = Utils.findRequiredViewAsType(source, R.id.rating_feel_score, "field 'ratingFeelScore'", EvaluationRatingView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_content, "field 'contentView'", TextView.class);
        target.appendContentGroup = Utils.findRequiredViewAsType(source, R.id.ll_append_evaluation, "field 'appendContentGroup'", LinearLayout.class);
        target.appendContentView = Utils.findRequiredViewAsType(source, R.id.tv_append_evaluation, "field 'appendContentView'", TextView.class);
        // Photo grid inside the expandable area; fillData gives it a layout manager and adapter on
        // each bind.
        target.photoListView = Utils.findRequiredViewAsType(source, R.id.rv_evaluation_image, "field 'photoListView'", RecyclerView.class);
        target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'expandableLayout'", LinearLayout.class);
        // The clickable toggle row plus the label and arrow that fillData and toggleExpanded
        // update together.
        target.toggleLayout = Utils.findRequiredViewAsType(source, R.id.ll_expand_toggle, "field 'toggleLayout'", LinearLayout.class);
        target.toggleText = Utils.findRequiredViewAsType(source, R.id.tv_toggle_text, "field 'toggleText'", TextView.class);
        target.toggleArrow = Utils.findRequiredViewAsType(source, R.id.iv_toggle_arrow, "field 'toggleArrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluationListAdapter.ViewHolder target = this.target;
        // Throws if this binding was already cleared, so unbind must be called at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the holder's references are dropped; the views themselves are not changed.
        target.headerView = null;
        target.userName = null;
        target.timeView = null;
        target.tagView = null;
        target.ratingClerkScore = null;
        target.ratingServiceScore = null;
        target.ratingStoreScore = null;
        target.ratingProcessScore = null;
        target.ratingFeelScore = null;
        target.contentView = null;
        target.appendContentGroup = null;
        target.appendContentView = null;
        target.photoListView = null;
        target.expandableLayout = null;
        target.toggleLayout = null;
        target.toggleText = null;
        target.toggleArrow = null;
    }
}

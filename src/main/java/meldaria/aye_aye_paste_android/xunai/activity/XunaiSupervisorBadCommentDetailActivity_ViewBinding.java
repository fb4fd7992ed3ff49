/*
 * Connects each view field of XunaiSupervisorBadCommentDetailActivity to its view in the layout,
 * and later clears those fields again. The constructor looks up every id under a source view with
 * ButterKnife's Utils helpers and assigns the matching field; unbind sets the same fields back to
 * null. ButterKnife.bind(this) in the activity's initView reaches this class, so the fields are
 * filled before initData and bindDetail use them. One instance clears its target once; a second
 * unbind throws.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.evaluation.widget.BadCommentRatingItemView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

/**
 * Unbinder lets whoever holds the binding release the activity's view fields through unbind.
 */
public class XunaiSupervisorBadCommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are set; kept until unbind clears it, and its null state marks the
   * binding as already released.
   */
  private XunaiSupervisorBadCommentDetailActivity target;

  /**
   * Binding from the activity alone searches its window's decor view, which contains the content
   * layout set by setContentView.
   */
  @UiThread
  public XunaiSupervisorBadCommentDetailActivity_ViewBinding(
      XunaiSupervisorBadCommentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required: a missing id makes Utils throw, and the quoted field
   * description goes into that error. A layout lacking one of these ids therefore fails at bind
   * time rather than with a later null.
   */
  @UiThread
  public XunaiSupervisorBadCommentDetailActivity_ViewBinding(
      XunaiSupervisorBadCommentDetailActivity target, View source) {
    this.target = target;

    // The AsType lookups also cast the found view to the given class, so a layout view of another
    // type fails here too.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
    target.badCommentRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'badCommentRootView'", ViewGroup.class);
    // Fields declared as plain View need no cast, so these use findRequiredView without a type.
    target.badCommentPending = Utils.findRequiredView(source, R.id.ll_bad_comment_pending, "field 'badCommentPending'");
    target.badCommentCompleted = Utils.findRequiredView(source, R.id.ll_bad_comment_completed, "field 'badCommentCompleted'");
    target.badCommentClerkScore = Utils.findRequiredView(source, R.id.ll_bad_comment_clerk_score, "field 'badCommentClerkScore'");
    target.badCommentClerkScoreText = Utils.findRequiredViewAsType(source, R.id.tv_bad_comment_clerk_score, "field 'badCommentClerkScoreText'", TextView.class);
    target.badCommentServiceScore = Utils.findRequiredView(source, R.id.ll_bad_comment_service_score, "field 'badCommentServiceScore'");
    target.badCommentServiceScoreText = Utils.findRequiredViewAsType(source, R.id.tv_bad_comment_service_score, "field 'badCommentServiceScoreText'", TextView.class);
    target.badCommentStoreScore = Utils.findRequiredView(source, R.id.ll_bad_comment_store_score, "field 'badCommentStoreScore'");
    target.badCommentStoreScoreText = Utils.findRequiredViewAsType(source, R.id.tv_bad_comment_store_score, "field 'badCommentStoreScoreText'", TextView.class);
    target.badCommentProcessScore = Utils.findRequiredView(source, R.id.ll_bad_comment_process_score, "field 'badCommentProcessScore'");
    target.badCommentProcessScoreText = Utils.findRequiredViewAsType(source, R.id.tv_bad_comment_process_score, "field 'badCommentProcessScoreText'", TextView.class);
    target.badCommentFeelScore = Utils.findRequiredView(source, R.id.ll_bad_comment_feel_score, "field 'badCommentFeelScore'");
    target.badCommentFeelScoreText = Utils.findRequiredViewAsType(source, R.id.tv_bad_comment_feel_score, "field 'badCommentFeelScoreText'", TextView.class);
    // tv_store_address feeds badCommentStoreName; the id passed here alone decides which view a
    // field gets, whatever the names suggest.
    target.badCommentStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'badCommentStoreName'", TextView.class);
    target.badCommentCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'badCommentCustomerName'", TextView.class);
    target.badCommentCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_client_phone, "field 'badCommentCustomerPhone'", TextView.class);
    target.badCommentCopyPhone = Utils.findRequiredViewAsType(source, R.id.tv_copy_phone, "field 'badCommentCopyPhone'", TextView.class);
    target.badCommentOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'badCommentOrderNumber'", TextView.class);
    target.badCommentItemsNameText = Utils.findRequiredViewAsType(source, R.id.tv_service_item_title, "field 'badCommentItemsNameText'", TextView.class);
    target.badCommentItemsDescText = Utils.findRequiredViewAsType(source, R.id.tv_service_item_desc, "field 'badCommentItemsDescText'", TextView.class);
    target.badCommentItemsTimeText = Utils.findRequiredViewAsType(source, R.id.tv_service_item_time, "field 'badCommentItemsTimeText'", TextView.class);
    target.badCommentClerkImage = Utils.findRequiredViewAsType(source, R.id.iv_clerk_item_image, "field 'badCommentClerkImage'", ImageView.class);
    target.badCommentTechnicianName = Utils.findRequiredViewAsType(source, R.id.tv_clerk_item_name, "field 'badCommentTechnicianName'", TextView.class);
    target.badCommentTechnicianLevel = Utils.findRequiredViewAsType(source, R.id.tv_clerk_item_level, "field 'badCommentTechnicianLevel'", TextView.class);
    target.badCommentClerkBookedCount = Utils.findRequiredViewAsType(source, R.id.tv_clerk_item_booked_count, "field 'badCommentClerkBookedCount'", TextView.class);
    target.badCommentServiceRating = Utils.findRequiredViewAsType(source, R.id.rating_item_service, "field 'badCommentServiceRating'", BadCommentRatingItemView.class);
    target.badCommentClerkRating = Utils.findRequiredViewAsType(source, R.id.rating_item_clerk, "field 'badCommentClerkRating'", BadCommentRatingItemView.class);
    target.badCommentStoreRating = Utils.findRequiredViewAsType(source, R.id.rating_item_store, "field 'badCommentStoreRating'", BadCommentRatingItemView.class);
    target.badCommentProcessRating = Utils.findRequiredViewAsType(source, R.id.rating_item_process, "field 'badCommentProcessRating'", BadCommentRatingItemView.class);
    target.badCommentFeelRating = Utils.findRequiredViewAsType(source, R.id.rating_item_feel, "field 'badCommentFeelRating'", BadCommentRatingItemView.class);
    target.badCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_bad_comment_content, "field 'badCommentContent'", TextView.class);
    // RecyclerView type is needed because initView sets a layout manager, item decoration and
    // adapter on this view.
    target.badCommentImageList = Utils.findRequiredViewAsType(source, R.id.rv_bad_comment_image, "field 'badCommentImageList'", RecyclerView.class);
    target.badCommentCallPhone = Utils.findRequiredViewAsType(source, R.id.btn_call_phone, "field 'badCommentCallPhone'", TextView.class);
    target.badCommentCheckOrHandle = Utils.findRequiredViewAsType(source, R.id.btn_check_bad_comment, "field 'badCommentCheckOrHandle'", TextView.class);
    // ll_service_item is taken as a ViewGroup; its click opens the order detail in the activity.
    target.badCommentServiceItemBlock = Utils.findRequiredViewAsType(source, R.id.ll_service_item, "field 'badCommentServiceItemBlock'", ViewGroup.class);
  }

  /**
   * CallSuper requires any overriding subclass to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    XunaiSupervisorBadCommentDetailActivity target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    // Every field assigned in the constructor is set back to null here, so the activity keeps no
    // references to the views. Both lists must stay in step when a field is added or removed.
    target.topTitle = null;
    target.badCommentRootView = null;
    target.badCommentPending = null;
    target.badCommentCompleted = null;
    target.badCommentClerkScore = null;
    target.badCommentClerkScoreText = null;
    target.badCommentServiceScore = null;
    target.badCommentServiceScoreText = null;
    target.badCommentStoreScore = null;
    target.badCommentStoreScoreText = null;
    target.badCommentProcessScore = null;
    target.badCommentProcessScoreText = null;
    target.badCommentFeelScore = null;
    target.badCommentFeelScoreText = null;
    target.badCommentStoreName = null;
    target.badCommentCustomerName = null;
    target.badCommentCustomerPhone = null;
    target.badCommentCopyPhone = null;
    target.badCommentOrderNumber = null;
    target.badCommentItemsNameText = null;
    target.badCommentItemsDescText = null;
    target.badCommentItemsTimeText = null;
    target.badCommentClerkImage = null;
    target.badCommentTechnicianName = null;
    target.badCommentTechnicianLevel = null;
    target.badCommentClerkBookedCount = null;
    target.badCommentServiceRating = null;
    target.badCommentClerkRating = null;
    target.badCommentStoreRating = null;
    target.badCommentProcessRating = null;
    target.badCommentFeelRating = null;
    target.badCommentContent = null;
    target.badCommentImageList = null;
    target.badCommentCallPhone = null;
    target.badCommentCheckOrHandle = null;
    // Last of the fields; after this the activity's view fields are all null, and any click
    // handler or bind that still runs would find no views.
    target.badCommentServiceItemBlock = null;
  }
}

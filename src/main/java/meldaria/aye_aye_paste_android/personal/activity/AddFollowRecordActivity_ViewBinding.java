/*
 * Binds the views of an add-follow-record screen into the activity's fields and sends clicks on
 * the back image and the confirm text to the activity's single onClick handler. The constructor
 * looks up each id under the given root view and casts it to the field's type. It also keeps the
 * two clickable views so their listeners can be removed later. unbind must be called once; it
 * clears the activity's fields and both listeners, and a second call throws.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AddFollowRecordActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, so it also marks whether
   * unbinding has already happened.
   */
  private AddFollowRecordActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on this view.
   */
  private View viewAafrBackIv;

  private View viewAafrConfirmTv;

  @UiThread
  public AddFollowRecordActivity_ViewBinding(AddFollowRecordActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFollowRecordActivity_ViewBinding(final AddFollowRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mAcdTitleRl = Utils.findRequiredViewAsType(source, R.id.acd_title_rl, "field 'mAcdTitleRl'", RelativeLayout.class);
    // Fetched as a plain View first because this view is both a field and a click source; the
    // description names both uses in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.aafr_back_iv, "field 'mAafrBackIv' and method 'onClick'");
    target.mAafrBackIv = Utils.castView(view, R.id.aafr_back_iv, "field 'mAafrBackIv'", ImageView.class);
    viewAafrBackIv = view;
    // The debouncing listener drops repeat taps that arrive before clicks are re-enabled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAafrTitleTv = Utils.findRequiredViewAsType(source, R.id.aafr_title_tv, "field 'mAafrTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aafr_confirm_tv, "field 'mAafrConfirmTv' and method 'onClick'");
    target.mAafrConfirmTv = Utils.castView(view, R.id.aafr_confirm_tv, "field 'mAafrConfirmTv'", TextView.class);
    viewAafrConfirmTv = view;
    // Shares onClick with the back button; the handler tells the two apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAafrViewLine = Utils.findRequiredViewAsType(source, R.id.aafr_view_line, "field 'mAafrViewLine'", View.class);
    target.mAafrNameTv = Utils.findRequiredViewAsType(source, R.id.aafr_name_tv, "field 'mAafrNameTv'", TextView.class);
    target.mAafrContentEt = Utils.findRequiredViewAsType(source, R.id.aafr_content_et, "field 'mAafrContentEt'", EditText.class);
    target.mAafrFl = Utils.findRequiredViewAsType(source, R.id.aafr_fl, "field 'mAafrFl'", FrameLayout.class);
    target.mAafrContentCountTv = Utils.findRequiredViewAsType(source, R.id.aafr_content_count_tv, "field 'mAafrContentCountTv'", TextView.class);
    target.mAafrLav = Utils.findRequiredViewAsType(source, R.id.aafr_lav, "field 'mAafrLav'", LottieAnimationView.class);
    target.mAafrStatusTv = Utils.findRequiredViewAsType(source, R.id.aafr_status_tv, "field 'mAafrStatusTv'", TextView.class);
    target.mAafrAnimFl = Utils.findRequiredViewAsType(source, R.id.aafr_anim_fl, "field 'mAafrAnimFl'", FrameLayout.class);
    target.mAafrBgIv = Utils.findRequiredViewAsType(source, R.id.aafr_bg_iv, "field 'mAafrBgIv'", ImageView.class);
    target.mAafrTipTv = Utils.findRequiredViewAsType(source, R.id.aafr_tip_tv, "field 'mAafrTipTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFollowRecordActivity target = this.target;
    // Checking the target before clearing it makes unbind usable once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAcdTitleRl = null;
    target.mAafrBackIv = null;
    target.mAafrTitleTv = null;
    target.mAafrConfirmTv = null;
    target.mAafrViewLine = null;
    target.mAafrNameTv = null;
    target.mAafrContentEt = null;
    target.mAafrFl = null;
    target.mAafrContentCountTv = null;
    target.mAafrLav = null;
    target.mAafrStatusTv = null;
    target.mAafrAnimFl = null;
    target.mAafrBgIv = null;
    target.mAafrTipTv = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    viewAafrBackIv.setOnClickListener(null);
    viewAafrBackIv = null;
    viewAafrConfirmTv.setOnClickListener(null);
    viewAafrConfirmTv = null;
  }
}

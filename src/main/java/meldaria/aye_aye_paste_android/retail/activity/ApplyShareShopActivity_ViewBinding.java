/*
 * Connects ApplyShareShopActivity to its layout. The constructor looks up each required view in
 * source and fills the target's three view fields. Clicks on the explanation text, the back icon
 * and the apply button go through debouncing listeners to target.onClick. The clickable views are
 * kept so that unbind can remove their listeners and null every reference, and unbind may run only
 * once.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ApplyShareShopActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and a null value here means the bindings were already released.
   */
  private ApplyShareShopActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View vidExplainView;

  private View backTitleView;

  private View applyView;

  @UiThread
  public ApplyShareShopActivity_ViewBinding(ApplyShareShopActivity target) {
    // This searches the whole window's decor view, so the activity's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyShareShopActivity_ViewBinding(final ApplyShareShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // description string names the field in that error.
    target.mAassShareCodeEt = Utils.findRequiredViewAsType(source, R.id.aass_share_code_et, "field 'mAassShareCodeEt'", EditText.class);
    target.mApplyLl = Utils.findRequiredViewAsType(source, R.id.apply_ll, "field 'mApplyLl'", LinearLayout.class);
    // One lookup serves both the field and the click handler, so the view is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.vid_explain_tv, "field 'mVidExplainTv' and method 'onClick'");
    target.mVidExplainTv = Utils.castView(view, R.id.vid_explain_tv, "field 'mVidExplainTv'", TextView.class);
    vidExplainView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while the previous one is
    // still being handled, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back icon has no field, so only its click listener is set.
    view = Utils.findRequiredView(source, R.id.back_title_iv, "method 'onClick'");
    backTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aass_apply_tv, "method 'onClick'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyShareShopActivity target = this.target;
    // A second call fails here rather than clearing references that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAassShareCodeEt = null;
    target.mApplyLl = null;
    target.mVidExplainTv = null;

    // Removing the listeners drops the anonymous listeners' references to the old target.
    vidExplainView.setOnClickListener(null);
    vidExplainView = null;
    backTitleView.setOnClickListener(null);
    backTitleView = null;
    applyView.setOnClickListener(null);
    applyView = null;
  }
}

/*
 * Connects ProjectDetailActivity's annotated view fields to views found by id, and disconnects
 * them again. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches any root view it is given. unbind may succeed only once: it clears the
 * stored target first, so a second call throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.app.widget.banner.Banner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ProjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; a null value marks the bindings as already cleared.
   */
  private ProjectDetailActivity target;

  @UiThread
  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
    // Delegates to the two-argument constructor with the whole window as the search root, so this
    // must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to be present under source and the view to be of the given
    // class. The quoted field name identifies which binding failed.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mApdBanner = Utils.findRequiredViewAsType(source, R.id.apd_banner, "field 'mApdBanner'", Banner.class);
    target.mApdProjectNameTv = Utils.findRequiredViewAsType(source, R.id.apd_project_name_tv, "field 'mApdProjectNameTv'", TextView.class);
    target.mAasmShareTv = Utils.findRequiredViewAsType(source, R.id.aasm_share_tv, "field 'mAasmShareTv'", TextView.class);
    target.mApdProjectDescribeTv = Utils.findRequiredViewAsType(source, R.id.apd_project_describe_tv, "field 'mApdProjectDescribeTv'", TextView.class);
    target.mApdProjectComboFl = Utils.findRequiredViewAsType(source, R.id.apd_project_combo_fl, "field 'mApdProjectComboFl'", FrameLayout.class);
    target.mApdProjectComboRl = Utils.findRequiredViewAsType(source, R.id.apd_project_combo_rl, "field 'mApdProjectComboRl'", RelativeLayout.class);
    target.mApdRv = Utils.findRequiredViewAsType(source, R.id.apd_rv, "field 'mApdRv'", RecyclerView.class);
    target.mApdStoreNameTv = Utils.findRequiredViewAsType(source, R.id.apd_store_name_tv, "field 'mApdStoreNameTv'", TextView.class);
    target.mApdProjectExplainFl = Utils.findRequiredViewAsType(source, R.id.apd_project_explain_fl, "field 'mApdProjectExplainFl'", FrameLayout.class);
    // This field is a plain View, so it is looked up without a type conversion.
    target.mApdProjectExplainView = Utils.findRequiredView(source, R.id.apd_project_explain_view, "field 'mApdProjectExplainView'");
    target.mApdProjectExplainWv = Utils.findRequiredViewAsType(source, R.id.apd_project_explain_wv, "field 'mApdProjectExplainWv'", WebView.class);
    target.mApdProjectExplainRl = Utils.findRequiredViewAsType(source, R.id.apd_project_explain_rl, "field 'mApdProjectExplainRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the checks and resets
    // below still reach the activity.
    ProjectDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null drops the activity's references to its views once
    // unbinding is done.
    target.mTopTitle = null;
    target.mApdBanner = null;
    target.mApdProjectNameTv = null;
    target.mAasmShareTv = null;
    target.mApdProjectDescribeTv = null;
    target.mApdProjectComboFl = null;
    target.mApdProjectComboRl = null;
    target.mApdRv = null;
    target.mApdStoreNameTv = null;
    target.mApdProjectExplainFl = null;
    target.mApdProjectExplainView = null;
    target.mApdProjectExplainWv = null;
    target.mApdProjectExplainRl = null;
  }
}

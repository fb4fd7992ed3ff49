package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

/**
 * Fills AboutActivity's three view fields from a view tree and clears them again. The one-argument
 * constructor searches the window's decor view. unbind nulls the fields so the activity no longer
 * holds its views.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // Each lookup needs the id to exist with the given type; otherwise it fails with an error that
    // names the field.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAppNameTv = Utils.findRequiredViewAsType(source, R.id.aa_app_name_tv, "field 'mAppNameTv'", TextView.class);
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.aa_version_tv, "field 'mVersionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // Because target is cleared on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mAppNameTv = null;
    target.mVersionTv = null;
  }
}

/*
 * Connects a ProjectSearchLayout to its search field and its search label, then cuts those links
 * again. The constructor looks up both views and stores them in the target's fields. unbind clears
 * the fields and may run only once per binding.
 */
package meldaria.aye_aye_paste_android.retail.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CleanEditText;

public class ProjectSearchLayout_ViewBinding implements Unbinder {
  private ProjectSearchLayout target;

  @UiThread
  public ProjectSearchLayout_ViewBinding(ProjectSearchLayout target) {
    // The layout is its own view tree, so both views are looked up under the target itself.
    this(target, target);
  }

  @UiThread
  public ProjectSearchLayout_ViewBinding(ProjectSearchLayout target, View source) {
    this.target = target;

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", CleanEditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectSearchLayout target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.tvSearch = null;
  }
}

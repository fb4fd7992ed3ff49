/*
 * Fills AddFriendsActivity's three view fields by id and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root. findRequiredViewAsType fails, naming the field in its message, when a view is
 * missing or has the wrong type.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

public class AddFriendsActivity_ViewBinding implements Unbinder {
  private AddFriendsActivity target;

  @UiThread
  public AddFriendsActivity_ViewBinding(AddFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendsActivity_ViewBinding(AddFriendsActivity target, View source) {
    this.target = target;

    target.aaf_topview = Utils.findRequiredViewAsType(source, R.id.aaf_topview, "field 'aaf_topview'", CustomTopView.class);
    target.aaf_search_edit = Utils.findRequiredViewAsType(source, R.id.aaf_search_edit, "field 'aaf_search_edit'", EditText.class);
    target.aaf_search_tv = Utils.findRequiredViewAsType(source, R.id.aaf_search_tv, "field 'aaf_search_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendsActivity target = this.target;
    // A second unbind throws because the first one already nulled target, so unbinding happens
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aaf_topview = null;
    target.aaf_search_edit = null;
    target.aaf_search_tv = null;
  }
}

/*
 * Binds the top bar and the list of ContactListForwardActivity from a root view into its fields,
 * and clears them again on unbind.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.view.View;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ContactListForwardActivity_ViewBinding implements Unbinder {
  private ContactListForwardActivity target;

  @UiThread
  public ContactListForwardActivity_ViewBinding(ContactListForwardActivity target) {
    // Uses the window's decor view as root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactListForwardActivity_ViewBinding(ContactListForwardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.aclf_topview = Utils.findRequiredViewAsType(source, R.id.aclf_topview, "field 'aclf_topview'", CustomTopView.class);
    target.aclf_listview = Utils.findRequiredViewAsType(source, R.id.aclf_listview, "field 'aclf_listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactListForwardActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aclf_topview = null;
    target.aclf_listview = null;
  }
}

/*
 * Fills ContactListActivity's top bar and friend list fields by id, searching the window's decor
 * view by default or a given root, and nulls both fields on unbind.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

public class ContactListActivity_ViewBinding implements Unbinder {
  private ContactListActivity target;

  @UiThread
  public ContactListActivity_ViewBinding(ContactListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactListActivity_ViewBinding(ContactListActivity target, View source) {
    this.target = target;

    target.acl_topview = Utils.findRequiredViewAsType(source, R.id.acl_topview, "field 'acl_topview'", CustomTopView.class);
    target.acl_listview = Utils.findRequiredViewAsType(source, R.id.acl_listview, "field 'acl_listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    this.target = null;

    // After this the activity's view fields are null, so code that uses them must not run
    // afterwards.
    target.acl_topview = null;
    target.acl_listview = null;
  }
}

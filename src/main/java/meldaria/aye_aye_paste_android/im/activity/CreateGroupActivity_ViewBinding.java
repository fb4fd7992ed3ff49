/*
 * Looks up CreateGroupActivity's top bar, its horizontal RecyclerView of selected members and its
 * friend ListView by id, and assigns them to the activity's fields; unbind nulls them again.
 * Lookups search the window's decor view unless a root is passed. A missing or wrongly typed view
 * makes binding fail with the field named in the message.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

public class CreateGroupActivity_ViewBinding implements Unbinder {
  private CreateGroupActivity target;

  @UiThread
  public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGroupActivity_ViewBinding(CreateGroupActivity target, View source) {
    this.target = target;

    target.acg_topview = Utils.findRequiredViewAsType(source, R.id.acg_topview, "field 'acg_topview'", CustomTopView.class);
    target.acg_select_recyview = Utils.findRequiredViewAsType(source, R.id.acg_select_recyview, "field 'acg_select_recyview'", RecyclerView.class);
    target.acg_listview = Utils.findRequiredViewAsType(source, R.id.acg_listview, "field 'acg_listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGroupActivity target = this.target;
    // Unbinding twice throws, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acg_topview = null;
    target.acg_select_recyview = null;
    target.acg_listview = null;
  }
}

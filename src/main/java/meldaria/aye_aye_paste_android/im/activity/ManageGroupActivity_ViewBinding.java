/*
 * ButterKnife binder for ManageGroupActivity that resolves eight required views under a root view
 * into the activity's fields and nulls the same eight fields on unbind. It supports one unbind
 * only; a second throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

public class ManageGroupActivity_ViewBinding implements Unbinder {
  private ManageGroupActivity target;

  @UiThread
  public ManageGroupActivity_ViewBinding(ManageGroupActivity target) {
    // Uses the window's decor view as root, which finds the views only once the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageGroupActivity_ViewBinding(ManageGroupActivity target, View source) {
    this.target = target;

    // Lookup order does not matter, since each id is resolved on its own; any missing id or
    // mismatched class aborts binding with an exception naming the field.
    target.amg_assignment_rela = Utils.findRequiredViewAsType(source, R.id.amg_assignment_rela, "field 'amg_assignment_rela'", RelativeLayout.class);
    target.amg_framelayout = Utils.findRequiredViewAsType(source, R.id.amg_framelayout, "field 'amg_framelayout'", FrameLayout.class);
    target.amg_topview = Utils.findRequiredViewAsType(source, R.id.amg_topview, "field 'amg_topview'", CustomTopView.class);
    target.amg_setgag_rela = Utils.findRequiredViewAsType(source, R.id.amg_setgag_rela, "field 'amg_setgag_rela'", RelativeLayout.class);
    // The CheckBox fields are distinct from the RelativeLayout rows, so both kinds of id must
    // exist in the layout.
    target.amg_allgag_cbox = Utils.findRequiredViewAsType(source, R.id.amg_allgag_cbox, "field 'amg_allgag_cbox'", CheckBox.class);
    target.amg_gaglist_rela = Utils.findRequiredViewAsType(source, R.id.amg_gaglist_rela, "field 'amg_gaglist_rela'", RelativeLayout.class);
    target.amg_group_control_cbox = Utils.findRequiredViewAsType(source, R.id.amg_group_control_cbox, "field 'amg_group_control_cbox'", CheckBox.class);
    target.amg_exit_btn = Utils.findRequiredViewAsType(source, R.id.amg_exit_btn, "field 'amg_exit_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first releases the activity from this binder and marks it as unbound.
    this.target = null;

    target.amg_assignment_rela = null;
    target.amg_framelayout = null;
    target.amg_topview = null;
    target.amg_setgag_rela = null;
    target.amg_allgag_cbox = null;
    target.amg_gaglist_rela = null;
    target.amg_group_control_cbox = null;
    target.amg_exit_btn = null;
  }
}

/*
 * Binds six views of ConversationActivity from a root view into its fields: its layout, top bar,
 * conversation frame, and message menu with its delete and forward texts. The fields are nulled on
 * unbind.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target) {
    // Uses the window's decor view as root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is absent or of another type,
    // so the layout must contain all six ids.
    target.ac_linear = Utils.findRequiredViewAsType(source, R.id.ac_linear, "field 'ac_linear'", LinearLayout.class);
    target.ac_topview = Utils.findRequiredViewAsType(source, R.id.ac_topview, "field 'ac_topview'", CustomTopView.class);
    // The field named conversation here is a FrameLayout bound to R.id.conversation, not a
    // conversation data object.
    target.conversation = Utils.findRequiredViewAsType(source, R.id.conversation, "field 'conversation'", FrameLayout.class);
    target.ac_menu_linear = Utils.findRequiredViewAsType(source, R.id.ac_menu_linear, "field 'ac_menu_linear'", LinearLayout.class);
    target.ac_menu_msg_delete_tv = Utils.findRequiredViewAsType(source, R.id.ac_menu_msg_delete_tv, "field 'ac_menu_msg_delete_tv'", TextView.class);
    target.ac_menu_msg_forward_tv = Utils.findRequiredViewAsType(source, R.id.ac_menu_msg_forward_tv, "field 'ac_menu_msg_forward_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationActivity target = this.target;
    // A repeated unbind throws; target is cleared before the fields, so a second call cannot reach
    // them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbound.
    target.ac_linear = null;
    target.ac_topview = null;
    target.conversation = null;
    target.ac_menu_linear = null;
    target.ac_menu_msg_delete_tv = null;
    target.ac_menu_msg_forward_tv = null;
  }
}

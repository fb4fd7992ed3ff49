/*
 * Finds MessageSetActivity's title bar and notification Switch by ID and stores them in the
 * activity's fields; unbind clears both. A missing or wrongly typed view makes binding fail. A
 * second unbind throws because the target is cleared on the first.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.Switch;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class MessageSetActivity_ViewBinding implements Unbinder {
  private MessageSetActivity target;

  @UiThread
  public MessageSetActivity_ViewBinding(MessageSetActivity target) {
    // Looks up views under the window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSetActivity_ViewBinding(MessageSetActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mNotifySwitch = Utils.findRequiredViewAsType(source, R.id.ams_notify_switch, "field 'mNotifySwitch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mNotifySwitch = null;
  }
}

/*
 * Fills ManagerStoreDialog's two view fields by resource id and clears them on unbind. The
 * one-argument constructor searches the dialog window's decor view. findRequiredViewAsType
 * receives a field description that ButterKnife puts in its error if the view is absent or has the
 * wrong type.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ManagerStoreDialog_ViewBinding implements Unbinder {
  private ManagerStoreDialog target;

  @UiThread
  public ManagerStoreDialog_ViewBinding(ManagerStoreDialog target) {
    // The decor view holds the content set by setContentView, so binding works only after the
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerStoreDialog_ViewBinding(ManagerStoreDialog target, View source) {
    this.target = target;

    target.vid_close = Utils.findRequiredViewAsType(source, R.id.vid_close, "field 'vid_close'", RoundTextView.class);
    target.vid_sure = Utils.findRequiredViewAsType(source, R.id.vid_sure, "field 'vid_sure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerStoreDialog target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vid_close = null;
    target.vid_sure = null;
  }
}

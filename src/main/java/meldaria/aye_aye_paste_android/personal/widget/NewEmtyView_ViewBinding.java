/*
 * Looks up the empty view's image and text children in a source view, stores them in its fields,
 * and clears them again on unbind.
 */
package meldaria.aye_aye_paste_android.personal.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewEmtyView_ViewBinding implements Unbinder {
  private NewEmtyView target;

  @UiThread
  public NewEmtyView_ViewBinding(NewEmtyView target) {
    // Uses the view itself as the root to search.
    this(target, target);
  }

  @UiThread
  public NewEmtyView_ViewBinding(NewEmtyView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.mEmtyIv = Utils.findRequiredViewAsType(source, R.id.mEmtyIv, "field 'mEmtyIv'", ImageView.class);
    target.mEmtyTv = Utils.findRequiredViewAsType(source, R.id.mEmtyTv, "field 'mEmtyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewEmtyView target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmtyIv = null;
    target.mEmtyTv = null;
  }
}

/*
 * Wires the three views of a DynamicViewHolder from an inflated row. The constructor looks up the
 * avatar, name and content views by id and stores them in the holder's fields. Lookup fails if any
 * view is missing or has the wrong type. unbind clears the fields and may run only once.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DynamicAdapter$DynamicViewHolder_ViewBinding implements Unbinder {
  private DynamicAdapter.DynamicViewHolder target;

  @UiThread
  public DynamicAdapter$DynamicViewHolder_ViewBinding(DynamicAdapter.DynamicViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view is not the given type; the quoted field name is used
    // only in that error message.
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", CircularImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicAdapter.DynamicViewHolder target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadImg = null;
    target.mName = null;
    target.mContent = null;
  }
}

/*
 * Connects an ActivityHeaderAdapter.ViewHolder to its views: the constructor looks up the image,
 * status label and title by id in the row view and stores them in the holder's fields, and unbind
 * clears them again.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ActivityHeaderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityHeaderAdapter.ViewHolder target;

  @UiThread
  public ActivityHeaderAdapter$ViewHolder_ViewBinding(ActivityHeaderAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of another type, and the quoted field
    // name appears in that error.
    target.myBigImageView = Utils.findRequiredViewAsType(source, R.id.BigImageView, "field 'myBigImageView'", ImageView.class);
    target.underway = Utils.findRequiredViewAsType(source, R.id.underway, "field 'underway'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHeaderAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBigImageView = null;
    target.underway = null;
    target.titleTextView = null;
  }
}

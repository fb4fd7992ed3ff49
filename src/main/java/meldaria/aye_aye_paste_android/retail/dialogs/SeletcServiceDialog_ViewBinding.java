/*
 * Butter Knife view binding for the service dialog. The constructor looks up each required view in
 * the source view and assigns it to the dialog's package-visible field, and unbind clears those
 * fields again. The one-argument constructor searches the dialog window's decor view, so the
 * content view must already be set or the required lookups fail.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SeletcServiceDialog_ViewBinding implements Unbinder {
  private SeletcServiceDialog target;

  @UiThread
  public SeletcServiceDialog_ViewBinding(SeletcServiceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeletcServiceDialog_ViewBinding(SeletcServiceDialog target, View source) {
    this.target = target;

    target.vid_close = Utils.findRequiredViewAsType(source, R.id.vid_close, "field 'vid_close'", TextView.class);
    target.vid_sure = Utils.findRequiredViewAsType(source, R.id.vid_sure, "field 'vid_sure'", TextView.class);
    target.vid_skip = Utils.findRequiredViewAsType(source, R.id.vid_skip, "field 'vid_skip'", TextView.class);
    target.vid_project_recy = Utils.findRequiredViewAsType(source, R.id.vid_project_recy, "field 'vid_project_recy'", RecyclerView.class);
    target.vidTitleTv = Utils.findRequiredViewAsType(source, R.id.vid_title_tv, "field 'vidTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeletcServiceDialog target = this.target;
    // A binding can be cleared only once; a second unbind finds the target gone and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // holds the dialog.
    this.target = null;

    target.vid_close = null;
    target.vid_sure = null;
    target.vid_skip = null;
    target.vid_project_recy = null;
    target.vidTitleTv = null;
  }
}

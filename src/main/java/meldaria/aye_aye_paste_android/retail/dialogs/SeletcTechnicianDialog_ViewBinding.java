/*
 * Butter Knife view binding for the clerk dialog. It looks up the four required views in the
 * source view, casting each to its declared type, and unbind nulls them again. Without an explicit
 * source, the window's decor view is searched.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SeletcTechnicianDialog_ViewBinding implements Unbinder {
  private SeletcTechnicianDialog target;

  @UiThread
  public SeletcTechnicianDialog_ViewBinding(SeletcTechnicianDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeletcTechnicianDialog_ViewBinding(SeletcTechnicianDialog target, View source) {
    this.target = target;

    // The close control here is an ImageView, unlike the TextView in the other two dialogs, so the
    // layout's view must match that type or binding fails.
    target.vid_close = Utils.findRequiredViewAsType(source, R.id.vid_close, "field 'vid_close'", ImageView.class);
    target.vid_sure = Utils.findRequiredViewAsType(source, R.id.vid_sure, "field 'vid_sure'", TextView.class);
    target.tv_project = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tv_project'", TextView.class);
    target.vid_project_recy = Utils.findRequiredViewAsType(source, R.id.vid_project_recy, "field 'vid_project_recy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeletcTechnicianDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vid_close = null;
    target.vid_sure = null;
    target.tv_project = null;
    target.vid_project_recy = null;
  }
}

/*
 * Butter Knife view binding for the product dialog. The constructor finds each required view in
 * the source view, checks its type and stores it in the dialog's package-visible field, including
 * the search layout and the tab layout. unbind sets those fields back to null. The one-argument
 * form searches the window's decor view, so a missing view or a wrong type fails at bind time.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.widget.ProjectSearchLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SeletcStarProjectDialog_ViewBinding implements Unbinder {
  private SeletcStarProjectDialog target;

  @UiThread
  public SeletcStarProjectDialog_ViewBinding(SeletcStarProjectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeletcStarProjectDialog_ViewBinding(SeletcStarProjectDialog target, View source) {
    this.target = target;

    target.vid_close = Utils.findRequiredViewAsType(source, R.id.vid_close, "field 'vid_close'", TextView.class);
    target.vid_sure = Utils.findRequiredViewAsType(source, R.id.vid_sure, "field 'vid_sure'", TextView.class);
    target.vid_project_recy = Utils.findRequiredViewAsType(source, R.id.vid_project_recy, "field 'vid_project_recy'", RecyclerView.class);
    target.vidTitleTv = Utils.findRequiredViewAsType(source, R.id.vid_title_tv, "field 'vidTitleTv'", TextView.class);
    target.laySearch = Utils.findRequiredViewAsType(source, R.id.lay_search, "field 'laySearch'", ProjectSearchLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeletcStarProjectDialog target = this.target;
    // Bindings can be cleared only once; a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so the binding no longer holds the dialog.
    this.target = null;

    target.vid_close = null;
    target.vid_sure = null;
    target.vid_project_recy = null;
    target.vidTitleTv = null;
    target.laySearch = null;
    target.tabLayout = null;
  }
}

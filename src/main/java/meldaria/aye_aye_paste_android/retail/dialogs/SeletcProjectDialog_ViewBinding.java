/*
 * Connects the view fields of SeletcProjectDialog to its layout by id, using the window's decor
 * view when no source view is given, and nulls them again on unbind. ButterKnife.bind in the
 * dialog's constructor leads here after setContentView.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.widget.ProjectSearchLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SeletcProjectDialog_ViewBinding implements Unbinder {
  private SeletcProjectDialog target;

  @UiThread
  public SeletcProjectDialog_ViewBinding(SeletcProjectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeletcProjectDialog_ViewBinding(SeletcProjectDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or has the wrong type. layOnceCard is only
    // looked up as a plain View, so no cast is checked for it.
    target.vid_close = Utils.findRequiredViewAsType(source, R.id.vid_close, "field 'vid_close'", TextView.class);
    target.vid_sure = Utils.findRequiredViewAsType(source, R.id.vid_sure, "field 'vid_sure'", TextView.class);
    target.vid_project_recy = Utils.findRequiredViewAsType(source, R.id.vid_project_recy, "field 'vid_project_recy'", RecyclerView.class);
    target.vidTitleTv = Utils.findRequiredViewAsType(source, R.id.vid_title_tv, "field 'vidTitleTv'", TextView.class);
    target.laySearch = Utils.findRequiredViewAsType(source, R.id.lay_search, "field 'laySearch'", ProjectSearchLayout.class);
    target.layOnceCard = Utils.findRequiredView(source, R.id.lay_once_card, "field 'layOnceCard'");
    target.tvSelectOnce = Utils.findRequiredViewAsType(source, R.id.tv_select_once, "field 'tvSelectOnce'", TextView.class);
    target.tvShowOnce = Utils.findRequiredViewAsType(source, R.id.tv_show_once, "field 'tvShowOnce'", TextView.class);
  }

  /**
   * A second call throws, because the target is already null after the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    SeletcProjectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vid_close = null;
    target.vid_sure = null;
    target.vid_project_recy = null;
    target.vidTitleTv = null;
    target.laySearch = null;
    target.layOnceCard = null;
    target.tvSelectOnce = null;
    target.tvShowOnce = null;
  }
}

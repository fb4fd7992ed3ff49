/*
 * Connects the seven views of a TesterCardAdapter row holder to its fields and detaches them
 * again. The constructor resolves each id in the row view and stores the cast view on the holder.
 * unbind sets every field back to null and clears its own target, so a second call throws.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TesterCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TesterCardAdapter.ViewHolder target;

  @UiThread
  public TesterCardAdapter$ViewHolder_ViewBinding(TesterCardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the quoted field name goes into that error.
    target.imvHead = Utils.findRequiredViewAsType(source, R.id.imv_head, "field 'imvHead'", ImageView.class);
    target.vid_physique_have = Utils.findRequiredViewAsType(source, R.id.vid_physique_have, "field 'vid_physique_have'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_project_time = Utils.findRequiredViewAsType(source, R.id.tv_project_time, "field 'tv_project_time'", TextView.class);
    target.tv_people_num = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tv_people_num'", TextView.class);
    target.tv_all_money = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tv_all_money'", TextView.class);
    target.tvSeeDetail = Utils.findRequiredViewAsType(source, R.id.tv_see_detail, "field 'tvSeeDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TesterCardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.imvHead = null;
    target.vid_physique_have = null;
    target.tv_title = null;
    target.tv_project_time = null;
    target.tv_people_num = null;
    target.tv_all_money = null;
    target.tvSeeDetail = null;
  }
}

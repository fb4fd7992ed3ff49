/*
 * Connects the seven views of a TesterCardOrderAdapter row holder, including the nested
 * RecyclerView and two view groups, to its fields and detaches them again. Construction fills the
 * fields from the row view by id. unbind nulls them all once, and a second call throws.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TesterCardOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TesterCardOrderAdapter.ViewHolder target;

  @UiThread
  public TesterCardOrderAdapter$ViewHolder_ViewBinding(TesterCardOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // layTime only has to be some ViewGroup. Each lookup throws if its id is absent or the view is
    // of another type, with the quoted field name in the error.
    target.layTime = Utils.findRequiredViewAsType(source, R.id.lay_time, "field 'layTime'", ViewGroup.class);
    target.ivTitleLogo = Utils.findRequiredViewAsType(source, R.id.iv_title_logo, "field 'ivTitleLogo'", ImageView.class);
    target.vidTime = Utils.findRequiredViewAsType(source, R.id.vid_time, "field 'vidTime'", TextView.class);
    target.vidPhysiqueHave = Utils.findRequiredViewAsType(source, R.id.vid_physique_have, "field 'vidPhysiqueHave'", TextView.class);
    target.vidState = Utils.findRequiredViewAsType(source, R.id.vid_state, "field 'vidState'", TextView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TesterCardOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so a repeated unbind fails at the check above.
    this.target = null;

    target.layTime = null;
    target.ivTitleLogo = null;
    target.vidTime = null;
    target.vidPhysiqueHave = null;
    target.vidState = null;
    target.rvView = null;
    target.tvAllMoney = null;
  }
}

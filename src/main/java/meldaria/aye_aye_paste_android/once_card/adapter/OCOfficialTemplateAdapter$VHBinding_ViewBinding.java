/*
 * Connects an OCOfficialTemplateAdapter.VHBinding holder to the seven views of a template row. The
 * constructor finds each view by id in source, checks its type and stores it in the holder. unbind
 * clears its own target reference and then every holder field.
 */
package meldaria.aye_aye_paste_android.once_card.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundLinearLayout;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OCOfficialTemplateAdapter$VHBinding_ViewBinding implements Unbinder {
  private OCOfficialTemplateAdapter.VHBinding target;

  @UiThread
  public OCOfficialTemplateAdapter$VHBinding_ViewBinding(OCOfficialTemplateAdapter.VHBinding target,
      View source) {
    // target is kept so that unbind can later clear the same holder.
    this.target = target;

    // The type argument must match the view in the layout: vid_tips_tv and vid_price_tv are
    // RoundTextView and vid_root_linear is RoundLinearLayout. Otherwise the lookup throws.
    target.vid_tips_tv = Utils.findRequiredViewAsType(source, R.id.vid_tips_tv, "field 'vid_tips_tv'", RoundTextView.class);
    target.vid_require_tv = Utils.findRequiredViewAsType(source, R.id.vid_require_tv, "field 'vid_require_tv'", TextView.class);
    target.vid_bg_iv = Utils.findRequiredViewAsType(source, R.id.vid_bg_iv, "field 'vid_bg_iv'", ImageView.class);
    target.vid_title_tv = Utils.findRequiredViewAsType(source, R.id.vid_title_tv, "field 'vid_title_tv'", TextView.class);
    target.vid_price_tv = Utils.findRequiredViewAsType(source, R.id.vid_price_tv, "field 'vid_price_tv'", RoundTextView.class);
    target.vid_cbox = Utils.findRequiredViewAsType(source, R.id.vid_cbox, "field 'vid_cbox'", ImageView.class);
    target.vid_root_linear = Utils.findRequiredViewAsType(source, R.id.vid_root_linear, "field 'vid_root_linear'", RoundLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OCOfficialTemplateAdapter.VHBinding target = this.target;
    // Once target is null, any further unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vid_tips_tv = null;
    target.vid_require_tv = null;
    target.vid_bg_iv = null;
    target.vid_title_tv = null;
    target.vid_price_tv = null;
    target.vid_cbox = null;
    target.vid_root_linear = null;
  }
}

/*
 * Connects a TesterInfoAdapter.ViewHolder to its row views. The constructor finds each bound view
 * under source by id and stores it in the matching holder field. unbind later sets those same
 * fields to null, so this field list must stay in step with the holder's @BindView fields.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundFrameLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TesterInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, which is how a second unbind is detected.
   */
  private TesterInfoAdapter.ViewHolder target;

  @UiThread
  public TesterInfoAdapter$ViewHolder_ViewBinding(TesterInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Typed lookups cast the found view to the given class. A missing id or a view of another type
    // fails here, when the row is created, rather than later in onBindViewHolder.
    target.vid_adapter_root = Utils.findRequiredViewAsType(source, R.id.vid_adapter_root, "field 'vid_adapter_root'", RoundFrameLayout.class);
    target.vid_edit = Utils.findRequiredViewAsType(source, R.id.vid_edit, "field 'vid_edit'", ImageView.class);
    target.vid_name = Utils.findRequiredViewAsType(source, R.id.vid_name, "field 'vid_name'", TextView.class);
    target.vid_phone = Utils.findRequiredViewAsType(source, R.id.vid_phone, "field 'vid_phone'", TextView.class);
    target.vid_age = Utils.findRequiredViewAsType(source, R.id.vid_age, "field 'vid_age'", TextView.class);
    target.vid_sex = Utils.findRequiredViewAsType(source, R.id.vid_sex, "field 'vid_sex'", TextView.class);
    target.vid_height = Utils.findRequiredViewAsType(source, R.id.vid_height, "field 'vid_height'", TextView.class);
    target.vid_weight = Utils.findRequiredViewAsType(source, R.id.vid_weight, "field 'vid_weight'", TextView.class);
    // From here the layout ids use the tv_ prefix while several fields keep vid_ names; the id,
    // not the field name, is what must exist in the row layout. These lookups are untyped,
    // matching the plain View types of those holder fields.
    target.vid_ljxf = Utils.findRequiredView(source, R.id.tv_ljxf, "field 'vid_ljxf'");
    target.vid_sycz = Utils.findRequiredView(source, R.id.tv_sycz, "field 'vid_sycz'");
    target.vid_zjxf = Utils.findRequiredView(source, R.id.tv_zjxf, "field 'vid_zjxf'");
    target.vid_syck = Utils.findRequiredView(source, R.id.tv_syck, "field 'vid_syck'");
    target.vid_lah = Utils.findRequiredView(source, R.id.tv_lah, "field 'vid_lah'");
    target.vid_user_id = Utils.findRequiredView(source, R.id.tv_user_id, "field 'vid_user_id'");
    target.tvCallUser = Utils.findRequiredView(source, R.id.tv_call_user, "field 'tvCallUser'");
    target.tvCardManager = Utils.findRequiredView(source, R.id.tv_card_manager, "field 'tvCardManager'");
    target.tvToOpen = Utils.findRequiredView(source, R.id.tv_to_open, "field 'tvToOpen'");
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TesterInfoAdapter.ViewHolder target = this.target;
    // A second unbind on the same instance throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop so the binding stops referencing the holder even though it is
    // about to be discarded.
    this.target = null;

    // Dropping every view reference lets the row's views be collected while the holder object
    // itself may still be alive.
    target.vid_adapter_root = null;
    target.vid_edit = null;
    target.vid_name = null;
    target.vid_phone = null;
    target.vid_age = null;
    target.vid_sex = null;
    target.vid_height = null;
    target.vid_weight = null;
    target.vid_ljxf = null;
    target.vid_sycz = null;
    target.vid_zjxf = null;
    target.vid_syck = null;
    target.vid_lah = null;
    target.vid_user_id = null;
    target.tvCallUser = null;
    target.tvCardManager = null;
    target.tvToOpen = null;
    target.ivType = null;
  }
}

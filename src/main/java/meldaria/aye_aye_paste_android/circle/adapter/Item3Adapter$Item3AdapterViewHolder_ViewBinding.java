/*
 * Puts the circular team picture and the name, member-count and description labels of an
 * Item3Adapter row into its holder's fields, and unbind sets all four back to null; each binding
 * can be unbound only once.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class Item3Adapter$Item3AdapterViewHolder_ViewBinding implements Unbinder {
  private Item3Adapter.Item3AdapterViewHolder target;

  @UiThread
  public Item3Adapter$Item3AdapterViewHolder_ViewBinding(Item3Adapter.Item3AdapterViewHolder target,
      View source) {
    this.target = target;

    // teampic_iv must be a CircularImageView and each text id a TextView. A missing or wrongly
    // typed view stops binding with a message that names the field.
    target.mTeampicIv = Utils.findRequiredViewAsType(source, R.id.teampic_iv, "field 'mTeampicIv'", CircularImageView.class);
    target.mTeamnameTv = Utils.findRequiredViewAsType(source, R.id.teamname_tv, "field 'mTeamnameTv'", TextView.class);
    target.mTeammemberTv = Utils.findRequiredViewAsType(source, R.id.teammember_tv, "field 'mTeammemberTv'", TextView.class);
    target.mTeamdiscribeTv = Utils.findRequiredViewAsType(source, R.id.teamdiscribe_tv, "field 'mTeamdiscribeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Item3Adapter.Item3AdapterViewHolder target = this.target;
    // Reaching this throw means unbind has already run on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTeampicIv = null;
    target.mTeamnameTv = null;
    target.mTeammemberTv = null;
    target.mTeamdiscribeTv = null;
  }
}

/*
 * Finds the single TextView of an AddEditSelectedCityAdapter.ViewHolder in a row view; unbind
 * releases it and throws if the bindings were already cleared.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.UiThread;

public class AddEditSelectedCityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddEditSelectedCityAdapter.ViewHolder target;

  @UiThread
  public AddEditSelectedCityAdapter$ViewHolder_ViewBinding(
      AddEditSelectedCityAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws with the quoted field name if the layout lacks tv_city or the view found is not a
    // TextView.
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    AddEditSelectedCityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_city = null;
  }
}

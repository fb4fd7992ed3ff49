/*
 * Connects TesterPreferenceFragment's three annotated view fields to its inflated layout when
 * ButterKnife.bind runs in onCreateView: the constructor looks up each id in the source view,
 * requiring it to exist and match the field's type, and unbind nulls the fields again.
 */
package meldaria.aye_aye_paste_android.personal.device.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TesterPreferenceFragment_ViewBinding implements Unbinder {
  private TesterPreferenceFragment target;

  @UiThread
  public TesterPreferenceFragment_ViewBinding(TesterPreferenceFragment target, View source) {
    this.target = target;

    target.viewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'viewRecycler'", RecyclerView.class);
    target.tvAddEdit = Utils.findRequiredViewAsType(source, R.id.tv_add_edit, "field 'tvAddEdit'", TextView.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'layEmpty'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TesterPreferenceFragment target = this.target;
    // Clearing target first makes a second unbind fail here rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRecycler = null;
    target.tvAddEdit = null;
    target.layEmpty = null;
  }
}

/*
 * Binds the address manager's title bar, list and empty-state layout into the activity, and sends
 * taps on the add button to onAddClicked. The add button has no field; it is kept here only so
 * unbind can remove its listener. unbind clears the three fields and the listener, and throws if
 * called a second time.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AddressManagerActivity_ViewBinding implements Unbinder {
  private AddressManagerActivity target;

  private View viewAamAddTv;

  @UiThread
  public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
    // The decor view is the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManagerActivity_ViewBinding(final AddressManagerActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAddressLv = Utils.findRequiredViewAsType(source, R.id.aam_address_lv, "field 'mAddressLv'", ListView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.aam_empty_ll, "field 'mEmptyLl'", LinearLayout.class);
    // If the id is missing, this fails with an exception that names onAddClicked.
    view = Utils.findRequiredView(source, R.id.aam_add_tv, "method 'onAddClicked'");
    viewAamAddTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManagerActivity target = this.target;
    // The target doubles as the bound flag; clearing it first makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mAddressLv = null;
    target.mEmptyLl = null;

    viewAamAddTv.setOnClickListener(null);
    viewAamAddTv = null;
  }
}

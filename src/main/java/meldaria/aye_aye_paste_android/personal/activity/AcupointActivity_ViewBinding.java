/*
 * Connects AcupointActivity's title bar, letter index list and grouped list to views found by id,
 * and unbind clears those three fields. A lookup fails at once if its id is missing from the
 * layout, and unbind throws if the bindings were already cleared.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AcupointActivity_ViewBinding implements Unbinder {
  private AcupointActivity target;

  @UiThread
  public AcupointActivity_ViewBinding(AcupointActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcupointActivity_ViewBinding(AcupointActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", CustomTopView.class);
    target.lv_alphabet = Utils.findRequiredViewAsType(source, R.id.lv_alphabet, "field 'lv_alphabet'", ListView.class);
    target.el_right = Utils.findRequiredViewAsType(source, R.id.el_right, "field 'el_right'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcupointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.lv_alphabet = null;
    target.el_right = null;
  }
}

/*
 * Binds the title bar and the list of TixianmethodActivity by id and clears both again in unbind.
 * The one-argument constructor searches the whole window through its decor view. Unbind drops the
 * target reference first, so calling it a second time throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TixianmethodActivity_ViewBinding implements Unbinder {
  private TixianmethodActivity target;

  @UiThread
  public TixianmethodActivity_ViewBinding(TixianmethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TixianmethodActivity_ViewBinding(TixianmethodActivity target, View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id or the view has another type, naming the field
    // in the message.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.atm_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TixianmethodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mRecyclerView = null;
  }
}

/*
 * Wires ClientDetailActivity's views. The constructor looks up the title bar and record list by
 * ID, assigns them to the activity's fields, and routes clicks on the edit and follow-up buttons
 * to onButtonClicked. unbind undoes this by clearing the fields and removing the listeners, and it
 * may run only once.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ClientDetailActivity_ViewBinding implements Unbinder {
  private ClientDetailActivity target;

  /**
   * Button views are kept so unbind can detach their listeners.
   */
  private View viewAcdEditTv;

  private View viewAcdFollowTv;

  @UiThread
  public ClientDetailActivity_ViewBinding(ClientDetailActivity target) {
    // Without an explicit root, IDs are searched under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientDetailActivity_ViewBinding(final ClientDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the ID is missing or the view
    // is of another type.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.acd_rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.acd_edit_tv, "method 'onButtonClicked'");
    viewAcdEditTv = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.acd_follow_tv, "method 'onButtonClicked'");
    viewAcdFollowTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientDetailActivity target = this.target;
    // A second unbind throws because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mRecyclerView = null;

    viewAcdEditTv.setOnClickListener(null);
    viewAcdEditTv = null;
    viewAcdFollowTv.setOnClickListener(null);
    viewAcdFollowTv = null;
  }
}

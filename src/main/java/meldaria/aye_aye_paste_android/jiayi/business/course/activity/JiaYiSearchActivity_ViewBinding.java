/*
 * Binds the search screen's views into the activity's fields and connects four clickable views to
 * the activity's bkOnClick handler. The constructor looks up each required view by id; the back,
 * search and delete-history views are bound only for their clicks and have no fields. Each clicked
 * view is kept in a private field so unbind() can remove its listener after clearing the
 * activity's fields. unbind() may run only once.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BaseStateLayout;
import meldaria.aye_aye_paste_android.store.widget.FlowLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JiaYiSearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); null here means the binding is already cleared.
   */
  private JiaYiSearchActivity target;

  /**
   * The four view fields are kept only for unbind(), which detaches their click listeners.
   */
  private View ivSearchDeleteView;

  private View flBackView;

  private View tvSearchView;

  private View ivDeleteView;

  @UiThread
  public JiaYiSearchActivity_ViewBinding(JiaYiSearchActivity target) {
    // With no explicit root, the lookups search the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiaYiSearchActivity_ViewBinding(final JiaYiSearchActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_null_history = Utils.findRequiredViewAsType(source, R.id.tv_null_history, "field 'tv_null_history'", TextView.class);
    target.flow_history = Utils.findRequiredViewAsType(source, R.id.flow_history, "field 'flow_history'", FlowLayout.class);
    target.state_layout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", BaseStateLayout.class);
    target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    // This view is both a field and a click source, so it is cast to its field type and also kept
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_search_delete, "field 'iv_search_delete' and method 'bkOnClick'");
    target.iv_search_delete = Utils.castView(view, R.id.iv_search_delete, "field 'iv_search_delete'", ImageView.class);
    ivSearchDeleteView = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // been handled, and then forwards the view to the activity's shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
    // fl_back is bound for its click only, so it has no activity field and is kept here alone.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'bkOnClick'");
    flBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'bkOnClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'bkOnClick'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JiaYiSearchActivity target = this.target;
    // Guards against a second unbind(), which would otherwise fail on the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.tv_null_history = null;
    target.flow_history = null;
    target.state_layout = null;
    target.pull_to_refresh = null;
    target.ll_history = null;
    target.iv_search_delete = null;

    // Detaching the listeners releases the anonymous classes, which hold references to the
    // activity.
    ivSearchDeleteView.setOnClickListener(null);
    ivSearchDeleteView = null;
    flBackView.setOnClickListener(null);
    flBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}

/*
 * Connects a TwelveMeridiansActivity to its views. The constructor looks up the left ListView and
 * the right grid by id and stores them in the activity's fields. It then routes debounced clicks
 * on the back frame and the search area to the activity's bkOnClick. unbind reverses all of this
 * and works only once per binding.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.GridViewWithHeaderAndFooter;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TwelveMeridiansActivity_ViewBinding implements Unbinder {
  private TwelveMeridiansActivity target;

  private View backView;

  private View searchView;

  @UiThread
  public TwelveMeridiansActivity_ViewBinding(TwelveMeridiansActivity target) {
    // The one-argument form searches the whole window decor view, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwelveMeridiansActivity_ViewBinding(final TwelveMeridiansActivity target, View source) {
    this.target = target;

    View view;
    target.lv_left = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lv_left'", ListView.class);
    target.gv_right = Utils.findRequiredViewAsType(source, R.id.gv_right, "field 'gv_right'", GridViewWithHeaderAndFooter.class);
    view = Utils.findRequiredView(source, R.id.frame_back, "method 'bkOnClick'");
    backView = view;
    // Both the back frame and the search area call the same bkOnClick, so that method has to tell
    // them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bkOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_search, "method 'bkOnClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bkOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TwelveMeridiansActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_left = null;
    target.gv_right = null;

    // The listeners are removed because each anonymous listener holds the activity, which would
    // keep it reachable from these views.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}

/*
 * Connects SearchResultActivity's three view fields to the views with matching ids. unbind later
 * clears those fields so they no longer hold the views.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given type. The
    // quoted field name appears in that error message.
    target.asrLv = Utils.findRequiredViewAsType(source, R.id.asr_lv, "field 'asrLv'", ListView.class);
    target.asrSr = Utils.findRequiredViewAsType(source, R.id.asr_sr, "field 'asrSr'", SmartRefreshLayout.class);
    target.asrEmptyLl = Utils.findRequiredViewAsType(source, R.id.asr_empty_ll, "field 'asrEmptyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws instead of
    // clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.asrLv = null;
    target.asrSr = null;
    target.asrEmptyLl = null;
  }
}

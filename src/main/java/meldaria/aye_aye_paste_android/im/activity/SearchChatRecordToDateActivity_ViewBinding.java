/*
 * Binds the three views of SearchChatRecordToDateActivity by id and clears them again. The
 * one-argument constructor uses the activity window's decor view as the search root. The
 * two-argument constructor looks up each id in source and assigns it to the matching field,
 * failing if a view is missing or has the wrong type. unbind sets those fields back to null and
 * can succeed only once.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SearchChatRecordToDateActivity_ViewBinding implements Unbinder {
  private SearchChatRecordToDateActivity target;

  @UiThread
  public SearchChatRecordToDateActivity_ViewBinding(SearchChatRecordToDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchChatRecordToDateActivity_ViewBinding(SearchChatRecordToDateActivity target,
      View source) {
    this.target = target;

    target.ascrd_topview = Utils.findRequiredViewAsType(source, R.id.ascrd_topview, "field 'ascrd_topview'", CustomTopView.class);
    target.ascrd_recycleview = Utils.findRequiredViewAsType(source, R.id.ascrd_recycleview, "field 'ascrd_recycleview'", RecyclerView.class);
    target.ascrd_empty_frame = Utils.findRequiredViewAsType(source, R.id.ascrd_empty_frame, "field 'ascrd_empty_frame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchChatRecordToDateActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ascrd_topview = null;
    target.ascrd_recycleview = null;
    target.ascrd_empty_frame = null;
  }
}

/*
 * Binds the top bar, list view and empty frame of SearchChatRecordToUserActivity by id, and
 * releases them on unbind. The one-argument constructor searches the window's decor view. The
 * two-argument constructor assigns each required view from source to the matching field, failing
 * if one is missing or has the wrong type. unbind sets the fields back to null and can succeed
 * only once.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SearchChatRecordToUserActivity_ViewBinding implements Unbinder {
  private SearchChatRecordToUserActivity target;

  @UiThread
  public SearchChatRecordToUserActivity_ViewBinding(SearchChatRecordToUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchChatRecordToUserActivity_ViewBinding(SearchChatRecordToUserActivity target,
      View source) {
    this.target = target;

    target.ascru_topview = Utils.findRequiredViewAsType(source, R.id.ascru_topview, "field 'ascru_topview'", CustomTopView.class);
    target.ascru_listview = Utils.findRequiredViewAsType(source, R.id.ascru_listview, "field 'ascru_listview'", ListView.class);
    target.ascru_empty_frame = Utils.findRequiredViewAsType(source, R.id.ascru_empty_frame, "field 'ascru_empty_frame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchChatRecordToUserActivity target = this.target;
    // Calling unbind again finds target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ascru_topview = null;
    target.ascru_listview = null;
    target.ascru_empty_frame = null;
  }
}

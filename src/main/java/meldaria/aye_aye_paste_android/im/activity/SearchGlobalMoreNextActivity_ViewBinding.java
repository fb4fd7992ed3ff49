/*
 * Looks up each view field of SearchGlobalMoreNextActivity by resource id and assigns it, then
 * clears those fields again on unbind. It is created with the activity and either its window's
 * decor view or a given root view. The lookups need the layout to be inflated already.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchGlobalMoreNextActivity_ViewBinding implements Unbinder {
  private SearchGlobalMoreNextActivity target;

  @UiThread
  public SearchGlobalMoreNextActivity_ViewBinding(SearchGlobalMoreNextActivity target) {
    // Uses the whole window's decor view as the root, so ids are searched across the full content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGlobalMoreNextActivity_ViewBinding(SearchGlobalMoreNextActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The quoted field name only appears in that error message.
    target.asgm_topview = Utils.findRequiredViewAsType(source, R.id.asgm_topview, "field 'asgm_topview'", CustomTopView.class);
    target.asgm_listview = Utils.findRequiredViewAsType(source, R.id.asgm_listview, "field 'asgm_listview'", ListView.class);
    target.asgm_linear = Utils.findRequiredViewAsType(source, R.id.asgm_linear, "field 'asgm_linear'", LinearLayout.class);
    target.asgm_head_img = Utils.findRequiredViewAsType(source, R.id.asgm_head_img, "field 'asgm_head_img'", ImageView.class);
    target.asgm_title_tv = Utils.findRequiredViewAsType(source, R.id.asgm_title_tv, "field 'asgm_title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGlobalMoreNextActivity target = this.target;
    // unbind may run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds the views after unbinding.
    target.asgm_topview = null;
    target.asgm_listview = null;
    target.asgm_linear = null;
    target.asgm_head_img = null;
    target.asgm_title_tv = null;
  }
}

/*
 * Binds the search activity's five view fields by looking up their ids in a source view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as the source, so it must run after setContentView. unbind nulls its target reference before
 * clearing the fields, so a second call throws IllegalStateException instead of clearing twice.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CleanEditText;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopDetailSearchActivity_ViewBinding implements Unbinder {
  private ShopDetailSearchActivity target;

  @UiThread
  public ShopDetailSearchActivity_ViewBinding(ShopDetailSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailSearchActivity_ViewBinding(ShopDetailSearchActivity target, View source) {
    this.target = target;

    // Each lookup is required; the quoted field name labels the error raised when an id is missing
    // or the view has another type.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mViewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'mViewRecycler'", RecyclerView.class);
    target.mVidEmptyTv = Utils.findRequiredViewAsType(source, R.id.vid_empty_tv, "field 'mVidEmptyTv'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", CleanEditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mViewRecycler = null;
    target.mVidEmptyTv = null;
    target.edtSearch = null;
    target.tvSearch = null;
  }
}

/*
 * Connects the order list screen's top view, tab layout, container, pager and search widgets to
 * the activity's fields. Clicks on the type label and on the search button go to the activity's
 * onClick through debouncing listeners. The one-argument constructor looks views up from the
 * window's decor view. unbind nulls the seven bound fields, removes the two stored listeners and
 * throws if it is called again.
 */
package meldaria.aye_aye_paste_android.store.activity.new_dealer;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewProductOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  private NewProductOrderListActivity target;

  /**
   * Kept so unbind can remove this view's listener after the activity's field is cleared.
   */
  private View typeView;

  private View searchView;

  @UiThread
  public NewProductOrderListActivity_ViewBinding(NewProductOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewProductOrderListActivity_ViewBinding(final NewProductOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTopView'", CustomTopView.class);
    target.mAnpolTl = Utils.findRequiredViewAsType(source, R.id.anpol_tl, "field 'mAnpolTl'", TabLayout.class);
    target.mAnpolRl = Utils.findRequiredViewAsType(source, R.id.anpol_rl, "field 'mAnpolRl'", RelativeLayout.class);
    target.mAnpolVp = Utils.findRequiredViewAsType(source, R.id.anpol_vp, "field 'mAnpolVp'", ViewPager.class);
    // The view is fetched once, then cast into mVidTypeTv, stored and given a listener, so the
    // field and the click target are the same instance.
    view = Utils.findRequiredView(source, R.id.vid_type_tv, "field 'mVidTypeTv' and method 'onClick'");
    target.mVidTypeTv = Utils.castView(view, R.id.vid_type_tv, "field 'mVidTypeTv'", TextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views go to the same onClick, which switches on the view id.
        target.onClick(p0);
      }
    });
    target.mVidSearchEt = Utils.findRequiredViewAsType(source, R.id.vid_search_et, "field 'mVidSearchEt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.vid_search_tv, "field 'mVidSearchTv' and method 'onClick'");
    target.mVidSearchTv = Utils.castView(view, R.id.vid_search_tv, "field 'mVidSearchTv'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProductOrderListActivity target = this.target;
    // A second unbind fails here before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mAnpolTl = null;
    target.mAnpolRl = null;
    target.mAnpolVp = null;
    target.mVidTypeTv = null;
    target.mVidSearchEt = null;
    target.mVidSearchTv = null;

    // Removing the listeners drops the references the anonymous classes hold to the activity.
    typeView.setOnClickListener(null);
    typeView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}

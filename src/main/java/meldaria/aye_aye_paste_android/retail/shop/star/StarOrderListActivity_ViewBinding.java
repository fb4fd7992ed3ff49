/*
 * Connects StarOrderListActivity's annotated fields and click handler to its layout. The
 * constructor looks up each required view by id, casts it to the field's type, and assigns it. The
 * type and search views route their clicks to target.onClick through debouncing listeners. unbind
 * clears those fields and listeners, and it may be called only once.
 */
package meldaria.aye_aye_paste_android.retail.shop.star;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StarOrderListActivity_ViewBinding implements Unbinder {
  private StarOrderListActivity target;

  /**
   * Kept so unbind can remove the click listeners from these two views after the activity's fields
   * are cleared.
   */
  private View typeView;

  private View searchView;

  @UiThread
  public StarOrderListActivity_ViewBinding(StarOrderListActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarOrderListActivity_ViewBinding(final StarOrderListActivity target, View source) {
    this.target = target;

    View view;
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTopView'", CustomTopView.class);
    target.mAnpolTl = Utils.findRequiredViewAsType(source, R.id.anpol_tl, "field 'mAnpolTl'", TabLayout.class);
    target.mAnpolRl = Utils.findRequiredViewAsType(source, R.id.anpol_rl, "field 'mAnpolRl'", RelativeLayout.class);
    target.mAnpolVp = Utils.findRequiredViewAsType(source, R.id.anpol_vp, "field 'mAnpolVp'", ViewPager.class);
    // The description string names the field and method, for the error raised when the id is
    // missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.vid_type_tv, "field 'mVidTypeTv' and method 'onClick'");
    target.mVidTypeTv = Utils.castView(view, R.id.vid_type_tv, "field 'mVidTypeTv'", TextView.class);
    typeView = view;
    // A click first passes this debounce and then onClick's own fast-double-click check before it
    // takes effect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mVidSearchEt = Utils.findRequiredViewAsType(source, R.id.vid_search_et, "field 'mVidSearchEt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.vid_search_tv, "field 'mVidSearchTv' and method 'onClick'");
    target.mVidSearchTv = Utils.castView(view, R.id.vid_search_tv, "field 'mVidSearchTv'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarOrderListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mAnpolTl = null;
    target.mAnpolRl = null;
    target.mAnpolVp = null;
    target.mVidTypeTv = null;
    target.mVidSearchEt = null;
    target.mVidSearchTv = null;
    target.tvDate = null;

    typeView.setOnClickListener(null);
    typeView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}

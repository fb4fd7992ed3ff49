/*
 * Connects OfflineStoreConfirmDetailActivity to its layout. The constructor looks up the pager,
 * the tab bar and three store text views by id, stores them on the activity's fields, and routes
 * taps on the back row to the activity's onClick. unbind reverses this by nulling the fields and
 * detaching the listener, and it may run only once per binding.
 */
package meldaria.aye_aye_paste_android.personal.activity.offline;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class OfflineStoreConfirmDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private OfflineStoreConfirmDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener attached to it.
   */
  private View awcBackView;

  @UiThread
  public OfflineStoreConfirmDetailActivity_ViewBinding(OfflineStoreConfirmDetailActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineStoreConfirmDetailActivity_ViewBinding(final OfflineStoreConfirmDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.lay_tab, "field 'mTabLayout'", TabLayout.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_store_num, "field 'tvStoreNum'", TextView.class);
    target.tvStoreTime = Utils.findRequiredViewAsType(source, R.id.tv_store_time, "field 'tvStoreTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.awc_back_rl, "method 'onClick'");
    awcBackView = view;
    // The debouncing listener drops extra taps that arrive before the first one has been handled,
    // so onClick runs once per burst.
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
    OfflineStoreConfirmDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.tvStoreName = null;
    target.tvStoreNum = null;
    target.tvStoreTime = null;

    awcBackView.setOnClickListener(null);
    awcBackView = null;
  }
}

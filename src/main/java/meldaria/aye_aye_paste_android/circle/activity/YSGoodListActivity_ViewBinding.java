/*
 * Links a YSGoodListActivity to its layout. The constructor finds the back image, title, top tab
 * layout, sliding tab strip and pager by id and stores each in the activity. It sends back-image
 * clicks to onViewClicked. unbind, valid only once, nulls those fields and removes the listener.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.circle.widget.tablayout.SlidingTabLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class YSGoodListActivity_ViewBinding implements Unbinder {
  private YSGoodListActivity target;

  /**
   * Holds the back-image view so its listener can be removed in unbind.
   */
  private View viewBackTitle;

  @UiThread
  public YSGoodListActivity_ViewBinding(YSGoodListActivity target) {
    // Views are searched from the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YSGoodListActivity_ViewBinding(final YSGoodListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the message names the field and the click method.
    view = Utils.findRequiredView(source, R.id.back_title_iv, "field 'mBackTitleIv' and method 'onViewClicked'");
    target.mBackTitleIv = Utils.castView(view, R.id.back_title_iv, "field 'mBackTitleIv'", ImageView.class);
    viewBackTitle = view;
    // Quick repeated taps are debounced, so the activity is asked to finish only once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mTableLayout2 = Utils.findRequiredViewAsType(source, R.id.table_layout2, "field 'mTableLayout2'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YSGoodListActivity target = this.target;
    // Prevents a second unbind from running after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackTitleIv = null;
    target.mTopTitle = null;
    target.mTabLayout = null;
    target.mTableLayout2 = null;
    target.mViewpager = null;

    // Clearing the listener drops the view's reference back to the activity.
    viewBackTitle.setOnClickListener(null);
    viewBackTitle = null;
  }
}

/*
 * Connects SelectAddressActivity's five view fields to their layout views and routes clicks on the
 * search text to searchAddress. unbind clears the fields and removes that click listener.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  private SelectAddressActivity target;

  /**
   * Keeps the search view so unbind can remove its click listener.
   */
  private View searchView;

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
    this.target = target;

    View view;
    target.top_view = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view'", CustomTopView.class);
    // The view is fetched once and then cast, because the same view backs both a field and a click
    // method. The description names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'searchAddress'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    searchView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick burst starts the search screen
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchAddress();
      }
    });
    target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.mTvSearch = null;
    target.mLlAddress = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // The listener's closure holds the activity, so it is removed before the view reference is
    // dropped.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}

/*
 * Binds a NewMessageActivity's cancel image, title bar, tab layout and pager into its fields, and
 * sends cancel clicks to the activity's onViewClicked. Lookups go through Utils, which throws if
 * an id is missing or of the wrong type. unbind reverses the binding and may run only once.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.circle.widget.tablayout.SlidingTabLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewMessageActivity_ViewBinding implements Unbinder {
  private NewMessageActivity target;

  /**
   * Kept so unbind can detach the cancel listener once the target's field has been cleared.
   */
  private View viewCancelIv;

  @UiThread
  public NewMessageActivity_ViewBinding(NewMessageActivity target) {
    // Resolves views under the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMessageActivity_ViewBinding(final NewMessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel_iv, "field 'mCancelIv' and method 'onViewClicked'");
    target.mCancelIv = Utils.castView(view, R.id.cancel_iv, "field 'mCancelIv'", ImageView.class);
    viewCancelIv = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'mTitleRl'", RelativeLayout.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMessageActivity target = this.target;
    // A repeated unbind throws because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelIv = null;
    target.mTitleRl = null;
    target.mTablayout = null;
    target.mViewpager = null;

    // Detaching the listener releases the anonymous class that references the target.
    viewCancelIv.setOnClickListener(null);
    viewCancelIv = null;
  }
}

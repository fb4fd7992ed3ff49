/*
 * Connects the delivery order list activity to its layout. The constructor looks up six views from
 * a root view, writes them into the activity's fields, and attaches click listeners to the type
 * and search views that forward to the activity's onClick. unbind reverses this by clearing the
 * fields and listeners. A second call to unbind throws, because the target has already been set to
 * null.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.circle.widget.tablayout.SlidingTabLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AATDeliveryOrderListActivity_ViewBinding implements Unbinder {
  private AATDeliveryOrderListActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View typeView;
  private View searchView;

  @UiThread
  public AATDeliveryOrderListActivity_ViewBinding(AATDeliveryOrderListActivity target) {
    // With no root view given, the lookup searches the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AATDeliveryOrderListActivity_ViewBinding(final AATDeliveryOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAadolSlidTl = Utils.findRequiredViewAsType(source, R.id.aadol_slid_tl, "field 'mAadolSlidTl'", SlidingTabLayout.class);
    target.mAadolVp = Utils.findRequiredViewAsType(source, R.id.aadol_vp, "field 'mAadolVp'", ViewPager.class);
    // The description string names the field and the method, and is used in the error message when
    // the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.vid_type_tv, "field 'mVidTypeTv' and method 'onClick'");
    target.mVidTypeTv = Utils.castView(view, R.id.vid_type_tv, "field 'mVidTypeTv'", TextView.class);
    typeView = view;
    // ButterKnife's debouncing listener drops a click that arrives too soon after another. The
    // activity also runs its own duplicate-click check in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    AATDeliveryOrderListActivity target = this.target;
    // The target is cleared before anything else, which is what makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mAadolSlidTl = null;
    target.mAadolVp = null;
    target.mVidTypeTv = null;
    target.mVidSearchEt = null;
    target.mVidSearchTv = null;

    typeView.setOnClickListener(null);
    typeView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}

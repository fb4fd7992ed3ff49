/*
 * Connects ShopRoyaltySelectCalendarDialog to its layout. It looks up the four text views by id,
 * stores them in the dialog's fields and routes clicks on each one to the dialog's onClick. It
 * keeps its own references to the clicked views, so unbind can detach their listeners after
 * clearing the dialog's fields. Every lookup is required, so a missing id or a view of another
 * type fails while binding.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShopRoyaltySelectCalendarDialog_ViewBinding implements Unbinder {
  private ShopRoyaltySelectCalendarDialog target;

  /**
   * These saved references outlive the dialog fields cleared in unbind and are used to remove the
   * click listeners.
   */
  private View viewStartTime;

  private View viewEndTime;

  private View viewReset;

  private View viewEnter;

  @UiThread
  public ShopRoyaltySelectCalendarDialog_ViewBinding(
      ShopRoyaltySelectCalendarDialog target) {
    // Binding against the decor view needs the content view to be set already, which the dialog's
    // constructor does before it binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopRoyaltySelectCalendarDialog_ViewBinding(
      final ShopRoyaltySelectCalendarDialog target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method that need this view.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    viewStartTime = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching onClick, which then
    // applies its own fast-double-click check per view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onClick'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    viewEnter = view;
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
    ShopRoyaltySelectCalendarDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvReset = null;
    target.tvEnter = null;

    // Listeners are removed through the saved references, since the dialog fields were nulled just
    // above.
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewEnter.setOnClickListener(null);
    viewEnter = null;
  }
}

/*
 * Connects ShopSelectCalendarDialog to its layout. Six clickable views are looked up by id, cast
 * into the dialog's fields and given listeners that forward to the dialog's onClick, while
 * lay_time is bound as a field only. Each clickable view is also kept here, so unbind can remove
 * its listener after the dialog's fields are cleared. Every lookup is required, so a missing id or
 * a mismatched view type fails at bind time rather than later inside the dialog.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShopSelectCalendarDialog_ViewBinding implements Unbinder {
  private ShopSelectCalendarDialog target;

  /**
   * Saved references to the six click sources. lay_time has none because it gets no listener.
   */
  private View viewDapRl;

  private View viewDate;

  private View viewStartTime;

  private View viewEndTime;

  private View viewReset;

  private View viewEnter;

  @UiThread
  public ShopSelectCalendarDialog_ViewBinding(ShopSelectCalendarDialog target) {
    // Uses the window's decor view as the root, so the dialog must have set its content view
    // first, as its constructor does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSelectCalendarDialog_ViewBinding(final ShopSelectCalendarDialog target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a failed lookup reports what
    // needed the view.
    view = Utils.findRequiredView(source, R.id.dap_rl, "field 'dapRl' and method 'onClick'");
    target.dapRl = Utils.castView(view, R.id.dap_rl, "field 'dapRl'", ViewGroup.class);
    viewDapRl = view;
    // Forwarding goes through the debouncing listener, and onClick then applies a second per-id
    // fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    viewDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lay_time is only stored, since onClick has no case for it.
    target.layTime = Utils.findRequiredViewAsType(source, R.id.lay_time, "field 'layTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    viewStartTime = view;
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
    ShopSelectCalendarDialog target = this.target;
    // Throws on a repeated unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dapRl = null;
    target.tvDate = null;
    target.layTime = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvReset = null;
    target.tvEnter = null;

    // Detaching uses the saved view references, since the dialog fields were nulled just above.
    viewDapRl.setOnClickListener(null);
    viewDapRl = null;
    viewDate.setOnClickListener(null);
    viewDate = null;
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

/*
 * ButterKnife binding for ShopDataOutputDialog that fills its five TextView fields and sends
 * clicks on each of them to the dialog's onClick. unbind removes those click listeners again. Each
 * view is also kept in a private field, so unbind can detach its listener after the dialog's own
 * fields have been cleared.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShopDataOutputDialog_ViewBinding implements Unbinder {
  private ShopDataOutputDialog target;
  private View startTimeView;
  private View endTimeView;
  private View resetView;
  private View enterView;
  private View typeView;

  @UiThread
  public ShopDataOutputDialog_ViewBinding(ShopDataOutputDialog target) {
    // The one-argument form searches the dialog window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDataOutputDialog_ViewBinding(final ShopDataOutputDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, with a message naming the field and the
    // method. castView throws when the view is not a TextView. So the bound fields are never null
    // after construction.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    startTimeView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks on any view until its re-enable
    // step runs on the main thread. The dialog's onClick then applies its own fast-double-click
    // check on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onClick'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDataOutputDialog target = this.target;
    // target is set to null before anything else, so a repeated unbind throws
    // IllegalStateException rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvReset = null;
    target.tvEnter = null;
    target.tvType = null;

    // Listeners are detached through the kept views rather than through target's fields, because
    // those fields were set to null just above. Once detached, the views stop calling into the
    // dialog.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    enterView.setOnClickListener(null);
    enterView = null;
    typeView.setOnClickListener(null);
    typeView = null;
  }
}

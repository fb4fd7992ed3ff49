/*
 * Fills OfflineStoreSiftDialog's ten view fields by resource id and attaches click listeners to
 * the five views named in its @OnClick; each listener forwards to the dialog's single onClick. The
 * listeners are ButterKnife DebouncingOnClickListener instances, which drop a click that comes too
 * soon after another. The views that get listeners are kept in fields, so unbind can detach the
 * listeners as well as clear every dialog field.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class OfflineStoreSiftDialog_ViewBinding implements Unbinder {
  private OfflineStoreSiftDialog target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View dapCancelView;
  private View tvResetView;
  private View tvEnterView;
  private View rbEndTimeView;
  private View rbStartTimeView;

  @UiThread
  public OfflineStoreSiftDialog_ViewBinding(OfflineStoreSiftDialog target) {
    // Searches the dialog window's decor view, so the dialog's content must already be set, as it
    // is before ButterKnife.bind in the dialog's constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineStoreSiftDialog_ViewBinding(final OfflineStoreSiftDialog target, View source) {
    this.target = target;

    View view;
    // Views that also get a listener are found with findRequiredView and then castView, so the
    // untyped View can be stored. The description names both the field and the method for the
    // error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.dap_cancel_tv, "field 'dapCancel_tv' and method 'onClick'");
    target.dapCancel_tv = Utils.castView(view, R.id.dap_cancel_tv, "field 'dapCancel_tv'", TextView.class);
    dapCancelView = view;
    // doClick runs only for clicks the debouncer lets through; p0 is the clicked view, whose id
    // the dialog's onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.dapTitleTv = Utils.findRequiredViewAsType(source, R.id.dap_title_tv, "field 'dapTitleTv'", TextView.class);
    target.rgTime = Utils.findRequiredViewAsType(source, R.id.rg_time, "field 'rgTime'", RadioGroup.class);
    target.rb3Month = Utils.findRequiredViewAsType(source, R.id.rb_3_month, "field 'rb3Month'", RadioButton.class);
    target.rb6Month = Utils.findRequiredViewAsType(source, R.id.rb_6_month, "field 'rb6Month'", RadioButton.class);
    target.rb12Month = Utils.findRequiredViewAsType(source, R.id.rb_12_month, "field 'rb12Month'", RadioButton.class);
    // The two date buttons are wired to onClick as well as bound, so tapping them opens the date
    // picker.
    view = Utils.findRequiredView(source, R.id.rb_start_time, "field 'rbStartTime' and method 'onClick'");
    target.rbStartTime = Utils.castView(view, R.id.rb_start_time, "field 'rbStartTime'", RadioButton.class);
    rbStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_end_time, "field 'rbEndTime' and method 'onClick'");
    target.rbEndTime = Utils.castView(view, R.id.rb_end_time, "field 'rbEndTime'", RadioButton.class);
    rbEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onClick'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterView = view;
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
    OfflineStoreSiftDialog target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dapCancel_tv = null;
    target.dapTitleTv = null;
    target.rgTime = null;
    target.rb3Month = null;
    target.rb6Month = null;
    target.rb12Month = null;
    target.rbStartTime = null;
    target.rbEndTime = null;
    target.tvReset = null;
    target.tvEnter = null;

    // Listeners are removed before the references are dropped, so the views cannot call back into
    // the dialog after unbind.
    dapCancelView.setOnClickListener(null);
    dapCancelView = null;
    rbStartTimeView.setOnClickListener(null);
    rbStartTimeView = null;
    rbEndTimeView.setOnClickListener(null);
    rbEndTimeView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}

/*
 * ButterKnife binding that looks up the dialog's five views by id and assigns them to the dialog's
 * fields, while unbind clears them. Each lookup is required, so a missing id or a wrong view type
 * fails at bind time. unbind may run only once: the target reference is cleared first, so a second
 * call throws.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CalendarDialog_ViewBinding implements Unbinder {
  private CalendarDialog target;

  @UiThread
  public CalendarDialog_ViewBinding(CalendarDialog target) {
    // The single-argument form searches the dialog window's decor view, so setContentView must
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarDialog_ViewBinding(CalendarDialog target, View source) {
    this.target = target;

    target.mAmCv = Utils.findRequiredViewAsType(source, R.id.am_cv, "field 'mAmCv'", CalendarView.class);
    target.mDcClose = Utils.findRequiredViewAsType(source, R.id.dc_close, "field 'mDcClose'", ImageView.class);
    target.mDcLeftIv = Utils.findRequiredViewAsType(source, R.id.dc_left_iv, "field 'mDcLeftIv'", ImageView.class);
    target.mDcRightIv = Utils.findRequiredViewAsType(source, R.id.dc_right_iv, "field 'mDcRightIv'", ImageView.class);
    target.mDcYearMonTv = Utils.findRequiredViewAsType(source, R.id.am_year_mon_tv, "field 'mDcYearMonTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAmCv = null;
    target.mDcClose = null;
    target.mDcLeftIv = null;
    target.mDcRightIv = null;
    target.mDcYearMonTv = null;
  }
}

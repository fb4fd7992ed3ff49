/*
 * Attaches the twelve @BindView fields of DegreeDialog to views found by id, and detaches them in
 * unbind. ButterKnife.bind(dialog) in onCreate reaches the one-argument constructor, which
 * searches from the window's decor view, so setContentView must already have run. Every lookup is
 * required: an id absent from the inflated layout, or a view of a different class, makes binding
 * fail at once instead of leaving a null field. unbind clears target before nulling the fields, so
 * it works once and a second call throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class DegreeDialog_ViewBinding implements Unbinder {
  private DegreeDialog target;

  @UiThread
  public DegreeDialog_ViewBinding(DegreeDialog target) {
    // The decor view is the root of the dialog's window, so lookups cover everything
    // setContentView inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DegreeDialog_ViewBinding(DegreeDialog target, View source) {
    this.target = target;

    // The views of both panels are bound whatever the mode, so degree_dialog must contain every id
    // even though initView hides one of the panels.
    target.mDdDegreeIv = Utils.findRequiredViewAsType(source, R.id.dd_degree_iv, "field 'mDdDegreeIv'", ImageView.class);
    target.mDdDegreeNameTv = Utils.findRequiredViewAsType(source, R.id.dd_degree_name_tv, "field 'mDdDegreeNameTv'", TextView.class);
    target.mDdConfirm = Utils.findRequiredViewAsType(source, R.id.dd_confirm, "field 'mDdConfirm'", Button.class);
    target.mDdDegreeLl = Utils.findRequiredViewAsType(source, R.id.dd_degree_ll, "field 'mDdDegreeLl'", LinearLayout.class);
    target.mDdTitleIv = Utils.findRequiredViewAsType(source, R.id.dd_title_iv, "field 'mDdTitleIv'", ImageView.class);
    target.mDdNameTv = Utils.findRequiredViewAsType(source, R.id.dd_name_tv, "field 'mDdNameTv'", TextView.class);
    target.mDdNameTipTv = Utils.findRequiredViewAsType(source, R.id.dd_name_tip_tv, "field 'mDdNameTipTv'", TextView.class);
    target.mDdContentTv = Utils.findRequiredViewAsType(source, R.id.dd_content_tv, "field 'mDdContentTv'", TextView.class);
    target.mDdIssuedTv = Utils.findRequiredViewAsType(source, R.id.dd_issued_tv, "field 'mDdIssuedTv'", TextView.class);
    target.mDdTimeTv = Utils.findRequiredViewAsType(source, R.id.dd_time_tv, "field 'mDdTimeTv'", TextView.class);
    target.mDdDegreeRl = Utils.findRequiredViewAsType(source, R.id.dd_degree_rl, "field 'mDdDegreeRl'", RelativeLayout.class);
    target.mDdCertificateConfirm = Utils.findRequiredViewAsType(source, R.id.dd_certificate_confirm, "field 'mDdCertificateConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DegreeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail fast instead of running again.
    this.target = null;

    target.mDdDegreeIv = null;
    target.mDdDegreeNameTv = null;
    target.mDdConfirm = null;
    target.mDdDegreeLl = null;
    target.mDdTitleIv = null;
    target.mDdNameTv = null;
    target.mDdNameTipTv = null;
    target.mDdContentTv = null;
    target.mDdIssuedTv = null;
    target.mDdTimeTv = null;
    target.mDdDegreeRl = null;
    target.mDdCertificateConfirm = null;
  }
}

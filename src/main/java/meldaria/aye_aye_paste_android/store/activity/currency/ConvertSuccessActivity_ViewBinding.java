/*
 * Wires ConvertSuccessActivity's ten bound fields to their views and routes clicks on the
 * acs_look_repertory button to the activity's onClick. The constructor fills the fields from the
 * given root view. unbind nulls every field, then detaches the click listener, and may run only
 * once.
 */
package meldaria.aye_aye_paste_android.store.activity.currency;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ConvertSuccessActivity_ViewBinding implements Unbinder {
  private ConvertSuccessActivity target;

  /**
   * Kept separately so unbind can detach the listener after the target's fields have already been
   * nulled.
   */
  private View lookRepertoryView;

  @UiThread
  public ConvertSuccessActivity_ViewBinding(ConvertSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConvertSuccessActivity_ViewBinding(final ConvertSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
    target.acsConCount = Utils.findRequiredViewAsType(source, R.id.acs_con_count, "field 'acsConCount'", TextView.class);
    target.acsConOrderNo = Utils.findRequiredViewAsType(source, R.id.acs_con_order_no, "field 'acsConOrderNo'", TextView.class);
    target.acsConTime = Utils.findRequiredViewAsType(source, R.id.acs_con_time, "field 'acsConTime'", TextView.class);
    target.acsConStatus = Utils.findRequiredViewAsType(source, R.id.acs_con_status, "field 'acsConStatus'", TextView.class);
    // Looked up as a plain View first because the same view is both cast into a field and given a
    // listener; the message names both uses if the id is missing.
    view = Utils.findRequiredView(source, R.id.acs_look_repertory, "field 'acsLookRepertory' and method 'onClick'");
    target.acsLookRepertory = Utils.castView(view, R.id.acs_look_repertory, "field 'acsLookRepertory'", Button.class);
    lookRepertoryView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // dispatched, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAcsIv = Utils.findRequiredViewAsType(source, R.id.acs_iv, "field 'mAcsIv'", ImageView.class);
    target.mAcsTipTv = Utils.findRequiredViewAsType(source, R.id.acs_tip_tv, "field 'mAcsTipTv'", TextView.class);
    target.mAcsOrderInfoLl = Utils.findRequiredViewAsType(source, R.id.acs_order_info_ll, "field 'mAcsOrderInfoLl'", LinearLayout.class);
    target.mAcsHintTv = Utils.findRequiredViewAsType(source, R.id.acs_hint_tv, "field 'mAcsHintTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvertSuccessActivity target = this.target;
    // The same single-use rule applies: a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.acsConCount = null;
    target.acsConOrderNo = null;
    target.acsConTime = null;
    target.acsConStatus = null;
    target.acsLookRepertory = null;
    target.mAcsIv = null;
    target.mAcsTipTv = null;
    target.mAcsOrderInfoLl = null;
    target.mAcsHintTv = null;

    // Removing the listener drops the anonymous class's hold on the activity through the captured
    // target.
    lookRepertoryView.setOnClickListener(null);
    lookRepertoryView = null;
  }
}

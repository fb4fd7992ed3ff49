/*
 * Connects NewApplyDetailActivity's annotated fields to views found under a root view, and routes
 * taps on the three voucher images and the agree and refuse buttons to the activity's onClick. The
 * constructor looks up each view by id with required lookups, which fail if a view is missing or
 * has the wrong type. It keeps the five clickable views so unbind can detach their listeners.
 * Unbind nulls every bound field, removes the listeners and drops the references; a second call
 * throws because the target is already cleared.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewApplyDetailActivity_ViewBinding implements Unbinder {
  private NewApplyDetailActivity target;

  /**
   * These five fields hold the clickable views: the three voucher images and the refuse and agree
   * buttons. They exist only so unbind can remove their listeners.
   */
  private View view2131363210;

  private View view2131363211;

  private View view2131363212;

  private View view2131363207;

  private View view2131363201;

  @UiThread
  public NewApplyDetailActivity_ViewBinding(NewApplyDetailActivity target) {
    // When given only the activity, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewApplyDetailActivity_ViewBinding(final NewApplyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Views that only display text are fetched already typed, since nothing else about them needs
    // to be kept.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAnadMobileTv = Utils.findRequiredViewAsType(source, R.id.anad_mobile_tv, "field 'mAnadMobileTv'", TextView.class);
    target.mAnadApplyTimeTv = Utils.findRequiredViewAsType(source, R.id.anad_apply_time_tv, "field 'mAnadApplyTimeTv'", TextView.class);
    target.mAnadApplyLevelTv = Utils.findRequiredViewAsType(source, R.id.anad_apply_level_tv, "field 'mAnadApplyLevelTv'", TextView.class);
    target.mAnadApplyNumberTv = Utils.findRequiredViewAsType(source, R.id.anad_apply_number_tv, "field 'mAnadApplyNumberTv'", TextView.class);
    target.mAnadUploadVoucherTv = Utils.findRequiredViewAsType(source, R.id.anad_upload_voucher_tv, "field 'mAnadUploadVoucherTv'", TextView.class);
    // Clickable views are looked up untyped first, then cast for the field, so the untyped view
    // can be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.anad_voucher_a_iv, "field 'mAnadVoucherAIv' and method 'onClick'");
    target.mAnadVoucherAIv = Utils.castView(view, R.id.anad_voucher_a_iv, "field 'mAnadVoucherAIv'", ImageView.class);
    view2131363210 = view;
    // The debouncing listener hands the tapped view to the activity's onClick, which uses its id
    // to tell a voucher image from agree or refuse.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.anad_voucher_b_iv, "field 'mAnadVoucherBIv' and method 'onClick'");
    target.mAnadVoucherBIv = Utils.castView(view, R.id.anad_voucher_b_iv, "field 'mAnadVoucherBIv'", ImageView.class);
    view2131363211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.anad_voucher_c_iv, "field 'mAnadVoucherCIv' and method 'onClick'");
    target.mAnadVoucherCIv = Utils.castView(view, R.id.anad_voucher_c_iv, "field 'mAnadVoucherCIv'", ImageView.class);
    view2131363212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The voucher container gets a field only; no listener is attached to it.
    target.mAnadUploadVoucherLl = Utils.findRequiredViewAsType(source, R.id.anad_upload_voucher_ll, "field 'mAnadUploadVoucherLl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.anad_refused_tv, "field 'mAnadRefusedTv' and method 'onClick'");
    target.mAnadRefusedTv = Utils.castView(view, R.id.anad_refused_tv, "field 'mAnadRefusedTv'", TextView.class);
    view2131363207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.anad_agree_tv, "field 'mAnadAgreeTv' and method 'onClick'");
    target.mAnadAgreeTv = Utils.castView(view, R.id.anad_agree_tv, "field 'mAnadAgreeTv'", TextView.class);
    view2131363201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAnadRealNameTv = Utils.findRequiredViewAsType(source, R.id.anad_real_name_tv, "field 'mAnadRealNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewApplyDetailActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is cleared, so the activity holds no view references
    // after unbinding.
    target.mTopTitle = null;
    target.mAnadMobileTv = null;
    target.mAnadApplyTimeTv = null;
    target.mAnadApplyLevelTv = null;
    target.mAnadApplyNumberTv = null;
    target.mAnadUploadVoucherTv = null;
    target.mAnadVoucherAIv = null;
    target.mAnadVoucherBIv = null;
    target.mAnadVoucherCIv = null;
    target.mAnadUploadVoucherLl = null;
    target.mAnadRefusedTv = null;
    target.mAnadAgreeTv = null;
    target.mAnadRealNameTv = null;

    // Each listener is removed before its reference is dropped, so the views can no longer call
    // back into the activity.
    view2131363210.setOnClickListener(null);
    view2131363210 = null;
    view2131363211.setOnClickListener(null);
    view2131363211 = null;
    view2131363212.setOnClickListener(null);
    view2131363212 = null;
    view2131363207.setOnClickListener(null);
    view2131363207 = null;
    view2131363201.setOnClickListener(null);
    view2131363201 = null;
  }
}

/*
 * Binds NewApplyUploadVoucherActivity to its layout: it finds the top bar and the three voucher
 * image views and stores them in the activity's fields, and attaches click listeners that call
 * onPickClicked and onSubmitClicked. The two clickable views are also kept here, so unbind can
 * detach their listeners after nulling the activity's fields.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewApplyUploadVoucherActivity_ViewBinding implements Unbinder {
  private NewApplyUploadVoucherActivity target;

  /**
   * Held only so unbind can remove the listener; the activity has no field for this view.
   */
  private View viewAnauvPickTv;

  private View viewAnauvSubmitBtn;

  @UiThread
  public NewApplyUploadVoucherActivity_ViewBinding(NewApplyUploadVoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewApplyUploadVoucherActivity_ViewBinding(final NewApplyUploadVoucherActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mVoucherAIv = Utils.findRequiredViewAsType(source, R.id.anauv_voucher_a_iv, "field 'mVoucherAIv'", ImageView.class);
    target.mVoucherBIv = Utils.findRequiredViewAsType(source, R.id.anauv_voucher_b_iv, "field 'mVoucherBIv'", ImageView.class);
    target.mVoucherCIv = Utils.findRequiredViewAsType(source, R.id.anauv_voucher_c_iv, "field 'mVoucherCIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.anauv_pick_tv, "method 'onPickClicked'");
    viewAnauvPickTv = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has handled the
    // first, so a quick double tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.anauv_submit_btn, "method 'onSubmitClicked'");
    viewAnauvSubmitBtn = view;
    // The same debouncing keeps a double tap from sending two submit requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewApplyUploadVoucherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mVoucherAIv = null;
    target.mVoucherBIv = null;
    target.mVoucherCIv = null;

    // Removing the listeners drops the anonymous classes that hold the final target captured in
    // the constructor.
    viewAnauvPickTv.setOnClickListener(null);
    viewAnauvPickTv = null;
    viewAnauvSubmitBtn.setOnClickListener(null);
    viewAnauvSubmitBtn = null;
  }
}

/*
 * Binds the pay-method dialog's views from a layout root onto fields of a SelectPayMethodDialog
 * and routes their clicks to its onViewClicked method. The constructor resolves each id inside
 * source, stores the found views on the target, and attaches debouncing click listeners to four of
 * them. It keeps its own references to those four so unbind can later detach the listeners. unbind
 * may run only once and clears both the target's fields and these private references.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectPayMethodDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SelectPayMethodDialog target;

  private View vidCancelTvView;

  private View vidAlipayRlView;

  private View vidUploadRlView;

  /**
   * Kept only here: vid_pay_tv gets a click listener but no field on the target, so this reference
   * is the only way unbind can remove that listener.
   */
  private View vidPayTvView;

  @UiThread
  public SelectPayMethodDialog_ViewBinding(SelectPayMethodDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the layout lacks the id; the message names the field and
    // method, so the error points at this binding.
    view = Utils.findRequiredView(source, R.id.vid_cancel_tv, "field 'mVidCancelTv' and method 'onViewClicked'");
    target.mVidCancelTv = Utils.castView(view, R.id.vid_cancel_tv, "field 'mVidCancelTv'", TextView.class);
    vidCancelTvView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so one tap calls onViewClicked once; each listener passes the clicked view so the
    // target can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mVidAlipayIv = Utils.findRequiredViewAsType(source, R.id.vid_alipay_iv, "field 'mVidAlipayIv'", ImageView.class);
    target.mVidAlipayTv = Utils.findRequiredViewAsType(source, R.id.vid_alipay_tv, "field 'mVidAlipayTv'", TextView.class);
    target.mVidUploadTv = Utils.findRequiredViewAsType(source, R.id.vid_upload_tv, "field 'mVidUploadTv'", TextView.class);
    target.mVidUploadIv = Utils.findRequiredViewAsType(source, R.id.vid_upload_iv, "field 'mVidUploadIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.vid_alipay_rl, "field 'vidAlipayRl' and method 'onViewClicked'");
    target.vidAlipayRl = view;
    vidAlipayRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vid_upload_rl, "field 'vidUploadRl' and method 'onViewClicked'");
    target.vidUploadRl = view;
    vidUploadRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vid_pay_tv, "method 'onViewClicked'");
    vidPayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPayMethodDialog target = this.target;
    // Throws rather than returning quietly, so a double unbind shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVidCancelTv = null;
    target.mVidAlipayIv = null;
    target.mVidAlipayTv = null;
    target.mVidUploadTv = null;
    target.mVidUploadIv = null;
    target.vidAlipayRl = null;
    target.vidUploadRl = null;

    // Detaching the listeners means the views stop holding the anonymous listeners, which capture
    // the target.
    vidCancelTvView.setOnClickListener(null);
    vidCancelTvView = null;
    vidAlipayRlView.setOnClickListener(null);
    vidAlipayRlView = null;
    vidUploadRlView.setOnClickListener(null);
    vidUploadRlView = null;
    vidPayTvView.setOnClickListener(null);
    vidPayTvView = null;
  }
}

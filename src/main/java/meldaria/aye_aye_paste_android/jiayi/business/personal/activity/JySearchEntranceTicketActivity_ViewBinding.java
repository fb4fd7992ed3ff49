/*
 * Looks up five views of the ticket-search screen from the activity's view tree into its fields.
 * It attaches debouncing click listeners to the confirm text and the scan-QR text, and both
 * forward to the activity's onClick, which switches on the view id. unbind() works once: it clears
 * the target, nulls the five fields, then removes both listeners.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class JySearchEntranceTicketActivity_ViewBinding implements Unbinder {
  private JySearchEntranceTicketActivity target;

  /**
   * The two clicked views are kept only so that unbind() can remove their listeners later.
   */
  private View view2131362956;
  private View view2131362962;

  @UiThread
  public JySearchEntranceTicketActivity_ViewBinding(JySearchEntranceTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JySearchEntranceTicketActivity_ViewBinding(final JySearchEntranceTicketActivity target,
      View source) {
    this.target = target;

    View view;
    target.mAjsetHintTv = Utils.findRequiredViewAsType(source, R.id.ajset_hint_tv, "field 'mAjsetHintTv'", TextView.class);
    target.mAjsetEt = Utils.findRequiredViewAsType(source, R.id.ajset_et, "field 'mAjsetEt'", EditText.class);
    // findRequiredView throws when the id is absent from the layout. A layout missing any of these
    // ids therefore fails here at bind time, not later with a null field.
    view = Utils.findRequiredView(source, R.id.ajset_confirm_tv, "field 'mAjsetConfirmTv' and method 'onClick'");
    target.mAjsetConfirmTv = Utils.castView(view, R.id.ajset_confirm_tv, "field 'mAjsetConfirmTv'", TextView.class);
    view2131362956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAjsetRl = Utils.findRequiredViewAsType(source, R.id.ajset_rl, "field 'mAjsetRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ajsq_scan_qr_tv, "field 'mAjsqScanQrTv' and method 'onClick'");
    target.mAjsqScanQrTv = Utils.castView(view, R.id.ajsq_scan_qr_tv, "field 'mAjsqScanQrTv'", TextView.class);
    view2131362962 = view;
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
    JySearchEntranceTicketActivity target = this.target;
    // A second call throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAjsetHintTv = null;
    target.mAjsetEt = null;
    target.mAjsetConfirmTv = null;
    target.mAjsetRl = null;
    target.mAjsqScanQrTv = null;

    // Removing the listeners stops the views from referencing the activity through the anonymous
    // listener classes.
    view2131362956.setOnClickListener(null);
    view2131362956 = null;
    view2131362962.setOnClickListener(null);
    view2131362962 = null;
  }
}

/*
 * Binds OfflineStoreAuditDialog's two panels and reason field, and routes both tv_enter and
 * tv_cancel to its single onClick, which tells them apart by id. ButterKnife.bind creates this
 * object from the dialog's decor view. unbind clears the listeners and the dialog's fields, and
 * may run only once.
 */
package meldaria.aye_aye_paste_android.personal.activity.offline.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class OfflineStoreAuditDialog_ViewBinding implements Unbinder {
  private OfflineStoreAuditDialog target;

  private View viewTvEnter;

  private View viewTvCancel;

  @UiThread
  public OfflineStoreAuditDialog_ViewBinding(OfflineStoreAuditDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineStoreAuditDialog_ViewBinding(final OfflineStoreAuditDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the stated class, so a layout
    // mismatch fails during construction rather than on first use.
    target.layNoAgree = Utils.findRequiredViewAsType(source, R.id.lay_no_agree, "field 'layNoAgree'", LinearLayout.class);
    target.layAgree = Utils.findRequiredViewAsType(source, R.id.lay_agree, "field 'layAgree'", FrameLayout.class);
    target.edtNoAgree = Utils.findRequiredViewAsType(source, R.id.edt_no_agree, "field 'edtNoAgree'", EditText.class);
    // One local reference serves both buttons; each is stored in its own field before the variable
    // is reused, so unbind can reach both.
    view = Utils.findRequiredView(source, R.id.tv_enter, "method 'onClick'");
    viewTvEnter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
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
    // The local copy lets the dialog's fields be cleared after this.target is set to null, and
    // that null is what makes a second call throw.
    OfflineStoreAuditDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the dialog's view fields are null, so onClick reading edtNoAgree would throw a
    // NullPointerException.
    target.layNoAgree = null;
    target.layAgree = null;
    target.edtNoAgree = null;

    viewTvEnter.setOnClickListener(null);
    viewTvEnter = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}

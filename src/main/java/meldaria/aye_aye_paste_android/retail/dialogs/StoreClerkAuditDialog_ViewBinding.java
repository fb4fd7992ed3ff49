/*
 * Fills StoreClerkAuditDialog's radio fields from its layout and routes taps on the apply view to
 * onClick, for ButterKnife.bind(this) in the dialog constructor. unbind clears both fields and the
 * listener.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class StoreClerkAuditDialog_ViewBinding implements Unbinder {
  private StoreClerkAuditDialog target;

  private View viewBtApply;

  @UiThread
  public StoreClerkAuditDialog_ViewBinding(StoreClerkAuditDialog target) {
    // Lookups start from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreClerkAuditDialog_ViewBinding(final StoreClerkAuditDialog target, View source) {
    this.target = target;

    View view;
    target.rbAccept = Utils.findRequiredViewAsType(source, R.id.rb_accept, "field 'rbAccept'", RadioButton.class);
    target.rg_group = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rg_group'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.bt_apply, "method 'onClick'");
    viewBtApply = view;
    // This debouncing comes before the dialog's own fast-click check, so a tap must pass both
    // before onClick acts on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreClerkAuditDialog target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAccept = null;
    target.rg_group = null;

    viewBtApply.setOnClickListener(null);
    viewBtApply = null;
  }
}

/*
 * Connects OpenOrderAddHandDialog's four annotated fields to views in its layout and releases them
 * again. The one-argument constructor searches the dialog window's decor view. The two-argument
 * constructor takes any root view, looks up each id and casts it. unbind nulls the fields and
 * forgets the target.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class OpenOrderAddHandDialog_ViewBinding implements Unbinder {
  private OpenOrderAddHandDialog target;

  @UiThread
  public OpenOrderAddHandDialog_ViewBinding(OpenOrderAddHandDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenOrderAddHandDialog_ViewBinding(OpenOrderAddHandDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is absent or the
    // view has another type.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.vidName = Utils.findRequiredViewAsType(source, R.id.vid_name, "field 'vidName'", EditText.class);
    target.vidMoney = Utils.findRequiredViewAsType(source, R.id.vid_money, "field 'vidMoney'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenOrderAddHandDialog target = this.target;
    // A second call to unbind lands here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvSubmit = null;
    target.vidName = null;
    target.vidMoney = null;
  }
}

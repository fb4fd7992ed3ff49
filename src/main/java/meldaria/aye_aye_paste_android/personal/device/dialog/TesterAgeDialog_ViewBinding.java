/*
 * Binds and releases the views of TesterAgeDialog for ButterKnife.bind, filling each annotated
 * field from the dialog's view tree.
 */
package meldaria.aye_aye_paste_android.personal.device.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TesterAgeDialog_ViewBinding implements Unbinder {
  private TesterAgeDialog target;

  @UiThread
  public TesterAgeDialog_ViewBinding(TesterAgeDialog target) {
    // With no source given, lookups start at the dialog window's decor view, which holds the
    // content set in the constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TesterAgeDialog_ViewBinding(TesterAgeDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated type, naming the
    // field in the message.
    target.vid_cancel = Utils.findRequiredViewAsType(source, R.id.vid_cancel, "field 'vid_cancel'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.ivZodiac = Utils.findRequiredViewAsType(source, R.id.iv_zodiac, "field 'ivZodiac'", ImageView.class);
    target.edtYear = Utils.findRequiredViewAsType(source, R.id.edt_year, "field 'edtYear'", EditText.class);
    target.edtMonth = Utils.findRequiredViewAsType(source, R.id.edt_month, "field 'edtMonth'", EditText.class);
    target.edtDay = Utils.findRequiredViewAsType(source, R.id.edt_day, "field 'edtDay'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TesterAgeDialog target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to its views.
    target.vid_cancel = null;
    target.tv_submit = null;
    target.ivZodiac = null;
    target.edtYear = null;
    target.edtMonth = null;
    target.edtDay = null;
  }
}

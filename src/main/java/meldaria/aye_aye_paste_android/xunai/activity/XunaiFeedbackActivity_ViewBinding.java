/*
 * Looks up the title bar, feedback input and submit button of XunaiFeedbackActivity in a root
 * view, type-checks each and assigns it to the activity; unbind nulls all three fields.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

public class XunaiFeedbackActivity_ViewBinding implements Unbinder {
  private XunaiFeedbackActivity target;

  @UiThread
  public XunaiFeedbackActivity_ViewBinding(XunaiFeedbackActivity target) {
    // The decor view serves as root, so this has to follow setContentView or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XunaiFeedbackActivity_ViewBinding(XunaiFeedbackActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
    target.edtFeedback = Utils.findRequiredViewAsType(source, R.id.edt_feedback, "field 'edtFeedback'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XunaiFeedbackActivity target = this.target;
    // After the first unbind target is null, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.edtFeedback = null;
    target.tvSubmit = null;
  }
}

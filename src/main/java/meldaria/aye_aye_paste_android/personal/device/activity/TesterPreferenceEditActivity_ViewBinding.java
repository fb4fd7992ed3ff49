/*
 * Fills the activity's view fields from a root view and clears them again. The constructors look
 * up each id, by default under the activity's decor view, and assign the result to the matching
 * field; findRequiredViewAsType throws when a required view is absent. unbind drops the target and
 * nulls every field, and a second unbind throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.personal.device.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TesterPreferenceEditActivity_ViewBinding implements Unbinder {
  private TesterPreferenceEditActivity target;

  @UiThread
  public TesterPreferenceEditActivity_ViewBinding(TesterPreferenceEditActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TesterPreferenceEditActivity_ViewBinding(TesterPreferenceEditActivity target,
      View source) {
    this.target = target;

    // The fields are assigned directly from another class, which works only because the activity
    // does not declare them private; each lookup throws if its id is missing from source.
    target.tvHyqk = Utils.findRequiredViewAsType(source, R.id.tv_hyqk, "field 'tvHyqk'", TextView.class);
    target.edtZz = Utils.findRequiredViewAsType(source, R.id.edt_zz, "field 'edtZz'", EditText.class);
    target.tvGwtl = Utils.findRequiredViewAsType(source, R.id.tv_gwtl, "field 'tvGwtl'", TextView.class);
    target.edtTljj = Utils.findRequiredViewAsType(source, R.id.edt_tljj, "field 'edtTljj'", EditText.class);
    target.tvFsph = Utils.findRequiredViewAsType(source, R.id.tv_fsph, "field 'tvFsph'", TextView.class);
    target.tvPhtlpl = Utils.findRequiredViewAsType(source, R.id.tv_phtlpl, "field 'tvPhtlpl'", TextView.class);
    target.tvZjyctlsj = Utils.findRequiredViewAsType(source, R.id.tv_zjyctlsj, "field 'tvZjyctlsj'", TextView.class);
    target.tvYmhtsbyjl = Utils.findRequiredViewAsType(source, R.id.tv_ymhtsbyjl, "field 'tvYmhtsbyjl'", TextView.class);
    target.tvQwjjbwkh = Utils.findRequiredViewAsType(source, R.id.tv_qwjjbwkh, "field 'tvQwjjbwkh'", TextView.class);
    target.edtQtkhhxq = Utils.findRequiredViewAsType(source, R.id.edt_qtkhhxq, "field 'edtQtkhhxq'", EditText.class);
    target.edtNdxqah = Utils.findRequiredViewAsType(source, R.id.edt_ndxqah, "field 'edtNdxqah'", EditText.class);
    target.tvLjqd = Utils.findRequiredViewAsType(source, R.id.tv_ljqd, "field 'tvLjqd'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.layGwtl = Utils.findRequiredViewAsType(source, R.id.lay_gwtl, "field 'layGwtl'", ViewGroup.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TesterPreferenceEditActivity target = this.target;
    // A null target means unbind has already run, so a repeated call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once it is unbound.
    target.tvHyqk = null;
    target.edtZz = null;
    target.tvGwtl = null;
    target.edtTljj = null;
    target.tvFsph = null;
    target.tvPhtlpl = null;
    target.tvZjyctlsj = null;
    target.tvYmhtsbyjl = null;
    target.tvQwjjbwkh = null;
    target.edtQtkhhxq = null;
    target.edtNdxqah = null;
    target.tvLjqd = null;
    target.tvSave = null;
    target.layGwtl = null;
    target.mTopTitle = null;
  }
}

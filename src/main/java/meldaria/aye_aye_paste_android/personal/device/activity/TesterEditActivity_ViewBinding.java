/*
 * Looks up the views of a TesterEditActivity layout by resource id and stores them in the
 * activity's fields, then clears them again. The one-argument constructor takes the window's decor
 * view as the search root and delegates to the two-argument one, which does the lookups. unbind
 * nulls the same sixteen fields and releases the activity, and it may run only once per binding.
 */
package meldaria.aye_aye_paste_android.personal.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TesterEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private TesterEditActivity target;

  @UiThread
  public TesterEditActivity_ViewBinding(TesterEditActivity target) {
    // The decor view spans the whole window, so this only finds the views once the activity's
    // content layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TesterEditActivity_ViewBinding(TesterEditActivity target, View source) {
    this.target = target;

    // Every lookup is required: an id missing from the layout, or a view of another class, raises
    // an exception naming the quoted field. The layout must therefore contain all sixteen ids with
    // these view types.
    target.vidTitle = Utils.findRequiredViewAsType(source, R.id.vid_title, "field 'vidTitle'", CustomTopView.class);
    target.vidFun = Utils.findRequiredViewAsType(source, R.id.vid_fun, "field 'vidFun'", TextView.class);
    target.vidPhone = Utils.findRequiredViewAsType(source, R.id.vid_phone, "field 'vidPhone'", EditText.class);
    target.vidName = Utils.findRequiredViewAsType(source, R.id.vid_name, "field 'vidName'", EditText.class);
    target.vidAge = Utils.findRequiredViewAsType(source, R.id.vid_age, "field 'vidAge'", EditText.class);
    target.vidHeight = Utils.findRequiredViewAsType(source, R.id.vid_height, "field 'vidHeight'", TextView.class);
    target.vidWeight = Utils.findRequiredViewAsType(source, R.id.vid_weight, "field 'vidWeight'", TextView.class);
    target.vidCareer = Utils.findRequiredViewAsType(source, R.id.vid_career, "field 'vidCareer'", TextView.class);
    target.vidMan = Utils.findRequiredViewAsType(source, R.id.vid_man, "field 'vidMan'", RadioButton.class);
    target.vidWoman = Utils.findRequiredViewAsType(source, R.id.vid_woman, "field 'vidWoman'", RadioButton.class);
    target.vidBmiTv = Utils.findRequiredViewAsType(source, R.id.vid_bmi_tv, "field 'vidBmiTv'", TextView.class);
    target.vid_sex = Utils.findRequiredViewAsType(source, R.id.vid_sex, "field 'vid_sex'", RadioGroup.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.vidAjq = Utils.findRequiredViewAsType(source, R.id.vid_ajq, "field 'vidAjq'", TextView.class);
    target.vidAjt = Utils.findRequiredViewAsType(source, R.id.vid_ajt, "field 'vidAjt'", TextView.class);
    target.vidAt = Utils.findRequiredViewAsType(source, R.id.vid_at, "field 'vidAt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TesterEditActivity target = this.target;
    // A second unbind fails here instead of silently nulling fields of an activity that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each bound field drops the activity's references to its views after teardown.
    target.vidTitle = null;
    target.vidFun = null;
    target.vidPhone = null;
    target.vidName = null;
    target.vidAge = null;
    target.vidHeight = null;
    target.vidWeight = null;
    target.vidCareer = null;
    target.vidMan = null;
    target.vidWoman = null;
    target.vidBmiTv = null;
    target.vid_sex = null;
    target.tv_delete = null;
    target.vidAjq = null;
    target.vidAjt = null;
    target.vidAt = null;
  }
}

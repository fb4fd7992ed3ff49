/*
 * Wires thirteen views of the patrol task detail activity into its fields by id, looking each one
 * up under the source view: layouts, text views, two rounded layouts and one editable feedback
 * field. Each lookup is required and typed, so a layout lacking an id or holding a different view
 * class fails at bind time. unbind nulls the same thirteen fields and may run only once.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundLinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class XunaiPatrolTaskDetailActivity_ViewBinding implements Unbinder {
  private XunaiPatrolTaskDetailActivity target;

  @UiThread
  public XunaiPatrolTaskDetailActivity_ViewBinding(XunaiPatrolTaskDetailActivity target) {
    // With no source given, the window's decor view serves as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XunaiPatrolTaskDetailActivity_ViewBinding(XunaiPatrolTaskDetailActivity target,
      View source) {
    this.target = target;

    // These field names use underscores as they stand in the activity, and the quoted strings must
    // match them for the error text.
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", CustomTopView.class);
    target.lay_root = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'lay_root'", LinearLayout.class);
    target.lay_order = Utils.findRequiredViewAsType(source, R.id.lay_order, "field 'lay_order'", LinearLayout.class);
    target.tv_todo_name = Utils.findRequiredViewAsType(source, R.id.tv_todo_name, "field 'tv_todo_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    // Both this field and layVoiceInput below are bound as RoundLinearLayout, so the layout must
    // use that class for these ids.
    target.lay_bottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'lay_bottom'", RoundLinearLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    // The feedback box is the only EditText bound here.
    target.edt_feedback = Utils.findRequiredViewAsType(source, R.id.edt_feedback, "field 'edt_feedback'", EditText.class);
    target.layVoiceInput = Utils.findRequiredViewAsType(source, R.id.lay_voice_input, "field 'layVoiceInput'", RoundLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XunaiPatrolTaskDetailActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is nulled below, so view access after unbind finds null.
    target.top_title = null;
    target.lay_root = null;
    target.lay_order = null;
    target.tv_todo_name = null;
    target.tv_time = null;
    target.tv_name = null;
    target.tv_address = null;
    target.tv_copy = null;
    target.lay_bottom = null;
    target.tv_content = null;
    target.tv_submit = null;
    target.edt_feedback = null;
    target.layVoiceInput = null;
  }
}

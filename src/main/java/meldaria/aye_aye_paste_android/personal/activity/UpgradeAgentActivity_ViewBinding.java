/*
 * Connects an UpgradeAgentActivity to its views. The constructor fills the title bar, spinner,
 * four text inputs, level label and two image buttons into the activity's fields. It then routes
 * debounced clicks on the two image buttons and the commit button to bkOnClick, which switches on
 * the view id. unbind nulls every bound field, removes the three listeners and fails if called
 * again. The one-argument constructor searches the window decor view, so the content view must
 * already be set.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class UpgradeAgentActivity_ViewBinding implements Unbinder {
  private UpgradeAgentActivity target;

  private View commitView;

  private View idCardView;

  private View agentLevelView;

  @UiThread
  public UpgradeAgentActivity_ViewBinding(UpgradeAgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradeAgentActivity_ViewBinding(final UpgradeAgentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and type-checks each view, so a layout without one of
    // these ids or types makes binding fail.
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", CustomTopView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.register_real_name = Utils.findRequiredViewAsType(source, R.id.register_real_name, "field 'register_real_name'", EditText.class);
    target.register_id_card = Utils.findRequiredViewAsType(source, R.id.register_id_card, "field 'register_id_card'", EditText.class);
    target.register_super_number = Utils.findRequiredViewAsType(source, R.id.register_super_number, "field 'register_super_number'", EditText.class);
    target.register_wx = Utils.findRequiredViewAsType(source, R.id.register_wx, "field 'register_wx'", EditText.class);
    target.tv_value_agent_level = Utils.findRequiredViewAsType(source, R.id.tv_value_agent_level, "field 'tv_value_agent_level'", TextView.class);
    // The image buttons need both a field and a listener, so the found view is cast into the field
    // and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_agent_id_card, "field 'iv_agent_id_card' and method 'bkOnClick'");
    target.iv_agent_id_card = Utils.castView(view, R.id.iv_agent_id_card, "field 'iv_agent_id_card'", ImageView.class);
    idCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bkOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agent_level, "field 'iv_agent_level' and method 'bkOnClick'");
    target.iv_agent_level = Utils.castView(view, R.id.iv_agent_level, "field 'iv_agent_level'", ImageView.class);
    agentLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bkOnClick(v);
      }
    });
    // The commit button has no field in the activity, so it is kept only so that unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'bkOnClick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bkOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeAgentActivity target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_title = null;
    target.spinner = null;
    target.register_real_name = null;
    target.register_id_card = null;
    target.register_super_number = null;
    target.register_wx = null;
    target.tv_value_agent_level = null;
    target.iv_agent_id_card = null;
    target.iv_agent_level = null;

    // Removing each listener drops the views' link to the activity before the view references are
    // cleared.
    idCardView.setOnClickListener(null);
    idCardView = null;
    agentLevelView.setOnClickListener(null);
    agentLevelView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}

/*
 * Binds NewATMyUpgradeActivity's title, name and level labels, level radio group and its two radio
 * buttons from a root view, and sends clicks on the apply view to onApplyClicked. Only the apply
 * view is held here, because it is the only one given a listener. unbind clears the six fields and
 * that listener, and throws if it is called a second time.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewATMyUpgradeActivity_ViewBinding implements Unbinder {
  private NewATMyUpgradeActivity target;

  private View viewAamuApplyBtn;

  @UiThread
  public NewATMyUpgradeActivity_ViewBinding(NewATMyUpgradeActivity target) {
    // Uses the decor view as the root, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewATMyUpgradeActivity_ViewBinding(final NewATMyUpgradeActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.aamu_name_tv, "field 'mNameTv'", TextView.class);
    target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.aamu_level_tv, "field 'mLevelTv'", TextView.class);
    target.mLevelRg = Utils.findRequiredViewAsType(source, R.id.aamu_level_rg, "field 'mLevelRg'", RadioGroup.class);
    // The radio buttons are bound separately from the group so that onCreate can enable or disable
    // each one.
    target.mDealerRb = Utils.findRequiredViewAsType(source, R.id.aamu_dealer_rb, "field 'mDealerRb'", RadioButton.class);
    target.mDiamondRb = Utils.findRequiredViewAsType(source, R.id.aamu_diamond_rb, "field 'mDiamondRb'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.aamu_apply_btn, "method 'onApplyClicked'");
    viewAamuApplyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewATMyUpgradeActivity target = this.target;
    // Nulling target first makes a second unbind fail at the check above instead of touching views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mNameTv = null;
    target.mLevelTv = null;
    target.mLevelRg = null;
    target.mDealerRb = null;
    target.mDiamondRb = null;

    viewAamuApplyBtn.setOnClickListener(null);
    viewAamuApplyBtn = null;
  }
}

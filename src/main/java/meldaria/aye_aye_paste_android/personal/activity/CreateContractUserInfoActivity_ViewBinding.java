/*
 * Assigns CreateContractUserInfoActivity's view fields from views found under a root view. Clicks
 * on the certificate type label and the confirm button go to the activity's onClick through
 * debouncing listeners. unbind releases the fields and listeners and may be called only once per
 * instance.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CreateContractUserInfoActivity_ViewBinding implements Unbinder {
  private CreateContractUserInfoActivity target;

  /**
   * Kept so that unbind can remove the click listener from the certificate type label.
   */
  private View view2131362535;

  /**
   * Kept so that unbind can remove the click listener from the confirm button.
   */
  private View view2131362494;

  @UiThread
  public CreateContractUserInfoActivity_ViewBinding(
      CreateContractUserInfoActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateContractUserInfoActivity_ViewBinding(final CreateContractUserInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so the layout
    // must contain all seven views.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAccuiNameEt = Utils.findRequiredViewAsType(source, R.id.accui_name_et, "field 'mAccuiNameEt'", EditText.class);
    target.mAccuiNameMobileLl = Utils.findRequiredViewAsType(source, R.id.accui_name_mobile_ll, "field 'mAccuiNameMobileLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.accui_id_card_type_tv, "field 'mAccuiIdCardTypeTv' and method 'onClick'");
    target.mAccuiIdCardTypeTv = Utils.castView(view, R.id.accui_id_card_type_tv, "field 'mAccuiIdCardTypeTv'", TextView.class);
    view2131362535 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before target.onClick runs, on top of
    // the fast-double-click check inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAccuiIdCardEt = Utils.findRequiredViewAsType(source, R.id.accui_id_card_et, "field 'mAccuiIdCardEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.acl_confirm_tv, "field 'mAclConfirmTv' and method 'onClick'");
    target.mAclConfirmTv = Utils.castView(view, R.id.acl_confirm_tv, "field 'mAclConfirmTv'", TextView.class);
    view2131362494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAccuiMobileTv = Utils.findRequiredViewAsType(source, R.id.accui_mobile_tv, "field 'mAccuiMobileTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateContractUserInfoActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mAccuiNameEt = null;
    target.mAccuiNameMobileLl = null;
    target.mAccuiIdCardTypeTv = null;
    target.mAccuiIdCardEt = null;
    target.mAclConfirmTv = null;
    target.mAccuiMobileTv = null;

    // Listeners are removed so these views no longer reach back into the activity.
    view2131362535.setOnClickListener(null);
    view2131362535 = null;
    view2131362494.setOnClickListener(null);
    view2131362494 = null;
  }
}

/*
 * Connects the activity's annotated fields and its click handler to the views in its layout. The
 * constructor looks up each view id under the source view, casts the view to the field's type and
 * stores it on the target. The six clickable views also get a DebouncingOnClickListener that
 * forwards to MyUpgradeActivity.onClick, and the binding keeps them in private fields. unbind
 * reverses this by clearing the target's fields, detaching those six listeners and dropping the
 * references. A binding can be unbound once, because a second call finds target null and throws.
 */
package meldaria.aye_aye_paste_android.store.activity.team;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyUpgradeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which marks the binding as
   * cleared.
   */
  private MyUpgradeActivity target;

  /**
   * The six clickable views are kept so that unbind can remove the listeners attached to them.
   */
  private View backView;

  private View applyUpgradesView;

  private View allRelaView;

  private View provinceRelaView;

  private View cityRelaView;

  private View vipRelaView;

  @UiThread
  public MyUpgradeActivity_ViewBinding(MyUpgradeActivity target) {
    // Binding an activity searches its window's decor view, so setContentView must have run before
    // this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyUpgradeActivity_ViewBinding(final MyUpgradeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.amu_back_igview, "field 'amu_back_igview' and method 'onClick'");
    target.amu_back_igview = Utils.castView(view, R.id.amu_back_igview, "field 'amu_back_igview'", ImageView.class);
    backView = view;
    // The debouncing base drops clicks that come in rapid succession and passes the rest on to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept by the
    // binding.
    target.amu_head_igview = Utils.findRequiredViewAsType(source, R.id.amu_head_igview, "field 'amu_head_igview'", CircularImageView.class);
    target.amu_name_tv = Utils.findRequiredViewAsType(source, R.id.amu_name_tv, "field 'amu_name_tv'", TextView.class);
    target.amu_level_igview = Utils.findRequiredViewAsType(source, R.id.amu_level_igview, "field 'amu_level_igview'", ImageView.class);
    target.amu_dealer_level_tv = Utils.findRequiredViewAsType(source, R.id.amu_dealer_level_tv, "field 'amu_dealer_level_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.amu_apply_upgrades_btn, "field 'amu_apply_upgrades_btn' and method 'onClick'");
    target.amu_apply_upgrades_btn = Utils.castView(view, R.id.amu_apply_upgrades_btn, "field 'amu_apply_upgrades_btn'", Button.class);
    applyUpgradesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four level rows get forwarding listeners here too. applyPermissions later replaces them
    // with the activity itself or removes them.
    view = Utils.findRequiredView(source, R.id.amu_all_rela, "field 'amu_all_rela' and method 'onClick'");
    target.amu_all_rela = Utils.castView(view, R.id.amu_all_rela, "field 'amu_all_rela'", RelativeLayout.class);
    allRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.amu_all_icon_igview = Utils.findRequiredViewAsType(source, R.id.amu_all_icon_igview, "field 'amu_all_icon_igview'", ImageView.class);
    target.amu_all_tv = Utils.findRequiredViewAsType(source, R.id.amu_all_tv, "field 'amu_all_tv'", TextView.class);
    target.amu_all_checked_igview = Utils.findRequiredViewAsType(source, R.id.amu_all_checked_igview, "field 'amu_all_checked_igview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.amu_province_rela, "field 'amu_province_rela' and method 'onClick'");
    target.amu_province_rela = Utils.castView(view, R.id.amu_province_rela, "field 'amu_province_rela'", RelativeLayout.class);
    provinceRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.amu_province_icon_igview = Utils.findRequiredViewAsType(source, R.id.amu_province_icon_igview, "field 'amu_province_icon_igview'", ImageView.class);
    target.amu_province_tv = Utils.findRequiredViewAsType(source, R.id.amu_province_tv, "field 'amu_province_tv'", TextView.class);
    target.amu_province_checked_igview = Utils.findRequiredViewAsType(source, R.id.amu_province_checked_igview, "field 'amu_province_checked_igview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.amu_city_rela, "field 'amu_city_rela' and method 'onClick'");
    target.amu_city_rela = Utils.castView(view, R.id.amu_city_rela, "field 'amu_city_rela'", RelativeLayout.class);
    cityRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.amu_city_icon_igview = Utils.findRequiredViewAsType(source, R.id.amu_city_icon_igview, "field 'amu_city_icon_igview'", ImageView.class);
    target.amu_city_tv = Utils.findRequiredViewAsType(source, R.id.amu_city_tv, "field 'amu_city_tv'", TextView.class);
    target.amu_city_checked_igview = Utils.findRequiredViewAsType(source, R.id.amu_city_checked_igview, "field 'amu_city_checked_igview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.amu_vip_rela, "field 'amu_vip_rela' and method 'onClick'");
    target.amu_vip_rela = Utils.castView(view, R.id.amu_vip_rela, "field 'amu_vip_rela'", RelativeLayout.class);
    vipRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.amu_vip_icon_igview = Utils.findRequiredViewAsType(source, R.id.amu_vip_icon_igview, "field 'amu_vip_icon_igview'", ImageView.class);
    target.amu_vip_tv = Utils.findRequiredViewAsType(source, R.id.amu_vip_tv, "field 'amu_vip_tv'", TextView.class);
    target.amu_vip_checked_igview = Utils.findRequiredViewAsType(source, R.id.amu_vip_checked_igview, "field 'amu_vip_checked_igview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUpgradeActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to all 22 bound views.
    target.amu_back_igview = null;
    target.amu_head_igview = null;
    target.amu_name_tv = null;
    target.amu_level_igview = null;
    target.amu_dealer_level_tv = null;
    target.amu_apply_upgrades_btn = null;
    target.amu_all_rela = null;
    target.amu_all_icon_igview = null;
    target.amu_all_tv = null;
    target.amu_all_checked_igview = null;
    target.amu_province_rela = null;
    target.amu_province_icon_igview = null;
    target.amu_province_tv = null;
    target.amu_province_checked_igview = null;
    target.amu_city_rela = null;
    target.amu_city_icon_igview = null;
    target.amu_city_tv = null;
    target.amu_city_checked_igview = null;
    target.amu_vip_rela = null;
    target.amu_vip_icon_igview = null;
    target.amu_vip_tv = null;
    target.amu_vip_checked_igview = null;

    // Each listener is detached before its reference is dropped. A row whose listener
    // applyPermissions already replaced or removed simply gets null again.
    backView.setOnClickListener(null);
    backView = null;
    applyUpgradesView.setOnClickListener(null);
    applyUpgradesView = null;
    allRelaView.setOnClickListener(null);
    allRelaView = null;
    provinceRelaView.setOnClickListener(null);
    provinceRelaView = null;
    cityRelaView.setOnClickListener(null);
    cityRelaView = null;
    vipRelaView.setOnClickListener(null);
    vipRelaView = null;
  }
}

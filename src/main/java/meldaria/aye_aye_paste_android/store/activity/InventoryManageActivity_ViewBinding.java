/*
 * Connects an InventoryManageActivity to thirteen views and sends taps on seven of them to its
 * onClick. Each clickable view is also stored in one of the seven view fields of the binding.
 * unbind clears the target's fields, removes the listeners through the stored views, and may run
 * only once.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

public class InventoryManageActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets unbind detect a second call.
   */
  private InventoryManageActivity target;

  /**
   * Holds the mAimRetailInventoryRl view so unbind can remove its listener.
   */
  private View view2131428726;

  /**
   * Holds the mAimAddInventoryTv view for the same purpose.
   */
  private View view2131428729;

  /**
   * Holds the mAimDeliveryDetailTv view for the same purpose.
   */
  private View view2131428732;

  /**
   * Holds the mAimSellTv view for the same purpose.
   */
  private View view2131428733;

  /**
   * Holds the mAimPickUpTv view for the same purpose.
   */
  private View view2131428734;

  /**
   * Holds the mAimConvertInventoryTv view for the same purpose.
   */
  private View view2131428735;

  /**
   * Holds the mAimCertificationRl view for the same purpose.
   */
  private View view2131428736;

  @UiThread
  public InventoryManageActivity_ViewBinding(InventoryManageActivity target) {
    // An activity's views sit under its window's decor view, so the lookup starts there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventoryManageActivity_ViewBinding(final InventoryManageActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: it is found, cast, stored and given a listener.
    View view;
    // A missing id or a view of the wrong type fails at once, with an error that names the field.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAimWv = Utils.findRequiredViewAsType(source, R.id.aim_wv, "field 'mAimWv'", WebView.class);
    // The description names both the field and the method, so a failed lookup shows which binding
    // broke.
    view = Utils.findRequiredView(source, R.id.aim_retail_inventory_rl, "field 'mAimRetailInventoryRl' and method 'onClick'");
    target.mAimRetailInventoryRl = Utils.castView(view, R.id.aim_retail_inventory_rl, "field 'mAimRetailInventoryRl'", RelativeLayout.class);
    view2131428726 = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one is handled, then
    // passes the tapped view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The quantity and tip text views get no listener, so taps on them reach nothing here.
    target.mAimInventoryQuantityTv = Utils.findRequiredViewAsType(source, R.id.aim_inventory_quantity_tv, "field 'mAimInventoryQuantityTv'", TextView.class);
    target.mAimInventoryTipTv = Utils.findRequiredViewAsType(source, R.id.aim_inventory_tip_tv, "field 'mAimInventoryTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aim_add_inventory_tv, "field 'mAimAddInventoryTv' and method 'onClick'");
    target.mAimAddInventoryTv = Utils.castView(view, R.id.aim_add_inventory_tv, "field 'mAimAddInventoryTv'", TextView.class);
    view2131428729 = view;
    // Every one of the seven listeners calls the same onClick, which receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the other tip and quantity views, these are found and cast only.
    target.mAimGeneralizeTipTv = Utils.findRequiredViewAsType(source, R.id.aim_generalize_tip_tv, "field 'mAimGeneralizeTipTv'", TextView.class);
    target.mAimGeneralizeQuantityTv = Utils.findRequiredViewAsType(source, R.id.aim_generalize_quantity_tv, "field 'mAimGeneralizeQuantityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aim_delivery_detail_tv, "field 'mAimDeliveryDetailTv' and method 'onClick'");
    target.mAimDeliveryDetailTv = Utils.castView(view, R.id.aim_delivery_detail_tv, "field 'mAimDeliveryDetailTv'", TextView.class);
    view2131428732 = view;
    // The delivery detail view is bound the same way as the other clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aim_sell_tv, "field 'mAimSellTv' and method 'onClick'");
    target.mAimSellTv = Utils.castView(view, R.id.aim_sell_tv, "field 'mAimSellTv'", TextView.class);
    view2131428733 = view;
    // The sell, pick-up and convert views that follow repeat the same find, cast, store and listen
    // steps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aim_pick_up_tv, "field 'mAimPickUpTv' and method 'onClick'");
    target.mAimPickUpTv = Utils.castView(view, R.id.aim_pick_up_tv, "field 'mAimPickUpTv'", TextView.class);
    view2131428734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aim_convert_inventory_tv, "field 'mAimConvertInventoryTv' and method 'onClick'");
    target.mAimConvertInventoryTv = Utils.castView(view, R.id.aim_convert_inventory_tv, "field 'mAimConvertInventoryTv'", TextView.class);
    view2131428735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aim_certification_rl, "field 'mAimCertificationRl' and method 'onClick'");
    target.mAimCertificationRl = Utils.castView(view, R.id.aim_certification_rl, "field 'mAimCertificationRl'", RelativeLayout.class);
    view2131428736 = view;
    // The certification row is the seventh and last clickable view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryManageActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen fields are set back to null, whether or not they had a listener.
    target.mTopTitle = null;
    target.mAimWv = null;
    target.mAimRetailInventoryRl = null;
    target.mAimInventoryQuantityTv = null;
    target.mAimInventoryTipTv = null;
    target.mAimAddInventoryTv = null;
    target.mAimGeneralizeTipTv = null;
    target.mAimGeneralizeQuantityTv = null;
    target.mAimDeliveryDetailTv = null;
    target.mAimSellTv = null;
    target.mAimPickUpTv = null;
    target.mAimConvertInventoryTv = null;
    target.mAimCertificationRl = null;

    // Each stored view loses its listener before the reference is dropped, so it can no longer
    // call onClick on the released activity.
    view2131428726.setOnClickListener(null);
    view2131428726 = null;
    view2131428729.setOnClickListener(null);
    view2131428729 = null;
    view2131428732.setOnClickListener(null);
    view2131428732 = null;
    view2131428733.setOnClickListener(null);
    view2131428733 = null;
    view2131428734.setOnClickListener(null);
    view2131428734 = null;
    view2131428735.setOnClickListener(null);
    view2131428735 = null;
    view2131428736.setOnClickListener(null);
    view2131428736 = null;
  }
}

/*
 * Binds the apply-detail screen's views into fields of AsApplyDetailActivity and routes clicks on
 * one upload view to the activity's onClick. The constructor looks up every view by resource id
 * under a root view and writes it straight into the activity's fields, throwing at once if any id
 * is absent or has an unexpected type. It also keeps the one clickable view so unbind can detach
 * its listener later. Bind once after the content view is set, and call unbind exactly once.
 * Unbind nulls every field the constructor filled, so the activity no longer holds views after
 * teardown.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

/**
 * Implements the Unbinder contract: the constructor establishes the bindings and unbind releases
 * them. The non-null state of the activity field marks whether bindings are live.
 */
public class AsApplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value means the bindings were already cleared,
   * which unbind uses to reject a second call.
   */
  private AsApplyDetailActivity activity;

  /**
   * Kept only so unbind can remove the click listener set in the constructor. The activity's
   * fields do not reference this view.
   */
  private View uploadView;

  /**
   * Convenience entry point that searches the activity's whole window. The activity's layout must
   * already be inflated, for example by setContentView; otherwise the required lookups below find
   * nothing and throw.
   */
  @UiThread
  public AsApplyDetailActivity_ViewBinding(AsApplyDetailActivity activity) {
    // The decor view is the top of the window's hierarchy, so every id in the activity layout,
    // including the custom top bar, lies beneath it.
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Performs all lookups under the given root and assigns them into the activity's fields. The
   * activity parameter is final because the click listener below captures it.
   */
  @UiThread
  public AsApplyDetailActivity_ViewBinding(final AsApplyDetailActivity activity, View view) {
    // Stored before any lookup, so the binder's own reference to the activity is set before the
    // first field is filled.
    this.activity = activity;

    // Each findRequiredViewAsType call finds the id under view and casts the result to the given
    // class, throwing IllegalStateException instead of leaving a field null. The quoted text names
    // the field in that error message, so a layout missing aad_apply_time_tv fails at binding
    // time, naming mAadApplyTimeTv, rather than later with a NullPointerException.
    activity.mTopTitle = Utils.findRequiredViewAsType(view, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    activity.mAadApplyStatusTv = Utils.findRequiredViewAsType(view, R.id.aad_apply_status_tv, "field 'mAadApplyStatusTv'", TextView.class);
    activity.mAadApplyStatusDetailTv = Utils.findRequiredViewAsType(view, R.id.aad_apply_status_detail_tv, "field 'mAadApplyStatusDetailTv'", TextView.class);
    activity.mAadApplyTimeTv = Utils.findRequiredViewAsType(view, R.id.aad_apply_time_tv, "field 'mAadApplyTimeTv'", TextView.class);
    // From here, each detail entry is bound as a tip TextView, a value TextView and a
    // RelativeLayout, all taken from ids that share one prefix. The tips TextViews, such as this
    // one, stand alone without a value or layout.
    activity.mAadAgencyInfoTipsTv = Utils.findRequiredViewAsType(view, R.id.aad_agency_info_tips_tv, "field 'mAadAgencyInfoTipsTv'", TextView.class);
    activity.mAadApplyProvinceTipTv = Utils.findRequiredViewAsType(view, R.id.aad_apply_province_tip_tv, "field 'mAadApplyProvinceTipTv'", TextView.class);
    activity.mAadApplyProvinceTv = Utils.findRequiredViewAsType(view, R.id.aad_apply_province_tv, "field 'mAadApplyProvinceTv'", TextView.class);
    activity.mAadRealNameTv = Utils.findRequiredViewAsType(view, R.id.aad_real_name_tv, "field 'mAadRealNameTv'", TextView.class);
    // The province entry binds an extra real-name TextView between the value and its
    // RelativeLayout, so this group has four views rather than three.
    activity.mAadApplyProvinceRl = Utils.findRequiredViewAsType(view, R.id.aad_apply_province_rl, "field 'mAadApplyProvinceRl'", RelativeLayout.class);
    activity.mAadAgencyNameTipTv = Utils.findRequiredViewAsType(view, R.id.aad_agency_name_tip_tv, "field 'mAadAgencyNameTipTv'", TextView.class);
    activity.mAadAgencyNameTv = Utils.findRequiredViewAsType(view, R.id.aad_agency_name_tv, "field 'mAadAgencyNameTv'", TextView.class);
    activity.mAadAgencyNameRl = Utils.findRequiredViewAsType(view, R.id.aad_agency_name_rl, "field 'mAadAgencyNameRl'", RelativeLayout.class);
    activity.mAadAgencyNumberTipTv = Utils.findRequiredViewAsType(view, R.id.aad_agency_number_tip_tv, "field 'mAadAgencyNumberTipTv'", TextView.class);
    activity.mAadAgencyNumberTv = Utils.findRequiredViewAsType(view, R.id.aad_agency_number_tv, "field 'mAadAgencyNumberTv'", TextView.class);
    activity.mAadAgencyNumberRl = Utils.findRequiredViewAsType(view, R.id.aad_agency_number_rl, "field 'mAadAgencyNumberRl'", RelativeLayout.class);
    activity.mAadAgencyLevelTipTv = Utils.findRequiredViewAsType(view, R.id.aad_agency_level_tip_tv, "field 'mAadAgencyLevelTipTv'", TextView.class);
    activity.mAadAgencyLevelTv = Utils.findRequiredViewAsType(view, R.id.aad_agency_level_tv, "field 'mAadAgencyLevelTv'", TextView.class);
    // The field name and the id differ here: the field says agency while the id says dealer. The
    // string passed in names the field, not the id.
    activity.mAadAgencyLevelRl = Utils.findRequiredViewAsType(view, R.id.aad_dealer_level_rl, "field 'mAadAgencyLevelRl'", RelativeLayout.class);
    activity.mAadSuperiorNameTipTv = Utils.findRequiredViewAsType(view, R.id.aad_superior_name_tip_tv, "field 'mAadSuperiorNameTipTv'", TextView.class);
    activity.mAadSuperiorNameTv = Utils.findRequiredViewAsType(view, R.id.aad_superior_name_tv, "field 'mAadSuperiorNameTv'", TextView.class);
    activity.mAadSuperiorNameRl = Utils.findRequiredViewAsType(view, R.id.aad_superior_name_rl, "field 'mAadSuperiorNameRl'", RelativeLayout.class);
    activity.mAadSuperiorNumberTipTv = Utils.findRequiredViewAsType(view, R.id.aad_superior_number_tip_tv, "field 'mAadSuperiorNumberTipTv'", TextView.class);
    activity.mAadSuperiorNumberTv = Utils.findRequiredViewAsType(view, R.id.aad_superior_number_tv, "field 'mAadSuperiorNumberTv'", TextView.class);
    activity.mAadSuperiorNumberRl = Utils.findRequiredViewAsType(view, R.id.aad_superior_number_rl, "field 'mAadSuperiorNumberRl'", RelativeLayout.class);
    activity.mAadPapersTypeTipTv = Utils.findRequiredViewAsType(view, R.id.aad_papers_type_tip_tv, "field 'mAadPapersTypeTipTv'", TextView.class);
    activity.mAadPapersTypeTv = Utils.findRequiredViewAsType(view, R.id.aad_papers_type_tv, "field 'mAadPapersTypeTv'", TextView.class);
    activity.mAadPapersTypeRl = Utils.findRequiredViewAsType(view, R.id.aad_papers_type_rl, "field 'mAadPapersTypeRl'", RelativeLayout.class);
    activity.mAadPapersNumberTipTv = Utils.findRequiredViewAsType(view, R.id.aad_papers_number_tip_tv, "field 'mAadPapersNumberTipTv'", TextView.class);
    activity.mAadPapersNumberTv = Utils.findRequiredViewAsType(view, R.id.aad_papers_number_tv, "field 'mAadPapersNumberTv'", TextView.class);
    activity.mAadPapersNumberRl = Utils.findRequiredViewAsType(view, R.id.aad_papers_number_rl, "field 'mAadPapersNumberRl'", RelativeLayout.class);
    activity.mAadAgencyContactTipTv = Utils.findRequiredViewAsType(view, R.id.aad_agency_contact_tip_tv, "field 'mAadAgencyContactTipTv'", TextView.class);
    activity.mAadAgencyContactTv = Utils.findRequiredViewAsType(view, R.id.aad_agency_contact_tv, "field 'mAadAgencyContactTv'", TextView.class);
    activity.mAadAgencyContactRl = Utils.findRequiredViewAsType(view, R.id.aad_agency_contact_rl, "field 'mAadAgencyContactRl'", RelativeLayout.class);
    // Starts the second group of tip/value/layout triples, bound in the same way as those above.
    activity.mAadBusinessLicenseInfoTipsTv = Utils.findRequiredViewAsType(view, R.id.aad_business_license_info_tips_tv, "field 'mAadBusinessLicenseInfoTipsTv'", TextView.class);
    activity.mAadEnterpriseNameTipTv = Utils.findRequiredViewAsType(view, R.id.aad_enterprise_name_tip_tv, "field 'mAadEnterpriseNameTipTv'", TextView.class);
    activity.mAadEnterpriseNameTv = Utils.findRequiredViewAsType(view, R.id.aad_enterprise_name_tv, "field 'mAadEnterpriseNameTv'", TextView.class);
    activity.mAadEnterpriseNameRl = Utils.findRequiredViewAsType(view, R.id.aad_enterprise_name_rl, "field 'mAadEnterpriseNameRl'", RelativeLayout.class);
    activity.mAadEnterpriseTypeTipTv = Utils.findRequiredViewAsType(view, R.id.aad_enterprise_type_tip_tv, "field 'mAadEnterpriseTypeTipTv'", TextView.class);
    activity.mAadEnterpriseTypeTv = Utils.findRequiredViewAsType(view, R.id.aad_enterprise_type_tv, "field 'mAadEnterpriseTypeTv'", TextView.class);
    activity.mAadEnterpriseTypeRl = Utils.findRequiredViewAsType(view, R.id.aad_enterprise_type_rl, "field 'mAadEnterpriseTypeRl'", RelativeLayout.class);
    activity.mAadRegisterAddressTipTv = Utils.findRequiredViewAsType(view, R.id.aad_register_address_tip_tv, "field 'mAadRegisterAddressTipTv'", TextView.class);
    activity.mAadRegisterAddressTv = Utils.findRequiredViewAsType(view, R.id.aad_register_address_tv, "field 'mAadRegisterAddressTv'", TextView.class);
    activity.mAadRegisterAddressRl = Utils.findRequiredViewAsType(view, R.id.aad_register_address_rl, "field 'mAadRegisterAddressRl'", RelativeLayout.class);
    activity.mAadLegalPersonTipTv = Utils.findRequiredViewAsType(view, R.id.aad_legal_person_tip_tv, "field 'mAadLegalPersonTipTv'", TextView.class);
    activity.mAadLegalPersonTv = Utils.findRequiredViewAsType(view, R.id.aad_legal_person_tv, "field 'mAadLegalPersonTv'", TextView.class);
    activity.mAadLegalPersonRl = Utils.findRequiredViewAsType(view, R.id.aad_legal_person_rl, "field 'mAadLegalPersonRl'", RelativeLayout.class);
    activity.mAadBusinessScopeTipTv = Utils.findRequiredViewAsType(view, R.id.aad_business_scope_tip_tv, "field 'mAadBusinessScopeTipTv'", TextView.class);
    activity.mAadBusinessScopeTv = Utils.findRequiredViewAsType(view, R.id.aad_business_scope_tv, "field 'mAadBusinessScopeTv'", TextView.class);
    activity.mAadBusinessScopeRl = Utils.findRequiredViewAsType(view, R.id.aad_business_scope_rl, "field 'mAadBusinessScopeRl'", RelativeLayout.class);
    activity.mAadEnterpriseContactTipTv = Utils.findRequiredViewAsType(view, R.id.aad_enterprise_contact_tip_tv, "field 'mAadEnterpriseContactTipTv'", TextView.class);
    activity.mAadEnterpriseContactTv = Utils.findRequiredViewAsType(view, R.id.aad_enterprise_contact_tv, "field 'mAadEnterpriseContactTv'", TextView.class);
    activity.mAadEnterpriseContactRl = Utils.findRequiredViewAsType(view, R.id.aad_enterprise_contact_rl, "field 'mAadEnterpriseContactRl'", RelativeLayout.class);
    // Starts the third group of triples, bound in the same way.
    activity.mAadStoreInfoTipsTv = Utils.findRequiredViewAsType(view, R.id.aad_store_info_tips_tv, "field 'mAadStoreInfoTipsTv'", TextView.class);
    activity.mAadStoreNameTipTv = Utils.findRequiredViewAsType(view, R.id.aad_store_name_tip_tv, "field 'mAadStoreNameTipTv'", TextView.class);
    activity.mAadStoreNameTv = Utils.findRequiredViewAsType(view, R.id.aad_store_name_tv, "field 'mAadStoreNameTv'", TextView.class);
    activity.mAadStoreNameRl = Utils.findRequiredViewAsType(view, R.id.aad_store_name_rl, "field 'mAadStoreNameRl'", RelativeLayout.class);
    activity.mAadStoreAddressTipTv = Utils.findRequiredViewAsType(view, R.id.aad_store_address_tip_tv, "field 'mAadStoreAddressTipTv'", TextView.class);
    activity.mAadStoreAddressTv = Utils.findRequiredViewAsType(view, R.id.aad_store_address_tv, "field 'mAadStoreAddressTv'", TextView.class);
    activity.mAadStoreAddressRl = Utils.findRequiredViewAsType(view, R.id.aad_store_address_rl, "field 'mAadStoreAddressRl'", RelativeLayout.class);
    activity.mAadStoreContactTipTv = Utils.findRequiredViewAsType(view, R.id.aad_store_contact_tip_tv, "field 'mAadStoreContactTipTv'", TextView.class);
    activity.mAadStoreContactTv = Utils.findRequiredViewAsType(view, R.id.aad_store_contact_tv, "field 'mAadStoreContactTv'", TextView.class);
    activity.mAadStoreContactRl = Utils.findRequiredViewAsType(view, R.id.aad_store_contact_rl, "field 'mAadStoreContactRl'", RelativeLayout.class);
    activity.mAadStoreAreaTipTv = Utils.findRequiredViewAsType(view, R.id.aad_store_area_tip_tv, "field 'mAadStoreAreaTipTv'", TextView.class);
    activity.mAadStoreAreaTv = Utils.findRequiredViewAsType(view, R.id.aad_store_area_tv, "field 'mAadStoreAreaTv'", TextView.class);
    activity.mAadStoreAreaRl = Utils.findRequiredViewAsType(view, R.id.aad_store_area_rl, "field 'mAadStoreAreaRl'", RelativeLayout.class);
    activity.mAadHouseOwnerTipTv = Utils.findRequiredViewAsType(view, R.id.aad_house_owner_tip_tv, "field 'mAadHouseOwnerTipTv'", TextView.class);
    activity.mAadHouseOwnerTv = Utils.findRequiredViewAsType(view, R.id.aad_house_owner_tv, "field 'mAadHouseOwnerTv'", TextView.class);
    activity.mAadHouseOwnerRl = Utils.findRequiredViewAsType(view, R.id.aad_house_owner_rl, "field 'mAadHouseOwnerRl'", RelativeLayout.class);
    activity.mAadStoreAdministratorTipTv = Utils.findRequiredViewAsType(view, R.id.aad_store_administrator_tip_tv, "field 'mAadStoreAdministratorTipTv'", TextView.class);
    activity.mAadStoreAdministratorTv = Utils.findRequiredViewAsType(view, R.id.aad_store_administrator_tv, "field 'mAadStoreAdministratorTv'", TextView.class);
    activity.mAadStoreAdministratorRl = Utils.findRequiredViewAsType(view, R.id.aad_store_administrator_rl, "field 'mAadStoreAdministratorRl'", RelativeLayout.class);
    // These TextViews come singly, with no tip or RelativeLayout companion.
    activity.mAadBusinessScopeOpenTv = Utils.findRequiredViewAsType(view, R.id.aad_business_scope_open_tv, "field 'mAadBusinessScopeOpenTv'", TextView.class);
    activity.mAadDealerNameTv = Utils.findRequiredViewAsType(view, R.id.aad_dealer_name_tv, "field 'mAadDealerNameTv'", TextView.class);
    activity.mAadDealerNumTv = Utils.findRequiredViewAsType(view, R.id.aad_dealer_num_tv, "field 'mAadDealerNumTv'", TextView.class);
    activity.mAadHouseRentTv = Utils.findRequiredViewAsType(view, R.id.aad_house_rent_tv, "field 'mAadHouseRentTv'", TextView.class);
    activity.mAadStoreAdministratorNameTv = Utils.findRequiredViewAsType(view, R.id.aad_store_administrator_name_tv, "field 'mAadStoreAdministratorNameTv'", TextView.class);
    // The three RecyclerViews are only located here. Adapters and layout managers are not set in
    // this file, so the activity must supply them before anything shows.
    activity.vid_business_rv = Utils.findRequiredViewAsType(view, R.id.vid_business_rv, "field 'vid_business_rv'", RecyclerView.class);
    activity.vid_lease_rv = Utils.findRequiredViewAsType(view, R.id.vid_lease_rv, "field 'vid_lease_rv'", RecyclerView.class);
    activity.vid_voucher_rv = Utils.findRequiredViewAsType(view, R.id.vid_voucher_rv, "field 'vid_voucher_rv'", RecyclerView.class);
    // Container views are bound with their concrete layout classes. A change to the view type in
    // the XML must be matched here, or the cast check throws.
    activity.vid_voucher_ly = Utils.findRequiredViewAsType(view, R.id.vid_voucher_ly, "field 'vid_voucher_ly'", LinearLayout.class);
    activity.vid_upload_ly = Utils.findRequiredViewAsType(view, R.id.vid_upload_ly, "field 'vid_upload_ly'", FrameLayout.class);
    // Reassigns the parameter to the upload view. This must stay after all the field lookups: any
    // lookup placed below it would search only inside this view and fail. The string describes the
    // binding as a method, so a missing id is reported against onClick.
    view = Utils.findRequiredView(view, R.id.vid_upload_tv, "method 'onClick'");
    // Saved so unbind can clear the listener. The local parameter is not kept beyond the
    // constructor.
    uploadView = view;
    // Butter Knife's debouncing listener drops further clicks until the current one has been
    // handled and reset on the main thread, so a rapid double tap reaches doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls the activity captured from the final constructor parameter, not the field that
        // unbind nulls. Removing the listener in unbind is therefore what stops calls after
        // teardown.
        activity.onClick(clickedView);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation, as CallSuper signals, or these
   * fields and the listener stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can be cleared through it after the binder's own field is
    // nulled.
    AsApplyDetailActivity activity = this.activity;
    // A second call finds null and throws. Unbind is therefore not idempotent, and callers must
    // not invoke it twice.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binder drops its reference and any later unbind is rejected, even
    // though the clearing below continues through the local.
    this.activity = null;

    // Nulls the fields in the same order as the constructor assigned them. Any field added to or
    // removed from the constructor must be mirrored here, or the activity keeps a reference to
    // that view after unbind.
    activity.mTopTitle = null;
    activity.mAadApplyStatusTv = null;
    activity.mAadApplyStatusDetailTv = null;
    activity.mAadApplyTimeTv = null;
    activity.mAadAgencyInfoTipsTv = null;
    activity.mAadApplyProvinceTipTv = null;
    activity.mAadApplyProvinceTv = null;
    activity.mAadRealNameTv = null;
    activity.mAadApplyProvinceRl = null;
    activity.mAadAgencyNameTipTv = null;
    activity.mAadAgencyNameTv = null;
    activity.mAadAgencyNameRl = null;
    activity.mAadAgencyNumberTipTv = null;
    activity.mAadAgencyNumberTv = null;
    activity.mAadAgencyNumberRl = null;
    activity.mAadAgencyLevelTipTv = null;
    activity.mAadAgencyLevelTv = null;
    activity.mAadAgencyLevelRl = null;
    activity.mAadSuperiorNameTipTv = null;
    activity.mAadSuperiorNameTv = null;
    activity.mAadSuperiorNameRl = null;
    activity.mAadSuperiorNumberTipTv = null;
    activity.mAadSuperiorNumberTv = null;
    activity.mAadSuperiorNumberRl = null;
    activity.mAadPapersTypeTipTv = null;
    activity.mAadPapersTypeTv = null;
    activity.mAadPapersTypeRl = null;
    activity.mAadPapersNumberTipTv = null;
    activity.mAadPapersNumberTv = null;
    activity.mAadPapersNumberRl = null;
    activity.mAadAgencyContactTipTv = null;
    activity.mAadAgencyContactTv = null;
    activity.mAadAgencyContactRl = null;
    activity.mAadBusinessLicenseInfoTipsTv = null;
    activity.mAadEnterpriseNameTipTv = null;
    activity.mAadEnterpriseNameTv = null;
    activity.mAadEnterpriseNameRl = null;
    activity.mAadEnterpriseTypeTipTv = null;
    activity.mAadEnterpriseTypeTv = null;
    activity.mAadEnterpriseTypeRl = null;
    activity.mAadRegisterAddressTipTv = null;
    activity.mAadRegisterAddressTv = null;
    activity.mAadRegisterAddressRl = null;
    activity.mAadLegalPersonTipTv = null;
    activity.mAadLegalPersonTv = null;
    activity.mAadLegalPersonRl = null;
    activity.mAadBusinessScopeTipTv = null;
    activity.mAadBusinessScopeTv = null;
    activity.mAadBusinessScopeRl = null;
    activity.mAadEnterpriseContactTipTv = null;
    activity.mAadEnterpriseContactTv = null;
    activity.mAadEnterpriseContactRl = null;
    activity.mAadStoreInfoTipsTv = null;
    activity.mAadStoreNameTipTv = null;
    activity.mAadStoreNameTv = null;
    activity.mAadStoreNameRl = null;
    activity.mAadStoreAddressTipTv = null;
    activity.mAadStoreAddressTv = null;
    activity.mAadStoreAddressRl = null;
    activity.mAadStoreContactTipTv = null;
    activity.mAadStoreContactTv = null;
    activity.mAadStoreContactRl = null;
    activity.mAadStoreAreaTipTv = null;
    activity.mAadStoreAreaTv = null;
    activity.mAadStoreAreaRl = null;
    activity.mAadHouseOwnerTipTv = null;
    activity.mAadHouseOwnerTv = null;
    activity.mAadHouseOwnerRl = null;
    activity.mAadStoreAdministratorTipTv = null;
    activity.mAadStoreAdministratorTv = null;
    activity.mAadStoreAdministratorRl = null;
    activity.mAadBusinessScopeOpenTv = null;
    activity.mAadDealerNameTv = null;
    activity.mAadDealerNumTv = null;
    activity.mAadHouseRentTv = null;
    activity.mAadStoreAdministratorNameTv = null;
    activity.vid_business_rv = null;
    activity.vid_lease_rv = null;
    activity.vid_voucher_rv = null;
    activity.vid_voucher_ly = null;
    activity.vid_upload_ly = null;

    // Detaches the anonymous listener, which holds the activity through its captured parameter, so
    // the view no longer keeps the activity reachable. No null check is needed: a binder only
    // exists if the constructor finished, and the constructor always sets uploadView.
    uploadView.setOnClickListener(null);
    // Drops the binder's last view reference, leaving it holding neither the activity nor any
    // view.
    uploadView = null;
  }
}

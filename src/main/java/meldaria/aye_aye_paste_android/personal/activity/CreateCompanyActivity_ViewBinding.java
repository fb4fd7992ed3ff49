/*
 * Binds the company-form widgets of a CreateCompanyActivity: a top bar, editable fields for
 * company, contact, address and bank details, and five clickable text views whose clicks all go to
 * the activity's onClick. Each lookup is done once in the constructor against a root view and
 * written straight into the activity's fields, so those fields are only valid between construction
 * and unbind. unbind may be called only once; it nulls every bound field and removes the five
 * listeners, using the private view references this class keeps for that purpose.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CreateCompanyActivity_ViewBinding implements Unbinder {
  private CreateCompanyActivity target;

  /**
   * Holds the same view as the activity's mAccIdCardTypeTv so its listener can be removed after
   * that field is cleared; the other four view fields below play the same role for their widgets.
   */
  private View viewAccIdCardTypeTv;

  private View viewAccLicensesTypeTv;

  private View viewAccActualAddressTv;

  private View viewAclSaveTv;

  private View viewAccAddressTv;

  @UiThread
  public CreateCompanyActivity_ViewBinding(CreateCompanyActivity target) {
    // Uses the decor view of the activity's window as the search root, which only works once the
    // activity has inflated its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCompanyActivity_ViewBinding(final CreateCompanyActivity target, View source) {
    this.target = target;

    View view;
    // mTopTitle must be a CustomTopView; a view of another type under top_title makes this throw
    // with the quoted field name in the message.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAccCompanyInfoTv = Utils.findRequiredViewAsType(source, R.id.acc_company_info_tv, "field 'mAccCompanyInfoTv'", TextView.class);
    target.mAccCompanyNameEt = Utils.findRequiredViewAsType(source, R.id.acc_company_name_et, "field 'mAccCompanyNameEt'", EditText.class);
    target.mAccLegalPersonEt = Utils.findRequiredViewAsType(source, R.id.acc_legal_person_et, "field 'mAccLegalPersonEt'", EditText.class);
    // The id-card type view is looked up plainly, then cast, because the same view also needs a
    // listener and a stored reference.
    view = Utils.findRequiredView(source, R.id.acc_id_card_type_tv, "field 'mAccIdCardTypeTv' and method 'onClick'");
    target.mAccIdCardTypeTv = Utils.castView(view, R.id.acc_id_card_type_tv, "field 'mAccIdCardTypeTv'", TextView.class);
    viewAccIdCardTypeTv = view;
    // Rapid repeat clicks are swallowed here, so onClick is not entered twice for one quick double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through unchanged; onClick must branch on its id to know which
        // of the five views fired.
        target.onClick(v);
      }
    });
    target.mAccIdCardEt = Utils.findRequiredViewAsType(source, R.id.acc_id_card_et, "field 'mAccIdCardEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.acc_licenses_type_tv, "field 'mAccLicensesTypeTv' and method 'onClick'");
    target.mAccLicensesTypeTv = Utils.castView(view, R.id.acc_licenses_type_tv, "field 'mAccLicensesTypeTv'", TextView.class);
    viewAccLicensesTypeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAccLicensesEt = Utils.findRequiredViewAsType(source, R.id.acc_licenses_et, "field 'mAccLicensesEt'", EditText.class);
    target.mAccCompanyInfoLl = Utils.findRequiredViewAsType(source, R.id.acc_company_info_ll, "field 'mAccCompanyInfoLl'", LinearLayout.class);
    target.mAccActualInfoTv = Utils.findRequiredViewAsType(source, R.id.acc_actual_info_tv, "field 'mAccActualInfoTv'", TextView.class);
    target.mAccActualNameEt = Utils.findRequiredViewAsType(source, R.id.acc_actual_name_et, "field 'mAccActualNameEt'", EditText.class);
    target.mAccActualMobileEt = Utils.findRequiredViewAsType(source, R.id.acc_actual_mobile_et, "field 'mAccActualMobileEt'", EditText.class);
    target.mAccActualWxEt = Utils.findRequiredViewAsType(source, R.id.acc_actual_wx_et, "field 'mAccActualWxEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.acc_actual_address_tv, "field 'mAccActualAddressTv' and method 'onClick'");
    target.mAccActualAddressTv = Utils.castView(view, R.id.acc_actual_address_tv, "field 'mAccActualAddressTv'", TextView.class);
    viewAccActualAddressTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAccActualAddressDetailEt = Utils.findRequiredViewAsType(source, R.id.acc_actual_address_detail_et, "field 'mAccActualAddressDetailEt'", EditText.class);
    // The save view's id uses an acl prefix while its neighbours use acc; the lookup follows the
    // id exactly as declared in R.
    view = Utils.findRequiredView(source, R.id.acl_save_tv, "field 'mAclSaveTv' and method 'onClick'");
    target.mAclSaveTv = Utils.castView(view, R.id.acl_save_tv, "field 'mAclSaveTv'", TextView.class);
    viewAclSaveTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAccActualIdCardEt = Utils.findRequiredViewAsType(source, R.id.acc_actual_id_card_et, "field 'mAccActualIdCardEt'", EditText.class);
    target.mAccLl = Utils.findRequiredViewAsType(source, R.id.acc_ll, "field 'mAccLl'", LinearLayout.class);
    target.mAccMobileEt = Utils.findRequiredViewAsType(source, R.id.acc_mobile_et, "field 'mAccMobileEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.acc_address_tv, "field 'mAccAddressTv' and method 'onClick'");
    target.mAccAddressTv = Utils.castView(view, R.id.acc_address_tv, "field 'mAccAddressTv'", TextView.class);
    viewAccAddressTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAccAddressDetailEt = Utils.findRequiredViewAsType(source, R.id.acc_address_detail_et, "field 'mAccAddressDetailEt'", EditText.class);
    target.mAccActualInfoLl = Utils.findRequiredViewAsType(source, R.id.acc_actual_info_ll, "field 'mAccActualInfoLl'", LinearLayout.class);
    target.mAccInvoiceInfoTv = Utils.findRequiredViewAsType(source, R.id.acc_invoice_info_tv, "field 'mAccInvoiceInfoTv'", TextView.class);
    target.mAccBankNameEt = Utils.findRequiredViewAsType(source, R.id.acc_bank_name_et, "field 'mAccBankNameEt'", EditText.class);
    target.mAccBankNumberEt = Utils.findRequiredViewAsType(source, R.id.acc_bank_number_et, "field 'mAccBankNumberEt'", EditText.class);
    target.mAccBankMobileEt = Utils.findRequiredViewAsType(source, R.id.acc_bank_mobile_et, "field 'mAccBankMobileEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCompanyActivity target = this.target;
    // Guards against unbinding twice: the first call leaves target null, so the second throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so the check above holds even if a later step
    // throws.
    this.target = null;

    // Nulling these stops the activity from holding views of a layout that is being torn down; any
    // code touching them after unbind gets a NullPointerException.
    target.mTopTitle = null;
    target.mAccCompanyInfoTv = null;
    target.mAccCompanyNameEt = null;
    target.mAccLegalPersonEt = null;
    target.mAccIdCardTypeTv = null;
    target.mAccIdCardEt = null;
    target.mAccLicensesTypeTv = null;
    target.mAccLicensesEt = null;
    target.mAccCompanyInfoLl = null;
    target.mAccActualInfoTv = null;
    target.mAccActualNameEt = null;
    target.mAccActualMobileEt = null;
    target.mAccActualWxEt = null;
    target.mAccActualAddressTv = null;
    target.mAccActualAddressDetailEt = null;
    target.mAclSaveTv = null;
    target.mAccActualIdCardEt = null;
    target.mAccLl = null;
    target.mAccMobileEt = null;
    target.mAccAddressTv = null;
    target.mAccAddressDetailEt = null;
    target.mAccActualInfoLl = null;
    target.mAccInvoiceInfoTv = null;
    target.mAccBankNameEt = null;
    target.mAccBankNumberEt = null;
    target.mAccBankMobileEt = null;

    // Removing the listener breaks the link from view to activity that each anonymous listener
    // holds through its captured target.
    viewAccIdCardTypeTv.setOnClickListener(null);
    viewAccIdCardTypeTv = null;
    viewAccLicensesTypeTv.setOnClickListener(null);
    viewAccLicensesTypeTv = null;
    viewAccActualAddressTv.setOnClickListener(null);
    viewAccActualAddressTv = null;
    viewAclSaveTv.setOnClickListener(null);
    viewAclSaveTv = null;
    viewAccAddressTv.setOnClickListener(null);
    viewAccAddressTv = null;
  }
}

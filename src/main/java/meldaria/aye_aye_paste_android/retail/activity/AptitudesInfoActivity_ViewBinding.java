/*
 * Connects AptitudesInfoActivity's @BindView fields to views in its layout and later releases
 * them. The constructor looks up each id under a root view and writes the typed result straight
 * into the activity's package-private field. unbind nulls the same fields and may run only once
 * per instance. ButterKnife.bind(this) locates this class by the activity's class name plus the
 * _ViewBinding suffix.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AptitudesInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private AptitudesInfoActivity target;

  @UiThread
  public AptitudesInfoActivity_ViewBinding(AptitudesInfoActivity target) {
    // Uses the window decor view as the search root, so it only finds the ids after the activity
    // has called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AptitudesInfoActivity_ViewBinding(AptitudesInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted field name goes into that error message. Each of the twenty lookups
    // in this block therefore requires its id in the layout.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAaiEnterpriseNameTipTv = Utils.findRequiredViewAsType(source, R.id.aai_enterprise_name_tip_tv, "field 'mAaiEnterpriseNameTipTv'", TextView.class);
    target.mAaiEnterpriseNameTv = Utils.findRequiredViewAsType(source, R.id.aai_enterprise_name_tv, "field 'mAaiEnterpriseNameTv'", TextView.class);
    target.mAaiEnterpriseNameRl = Utils.findRequiredViewAsType(source, R.id.aai_enterprise_name_rl, "field 'mAaiEnterpriseNameRl'", RelativeLayout.class);
    target.mAaiEnterpriseTypeTipTv = Utils.findRequiredViewAsType(source, R.id.aai_enterprise_type_tip_tv, "field 'mAaiEnterpriseTypeTipTv'", TextView.class);
    target.mAaiEnterpriseTypeTv = Utils.findRequiredViewAsType(source, R.id.aai_enterprise_type_tv, "field 'mAaiEnterpriseTypeTv'", TextView.class);
    target.mAaiEnterpriseTypeRl = Utils.findRequiredViewAsType(source, R.id.aai_enterprise_type_rl, "field 'mAaiEnterpriseTypeRl'", RelativeLayout.class);
    target.mAaiRegisterAddressTipTv = Utils.findRequiredViewAsType(source, R.id.aai_register_address_tip_tv, "field 'mAaiRegisterAddressTipTv'", TextView.class);
    target.mAaiRegisterAddressTv = Utils.findRequiredViewAsType(source, R.id.aai_register_address_tv, "field 'mAaiRegisterAddressTv'", TextView.class);
    target.mAaiRegisterAddressRl = Utils.findRequiredViewAsType(source, R.id.aai_register_address_rl, "field 'mAaiRegisterAddressRl'", RelativeLayout.class);
    target.mAaiLegalPersonTipTv = Utils.findRequiredViewAsType(source, R.id.aai_legal_person_tip_tv, "field 'mAaiLegalPersonTipTv'", TextView.class);
    target.mAaiLegalPersonTv = Utils.findRequiredViewAsType(source, R.id.aai_legal_person_tv, "field 'mAaiLegalPersonTv'", TextView.class);
    target.mAaiLegalPersonRl = Utils.findRequiredViewAsType(source, R.id.aai_legal_person_rl, "field 'mAaiLegalPersonRl'", RelativeLayout.class);
    target.mAaiBusinessScopeTipTv = Utils.findRequiredViewAsType(source, R.id.aai_business_scope_tip_tv, "field 'mAaiBusinessScopeTipTv'", TextView.class);
    // These two views are the ones showCompanyInfo measures in its posted check and toggles in its
    // expand listener.
    target.mAaiBusinessScopeTv = Utils.findRequiredViewAsType(source, R.id.aai_business_scope_tv, "field 'mAaiBusinessScopeTv'", TextView.class);
    target.mAaiBusinessScopeOpenTv = Utils.findRequiredViewAsType(source, R.id.aai_business_scope_open_tv, "field 'mAaiBusinessScopeOpenTv'", TextView.class);
    target.mAaiBusinessScopeRl = Utils.findRequiredViewAsType(source, R.id.aai_business_scope_rl, "field 'mAaiBusinessScopeRl'", RelativeLayout.class);
    target.mAaiEnterpriseContactTipTv = Utils.findRequiredViewAsType(source, R.id.aai_enterprise_contact_tip_tv, "field 'mAaiEnterpriseContactTipTv'", TextView.class);
    target.mAaiEnterpriseContactTv = Utils.findRequiredViewAsType(source, R.id.aai_enterprise_contact_tv, "field 'mAaiEnterpriseContactTv'", TextView.class);
    target.mAaiEnterpriseContactRl = Utils.findRequiredViewAsType(source, R.id.aai_enterprise_contact_rl, "field 'mAaiEnterpriseContactRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AptitudesInfoActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first and the local copy is used below, so the rest of the method still
    // reaches the activity.
    this.target = null;

    // After this the activity must not touch any of these views, since every bound field becomes
    // null.
    target.mTopTitle = null;
    target.mAaiEnterpriseNameTipTv = null;
    target.mAaiEnterpriseNameTv = null;
    target.mAaiEnterpriseNameRl = null;
    target.mAaiEnterpriseTypeTipTv = null;
    target.mAaiEnterpriseTypeTv = null;
    target.mAaiEnterpriseTypeRl = null;
    target.mAaiRegisterAddressTipTv = null;
    target.mAaiRegisterAddressTv = null;
    target.mAaiRegisterAddressRl = null;
    target.mAaiLegalPersonTipTv = null;
    target.mAaiLegalPersonTv = null;
    target.mAaiLegalPersonRl = null;
    target.mAaiBusinessScopeTipTv = null;
    target.mAaiBusinessScopeTv = null;
    target.mAaiBusinessScopeOpenTv = null;
    target.mAaiBusinessScopeRl = null;
    target.mAaiEnterpriseContactTipTv = null;
    target.mAaiEnterpriseContactTv = null;
    target.mAaiEnterpriseContactRl = null;
  }
}

/*
 * Generated ButterKnife binder that assigns the dialog's eleven view fields from a root view by
 * resource id, and clears them again on unbind. ButterKnife.bind(dialog) reaches it through the
 * one-argument constructor, which uses the window's decor view as the root. Each lookup fails fast
 * if an id is missing or its view has another class, and puts the quoted field text in the error
 * message.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SelectPayAccountTypeDialog_ViewBinding implements Unbinder {
  private SelectPayAccountTypeDialog target;

  @UiThread
  public SelectPayAccountTypeDialog_ViewBinding(SelectPayAccountTypeDialog target) {
    // The decor view holds the content set by setContentView, so the ids resolve only after the
    // layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPayAccountTypeDialog_ViewBinding(SelectPayAccountTypeDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException instead of returning null when the id is
    // absent, and it also fails on a view of the wrong class. A layout change that renames one of
    // these ids therefore breaks at bind time.
    target.mDspatCancelTv = Utils.findRequiredViewAsType(source, R.id.dspat_cancel_tv, "field 'mDspatCancelTv'", TextView.class);
    target.mDspatConfirmTv = Utils.findRequiredViewAsType(source, R.id.dspat_confirm_tv, "field 'mDspatConfirmTv'", TextView.class);
    target.mDspatTipTv = Utils.findRequiredViewAsType(source, R.id.dspat_tip_tv, "field 'mDspatTipTv'", TextView.class);
    target.mDspatPersonalAccountIv = Utils.findRequiredViewAsType(source, R.id.dspat_personal_account_iv, "field 'mDspatPersonalAccountIv'", ImageView.class);
    target.mDspatPersonalAccountLl = Utils.findRequiredViewAsType(source, R.id.dspat_personal_account_ll, "field 'mDspatPersonalAccountLl'", LinearLayout.class);
    target.mDspatCompanyAccountIv = Utils.findRequiredViewAsType(source, R.id.dspat_company_account_iv, "field 'mDspatCompanyAccountIv'", ImageView.class);
    target.mDspatCompanyAccountLl = Utils.findRequiredViewAsType(source, R.id.dspat_company_account_ll, "field 'mDspatCompanyAccountLl'", LinearLayout.class);
    target.mDspatRl = Utils.findRequiredViewAsType(source, R.id.dspat_rl, "field 'mDspatRl'", RelativeLayout.class);
    target.mDspatParentRl = Utils.findRequiredViewAsType(source, R.id.dspat_parent_rl, "field 'mDspatParentRl'", RelativeLayout.class);
    target.mDspatPersonalAccountTv = Utils.findRequiredViewAsType(source, R.id.dspat_personal_account_tv, "field 'mDspatPersonalAccountTv'", TextView.class);
    target.mDspatCompanyAccountTv = Utils.findRequiredViewAsType(source, R.id.dspat_company_account_tv, "field 'mDspatCompanyAccountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPayAccountTypeDialog target = this.target;
    // target is cleared before the fields, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the dialog's references to its views; the dialog must not use these fields after
    // unbind.
    target.mDspatCancelTv = null;
    target.mDspatConfirmTv = null;
    target.mDspatTipTv = null;
    target.mDspatPersonalAccountIv = null;
    target.mDspatPersonalAccountLl = null;
    target.mDspatCompanyAccountIv = null;
    target.mDspatCompanyAccountLl = null;
    target.mDspatRl = null;
    target.mDspatParentRl = null;
    target.mDspatPersonalAccountTv = null;
    target.mDspatCompanyAccountTv = null;
  }
}

/*
 * Binds the client-form widgets of a CreateClientActivity by looking each one up by resource id
 * under a root view and storing it in the activity's fields. Four of those widgets also get click
 * listeners that forward to the activity's onClick. The constructor must run on the UI thread
 * after the layout exists, and unbind undoes everything exactly once, after which the activity's
 * view fields are null and must not be used.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CreateClientActivity_ViewBinding implements Unbinder {
  private CreateClientActivity target;

  /**
   * Kept apart from the activity field so unbind, which nulls that field first, can still reach
   * this view to detach its listener; viewAccWomanTv, viewAccBackIv and viewAccConfirmTv follow
   * the same rule.
   */
  private View viewAccManTv;

  private View viewAccWomanTv;

  private View viewAccBackIv;

  private View viewAccConfirmTv;

  @UiThread
  public CreateClientActivity_ViewBinding(CreateClientActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateClientActivity_ViewBinding(final CreateClientActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source or the view is not the stated type, and puts the
    // quoted description in the message so the failing field is named.
    target.mAccRealNameTv = Utils.findRequiredViewAsType(source, R.id.acc_real_name_tv, "field 'mAccRealNameTv'", TextView.class);
    target.mAccRealNameEt = Utils.findRequiredViewAsType(source, R.id.acc_real_name_et, "field 'mAccRealNameEt'", EditText.class);
    target.mAccMobileTv = Utils.findRequiredViewAsType(source, R.id.acc_mobile_tv, "field 'mAccMobileTv'", TextView.class);
    target.mAccMobileEt = Utils.findRequiredViewAsType(source, R.id.acc_mobile_et, "field 'mAccMobileEt'", EditText.class);
    target.mAccWxTv = Utils.findRequiredViewAsType(source, R.id.acc_wx_tv, "field 'mAccWxTv'", TextView.class);
    target.mAccWxEt = Utils.findRequiredViewAsType(source, R.id.acc_wx_et, "field 'mAccWxEt'", EditText.class);
    target.mAccQqTv = Utils.findRequiredViewAsType(source, R.id.acc_qq_tv, "field 'mAccQqTv'", TextView.class);
    target.mAccQqEt = Utils.findRequiredViewAsType(source, R.id.acc_qq_et, "field 'mAccQqEt'", EditText.class);
    target.mAccEmailTv = Utils.findRequiredViewAsType(source, R.id.acc_email_tv, "field 'mAccEmailTv'", TextView.class);
    target.mAccEmailEt = Utils.findRequiredViewAsType(source, R.id.acc_email_et, "field 'mAccEmailEt'", EditText.class);
    target.mAccSexTv = Utils.findRequiredViewAsType(source, R.id.acc_sex_tv, "field 'mAccSexTv'", TextView.class);
    // Found untyped first because the same view is both cast into a field and given a listener;
    // the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.acc_man_tv, "field 'mAccManTv' and method 'onClick'");
    target.mAccManTv = Utils.castView(view, R.id.acc_man_tv, "field 'mAccManTv'", TextView.class);
    viewAccManTv = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same method, which must tell the man, woman, back and
        // confirm views apart by v's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.acc_woman_tv, "field 'mAccWomanTv' and method 'onClick'");
    target.mAccWomanTv = Utils.castView(view, R.id.acc_woman_tv, "field 'mAccWomanTv'", TextView.class);
    viewAccWomanTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAccSexRl = Utils.findRequiredViewAsType(source, R.id.acc_sex_rl, "field 'mAccSexRl'", RelativeLayout.class);
    target.mAccCompanyTv = Utils.findRequiredViewAsType(source, R.id.acc_company_tv, "field 'mAccCompanyTv'", TextView.class);
    target.mAccCompanyEt = Utils.findRequiredViewAsType(source, R.id.acc_company_et, "field 'mAccCompanyEt'", EditText.class);
    target.mAccPositionTv = Utils.findRequiredViewAsType(source, R.id.acc_position_tv, "field 'mAccPositionTv'", TextView.class);
    target.mAccPositionEt = Utils.findRequiredViewAsType(source, R.id.acc_position_et, "field 'mAccPositionEt'", EditText.class);
    target.mAccIndustryTv = Utils.findRequiredViewAsType(source, R.id.acc_industry_tv, "field 'mAccIndustryTv'", TextView.class);
    target.mAccIndustryEt = Utils.findRequiredViewAsType(source, R.id.acc_industry_et, "field 'mAccIndustryEt'", EditText.class);
    target.mAccRemarkTv = Utils.findRequiredViewAsType(source, R.id.acc_remark_tv, "field 'mAccRemarkTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.acc_back_iv, "field 'mAccBackIv' and method 'onClick'");
    target.mAccBackIv = Utils.castView(view, R.id.acc_back_iv, "field 'mAccBackIv'", ImageView.class);
    viewAccBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAccTitleTv = Utils.findRequiredViewAsType(source, R.id.acc_title_tv, "field 'mAccTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.acc_confirm_tv, "field 'mAccConfirmTv' and method 'onClick'");
    target.mAccConfirmTv = Utils.castView(view, R.id.acc_confirm_tv, "field 'mAccConfirmTv'", TextView.class);
    viewAccConfirmTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAccTitleRl = Utils.findRequiredViewAsType(source, R.id.acc_title_rl, "field 'mAccTitleRl'", RelativeLayout.class);
    target.mAccRemarkEt = Utils.findRequiredViewAsType(source, R.id.acc_remark_et, "field 'mAccRemarkEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateClientActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the activity's fields are nulled, so any later call hits the check above.
    this.target = null;

    target.mAccRealNameTv = null;
    target.mAccRealNameEt = null;
    target.mAccMobileTv = null;
    target.mAccMobileEt = null;
    target.mAccWxTv = null;
    target.mAccWxEt = null;
    target.mAccQqTv = null;
    target.mAccQqEt = null;
    target.mAccEmailTv = null;
    target.mAccEmailEt = null;
    target.mAccSexTv = null;
    target.mAccManTv = null;
    target.mAccWomanTv = null;
    target.mAccSexRl = null;
    target.mAccCompanyTv = null;
    target.mAccCompanyEt = null;
    target.mAccPositionTv = null;
    target.mAccPositionEt = null;
    target.mAccIndustryTv = null;
    target.mAccIndustryEt = null;
    target.mAccRemarkTv = null;
    target.mAccBackIv = null;
    target.mAccTitleTv = null;
    target.mAccConfirmTv = null;
    target.mAccTitleRl = null;
    target.mAccRemarkEt = null;

    // Each listener captures the activity, so detaching it lets the activity be released even if
    // these views outlive it.
    viewAccManTv.setOnClickListener(null);
    viewAccManTv = null;
    viewAccWomanTv.setOnClickListener(null);
    viewAccWomanTv = null;
    viewAccBackIv.setOnClickListener(null);
    viewAccBackIv = null;
    viewAccConfirmTv.setOnClickListener(null);
    viewAccConfirmTv = null;
  }
}

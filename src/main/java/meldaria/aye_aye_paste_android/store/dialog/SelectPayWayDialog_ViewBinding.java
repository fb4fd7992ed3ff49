/*
 * Finds the dialog's views in its layout, stores them in the dialog's fields, and sends clicks
 * from thirteen of them to the dialog's single onClick method. The constructor runs once after the
 * layout exists. It assigns 24 fields and keeps its own reference to each clickable view. unbind
 * reverses this once: it clears the dialog's fields and detaches every listener. A second call
 * fails because the target reference is already null.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectPayWayDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind; null marks the bindings as cleared, which is what the guard in
   * unbind checks.
   */
  private SelectPayWayDialog target;

  /**
   * Private copies of the clickable views, kept because unbind nulls the dialog's fields before it
   * detaches the listeners and so cannot reach the views through them.
   */
  private View cancelTvView;
  private View jhIvView;
  private View jhTvView;
  private View noJhIvView;
  private View noJhTvView;
  private View supportBankTvView;
  private View personalAccountIvView;
  private View personalAccountTvView;
  private View companyAccountIvView;
  private View companyAccountTvView;
  private View confirmTvView;
  private View llView;
  private View parentRlView;

  /**
   * Uses the window's decor view as the search root, so the dialog's content view must already be
   * set or every required lookup fails.
   */
  @UiThread
  public SelectPayWayDialog_ViewBinding(SelectPayWayDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPayWayDialog_ViewBinding(final SelectPayWayDialog target, View source) {
    this.target = target;

    // Reused for each clickable view, so it can be both cast into the field and kept for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.dspw_cancel_tv, "field 'mDspwCancelTv' and method 'onClick'");
    target.mDspwCancelTv = Utils.castView(view, R.id.dspw_cancel_tv, "field 'mDspwCancelTv'", TextView.class);
    cancelTvView = view;
    // ButterKnife's debouncing listener drops a click that arrives before its shared re-enable
    // post has run on the main thread, and this applies across all debounced views, not just this
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The dialog receives the clicked view itself, so its onClick has to tell the sources
        // apart by their ids.
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.mDspwTitleTv = Utils.findRequiredViewAsType(source, R.id.dspw_title_tv, "field 'mDspwTitleTv'", TextView.class);
    target.mDspwBankTipTv = Utils.findRequiredViewAsType(source, R.id.dspw_bank_tip_tv, "field 'mDspwBankTipTv'", TextView.class);
    target.mDspwBankTipBTv = Utils.findRequiredViewAsType(source, R.id.dspw_bank_tip_b_tv, "field 'mDspwBankTipBTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dspw_jh_iv, "field 'mDspwJhIv' and method 'onClick'");
    target.mDspwJhIv = Utils.castView(view, R.id.dspw_jh_iv, "field 'mDspwJhIv'", ImageView.class);
    jhIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dspw_jh_tv, "field 'mDspwJhTv' and method 'onClick'");
    target.mDspwJhTv = Utils.castView(view, R.id.dspw_jh_tv, "field 'mDspwJhTv'", TextView.class);
    jhTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The jh row container is bound but gets no listener; only its image and text children are
    // clickable.
    target.mDspwJhLl = Utils.findRequiredViewAsType(source, R.id.dspw_jh_ll, "field 'mDspwJhLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dspw_no_jh_iv, "field 'mDspwNoJhIv' and method 'onClick'");
    target.mDspwNoJhIv = Utils.castView(view, R.id.dspw_no_jh_iv, "field 'mDspwNoJhIv'", ImageView.class);
    noJhIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dspw_no_jh_tv, "field 'mDspwNoJhTv' and method 'onClick'");
    target.mDspwNoJhTv = Utils.castView(view, R.id.dspw_no_jh_tv, "field 'mDspwNoJhTv'", TextView.class);
    noJhTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dspw_support_bank_tv, "field 'mDspwSupportBankTv' and method 'onClick'");
    target.mDspwSupportBankTv = Utils.castView(view, R.id.dspw_support_bank_tv, "field 'mDspwSupportBankTv'", TextView.class);
    supportBankTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDspwNoJhLl = Utils.findRequiredViewAsType(source, R.id.dspw_no_jh_ll, "field 'mDspwNoJhLl'", LinearLayout.class);
    target.mDspwTipTv = Utils.findRequiredViewAsType(source, R.id.dspw_tip_tv, "field 'mDspwTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dspw_personal_account_iv, "field 'mDspwPersonalAccountIv' and method 'onClick'");
    target.mDspwPersonalAccountIv = Utils.castView(view, R.id.dspw_personal_account_iv, "field 'mDspwPersonalAccountIv'", ImageView.class);
    personalAccountIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dspw_personal_account_tv, "field 'mDspwPersonalAccountTv' and method 'onClick'");
    target.mDspwPersonalAccountTv = Utils.castView(view, R.id.dspw_personal_account_tv, "field 'mDspwPersonalAccountTv'", TextView.class);
    personalAccountTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDspwPersonalAccountLl = Utils.findRequiredViewAsType(source, R.id.dspw_personal_account_ll, "field 'mDspwPersonalAccountLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dspw_company_account_iv, "field 'mDspwCompanyAccountIv' and method 'onClick'");
    target.mDspwCompanyAccountIv = Utils.castView(view, R.id.dspw_company_account_iv, "field 'mDspwCompanyAccountIv'", ImageView.class);
    companyAccountIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dspw_company_account_tv, "field 'mDspwCompanyAccountTv' and method 'onClick'");
    target.mDspwCompanyAccountTv = Utils.castView(view, R.id.dspw_company_account_tv, "field 'mDspwCompanyAccountTv'", TextView.class);
    companyAccountTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDspwCompanyAccountLl = Utils.findRequiredViewAsType(source, R.id.dspw_company_account_ll, "field 'mDspwCompanyAccountLl'", LinearLayout.class);
    target.mDspwPayTypeLl = Utils.findRequiredViewAsType(source, R.id.dspw_pay_type_ll, "field 'mDspwPayTypeLl'", LinearLayout.class);
    target.mDspwAmountTv = Utils.findRequiredViewAsType(source, R.id.dspw_amount_tv, "field 'mDspwAmountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dspw_confirm_tv, "field 'mDspwConfirmTv' and method 'onClick'");
    target.mDspwConfirmTv = Utils.castView(view, R.id.dspw_confirm_tv, "field 'mDspwConfirmTv'", TextView.class);
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDspwAmountLl = Utils.findRequiredViewAsType(source, R.id.dspw_amount_ll, "field 'mDspwAmountLl'", LinearLayout.class);
    // The container and root layouts also route to onClick, so a tap on any part of them that no
    // child consumes reaches the dialog with the layout as the argument.
    view = Utils.findRequiredView(source, R.id.dspw_ll, "field 'mDspwLl' and method 'onClick'");
    target.mDspwLl = Utils.castView(view, R.id.dspw_ll, "field 'mDspwLl'", LinearLayout.class);
    llView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dspw_parent_rl, "field 'mDspwParentRl' and method 'onClick'");
    target.mDspwParentRl = Utils.castView(view, R.id.dspw_parent_rl, "field 'mDspwParentRl'", RelativeLayout.class);
    parentRlView = view;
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
    SelectPayWayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call hits the guard above instead of touching
    // views that are already null.
    this.target = null;

    // Dropping the dialog's view references lets the view tree be collected while the dialog
    // object lives on.
    target.mDspwCancelTv = null;
    target.mDspwTitleTv = null;
    target.mDspwBankTipTv = null;
    target.mDspwBankTipBTv = null;
    target.mDspwJhIv = null;
    target.mDspwJhTv = null;
    target.mDspwJhLl = null;
    target.mDspwNoJhIv = null;
    target.mDspwNoJhTv = null;
    target.mDspwSupportBankTv = null;
    target.mDspwNoJhLl = null;
    target.mDspwTipTv = null;
    target.mDspwPersonalAccountIv = null;
    target.mDspwPersonalAccountTv = null;
    target.mDspwPersonalAccountLl = null;
    target.mDspwCompanyAccountIv = null;
    target.mDspwCompanyAccountTv = null;
    target.mDspwCompanyAccountLl = null;
    target.mDspwPayTypeLl = null;
    target.mDspwAmountTv = null;
    target.mDspwConfirmTv = null;
    target.mDspwAmountLl = null;
    target.mDspwLl = null;
    target.mDspwParentRl = null;

    // The anonymous listeners capture the dialog, so detaching them removes the views' last link
    // back to it; each stored view reference is then cleared too.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    jhIvView.setOnClickListener(null);
    jhIvView = null;
    jhTvView.setOnClickListener(null);
    jhTvView = null;
    noJhIvView.setOnClickListener(null);
    noJhIvView = null;
    noJhTvView.setOnClickListener(null);
    noJhTvView = null;
    supportBankTvView.setOnClickListener(null);
    supportBankTvView = null;
    personalAccountIvView.setOnClickListener(null);
    personalAccountIvView = null;
    personalAccountTvView.setOnClickListener(null);
    personalAccountTvView = null;
    companyAccountIvView.setOnClickListener(null);
    companyAccountIvView = null;
    companyAccountTvView.setOnClickListener(null);
    companyAccountTvView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
    llView.setOnClickListener(null);
    llView = null;
    parentRlView.setOnClickListener(null);
    parentRlView = null;
  }
}

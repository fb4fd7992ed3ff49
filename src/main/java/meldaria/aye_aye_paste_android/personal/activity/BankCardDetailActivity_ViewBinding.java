/*
 * Binds BankCardDetailActivity's two icons and four text views into its fields, and sends taps on
 * both icons to its bkOnClick. The tapped view is passed along so that the method can tell the
 * icons apart by id. Each lookup throws when an id is missing or the view has another type. unbind
 * clears the six fields and both listeners and may run only once; a second call throws
 * IllegalStateException.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class BankCardDetailActivity_ViewBinding implements Unbinder {
  private BankCardDetailActivity target;

  /**
   * Both icon views are kept so that unbind can remove the listeners set on them.
   */
  private View viewBackIv;

  private View viewMoreIv;

  @UiThread
  public BankCardDetailActivity_ViewBinding(BankCardDetailActivity target) {
    // Searches from the decor view, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardDetailActivity_ViewBinding(final BankCardDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bank_detail_back_iv, "field 'bankDetailBackIv' and method 'bkOnClick'");
    target.bankDetailBackIv = Utils.castView(view, R.id.bank_detail_back_iv, "field 'bankDetailBackIv'", ImageView.class);
    viewBackIv = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before it calls bkOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bkOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_detail_more_iv, "field 'bankDetailMoreIv' and method 'bkOnClick'");
    target.bankDetailMoreIv = Utils.castView(view, R.id.bank_detail_more_iv, "field 'bankDetailMoreIv'", ImageView.class);
    viewMoreIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bkOnClick(v);
      }
    });
    // These four text views get no listener, so unbind only clears their fields.
    target.bankDetailBankNameTv = Utils.findRequiredViewAsType(source, R.id.bank_detail_bank_name_tv, "field 'bankDetailBankNameTv'", TextView.class);
    target.bankDetailBankNoTv = Utils.findRequiredViewAsType(source, R.id.bank_detail_bank_no_tv, "field 'bankDetailBankNoTv'", TextView.class);
    target.bankDetailSingleLimitTv = Utils.findRequiredViewAsType(source, R.id.bank_detail_single_limit_tv, "field 'bankDetailSingleLimitTv'", TextView.class);
    target.bankDetailDayLimitTv = Utils.findRequiredViewAsType(source, R.id.bank_detail_day_limit_tv, "field 'bankDetailDayLimitTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardDetailActivity target = this.target;
    // this.target is set to null just below, so a repeated unbind throws here instead of clearing
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankDetailBackIv = null;
    target.bankDetailMoreIv = null;
    target.bankDetailBankNameTv = null;
    target.bankDetailBankNoTv = null;
    target.bankDetailSingleLimitTv = null;
    target.bankDetailDayLimitTv = null;

    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewMoreIv.setOnClickListener(null);
    viewMoreIv = null;
  }
}

/*
 * Binds BankCardListActivity's title bar, card container and add-card row into its fields, and
 * sends taps on the add-card row to bkOnclick. Each lookup throws when its id is absent or the
 * view has another type, so the list layout must be set first. unbind clears the three fields and
 * the listener, and it throws IllegalStateException if called again.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class BankCardListActivity_ViewBinding implements Unbinder {
  private BankCardListActivity target;

  /**
   * Kept so that unbind can remove the click listener from the add-card row.
   */
  private View viewAddBankCard;

  @UiThread
  public BankCardListActivity_ViewBinding(BankCardListActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardListActivity_ViewBinding(final BankCardListActivity target, View source) {
    this.target = target;

    View view;
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", CustomTopView.class);
    target.abcl_rl = Utils.findRequiredViewAsType(source, R.id.abcl_rl, "field 'abcl_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.abcl_add_bank_card, "field 'abcl_add_bank_card' and method 'bkOnclick'");
    target.abcl_add_bank_card = Utils.castView(view, R.id.abcl_add_bank_card, "field 'abcl_add_bank_card'", LinearLayout.class);
    viewAddBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bkOnclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardListActivity target = this.target;
    // this.target is set to null just below, so this guard rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_title = null;
    target.abcl_rl = null;
    target.abcl_add_bank_card = null;

    viewAddBankCard.setOnClickListener(null);
    viewAddBankCard = null;
  }
}

/*
 * Binds ConvertCurrencyActivity's title bar, labels, icons, edit text, confirm button and layout
 * to views found under a source view. The subtract icon, add icon and confirm button each get a
 * debouncing listener that passes the clicked view to the activity's single onClick, which then
 * branches on the view id. The one-argument constructor uses the window's decor view. unbind may
 * run only once: it nulls all eleven bound fields and detaches the three listeners, and a second
 * call throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.store.activity.currency;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ConvertCurrencyActivity_ViewBinding implements Unbinder {
  private ConvertCurrencyActivity target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners after the
   * activity's own fields are nulled.
   */
  private View subtractView;

  private View addView;

  private View affirmView;

  @UiThread
  public ConvertCurrencyActivity_ViewBinding(ConvertCurrencyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConvertCurrencyActivity_ViewBinding(final ConvertCurrencyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is absent under source or has the wrong type; the
    // quoted text names the field in that error.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAccBalanceTv = Utils.findRequiredViewAsType(source, R.id.acc_balance_tv, "field 'mAccBalanceTv'", TextView.class);
    target.mAccValidTimeTv = Utils.findRequiredViewAsType(source, R.id.acc_valid_time_tv, "field 'mAccValidTimeTv'", TextView.class);
    target.mAccCurrentCountTv = Utils.findRequiredViewAsType(source, R.id.acc_current_count_tv, "field 'mAccCurrentCountTv'", TextView.class);
    target.mAccIv = Utils.findRequiredViewAsType(source, R.id.acc_iv, "field 'mAccIv'", ImageView.class);
    target.mAccTipTv = Utils.findRequiredViewAsType(source, R.id.acc_tip_tv, "field 'mAccTipTv'", TextView.class);
    // Each clickable view is fetched once as a plain View, so the same instance is cast into the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.acc_subtract_iv, "field 'mAccSubtractIv' and method 'onClick'");
    target.mAccSubtractIv = Utils.castView(view, R.id.acc_subtract_iv, "field 'mAccSubtractIv'", ImageView.class);
    subtractView = view;
    // All three listeners call the same target.onClick; the view passed in lets that method tell
    // subtract, add and confirm apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAccEt = Utils.findRequiredViewAsType(source, R.id.acc_et, "field 'mAccEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.acc_add_iv, "field 'mAccAddIv' and method 'onClick'");
    target.mAccAddIv = Utils.castView(view, R.id.acc_add_iv, "field 'mAccAddIv'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.acc_buy_affirm_btn, "field 'mAccBuyAffirmBtn' and method 'onClick'");
    target.mAccBuyAffirmBtn = Utils.castView(view, R.id.acc_buy_affirm_btn, "field 'mAccBuyAffirmBtn'", Button.class);
    affirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAccRl = Utils.findRequiredViewAsType(source, R.id.acc_rl, "field 'mAccRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvertCurrencyActivity target = this.target;
    // The target is cleared first, so any later call to unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mAccBalanceTv = null;
    target.mAccValidTimeTv = null;
    target.mAccCurrentCountTv = null;
    target.mAccIv = null;
    target.mAccTipTv = null;
    target.mAccSubtractIv = null;
    target.mAccEt = null;
    target.mAccAddIv = null;
    target.mAccBuyAffirmBtn = null;
    target.mAccRl = null;

    subtractView.setOnClickListener(null);
    subtractView = null;
    addView.setOnClickListener(null);
    addView = null;
    affirmView.setOnClickListener(null);
    affirmView = null;
  }
}

/*
 * Connects BuyRepertoryActivity's annotated fields to the views of its layout. Taps on the minus
 * frame, the plus frame and the confirm button all go to the activity's single onClick, which
 * tells them apart by view id. The three clickable views are kept in fields so that unbind can
 * detach their listeners after clearing every bound field on the activity. unbind can run only
 * once.
 */
package meldaria.aye_aye_paste_android.store.activity.currency;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public class BuyRepertoryActivity_ViewBinding implements Unbinder {
  private BuyRepertoryActivity target;

  /**
   * Clickable views are held separately from the activity so their listeners can still be removed
   * after the activity's fields are nulled.
   */
  private View subtractFlView;

  private View addFlView;

  private View buyAffirmBtnView;

  @UiThread
  public BuyRepertoryActivity_ViewBinding(BuyRepertoryActivity target) {
    // Without an explicit root, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyRepertoryActivity_ViewBinding(final BuyRepertoryActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of another type raises an exception whose
    // message names the field.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAbrIv = Utils.findRequiredViewAsType(source, R.id.abr_iv, "field 'mAbrIv'", ImageView.class);
    target.mAbrTipTv = Utils.findRequiredViewAsType(source, R.id.abr_tip_tv, "field 'mAbrTipTv'", TextView.class);
    target.mAbrSubtractIv = Utils.findRequiredViewAsType(source, R.id.abr_subtract_iv, "field 'mAbrSubtractIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.abr_subtract_fl, "field 'mAbrSubtractFl' and method 'onClick'");
    target.mAbrSubtractFl = Utils.castView(view, R.id.abr_subtract_fl, "field 'mAbrSubtractFl'", FrameLayout.class);
    subtractFlView = view;
    // Debounced listener that drops rapid repeat taps. All three clickable views forward to the
    // same onClick, and its switch on view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The divider lines are bound as plain View, with no type check.
    target.mIacaLineA = Utils.findRequiredView(source, R.id.iaca_line_a, "field 'mIacaLineA'");
    target.mAbrEt = Utils.findRequiredViewAsType(source, R.id.abr_et, "field 'mAbrEt'", EditText.class);
    target.mIacaLineB = Utils.findRequiredView(source, R.id.iaca_line_b, "field 'mIacaLineB'");
    target.mAbrAddIv = Utils.findRequiredViewAsType(source, R.id.abr_add_iv, "field 'mAbrAddIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.abr_add_fl, "field 'mAbrAddFl' and method 'onClick'");
    target.mAbrAddFl = Utils.castView(view, R.id.abr_add_fl, "field 'mAbrAddFl'", FrameLayout.class);
    addFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.abr_buy_affirm_btn, "field 'mAbrBuyAffirmBtn' and method 'onClick'");
    target.mAbrBuyAffirmBtn = Utils.castView(view, R.id.abr_buy_affirm_btn, "field 'mAbrBuyAffirmBtn'", Button.class);
    buyAffirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last binding has no listener, so nothing for it needs to be kept for unbind.
    target.mAbrRl = Utils.findRequiredViewAsType(source, R.id.abr_rl, "field 'mAbrRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyRepertoryActivity target = this.target;
    // Guards against a second call, which would otherwise reach the already-nulled listener
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mAbrIv = null;
    target.mAbrTipTv = null;
    target.mAbrSubtractIv = null;
    target.mAbrSubtractFl = null;
    target.mIacaLineA = null;
    target.mAbrEt = null;
    target.mIacaLineB = null;
    target.mAbrAddIv = null;
    target.mAbrAddFl = null;
    target.mAbrBuyAffirmBtn = null;
    target.mAbrRl = null;

    // Each listener captures the activity, so removing it means the views no longer refer back to
    // that activity.
    subtractFlView.setOnClickListener(null);
    subtractFlView = null;
    addFlView.setOnClickListener(null);
    addFlView = null;
    buyAffirmBtnView.setOnClickListener(null);
    buyAffirmBtnView = null;
  }
}

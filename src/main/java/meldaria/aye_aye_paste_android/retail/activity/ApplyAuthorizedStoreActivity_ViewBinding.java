/*
 * Connects ApplyAuthorizedStoreActivity to its layout. It binds the top bar, gives each of the
 * three step cards a debouncing click listener that calls the activity's onClick, and fills the
 * activity's cardViewList and viewList in step order. The three cards are kept here so unbind can
 * detach their listeners. unbind then nulls everything and throws if it is called a second time.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ApplyAuthorizedStoreActivity_ViewBinding implements Unbinder {
  private ApplyAuthorizedStoreActivity target;

  /**
   * Card views kept only for clearing their listeners in unbind.
   */
  private View step1CardView;

  private View step2CardView;

  private View step3CardView;

  @UiThread
  public ApplyAuthorizedStoreActivity_ViewBinding(ApplyAuthorizedStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAuthorizedStoreActivity_ViewBinding(final ApplyAuthorizedStoreActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    // This lookup serves only the click binding; the card's field reference comes from the list
    // built below.
    view = Utils.findRequiredView(source, R.id.vid_aaas_1_cardview, "method 'onClick'");
    step1CardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vid_aaas_2_cardview, "method 'onClick'");
    step2CardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vid_aaas_3_cardview, "method 'onClick'");
    step3CardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Card order sets the list index, and the activity treats that index as the step number, so
    // this order must match the steps.
    target.cardViewList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.vid_aaas_1_cardview, "field 'cardViewList'", FrameLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.vid_aaas_2_cardview, "field 'cardViewList'", FrameLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.vid_aaas_3_cardview, "field 'cardViewList'", FrameLayout.class));
    // Two lines for three cards; the activity reaches line i as position - 1.
    target.viewList = Utils.listOf(
        Utils.findRequiredView(source, R.id.vid_aaas_1_line, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.vid_aaas_2_line, "field 'viewList'"));
  }

  @CallSuper
  @Override
  public void unbind() {
    ApplyAuthorizedStoreActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTopTitle = null;
    // Clearing the lists drops every card and line reference the activity holds.
    target.cardViewList = null;
    target.viewList = null;

    step1CardView.setOnClickListener(null);
    step1CardView = null;
    step2CardView.setOnClickListener(null);
    step2CardView = null;
    step3CardView.setOnClickListener(null);
    step3CardView = null;
  }
}

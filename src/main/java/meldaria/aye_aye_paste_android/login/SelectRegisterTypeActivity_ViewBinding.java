/*
 * Looks up the three clickable text views of the register-type screen in a given view tree and
 * stores them in the activity's fields. Clicks on each of them go to the activity's single onClick
 * handler. The one-argument constructor uses the window's decor view as the tree, so the
 * activity's content must already be set. unbind undoes the work once: it nulls the activity
 * fields, detaches the listeners and rejects any second call.
 */
package meldaria.aye_aye_paste_android.login;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectRegisterTypeActivity_ViewBinding implements Unbinder {
  private SelectRegisterTypeActivity target;

  /**
   * Each clickable view is also kept here so unbind can detach its listener through the binding's
   * own reference, not through the activity field it has just nulled.
   */
  private View goBackView;

  private View commonUserRegisterView;

  private View agencyRegisterView;

  @UiThread
  public SelectRegisterTypeActivity_ViewBinding(SelectRegisterTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRegisterTypeActivity_ViewBinding(final SelectRegisterTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the id is missing
    // from the tree; castView then checks that the found view is a TextView.
    view = Utils.findRequiredView(source, R.id.asrt_go_back_tv, "field 'mAsrtGoBackTv' and method 'onClick'");
    target.mAsrtGoBackTv = Utils.castView(view, R.id.asrt_go_back_tv, "field 'mAsrtGoBackTv'", TextView.class);
    goBackView = view;
    // DebouncingOnClickListener ignores further clicks on bound views until its reset runs on the
    // main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.asrt_common_user_register_tv, "field 'mAsrtCommonUserRegisterTv' and method 'onClick'");
    target.mAsrtCommonUserRegisterTv = Utils.castView(view, R.id.asrt_common_user_register_tv, "field 'mAsrtCommonUserRegisterTv'", TextView.class);
    commonUserRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.asrt_agency_register_tv, "field 'mAsrtAgencyRegisterTv' and method 'onClick'");
    target.mAsrtAgencyRegisterTv = Utils.castView(view, R.id.asrt_agency_register_tv, "field 'mAsrtAgencyRegisterTv'", TextView.class);
    agencyRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRegisterTypeActivity target = this.target;
    // Clearing target first marks this binding as spent, so a second call throws instead of
    // working on views it has already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAsrtGoBackTv = null;
    target.mAsrtCommonUserRegisterTv = null;
    target.mAsrtAgencyRegisterTv = null;

    goBackView.setOnClickListener(null);
    goBackView = null;
    commonUserRegisterView.setOnClickListener(null);
    commonUserRegisterView = null;
    agencyRegisterView.setOnClickListener(null);
    agencyRegisterView = null;
  }
}

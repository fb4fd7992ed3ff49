/*
 * Binds the second registration screen's twelve fields to views in its layout. Taps on the back,
 * password-visibility and complete views go to the activity's onClick, whose switch handles
 * exactly those three ids. Those three views are also stored here, so unbind can detach their
 * listeners after clearing the activity's fields. Every lookup is required and fails on a missing
 * id or the wrong type, so the content view must be set before binding. unbind works once and
 * throws on any later call.
 */
package meldaria.aye_aye_paste_android.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CommonUserRegisterBActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a later unbind call checks this and throws.
   */
  private CommonUserRegisterBActivity target;

  private View goBackView;

  private View visView;

  private View completeView;

  @UiThread
  public CommonUserRegisterBActivity_ViewBinding(CommonUserRegisterBActivity target) {
    // Searches from the decor view, so it must be called after setContentView, in the same order
    // the activity's onCreate uses.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonUserRegisterBActivity_ViewBinding(final CommonUserRegisterBActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.acurb_go_back_tv, "field 'mAcurbGoBackTv' and method 'onClick'");
    target.mAcurbGoBackTv = Utils.castView(view, R.id.acurb_go_back_tv, "field 'mAcurbGoBackTv'", TextView.class);
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAcurbHintTv = Utils.findRequiredViewAsType(source, R.id.acurb_hint_tv, "field 'mAcurbHintTv'", TextView.class);
    target.mAcurbNameEt = Utils.findRequiredViewAsType(source, R.id.acurb_name_et, "field 'mAcurbNameEt'", EditText.class);
    target.mAcurbNameLine = Utils.findRequiredView(source, R.id.acurb_name_line, "field 'mAcurbNameLine'");
    target.mAcurbNameLl = Utils.findRequiredViewAsType(source, R.id.acurb_name_ll, "field 'mAcurbNameLl'", LinearLayout.class);
    target.mAcurbPawEt = Utils.findRequiredViewAsType(source, R.id.acurb_paw_et, "field 'mAcurbPawEt'", EditText.class);
    target.mAcurbPawLine = Utils.findRequiredView(source, R.id.acurb_paw_line, "field 'mAcurbPawLine'");
    // The visibility toggle gets the same debouncing listener as the buttons. Taps that come too
    // close together may be ignored here, even though the activity exempts this view from its own
    // fast-click check.
    view = Utils.findRequiredView(source, R.id.acurb_vis_tv, "field 'mAcurbVisTv' and method 'onClick'");
    target.mAcurbVisTv = Utils.castView(view, R.id.acurb_vis_tv, "field 'mAcurbVisTv'", TextView.class);
    visView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAcurbPawRl = Utils.findRequiredViewAsType(source, R.id.acurb_paw_rl, "field 'mAcurbPawRl'", RelativeLayout.class);
    target.mAcurbTopRl = Utils.findRequiredViewAsType(source, R.id.acurb_top_rl, "field 'mAcurbTopRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.acurb_complete_btn, "field 'mAcurbCompleteBtn' and method 'onClick'");
    target.mAcurbCompleteBtn = Utils.castView(view, R.id.acurb_complete_btn, "field 'mAcurbCompleteBtn'", Button.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The activity's keyboard listener toggles this view's visibility, and operateKeyBoard
    // measures its height.
    target.mAcurbBottomRl = Utils.findRequiredViewAsType(source, R.id.acurb_bottom_rl, "field 'mAcurbBottomRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonUserRegisterBActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAcurbGoBackTv = null;
    target.mAcurbHintTv = null;
    target.mAcurbNameEt = null;
    target.mAcurbNameLine = null;
    target.mAcurbNameLl = null;
    target.mAcurbPawEt = null;
    target.mAcurbPawLine = null;
    target.mAcurbVisTv = null;
    target.mAcurbPawRl = null;
    target.mAcurbTopRl = null;
    target.mAcurbCompleteBtn = null;
    target.mAcurbBottomRl = null;

    // The listeners hold target, so they are removed before the stored view references are
    // dropped.
    goBackView.setOnClickListener(null);
    goBackView = null;
    visView.setOnClickListener(null);
    visView = null;
    completeView.setOnClickListener(null);
    completeView = null;
  }
}

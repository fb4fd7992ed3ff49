/*
 * Finds every view the change-phone-number screen binds and stores each one in the activity's
 * fields. Clicks from the back button, code link, Next button and hint link go to the activity's
 * onClick. Those four clickable views are also kept here so unbind can remove their listeners; the
 * other nine views are only assigned. The one-argument constructor reads the window's decor view,
 * so the content view must already be set. unbind clears fields and listeners once and throws on a
 * repeated call.
 */
package meldaria.aye_aye_paste_android.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class UpdateMobileActivity_ViewBinding implements Unbinder {
  private UpdateMobileActivity target;

  /**
   * References to the four views that have listeners; unbind detaches the listeners through these
   * references.
   */
  private View goBackView;

  private View getCodeView;

  private View nextView;

  private View hintView;

  @UiThread
  public UpdateMobileActivity_ViewBinding(UpdateMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateMobileActivity_ViewBinding(final UpdateMobileActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field when its id is missing from the tree, so a
    // layout that lacks any of these views fails when the binding is built.
    view = Utils.findRequiredView(source, R.id.aum_go_back_tv, "field 'mAumGoBackTv' and method 'onClick'");
    target.mAumGoBackTv = Utils.castView(view, R.id.aum_go_back_tv, "field 'mAumGoBackTv'", ImageView.class);
    goBackView = view;
    // The debouncing listener drops further clicks until its main-thread reset runs; this comes on
    // top of the activity's own isFastDoubleClick checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without handlers use findRequiredViewAsType, which finds and type-checks a view in one
    // call; mAumMobileLine and mAumVcLine stay plain Views.
    target.mAumTitleTv = Utils.findRequiredViewAsType(source, R.id.aum_title_tv, "field 'mAumTitleTv'", TextView.class);
    target.mAumMobileEt = Utils.findRequiredViewAsType(source, R.id.aum_mobile_et, "field 'mAumMobileEt'", EditText.class);
    target.mAumMobileLine = Utils.findRequiredView(source, R.id.aum_mobile_line, "field 'mAumMobileLine'");
    target.mAumMobileLl = Utils.findRequiredViewAsType(source, R.id.aum_mobile_ll, "field 'mAumMobileLl'", LinearLayout.class);
    target.mAumVcEt = Utils.findRequiredViewAsType(source, R.id.aum_vc_et, "field 'mAumVcEt'", EditText.class);
    target.mAumVcLine = Utils.findRequiredView(source, R.id.aum_vc_line, "field 'mAumVcLine'");
    view = Utils.findRequiredView(source, R.id.aum_get_code_tv, "field 'mAumGetCodeTv' and method 'onClick'");
    target.mAumGetCodeTv = Utils.castView(view, R.id.aum_get_code_tv, "field 'mAumGetCodeTv'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAumVcRl = Utils.findRequiredViewAsType(source, R.id.aum_vc_rl, "field 'mAumVcRl'", RelativeLayout.class);
    target.mAumTopRl = Utils.findRequiredViewAsType(source, R.id.aum_top_rl, "field 'mAumTopRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.aum_next_btn, "field 'mAumNextBtn' and method 'onClick'");
    target.mAumNextBtn = Utils.castView(view, R.id.aum_next_btn, "field 'mAumNextBtn'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aum_hint_tv, "field 'mAumHintTv' and method 'onClick'");
    target.mAumHintTv = Utils.castView(view, R.id.aum_hint_tv, "field 'mAumHintTv'", TextView.class);
    hintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAumBottomRl = Utils.findRequiredViewAsType(source, R.id.aum_bottom_rl, "field 'mAumBottomRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateMobileActivity target = this.target;
    // Clearing target first marks the binding as spent, so a second call throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAumGoBackTv = null;
    target.mAumTitleTv = null;
    target.mAumMobileEt = null;
    target.mAumMobileLine = null;
    target.mAumMobileLl = null;
    target.mAumVcEt = null;
    target.mAumVcLine = null;
    target.mAumGetCodeTv = null;
    target.mAumVcRl = null;
    target.mAumTopRl = null;
    target.mAumNextBtn = null;
    target.mAumHintTv = null;
    target.mAumBottomRl = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // captures the activity.
    goBackView.setOnClickListener(null);
    goBackView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    hintView.setOnClickListener(null);
    hintView = null;
  }
}

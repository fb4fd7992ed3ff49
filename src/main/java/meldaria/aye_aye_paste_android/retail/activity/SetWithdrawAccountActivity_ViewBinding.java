/*
 * Connects SetWithdrawAccountActivity to its layout. The constructor finds each view by id under a
 * source view and stores it in the activity's field. It gives the authorization, get-code and
 * complete views a debouncing listener that calls the activity's onClick. unbind then nulls those
 * fields and removes the three listeners, and it may run only once per binding.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SetWithdrawAccountActivity_ViewBinding implements Unbinder {
  private SetWithdrawAccountActivity target;

  private View authorizationView;

  private View getVerView;

  private View completeView;

  @UiThread
  public SetWithdrawAccountActivity_ViewBinding(SetWithdrawAccountActivity target) {
    // The single-argument form searches the activity window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetWithdrawAccountActivity_ViewBinding(final SetWithdrawAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is absent or the view has the
    // wrong type. The quoted text names the field in that error.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    view = Utils.findRequiredView(source, R.id.aswa_authorization_tv, "field 'mAswaAuthorizationTv' and method 'onClick'");
    target.mAswaAuthorizationTv = Utils.castView(view, R.id.aswa_authorization_tv, "field 'mAswaAuthorizationTv'", TextView.class);
    // The clickable views are also kept in fields so unbind can clear their listeners.
    authorizationView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before it re-enables
    // after the previous one, then forwards to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAswaRl = Utils.findRequiredViewAsType(source, R.id.aswa_rl, "field 'mAswaRl'", RelativeLayout.class);
    target.mAswaMobileTv = Utils.findRequiredViewAsType(source, R.id.aswa_mobile_tv, "field 'mAswaMobileTv'", TextView.class);
    target.mAswaLineView = Utils.findRequiredView(source, R.id.aswa_line_view, "field 'mAswaLineView'");
    target.mAswaVerTipTv = Utils.findRequiredViewAsType(source, R.id.aswa_ver_tip_tv, "field 'mAswaVerTipTv'", TextView.class);
    target.mAswaVerEt = Utils.findRequiredViewAsType(source, R.id.aswa_ver_et, "field 'mAswaVerEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.aswa_get_ver_tv, "field 'mAswaGetVerTv' and method 'onClick'");
    target.mAswaGetVerTv = Utils.castView(view, R.id.aswa_get_ver_tv, "field 'mAswaGetVerTv'", TextView.class);
    getVerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aswa_complete_tv, "field 'mAswaCompleteTv' and method 'onClick'");
    target.mAswaCompleteTv = Utils.castView(view, R.id.aswa_complete_tv, "field 'mAswaCompleteTv'", TextView.class);
    completeView = view;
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
    SetWithdrawAccountActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mAswaAuthorizationTv = null;
    target.mAswaRl = null;
    target.mAswaMobileTv = null;
    target.mAswaLineView = null;
    target.mAswaVerTipTv = null;
    target.mAswaVerEt = null;
    target.mAswaGetVerTv = null;
    target.mAswaCompleteTv = null;

    // Removing the listeners means the views no longer reach the activity through them.
    authorizationView.setOnClickListener(null);
    authorizationView = null;
    getVerView.setOnClickListener(null);
    getVerView = null;
    completeView.setOnClickListener(null);
    completeView = null;
  }
}

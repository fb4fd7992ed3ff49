/*
 * Connects NewAatApplyEntranceActivity's annotated fields to views found under a root view, and
 * routes taps on its three entry views to the activity's onClick. The constructor looks up each
 * view by id with required lookups, which fail if a view is missing or has the wrong type. It
 * keeps the clickable views so that unbind can detach their listeners. Unbind clears the fields
 * and listeners, and a second call throws.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewAatApplyEntranceActivity_ViewBinding implements Unbinder {
  private NewAatApplyEntranceActivity target;

  /**
   * Each of these three fields holds one clickable entry view, kept only so unbind can remove its
   * listener.
   */
  private View view2131363199;

  private View view2131363198;

  private View view2131363200;

  @UiThread
  public NewAatApplyEntranceActivity_ViewBinding(NewAatApplyEntranceActivity target) {
    // When given only the activity, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAatApplyEntranceActivity_ViewBinding(final NewAatApplyEntranceActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    // findRequiredView and castView are separate steps here so the untyped view can be kept for
    // its listener while the field gets the typed one.
    view = Utils.findRequiredView(source, R.id.anaae_apply_aitiao_aat_tv, "field 'getmAnaaeApplyAiTiaoAatTv' and method 'onClick'");
    target.getmAnaaeApplyAiTiaoAatTv = Utils.castView(view, R.id.anaae_apply_aitiao_aat_tv, "field 'getmAnaaeApplyAiTiaoAatTv'", TextView.class);
    view2131363199 = view;
    // The debouncing listener passes the tapped view on to the activity's onClick, where its id
    // selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.anaae_apply_aat_tv, "field 'mAnaaeApplyAatTv' and method 'onClick'");
    target.mAnaaeApplyAatTv = Utils.castView(view, R.id.anaae_apply_aat_tv, "field 'mAnaaeApplyAatTv'", TextView.class);
    view2131363198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.anaae_apply_new_aat_tv, "field 'mAnaaeApplyNewAatTv' and method 'onClick'");
    target.mAnaaeApplyNewAatTv = Utils.castView(view, R.id.anaae_apply_new_aat_tv, "field 'mAnaaeApplyNewAatTv'", TextView.class);
    view2131363200 = view;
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
    NewAatApplyEntranceActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.getmAnaaeApplyAiTiaoAatTv = null;
    target.mAnaaeApplyAatTv = null;
    target.mAnaaeApplyNewAatTv = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131363199.setOnClickListener(null);
    view2131363199 = null;
    view2131363198.setOnClickListener(null);
    view2131363198 = null;
    view2131363200.setOnClickListener(null);
    view2131363200 = null;
  }
}

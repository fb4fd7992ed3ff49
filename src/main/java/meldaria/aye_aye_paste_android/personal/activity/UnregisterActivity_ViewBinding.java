/*
 * Connects an UnregisterActivity to its views. The title bar, the unregister text and the protocol
 * image are stored in the activity's fields. Those two views and the user-protocol link each send
 * debounced clicks to the single onclick method, which switches on the view id. unbind clears the
 * three fields and removes the three listeners.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class UnregisterActivity_ViewBinding implements Unbinder {
  private UnregisterActivity target;

  private View unregisterView;

  private View protocolsView;

  private View userProtocolsView;

  @UiThread
  public UnregisterActivity_ViewBinding(UnregisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnregisterActivity_ViewBinding(final UnregisterActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    // One lookup serves both the field and the click listener, and castView then checks that the
    // view is really a TextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.vid_unregister_tv, "field 'mVidUnregisterTv' and method 'onclick'");
    target.mVidUnregisterTv = Utils.castView(view, R.id.vid_unregister_tv, "field 'mVidUnregisterTv'", TextView.class);
    unregisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vid_protocols_iv, "field 'mVidProtocolsTv' and method 'onclick'");
    target.mVidProtocolsTv = Utils.castView(view, R.id.vid_protocols_iv, "field 'mVidProtocolsTv'", ImageView.class);
    protocolsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The user-protocol link has no field in the activity, so only the view is kept here, so that
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.vid_user_protocols_tv, "method 'onclick'");
    userProtocolsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnregisterActivity target = this.target;
    // A second unbind throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mVidUnregisterTv = null;
    target.mVidProtocolsTv = null;

    // Each listener is removed before the view reference is dropped, so the views no longer hold
    // the activity through the anonymous listeners.
    unregisterView.setOnClickListener(null);
    unregisterView = null;
    protocolsView.setOnClickListener(null);
    protocolsView = null;
    userProtocolsView.setOnClickListener(null);
    userProtocolsView = null;
  }
}

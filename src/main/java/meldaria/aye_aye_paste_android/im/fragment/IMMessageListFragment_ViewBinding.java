package meldaria.aye_aye_paste_android.im.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class IMMessageListFragment_ViewBinding implements Unbinder {
  private IMMessageListFragment target;

  @UiThread
  public IMMessageListFragment_ViewBinding(IMMessageListFragment target, View source) {
    this.target = target;

    target.fiml_linear = Utils.findRequiredViewAsType(source, R.id.fisp_linear, "field 'fiml_linear'", LinearLayout.class);
    target.fiml_title_tv = Utils.findRequiredViewAsType(source, R.id.fiml_title_tv, "field 'fiml_title_tv'", TextView.class);
    target.fiml_contact_frame = Utils.findRequiredViewAsType(source, R.id.fiml_contact_frame, "field 'fiml_contact_frame'", FrameLayout.class);
    target.fiml_unread_tv = Utils.findRequiredViewAsType(source, R.id.fiml_unread_tv, "field 'fiml_unread_tv'", TextView.class);
    target.fiml_add_frame = Utils.findRequiredViewAsType(source, R.id.fiml_add_frame, "field 'fiml_add_frame'", FrameLayout.class);
    target.fiml_add_igview = Utils.findRequiredViewAsType(source, R.id.fiml_add_igview, "field 'fiml_add_igview'", ImageView.class);
    target.fiml_other_view = Utils.findRequiredView(source, R.id.fiml_other_view, "field 'fiml_other_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IMMessageListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fiml_linear = null;
    target.fiml_title_tv = null;
    target.fiml_contact_frame = null;
    target.fiml_unread_tv = null;
    target.fiml_add_frame = null;
    target.fiml_add_igview = null;
    target.fiml_other_view = null;
  }
}

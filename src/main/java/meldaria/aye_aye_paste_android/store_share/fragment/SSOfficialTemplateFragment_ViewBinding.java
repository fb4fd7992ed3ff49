/*
 * ButterKnife binding for SSOfficialTemplateFragment. The constructor fills the fragment's four
 * view fields from the inflated layout, and unbind sets them back to null. Each binding supports
 * one unbind.
 */
package meldaria.aye_aye_paste_android.store_share.fragment;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SSOfficialTemplateFragment_ViewBinding implements Unbinder {
  private SSOfficialTemplateFragment target;

  @UiThread
  public SSOfficialTemplateFragment_ViewBinding(SSOfficialTemplateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.vid_list = Utils.findRequiredViewAsType(source, R.id.vid_list, "field 'vid_list'", BasePullToRefreshView.class);
    target.vid_empty = Utils.findRequiredViewAsType(source, R.id.vid_empty, "field 'vid_empty'", TextView.class);
    target.vid_custom_create = Utils.findRequiredViewAsType(source, R.id.vid_custom_create, "field 'vid_custom_create'", TextView.class);
    target.vid_use_template = Utils.findRequiredViewAsType(source, R.id.vid_use_template, "field 'vid_use_template'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SSOfficialTemplateFragment target = this.target;
    // A second unbind throws IllegalStateException because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vid_list = null;
    target.vid_empty = null;
    target.vid_custom_create = null;
    target.vid_use_template = null;
  }
}

/*
 * Binds the fragment's single WebView field to the view with id wb_manuscript in the inflated
 * layout and clears it on unbind. A second unbind throws because target is then null.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.fragment;

import android.view.View;
import android.webkit.WebView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class VideoManuscriptFragment_ViewBinding implements Unbinder {
  private VideoManuscriptFragment target;

  @UiThread
  public VideoManuscriptFragment_ViewBinding(VideoManuscriptFragment target, View source) {
    this.target = target;

    // Throws if the layout has no such view or if that view is not a WebView.
    target.wb_manuscript = Utils.findRequiredViewAsType(source, R.id.wb_manuscript, "field 'wb_manuscript'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoManuscriptFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wb_manuscript = null;
  }
}

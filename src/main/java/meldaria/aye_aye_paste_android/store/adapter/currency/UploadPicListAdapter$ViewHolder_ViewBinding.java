/*
 * Binds and releases the two image views of an upload-picture row holder: the constructor looks up
 * each view by id in the row view and assigns it to the holder's field, and unbind clears both
 * fields again, so unbind is meant to run once per binding.
 */
package meldaria.aye_aye_paste_android.store.adapter.currency;

import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class UploadPicListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UploadPicListAdapter.ViewHolder target;

  @UiThread
  public UploadPicListAdapter$ViewHolder_ViewBinding(UploadPicListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.auvContentIv = Utils.findRequiredViewAsType(source, R.id.auv_content_iv, "field 'auvContentIv'", ImageView.class);
    target.auvCloseIv = Utils.findRequiredViewAsType(source, R.id.auv_close_iv, "field 'auvCloseIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadPicListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so a repeated release is reported
    // rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.auvContentIv = null;
    target.auvCloseIv = null;
  }
}

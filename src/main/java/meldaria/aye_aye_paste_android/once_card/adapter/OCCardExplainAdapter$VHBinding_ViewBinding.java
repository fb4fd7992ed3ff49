/*
 * Connects an OCCardExplainAdapter.VHBinding holder to its remove button and image view. The
 * constructor finds both views by id in source and stores them. unbind clears its target first and
 * then both fields.
 */
package meldaria.aye_aye_paste_android.once_card.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.widget.ResizableImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OCCardExplainAdapter$VHBinding_ViewBinding implements Unbinder {
  private OCCardExplainAdapter.VHBinding target;

  @UiThread
  public OCCardExplainAdapter$VHBinding_ViewBinding(OCCardExplainAdapter.VHBinding target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so vid_iv must be
    // a ResizableImageView in the layout.
    target.vid_remove = Utils.findRequiredViewAsType(source, R.id.vid_remove, "field 'vid_remove'", ImageView.class);
    target.vid_iv = Utils.findRequiredViewAsType(source, R.id.vid_iv, "field 'vid_iv'", ResizableImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OCCardExplainAdapter.VHBinding target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vid_remove = null;
    target.vid_iv = null;
  }
}

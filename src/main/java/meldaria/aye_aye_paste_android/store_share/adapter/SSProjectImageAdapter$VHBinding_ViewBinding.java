/*
 * Connects the root LinearLayout, background ImageView and four TextViews of
 * SSProjectImageAdapter.VHBinding to views found by id in a row, and nulls them on unbind. The
 * holder's ButterKnife.bind call creates an instance, and unbind may run only once.
 */
package meldaria.aye_aye_paste_android.store_share.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SSProjectImageAdapter$VHBinding_ViewBinding implements Unbinder {
  private SSProjectImageAdapter.VHBinding target;

  @UiThread
  public SSProjectImageAdapter$VHBinding_ViewBinding(SSProjectImageAdapter.VHBinding target,
      View source) {
    this.target = target;

    // vid_root must be a LinearLayout and vid_bg an ImageView. A view of another type, or a
    // missing id, makes the lookup throw while the holder is built.
    target.vid_root = Utils.findRequiredViewAsType(source, R.id.vid_root, "field 'vid_root'", LinearLayout.class);
    target.vid_bg = Utils.findRequiredViewAsType(source, R.id.vid_bg, "field 'vid_bg'", ImageView.class);
    target.vid_title = Utils.findRequiredViewAsType(source, R.id.vid_title, "field 'vid_title'", TextView.class);
    target.vid_sub_title = Utils.findRequiredViewAsType(source, R.id.vid_sub_title, "field 'vid_sub_title'", TextView.class);
    target.vid_price = Utils.findRequiredViewAsType(source, R.id.vid_price, "field 'vid_price'", TextView.class);
    target.vid_minute = Utils.findRequiredViewAsType(source, R.id.vid_minute, "field 'vid_minute'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SSProjectImageAdapter.VHBinding target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vid_root = null;
    target.vid_bg = null;
    target.vid_title = null;
    target.vid_sub_title = null;
    target.vid_price = null;
    target.vid_minute = null;
  }
}

/*
 * Attaches the eleven views of the two-photo row to the holder and detaches them on unbind. The
 * row has two slots, each with a container, an image, placeholder text and a caption. Binding
 * happens once per inflated row on the UI thread, and the slot views numbered 1 and 2 are read
 * later by the adapter's bindPic.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TestReportAdapter$ReportPicViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a non-null value means the fields are still attached.
   */
  private TestReportAdapter.ReportPicViewHolder target;

  @UiThread
  public TestReportAdapter$ReportPicViewHolder_ViewBinding(TestReportAdapter.ReportPicViewHolder target,
      View source) {
    this.target = target;

    // Every id must be present in source with a matching view class, or the lookup throws an
    // IllegalStateException naming the field. So a layout lacking any one of these ids cannot be
    // used with this holder.
    target.mVidSubLl = Utils.findRequiredViewAsType(source, R.id.vid_sub_ll, "field 'mVidSubLl'", LinearLayout.class);
    target.mVidSub1Rl = Utils.findRequiredViewAsType(source, R.id.vid_sub1_rl, "field 'mVidSub1Rl'", RelativeLayout.class);
    target.mVidSub1Bg = Utils.findRequiredViewAsType(source, R.id.vid_sub1_bg, "field 'mVidSub1Bg'", TextView.class);
    target.mVidSub1Iv = Utils.findRequiredViewAsType(source, R.id.vid_sub1_iv, "field 'mVidSub1Iv'", ImageView.class);
    target.mVidSub1Tv = Utils.findRequiredViewAsType(source, R.id.vid_sub1_tv, "field 'mVidSub1Tv'", TextView.class);
    target.mVidSub2Rl = Utils.findRequiredViewAsType(source, R.id.vid_sub2_rl, "field 'mVidSub2Rl'", RelativeLayout.class);
    target.mVidSub2IvRl = Utils.findRequiredViewAsType(source, R.id.vid_sub2_iv_rl, "field 'mVidSub2IvRl'", RelativeLayout.class);
    target.mVidSub1IvRl = Utils.findRequiredViewAsType(source, R.id.vid_sub1_iv_rl, "field 'mVidSub1IvRl'", RelativeLayout.class);
    target.mVidSub2Bg = Utils.findRequiredViewAsType(source, R.id.vid_sub2_bg, "field 'mVidSub2Bg'", TextView.class);
    target.mVidSub2Iv = Utils.findRequiredViewAsType(source, R.id.vid_sub2_iv, "field 'mVidSub2Iv'", ImageView.class);
    target.mVidSub2Tv = Utils.findRequiredViewAsType(source, R.id.vid_sub2_tv, "field 'mVidSub2Tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestReportAdapter.ReportPicViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise clear fields of a holder that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row views.
    target.mVidSubLl = null;
    target.mVidSub1Rl = null;
    target.mVidSub1Bg = null;
    target.mVidSub1Iv = null;
    target.mVidSub1Tv = null;
    target.mVidSub2Rl = null;
    target.mVidSub2IvRl = null;
    target.mVidSub1IvRl = null;
    target.mVidSub2Bg = null;
    target.mVidSub2Iv = null;
    target.mVidSub2Tv = null;
  }
}

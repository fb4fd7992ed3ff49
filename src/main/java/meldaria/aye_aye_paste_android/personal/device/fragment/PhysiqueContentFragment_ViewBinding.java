/*
 * Binds the ten views of a PhysiqueContentFragment by id under the given root: the rounded content
 * layout, the radar chart, four text blocks and their four headings. unbind nulls all ten again.
 */
package meldaria.aye_aye_paste_android.personal.device.fragment;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundLinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import rorbin.q.radarview.RadarView;

public class PhysiqueContentFragment_ViewBinding implements Unbinder {
  private PhysiqueContentFragment target;

  @UiThread
  public PhysiqueContentFragment_ViewBinding(PhysiqueContentFragment target, View source) {
    // The fragment is kept so that unbind can reach the same fields later.
    this.target = target;

    // Every lookup is required and typed: a missing id, or a view that is not the stated class,
    // throws at bind time rather than leaving a null field.
    target.mVidContentLl = Utils.findRequiredViewAsType(source, R.id.vid_content_ll, "field 'mVidContentLl'", RoundLinearLayout.class);
    target.mRadarView = Utils.findRequiredViewAsType(source, R.id.radarView, "field 'mRadarView'", RadarView.class);
    target.mVidTotalTv = Utils.findRequiredViewAsType(source, R.id.vid_total_tv, "field 'mVidTotalTv'", TextView.class);
    target.mVidNormalTv = Utils.findRequiredViewAsType(source, R.id.vid_normal_tv, "field 'mVidNormalTv'", TextView.class);
    target.mVidConditionalTv = Utils.findRequiredViewAsType(source, R.id.vid_conditional_tv, "field 'mVidConditionalTv'", TextView.class);
    target.mVidPreferTv = Utils.findRequiredViewAsType(source, R.id.vid_prefer_tv, "field 'mVidPreferTv'", TextView.class);
    target.mVidTotalTypeTv = Utils.findRequiredViewAsType(source, R.id.vid_total_type_tv, "field 'mVidTotalTypeTv'", TextView.class);
    target.mVidNormalTypeTv = Utils.findRequiredViewAsType(source, R.id.vid_normal_type_tv, "field 'mVidNormalTypeTv'", TextView.class);
    target.mVidConditionalTypeTv = Utils.findRequiredViewAsType(source, R.id.vid_conditional_type_tv, "field 'mVidConditionalTypeTv'", TextView.class);
    target.mVidPreferTypeTv = Utils.findRequiredViewAsType(source, R.id.vid_prefer_type_tv, "field 'mVidPreferTypeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysiqueContentFragment target = this.target;
    // Guards against a second unbind; target is cleared on the first call, so a repeat throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same order they were bound, so the fragment keeps no view
    // references after unbind.
    target.mVidContentLl = null;
    target.mRadarView = null;
    target.mVidTotalTv = null;
    target.mVidNormalTv = null;
    target.mVidConditionalTv = null;
    target.mVidPreferTv = null;
    target.mVidTotalTypeTv = null;
    target.mVidNormalTypeTv = null;
    target.mVidConditionalTypeTv = null;
    target.mVidPreferTypeTv = null;
  }
}

/*
 * Connects TimesCardOrderFragment to its layout. The constructor finds the refresh layout, the
 * RecyclerView and the empty text by id and stores them in the fragment's fields. unbind sets
 * those fields to null, after which the fragment's null checks on mVidFresh skip updates to the
 * refresh layout.
 */
package meldaria.aye_aye_paste_android.retail.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TimesCardOrderFragment_ViewBinding implements Unbinder {
  private TimesCardOrderFragment target;

  @UiThread
  public TimesCardOrderFragment_ViewBinding(TimesCardOrderFragment target, View source) {
    this.target = target;

    target.mVidFresh = Utils.findRequiredViewAsType(source, R.id.vid_ftco_refresh, "field 'mVidFresh'", SmartRefreshLayout.class);
    target.mVidRv = Utils.findRequiredViewAsType(source, R.id.vid_ftco_rv, "field 'mVidRv'", RecyclerView.class);
    target.mVidEmptyTv = Utils.findRequiredViewAsType(source, R.id.vid_empty_tv, "field 'mVidEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimesCardOrderFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVidFresh = null;
    target.mVidRv = null;
    target.mVidEmptyTv = null;
  }
}

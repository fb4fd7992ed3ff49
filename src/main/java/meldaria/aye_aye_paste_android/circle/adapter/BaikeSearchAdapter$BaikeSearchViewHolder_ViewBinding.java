/*
 * Binds the image, title and description views of a search result row to a
 * BaikeSearchAdapter.BaikeSearchViewHolder, and clears them on unbind. Each lookup goes by id and
 * fails with the quoted field name if the view is missing or of another class. A second unbind
 * throws, because the target is already null.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class BaikeSearchAdapter$BaikeSearchViewHolder_ViewBinding implements Unbinder {
  private BaikeSearchAdapter.BaikeSearchViewHolder target;

  @UiThread
  public BaikeSearchAdapter$BaikeSearchViewHolder_ViewBinding(BaikeSearchAdapter.BaikeSearchViewHolder target,
      View source) {
    this.target = target;

    target.mSerachBaikeIv = Utils.findRequiredViewAsType(source, R.id.serach_baike_iv, "field 'mSerachBaikeIv'", ImageView.class);
    target.mBaikeTitleTv = Utils.findRequiredViewAsType(source, R.id.baike_title_tv, "field 'mBaikeTitleTv'", TextView.class);
    target.mBailkeDescriptionTv = Utils.findRequiredViewAsType(source, R.id.bailke_description_tv, "field 'mBailkeDescriptionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaikeSearchAdapter.BaikeSearchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSerachBaikeIv = null;
    target.mBaikeTitleTv = null;
    target.mBailkeDescriptionTv = null;
  }
}

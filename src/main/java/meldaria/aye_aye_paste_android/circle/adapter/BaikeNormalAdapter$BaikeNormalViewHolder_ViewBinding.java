/*
 * Binds the five views of an article list row to a BaikeNormalAdapter.BaikeNormalViewHolder, and
 * clears them again on unbind. Each field is looked up by id in the source view, and the lookup
 * fails with an error naming the field if the id is absent or the view has another type.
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

public class BaikeNormalAdapter$BaikeNormalViewHolder_ViewBinding implements Unbinder {
  private BaikeNormalAdapter.BaikeNormalViewHolder target;

  @UiThread
  public BaikeNormalAdapter$BaikeNormalViewHolder_ViewBinding(BaikeNormalAdapter.BaikeNormalViewHolder target,
      View source) {
    this.target = target;

    target.mImageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'mImageview'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mDescriptionTv = Utils.findRequiredViewAsType(source, R.id.Description_tv, "field 'mDescriptionTv'", TextView.class);
    target.mAuthorTv = Utils.findRequiredViewAsType(source, R.id.author_tv, "field 'mAuthorTv'", TextView.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'mNumberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaikeNormalAdapter.BaikeNormalViewHolder target = this.target;
    // Only one unbind is allowed; the target was nulled by the first call, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageview = null;
    target.mTitleTv = null;
    target.mDescriptionTv = null;
    target.mAuthorTv = null;
    target.mNumberTv = null;
  }
}

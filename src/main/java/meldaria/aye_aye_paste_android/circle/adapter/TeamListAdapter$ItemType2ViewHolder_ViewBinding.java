/*
 * Binds the image, title, content and member-count views of a TeamListAdapter team row to its
 * holder by resource id. unbind nulls all four fields and drops the target, so unbind works once
 * per binding.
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

public class TeamListAdapter$ItemType2ViewHolder_ViewBinding implements Unbinder {
  private TeamListAdapter.ItemType2ViewHolder target;

  @UiThread
  public TeamListAdapter$ItemType2ViewHolder_ViewBinding(TeamListAdapter.ItemType2ViewHolder target,
      View source) {
    this.target = target;

    // If any id is missing from the inflated row or has another view class, the lookup throws an
    // error that names the field.
    target.mType2Iv = Utils.findRequiredViewAsType(source, R.id.type2_iv, "field 'mType2Iv'", ImageView.class);
    target.mType2TitleTv = Utils.findRequiredViewAsType(source, R.id.type2_title_tv, "field 'mType2TitleTv'", TextView.class);
    target.mType2ContentTv = Utils.findRequiredViewAsType(source, R.id.type2_content_tv, "field 'mType2ContentTv'", TextView.class);
    target.mType2TeammemberTv = Utils.findRequiredViewAsType(source, R.id.type2_teammember_tv, "field 'mType2TeammemberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamListAdapter.ItemType2ViewHolder target = this.target;
    // Clearing target below makes a second unbind hit this check and throw rather than silently do
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mType2Iv = null;
    target.mType2TitleTv = null;
    target.mType2ContentTv = null;
    target.mType2TeammemberTv = null;
  }
}

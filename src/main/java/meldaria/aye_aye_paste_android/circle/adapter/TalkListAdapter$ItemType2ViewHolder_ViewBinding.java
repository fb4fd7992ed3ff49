/*
 * Binds the title, description and image views of a TalkListAdapter type-2 row to its holder by
 * resource id. unbind nulls the three fields. It also drops the target, so a later unbind call
 * fails.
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

public class TalkListAdapter$ItemType2ViewHolder_ViewBinding implements Unbinder {
  private TalkListAdapter.ItemType2ViewHolder target;

  @UiThread
  public TalkListAdapter$ItemType2ViewHolder_ViewBinding(TalkListAdapter.ItemType2ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time, naming the field, if the row lacks the id or the view has
    // another class.
    target.mType2TitleTv = Utils.findRequiredViewAsType(source, R.id.type2_title_tv, "field 'mType2TitleTv'", TextView.class);
    target.mType2DescribeTv = Utils.findRequiredViewAsType(source, R.id.type2_describe_tv, "field 'mType2DescribeTv'", TextView.class);
    target.mType2Iv = Utils.findRequiredViewAsType(source, R.id.type2_iv, "field 'mType2Iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkListAdapter.ItemType2ViewHolder target = this.target;
    // Because target is cleared just below, this check turns a repeated unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mType2TitleTv = null;
    target.mType2DescribeTv = null;
    target.mType2Iv = null;
  }
}

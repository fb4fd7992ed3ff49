/*
 * Binds the four views of a TalkListAdapter type-1 row to the fields of its holder, and clears
 * them again. The constructor looks up each view by id in the inflated row and stores it on the
 * holder. unbind then nulls those fields and drops the held target, so it can run only once per
 * binding.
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

public class TalkListAdapter$ItemType1ViewHolder_ViewBinding implements Unbinder {
  private TalkListAdapter.ItemType1ViewHolder target;

  @UiThread
  public TalkListAdapter$ItemType1ViewHolder_ViewBinding(TalkListAdapter.ItemType1ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view is not of the
    // requested class, and the error names the field.
    target.mType1Iv = Utils.findRequiredViewAsType(source, R.id.type1_iv, "field 'mType1Iv'", ImageView.class);
    target.mType1TitleTv = Utils.findRequiredViewAsType(source, R.id.type1_title_tv, "field 'mType1TitleTv'", TextView.class);
    target.mType1DescribeTv = Utils.findRequiredViewAsType(source, R.id.type1_describe_tv, "field 'mType1DescribeTv'", TextView.class);
    target.mType1EnterTv = Utils.findRequiredViewAsType(source, R.id.type1_enter_tv, "field 'mType1EnterTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkListAdapter.ItemType1ViewHolder target = this.target;
    // A second unbind finds target already null here and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mType1Iv = null;
    target.mType1TitleTv = null;
    target.mType1DescribeTv = null;
    target.mType1EnterTv = null;
  }
}

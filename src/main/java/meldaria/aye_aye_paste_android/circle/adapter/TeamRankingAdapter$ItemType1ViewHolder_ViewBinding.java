/*
 * Links one ranking row view holder to the five views of its layout. It looks each view up by
 * resource id when constructed and clears them again on unbind. The constructor must run first,
 * and unbind then works exactly once.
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

public class TeamRankingAdapter$ItemType1ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. Unbind sets this to null, which marks the binding as cleared.
   */
  private TeamRankingAdapter.ItemType1ViewHolder target;

  @UiThread
  public TeamRankingAdapter$ItemType1ViewHolder_ViewBinding(TeamRankingAdapter.ItemType1ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted field name only feeds that error message.
    target.mType1RankingTv = Utils.findRequiredViewAsType(source, R.id.type1_ranking_tv, "field 'mType1RankingTv'", TextView.class);
    target.mType1NameTv = Utils.findRequiredViewAsType(source, R.id.type1_name_tv, "field 'mType1NameTv'", TextView.class);
    target.mType1SignTv = Utils.findRequiredViewAsType(source, R.id.type1_sign_tv, "field 'mType1SignTv'", TextView.class);
    target.mType1RateTv = Utils.findRequiredViewAsType(source, R.id.type1_rate_tv, "field 'mType1RateTv'", TextView.class);
    target.mType1RankingIv = Utils.findRequiredViewAsType(source, R.id.type1_ranking_iv, "field 'mType1RankingIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamRankingAdapter.ItemType1ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mType1RankingTv = null;
    target.mType1NameTv = null;
    target.mType1SignTv = null;
    target.mType1RateTv = null;
    target.mType1RankingIv = null;
  }
}

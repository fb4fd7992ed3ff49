/*
 * Links the alternate-style ranking row holder to its four text views and one image view. They are
 * found by id in the row's view when constructed and released on unbind. Construction must come
 * first, and unbind succeeds only once.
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

public class TeamRankingAdapter$ItemType2ViewHolder_ViewBinding implements Unbinder {
  private TeamRankingAdapter.ItemType2ViewHolder target;

  @UiThread
  public TeamRankingAdapter$ItemType2ViewHolder_ViewBinding(TeamRankingAdapter.ItemType2ViewHolder target,
      View source) {
    // Kept so unbind can reach the same holder; nulling it later is what makes a second unbind
    // fail.
    this.target = target;

    target.mType2RankingTv = Utils.findRequiredViewAsType(source, R.id.type2_ranking_tv, "field 'mType2RankingTv'", TextView.class);
    target.mType2NameTv = Utils.findRequiredViewAsType(source, R.id.type2_name_tv, "field 'mType2NameTv'", TextView.class);
    target.mType2SignTv = Utils.findRequiredViewAsType(source, R.id.type2_sign_tv, "field 'mType2SignTv'", TextView.class);
    target.mType2RateTv = Utils.findRequiredViewAsType(source, R.id.type2_rate_tv, "field 'mType2RateTv'", TextView.class);
    target.mType1RankingIv = Utils.findRequiredViewAsType(source, R.id.type1_ranking_iv, "field 'mType1RankingIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamRankingAdapter.ItemType2ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call hits the null check above and throws
    // instead of silently succeeding again.
    this.target = null;

    target.mType2RankingTv = null;
    target.mType2NameTv = null;
    target.mType2SignTv = null;
    target.mType2RateTv = null;
    target.mType1RankingIv = null;
  }
}

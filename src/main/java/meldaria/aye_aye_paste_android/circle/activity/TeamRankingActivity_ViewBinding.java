/*
 * Connects a TeamRankingActivity to the views in its layout and back out again. The constructor
 * looks up each view by id, casts it to the type of the matching activity field, and stores it
 * there. It also routes clicks on the back image to the activity's onViewClicked. unbind must
 * follow binding exactly once: it nulls every field the constructor set and detaches the click
 * listener.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TeamRankingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind call is detected.
   */
  private TeamRankingActivity target;

  /**
   * Keeps the back-image view so unbind can remove its click listener even after the activity
   * field has been cleared.
   */
  private View viewBackTitle;

  @UiThread
  public TeamRankingActivity_ViewBinding(TeamRankingActivity target) {
    // An activity without an explicit root is searched from its window's decor view, so any view
    // in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamRankingActivity_ViewBinding(final TeamRankingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_title_iv, "field 'mBackTitleIv' and method 'onViewClicked'");
    target.mBackTitleIv = Utils.castView(view, R.id.back_title_iv, "field 'mBackTitleIv'", ImageView.class);
    viewBackTitle = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one burst of taps
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
    // The divider is kept as a plain View, so no cast is needed.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mTeamMemberTv = Utils.findRequiredViewAsType(source, R.id.team_member_tv, "field 'mTeamMemberTv'", TextView.class);
    target.mTeamMemberLl = Utils.findRequiredViewAsType(source, R.id.team_member_ll, "field 'mTeamMemberLl'", LinearLayout.class);
    target.mNameLl = Utils.findRequiredViewAsType(source, R.id.name_ll, "field 'mNameLl'", LinearLayout.class);
    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mTeamRankingIv = Utils.findRequiredViewAsType(source, R.id.team_ranking_iv, "field 'mTeamRankingIv'", ImageView.class);
    target.mTeamRankingTv = Utils.findRequiredViewAsType(source, R.id.team_ranking_tv, "field 'mTeamRankingTv'", TextView.class);
    target.mTeamNameTv = Utils.findRequiredViewAsType(source, R.id.team_name_tv, "field 'mTeamNameTv'", TextView.class);
    target.mTeamSignTv = Utils.findRequiredViewAsType(source, R.id.team_sign_tv, "field 'mTeamSignTv'", TextView.class);
    target.mTeamRateTv = Utils.findRequiredViewAsType(source, R.id.team_rate_tv, "field 'mTeamRateTv'", TextView.class);
    target.mMyLl = Utils.findRequiredViewAsType(source, R.id.my_ll, "field 'mMyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamRankingActivity target = this.target;
    // A second unbind, or one after a failed bind, stops here rather than nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackTitleIv = null;
    target.mTopTitle = null;
    target.mRl = null;
    target.mLine = null;
    target.mTeamMemberTv = null;
    target.mTeamMemberLl = null;
    target.mNameLl = null;
    target.mRecylerview = null;
    target.mRefresh = null;
    target.mTeamRankingIv = null;
    target.mTeamRankingTv = null;
    target.mTeamNameTv = null;
    target.mTeamSignTv = null;
    target.mTeamRateTv = null;
    target.mMyLl = null;

    // Removing the listener ensures the view no longer holds a reference back to the activity.
    viewBackTitle.setOnClickListener(null);
    viewBackTitle = null;
  }
}

/*
 * Binds the team detail screen's views to fields of TeamDetailActivity and routes clicks from
 * eight of them to its single onViewClicked(View) handler. The constructor looks up each view by
 * id under a root view, casts it to the field's type and stores it on the target. Views that take
 * clicks are also kept in private fields here. unbind later nulls every target field and detaches
 * those listeners, so it must run at most once, after the constructor, and the target must not use
 * its views afterwards.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TeamDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  private TeamDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the seven view fields below
   * serve the same purpose for their own views.
   */
  private View addTeamView;

  private View noticeView;

  private View teamRankView;

  private View whiteBackView;

  private View blackBackView;

  private View publishView;

  private View hotView;

  private View newView;

  /**
   * Uses the activity window's decor view as the search root, so every id must exist somewhere in
   * the activity's content.
   */
  @UiThread
  public TeamDetailActivity_ViewBinding(TeamDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has another type, and the quoted
   * description names the field in that error. A layout change that drops or retypes a view
   * therefore fails here, at bind time, rather than later with a null field.
   */
  @UiThread
  public TeamDetailActivity_ViewBinding(final TeamDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped result of findRequiredView, so the same
    // object can be cast into the target field and also given a listener.
    View view;
    target.mTitleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'mTitleIv'", ImageView.class);
    target.mTeamnameTv = Utils.findRequiredViewAsType(source, R.id.teamname_tv, "field 'mTeamnameTv'", TextView.class);
    target.mTeammemberTv = Utils.findRequiredViewAsType(source, R.id.teammember_tv, "field 'mTeammemberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addteam_tv, "field 'mAddteamTv' and method 'onViewClicked'");
    target.mAddteamTv = Utils.castView(view, R.id.addteam_tv, "field 'mAddteamTv'", TextView.class);
    addTeamView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled. All eight clickable views forward the clicked view to the same method, so
    // onViewClicked must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_tv, "field 'mNoticeTv' and method 'onViewClicked'");
    target.mNoticeTv = Utils.castView(view, R.id.notice_tv, "field 'mNoticeTv'", TextView.class);
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teamrank_tv, "field 'mTeamrankTv' and method 'onViewClicked'");
    target.mTeamrankTv = Utils.castView(view, R.id.teamrank_tv, "field 'mTeamrankTv'", TextView.class);
    teamRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.whiteback_iv, "field 'mWhitebackIv' and method 'onViewClicked'");
    target.mWhitebackIv = Utils.castView(view, R.id.whiteback_iv, "field 'mWhitebackIv'", ImageView.class);
    whiteBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blackback_iv, "field 'mBlackbackIv' and method 'onViewClicked'");
    target.mBlackbackIv = Utils.castView(view, R.id.blackback_iv, "field 'mBlackbackIv'", ImageView.class);
    blackBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five container views get no listener, so they need no private field, and unbind only
    // nulls them on the target.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCollapsing = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'mCollapsing'", CollapsingToolbarLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mCoordinatorlayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'mCoordinatorlayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.publish_iv, "field 'mPublishIv' and method 'onViewClicked'");
    target.mPublishIv = Utils.castView(view, R.id.publish_iv, "field 'mPublishIv'", ImageView.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_tv, "field 'mHotTv' and method 'onViewClicked'");
    target.mHotTv = Utils.castView(view, R.id.hot_tv, "field 'mHotTv'", TextView.class);
    hotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hot and new image views are bound apart from their text views and get no listener; only
    // the text views react to clicks.
    target.mHotIv = Utils.findRequiredViewAsType(source, R.id.hot_iv, "field 'mHotIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.new_tv, "field 'mNewTv' and method 'onViewClicked'");
    target.mNewTv = Utils.castView(view, R.id.new_tv, "field 'mNewTv'", TextView.class);
    newView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNewIv = Utils.findRequiredViewAsType(source, R.id.new_iv, "field 'mNewIv'", ImageView.class);
    target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'mDescribeTv'", TextView.class);
    target.mBlackTitleTv = Utils.findRequiredViewAsType(source, R.id.black_title_tv, "field 'mBlackTitleTv'", TextView.class);
  }

  /**
   * Can run once: a second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    TeamDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so if a later step throws, a repeat call
    // still reports the bindings as cleared instead of running again.
    this.target = null;

    target.mTitleIv = null;
    target.mTeamnameTv = null;
    target.mTeammemberTv = null;
    target.mAddteamTv = null;
    target.mNoticeTv = null;
    target.mTeamrankTv = null;
    target.mWhitebackIv = null;
    target.mBlackbackIv = null;
    target.mToolbar = null;
    target.mCollapsing = null;
    target.mAppbar = null;
    target.mViewpager = null;
    target.mCoordinatorlayout = null;
    target.mPublishIv = null;
    target.mHotTv = null;
    target.mHotIv = null;
    target.mNewTv = null;
    target.mNewIv = null;
    target.mDescribeTv = null;
    target.mBlackTitleTv = null;

    // Listeners are removed so these views stop holding anonymous listeners that reference the
    // activity, and each private view field is then nulled as well.
    addTeamView.setOnClickListener(null);
    addTeamView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    teamRankView.setOnClickListener(null);
    teamRankView = null;
    whiteBackView.setOnClickListener(null);
    whiteBackView = null;
    blackBackView.setOnClickListener(null);
    blackBackView = null;
    publishView.setOnClickListener(null);
    publishView = null;
    hotView.setOnClickListener(null);
    hotView = null;
    newView.setOnClickListener(null);
    newView = null;
  }
}

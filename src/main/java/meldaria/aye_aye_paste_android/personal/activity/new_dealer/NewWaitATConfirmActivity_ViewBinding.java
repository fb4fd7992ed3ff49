/*
 * Binds NewWaitATConfirmActivity's team-management layout: fourteen views are found by id and
 * stored in the activity's fields. Four of them, the back row and the my-upgrade, team-upgrade and
 * add-client labels, get debounced click listeners that all call bkOnClick with the clicked view.
 * Those four views are also held here, so unbind can detach their listeners after nulling every
 * field and the activity reference. A missing id or a mismatched type makes the constructor throw,
 * and the message names the field and method.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewWaitATConfirmActivity_ViewBinding implements Unbinder {
  private NewWaitATConfirmActivity target;

  /**
   * These four fields keep the clickable views only for unbind, which nulls the activity's own
   * fields before it removes the listeners.
   */
  private View viewAwcBackRl;

  private View viewAwcMyUpgradeTv;

  private View viewAwcTeamUpgradeTv;

  private View viewAwcAddClientTv;

  @UiThread
  public NewWaitATConfirmActivity_ViewBinding(NewWaitATConfirmActivity target) {
    // The default root is the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewWaitATConfirmActivity_ViewBinding(final NewWaitATConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    // For a view that is both a field and a click target, findRequiredView finds it once and
    // castView checks its type, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.awc_back_rl, "field 'mAwcBackRl' and method 'bkOnClick'");
    target.mAwcBackRl = Utils.castView(view, R.id.awc_back_rl, "field 'mAwcBackRl'", RelativeLayout.class);
    viewAwcBackRl = view;
    // All four listeners forward to the same bkOnClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
    target.mAwcTitleRl = Utils.findRequiredViewAsType(source, R.id.awc_title_rl, "field 'mAwcTitleRl'", RelativeLayout.class);
    target.mAwcNameTv = Utils.findRequiredViewAsType(source, R.id.awc_name_tv, "field 'mAwcNameTv'", TextView.class);
    target.mAwcAgentLevelTv = Utils.findRequiredViewAsType(source, R.id.awc_agent_level_tv, "field 'mAwcAgentLevelTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.awc_my_upgrade_tv, "field 'mAwcMyUpgradeTv' and method 'bkOnClick'");
    target.mAwcMyUpgradeTv = Utils.castView(view, R.id.awc_my_upgrade_tv, "field 'mAwcMyUpgradeTv'", TextView.class);
    viewAwcMyUpgradeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
    target.mAwcTeamUpgradeFl = Utils.findRequiredViewAsType(source, R.id.awc_team_upgrade_fl, "field 'mAwcTeamUpgradeFl'", FrameLayout.class);
    target.mAwcTeamCountTv = Utils.findRequiredViewAsType(source, R.id.awc_team_count_tv, "field 'mAwcTeamCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.awc_add_client_tv, "field 'mAwcAddClientTv' and method 'bkOnClick'");
    target.mAwcAddClientTv = Utils.castView(view, R.id.awc_add_client_tv, "field 'mAwcAddClientTv'", TextView.class);
    viewAwcAddClientTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
    target.mAwcBptrv = Utils.findRequiredViewAsType(source, R.id.awc_bptrv, "field 'mAwcBptrv'", BasePullToRefreshView.class);
    // The field is typed LinearLayout, so the view with this id must be a LinearLayout or a
    // subclass of it, or the lookup throws.
    target.mAwcEmptyIv = Utils.findRequiredViewAsType(source, R.id.awc_empty_iv, "field 'mAwcEmptyIv'", LinearLayout.class);
    target.mAwcAddClientRedIv = Utils.findRequiredViewAsType(source, R.id.awc_add_client_red_iv, "field 'mAwcAddClientRedIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.awc_team_upgrade_tv, "field 'mAwcTeamUpgradeTv' and method 'bkOnClick'");
    target.mAwcTeamUpgradeTv = Utils.castView(view, R.id.awc_team_upgrade_tv, "field 'mAwcTeamUpgradeTv'", TextView.class);
    viewAwcTeamUpgradeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
    target.mAwcTeamUpgradeRedIv = Utils.findRequiredViewAsType(source, R.id.awc_team_upgrade_red_iv, "field 'mAwcTeamUpgradeRedIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewWaitATConfirmActivity target = this.target;
    // Nulling target before the fields makes a repeated unbind throw instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabTitle = null;
    target.mAwcBackRl = null;
    target.mAwcTitleRl = null;
    target.mAwcNameTv = null;
    target.mAwcAgentLevelTv = null;
    target.mAwcMyUpgradeTv = null;
    target.mAwcTeamUpgradeFl = null;
    target.mAwcTeamCountTv = null;
    target.mAwcAddClientTv = null;
    target.mAwcBptrv = null;
    target.mAwcEmptyIv = null;
    target.mAwcAddClientRedIv = null;
    target.mAwcTeamUpgradeTv = null;
    target.mAwcTeamUpgradeRedIv = null;

    // Detaching the listeners releases the anonymous classes, each of which holds the final target
    // captured in the constructor.
    viewAwcBackRl.setOnClickListener(null);
    viewAwcBackRl = null;
    viewAwcMyUpgradeTv.setOnClickListener(null);
    viewAwcMyUpgradeTv = null;
    viewAwcTeamUpgradeTv.setOnClickListener(null);
    viewAwcTeamUpgradeTv = null;
    viewAwcAddClientTv.setOnClickListener(null);
    viewAwcAddClientTv = null;
  }
}

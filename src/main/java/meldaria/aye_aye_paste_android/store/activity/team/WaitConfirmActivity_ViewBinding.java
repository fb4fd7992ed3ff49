/*
 * Connects WaitConfirmActivity's annotated fields to views found by id and sends clicks on four of
 * them to bkOnClick. unbind later reverses all of this. The one-argument constructor searches the
 * window's decor view, and the two-argument one does the lookups and keeps each clickable view in
 * its own field so its listener can be detached later. unbind clears the target reference first,
 * so a second call throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.store.activity.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class WaitConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private WaitConfirmActivity target;

    /**
     * Clickable views are kept here because unbind nulls the activity's fields before it removes
     * the listeners.
     */
    private View viewBackRl;
    private View viewAddClientTv;
    private View viewTeamUpgradeTv;
    private View viewMyUpgradeTv;

    @UiThread
    public WaitConfirmActivity_ViewBinding(WaitConfirmActivity target) {
        // The decor view is the window's root, so it contains every id in the content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaitConfirmActivity_ViewBinding(final WaitConfirmActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.awc_back_rl, "field 'mAwcBackRl' and method 'bkOnClick'");
        target.mAwcBackRl = Utils.castView(view, R.id.awc_back_rl, "field 'mAwcBackRl'", RelativeLayout.class);
        viewBackRl = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bkOnClick(v);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which finds and casts in one
        // call.
        target.mAwcTitleRl = Utils.findRequiredViewAsType(source, R.id.awc_title_rl, "field 'mAwcTitleRl'", RelativeLayout.class);
        target.mAwcNameTv = Utils.findRequiredViewAsType(source, R.id.awc_name_tv, "field 'mAwcNameTv'", TextView.class);
        target.mAwcTeamCountTv = Utils.findRequiredViewAsType(source, R.id.awc_team_count_tv, "field 'mAwcTeamCountTv'", TextView.class);
        target.mAwcAgentLevelTv = Utils.findRequiredViewAsType(source, R.id.awc_agent_level_tv, "field 'mAwcAgentLevelTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.awc_add_client_tv, "field 'mAwcAddClientTv' and method 'bkOnClick'");
        target.mAwcAddClientTv = Utils.castView(view, R.id.awc_add_client_tv, "field 'mAwcAddClientTv'", TextView.class);
        viewAddClientTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bkOnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.awc_team_upgrade_tv, "field 'mAwcTeamUpgradeTv' and method 'bkOnClick'");
        target.mAwcTeamUpgradeTv = Utils.castView(view, R.id.awc_team_upgrade_tv, "field 'mAwcTeamUpgradeTv'", TextView.class);
        viewTeamUpgradeTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bkOnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.awc_my_upgrade_tv, "field 'mAwcMyUpgradeTv' and method 'bkOnClick'");
        target.mAwcMyUpgradeTv = Utils.castView(view, R.id.awc_my_upgrade_tv, "field 'mAwcMyUpgradeTv'", TextView.class);
        viewMyUpgradeTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bkOnClick(v);
            }
        });
        target.mAwcBptrv = Utils.findRequiredViewAsType(source, R.id.awc_bptrv, "field 'mAwcBptrv'", BasePullToRefreshView.class);
        target.mAwcEmptyIv = Utils.findRequiredViewAsType(source, R.id.awc_empty_iv, "field 'mAwcEmptyIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaitConfirmActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAwcBackRl = null;
        target.mAwcTitleRl = null;
        target.mAwcNameTv = null;
        target.mAwcTeamCountTv = null;
        target.mAwcAgentLevelTv = null;
        target.mAwcAddClientTv = null;
        target.mAwcTeamUpgradeTv = null;
        target.mAwcMyUpgradeTv = null;
        target.mAwcBptrv = null;
        target.mAwcEmptyIv = null;

        // Removing the listeners drops their references to the activity, and each field is nulled
        // right after.
        viewBackRl.setOnClickListener(null);
        viewBackRl = null;
        viewAddClientTv.setOnClickListener(null);
        viewAddClientTv = null;
        viewTeamUpgradeTv.setOnClickListener(null);
        viewTeamUpgradeTv = null;
        viewMyUpgradeTv.setOnClickListener(null);
        viewMyUpgradeTv = null;
    }
}

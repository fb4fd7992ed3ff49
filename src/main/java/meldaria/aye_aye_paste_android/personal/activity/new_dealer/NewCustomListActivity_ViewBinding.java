/*
 * Binds NewCustomListActivity's annotated view fields to views found by id under a source view,
 * and wires the back-button click to bkOnClick. The one-argument constructor searches the window's
 * decor view. unbind undoes both and may run only once.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewCustomListActivity_ViewBinding implements Unbinder {
    private NewCustomListActivity target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View viewBackRl;

    @UiThread
    public NewCustomListActivity_ViewBinding(NewCustomListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewCustomListActivity_ViewBinding(final NewCustomListActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup finds the view by id and casts it to the field's type; the quoted
        // text names the field in the lookup's error message.
        target.mAwcTabTitle = Utils.findRequiredViewAsType(source, R.id.awc_tab_title, "field 'mAwcTabTitle'", TextView.class);
        target.mAwcNameTv = Utils.findRequiredViewAsType(source, R.id.awc_name_tv, "field 'mAwcNameTv'", TextView.class);
        target.mAwcTeamCountTv = Utils.findRequiredViewAsType(source, R.id.awc_team_count_tv, "field 'mAwcTeamCountTv'", TextView.class);
        target.mAwcAgentLevelTv = Utils.findRequiredViewAsType(source, R.id.awc_agent_level_tv, "field 'mAwcAgentLevelTv'", TextView.class);
        target.mAwcBptrv = Utils.findRequiredViewAsType(source, R.id.awc_bptrv, "field 'mAwcBptrv'", BasePullToRefreshView.class);
        target.mAwcEmptyIv = Utils.findRequiredViewAsType(source, R.id.awc_empty_iv, "field 'mAwcEmptyIv'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.awc_back_rl, "method 'bkOnClick'");
        viewBackRl = view;
        // DebouncingOnClickListener drops clicks that come too close together, then forwards the
        // clicked view to bkOnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bkOnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewCustomListActivity target = this.target;
        // Nulling target before clearing the fields makes a second unbind throw instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAwcTabTitle = null;
        target.mAwcNameTv = null;
        target.mAwcTeamCountTv = null;
        target.mAwcAgentLevelTv = null;
        target.mAwcBptrv = null;
        target.mAwcEmptyIv = null;

        viewBackRl.setOnClickListener(null);
        viewBackRl = null;
    }
}

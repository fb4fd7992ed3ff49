/*
 * Binds JyTcCommentListActivity's list, send button, message field and empty-state text. Clicks on
 * the send button go to bkOnClick through a DebouncingOnClickListener. unbind nulls all four
 * fields and removes that listener.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class JyTcCommentListActivity_ViewBinding implements Unbinder {
    private JyTcCommentListActivity target;

    /**
     * Holds the send button separately so unbind can detach its click listener after it has nulled
     * the target's tv_send_leave.
     */
    private View sendLeaveView;

    @UiThread
    public JyTcCommentListActivity_ViewBinding(JyTcCommentListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JyTcCommentListActivity_ViewBinding(final JyTcCommentListActivity target, View source) {
        this.target = target;

        View view;
        target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
        // One lookup serves both the tv_send_leave field and the bkOnClick binding, so the
        // description string names both.
        view = Utils.findRequiredView(source, R.id.tv_send_leave, "field 'tv_send_leave' and method 'bkOnClick'");
        target.tv_send_leave = Utils.castView(view, R.id.tv_send_leave, "field 'tv_send_leave'", TextView.class);
        sendLeaveView = view;
        // The debouncing listener filters rapid repeat clicks before bkOnClick runs. bkOnClick
        // then applies its own 1500 ms ClickUtils check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bkOnClick(p0);
            }
        });
        target.et_leave_message = Utils.findRequiredViewAsType(source, R.id.et_leave_message, "field 'et_leave_message'", EditText.class);
        target.ammEmptyTv = Utils.findRequiredViewAsType(source, R.id.amm_empty_tv, "field 'ammEmptyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JyTcCommentListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind call throw IllegalStateException at the check
        // above.
        this.target = null;

        target.pull_to_refresh = null;
        target.tv_send_leave = null;
        target.et_leave_message = null;
        target.ammEmptyTv = null;

        // Detaching the listener stops it from calling bkOnClick on the unbound activity.
        sendLeaveView.setOnClickListener(null);
        sendLeaveView = null;
    }
}

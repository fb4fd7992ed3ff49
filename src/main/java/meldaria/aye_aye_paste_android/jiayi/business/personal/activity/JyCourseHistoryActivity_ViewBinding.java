/*
 * Looks up five views by id in a view tree and assigns them to a JyCourseHistoryActivity's fields.
 * It also sets listeners on the two text views so that a click on either one calls the activity's
 * onClick. unbind clears those fields and listeners. unbind can run only once per binding, because
 * it drops the target reference and throws on a second call.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class JyCourseHistoryActivity_ViewBinding implements Unbinder {
    private JyCourseHistoryActivity target;

    /**
     * Holds the two clickable views so unbind can detach their listeners after the target's fields
     * have been nulled.
     */
    private View view2131362825;
    private View view2131362828;

    @UiThread
    public JyCourseHistoryActivity_ViewBinding(JyCourseHistoryActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JyCourseHistoryActivity_ViewBinding(final JyCourseHistoryActivity target, View source) {
        this.target = target;

        View view;
        target.mAjchBptrv = Utils.findRequiredViewAsType(source, R.id.ajch_bptrv, "field 'mAjchBptrv'", BasePullToRefreshView.class);
        target.mAjchLine = Utils.findRequiredView(source, R.id.ajch_line, "field 'mAjchLine'");
        // The message names both the field and the method, so a missing view reports every binding
        // that depended on it.
        view = Utils.findRequiredView(source, R.id.ajch_all_select_tv, "field 'mAjchAllSelectTv' and method 'onClick'");
        target.mAjchAllSelectTv = Utils.castView(view, R.id.ajch_all_select_tv, "field 'mAjchAllSelectTv'", TextView.class);
        view2131362825 = view;
        // Both views route to the same activity onClick, which has to tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ajch_delete_tv, "field 'mAjchDeleteTv' and method 'onClick'");
        target.mAjchDeleteTv = Utils.castView(view, R.id.ajch_delete_tv, "field 'mAjchDeleteTv'", TextView.class);
        view2131362828 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mAjchBottomLl = Utils.findRequiredViewAsType(source, R.id.ajch_bottom_ll, "field 'mAjchBottomLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JyCourseHistoryActivity target = this.target;
        // A second unbind fails here instead of acting on a binding that has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAjchBptrv = null;
        target.mAjchLine = null;
        target.mAjchAllSelectTv = null;
        target.mAjchDeleteTv = null;
        target.mAjchBottomLl = null;

        // Removing the listeners means the views no longer reach the activity through the
        // anonymous listener objects.
        view2131362825.setOnClickListener(null);
        view2131362825 = null;
        view2131362828.setOnClickListener(null);
        view2131362828 = null;
    }
}

/*
 * Binds the top bar and the three read-only TextViews of a HandleBadCommentDetailActivity to its
 * fields and nulls them again in unbind. With the one-argument constructor the views are searched
 * for under the activity window's decor view, so the content view has to be set first.
 */
package meldaria.aye_aye_paste_android.evaluation.activity;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class HandleBadCommentDetailActivity_ViewBinding implements Unbinder {
    private HandleBadCommentDetailActivity target;

    @UiThread
    public HandleBadCommentDetailActivity_ViewBinding(HandleBadCommentDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HandleBadCommentDetailActivity_ViewBinding(HandleBadCommentDetailActivity target, View source) {
        this.target = target;
        // Each required lookup throws if the id is absent from the root or the view is not of the
        // named class.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
        target.badCommentCustomerFeedback = Utils.findRequiredViewAsType(source, R.id.tv_customer_feedback, "field 'badCommentCustomerFeedback'", TextView.class);
        target.badCommentTechnicianFeedback = Utils.findRequiredViewAsType(source, R.id.tv_technician_feedback, "field 'badCommentTechnicianFeedback'", TextView.class);
        target.badCommentHandleType = Utils.findRequiredViewAsType(source, R.id.tv_handle_type, "field 'badCommentHandleType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HandleBadCommentDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields means a second unbind hits the null check and
        // throws.
        this.target = null;
        target.topTitle = null;
        target.badCommentCustomerFeedback = null;
        target.badCommentTechnicianFeedback = null;
        target.badCommentHandleType = null;
    }
}

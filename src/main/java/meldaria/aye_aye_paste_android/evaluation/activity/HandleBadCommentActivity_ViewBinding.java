/*
 * Binds the top bar, the two feedback EditTexts, the handle-type Spinner and the submit TextView
 * of a HandleBadCommentActivity to its fields, and releases them in unbind. Construction has to
 * happen after the activity's content view is set, since the one-argument constructor searches the
 * window's decor view. Calling unbind a second time throws, because the first call has already set
 * the target to null.
 */
package meldaria.aye_aye_paste_android.evaluation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class HandleBadCommentActivity_ViewBinding implements Unbinder {
    private HandleBadCommentActivity target;

    @UiThread
    public HandleBadCommentActivity_ViewBinding(HandleBadCommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HandleBadCommentActivity_ViewBinding(HandleBadCommentActivity target, View source) {
        this.target = target;
        // A missing id or a view of another type makes this throw at bind time, so the layout must
        // contain all five views before the activity binds.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
        target.badCommentCustomerFeedback = Utils.findRequiredViewAsType(source, R.id.et_customer_feedback, "field 'badCommentCustomerFeedback'", EditText.class);
        target.badCommentTechnicianFeedback = Utils.findRequiredViewAsType(source, R.id.et_technician_feedback, "field 'badCommentTechnicianFeedback'", EditText.class);
        target.badCommentHandleTypeSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_handle_type, "field 'badCommentHandleTypeSpinner'", Spinner.class);
        target.badCommentFeedbackSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit_bad_comment, "field 'badCommentFeedbackSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HandleBadCommentActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first is what lets the guard above reject a repeat call.
        this.target = null;
        target.topTitle = null;
        target.badCommentCustomerFeedback = null;
        target.badCommentTechnicianFeedback = null;
        target.badCommentHandleTypeSpinner = null;
        target.badCommentFeedbackSubmit = null;
    }
}

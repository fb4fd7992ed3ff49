/*
 * Looks up the action sheet's four views by id and stores them in the dialog's fields, and clears
 * them again on unbind. The lookup needs the dialog's layout to be set already.
 */
package meldaria.aye_aye_paste_android.once_card.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OCCardOperateDialog_ViewBinding
        implements Unbinder {
    /**
     * Holds the dialog until unbind, and null after it, which marks the binding as cleared.
     */
    private OCCardOperateDialog target;

    @UiThread
    public OCCardOperateDialog_ViewBinding(OCCardOperateDialog target) {
        // Uses the dialog window's decor view as the lookup root, so binding must follow
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        OCCardOperateDialog target = this.target;
        if (target == null) {
            // Calling unbind a second time fails here, because the target was already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields are nulled, so any repeat call is caught by the
        // check above.
        this.target = null;
        target.vid_edit = null;
        target.vid_copy = null;
        target.vid_operate = null;
        target.vid_cancel = null;
    }

    @UiThread
    public OCCardOperateDialog_ViewBinding(OCCardOperateDialog target, View view) {
        this.target = target;
        // The edit action is a LinearLayout, not a TextView, and a view of the wrong type makes
        // this lookup fail with the field name in the error.
        target.vid_edit = Utils.findRequiredViewAsType(view, R.id.vid_edit, "field 'vid_edit'", LinearLayout.class);
        target.vid_copy = Utils.findRequiredViewAsType(view, R.id.vid_copy, "field 'vid_copy'", TextView.class);
        target.vid_operate = Utils.findRequiredViewAsType(view, R.id.vid_operate, "field 'vid_operate'", TextView.class);
        target.vid_cancel = Utils.findRequiredViewAsType(view, R.id.vid_cancel, "field 'vid_cancel'", TextView.class);
    }
}

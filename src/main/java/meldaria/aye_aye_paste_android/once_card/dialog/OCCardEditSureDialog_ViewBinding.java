/*
 * Looks up the confirmation dialog's three views by id and stores them in its fields, then clears
 * those fields again on unbind.
 */
package meldaria.aye_aye_paste_android.once_card.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OCCardEditSureDialog_ViewBinding
        implements Unbinder {
    /**
     * Holds the dialog until unbind; it becomes null afterwards, which marks the binding as
     * cleared.
     */
    private OCCardEditSureDialog target;

    @UiThread
    public OCCardEditSureDialog_ViewBinding(OCCardEditSureDialog target) {
        // The dialog's decor view is used as the root for the lookups, so it only works after the
        // layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        OCCardEditSureDialog target = this.target;
        if (target == null) {
            // A second unbind call fails here, because the first call has already cleared the
            // target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields so that any later unbind call is rejected.
        this.target = null;
        target.vid_close = null;
        target.vid_sure = null;
        target.vid_content = null;
    }

    @UiThread
    public OCCardEditSureDialog_ViewBinding(OCCardEditSureDialog target, View view) {
        this.target = target;
        // A missing id or a view of the wrong type makes this lookup fail, and the error names the
        // field.
        target.vid_close = Utils.findRequiredViewAsType(view, R.id.vid_close, "field 'vid_close'", RoundTextView.class);
        target.vid_sure = Utils.findRequiredViewAsType(view, R.id.vid_sure, "field 'vid_sure'", TextView.class);
        target.vid_content = Utils.findRequiredViewAsType(view, R.id.vid_content, "field 'vid_content'", TextView.class);
    }
}

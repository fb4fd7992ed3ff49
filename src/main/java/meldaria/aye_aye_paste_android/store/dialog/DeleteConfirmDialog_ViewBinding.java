/*
 * Finds the confirmation dialog's message text and its two buttons by id and assigns them to the
 * dialog's fields. No click listeners are set here, because the dialog attaches its own in
 * bindClicks. unbind nulls the three fields and throws if it is called again after the first
 * release.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class DeleteConfirmDialog_ViewBinding implements Unbinder {
    private DeleteConfirmDialog target;

    @UiThread
    public DeleteConfirmDialog_ViewBinding(DeleteConfirmDialog target) {
        // Uses the window's decor view as the search root, so the ids must be in the dialog's
        // content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeleteConfirmDialog_ViewBinding(DeleteConfirmDialog target, View source) {
        this.target = target;

        // Each lookup fails with its description if the id is missing or the view has a different
        // type.
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.dialogCancel = Utils.findRequiredViewAsType(source, R.id.dialog_cancel, "field 'dialogCancel'", Button.class);
        target.dialogConfirm = Utils.findRequiredViewAsType(source, R.id.dialog_confirm, "field 'dialogConfirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeleteConfirmDialog target = this.target;
        // Null target means the fields were already cleared, so a repeated call is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv = null;
        target.dialogCancel = null;
        target.dialogConfirm = null;
    }
}

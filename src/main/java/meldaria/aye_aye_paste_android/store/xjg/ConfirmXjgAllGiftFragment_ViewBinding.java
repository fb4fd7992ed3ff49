/*
 * Looks up the fragment's RecyclerView in the inflated layout and stores it in the daacRv field,
 * then clears that field on unbind. The target is nulled before the field, so calling unbind a
 * second time throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.store.xjg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ConfirmXjgAllGiftFragment_ViewBinding implements Unbinder {
    private ConfirmXjgAllGiftFragment target;

    @UiThread
    public ConfirmXjgAllGiftFragment_ViewBinding(ConfirmXjgAllGiftFragment target, View source) {
        this.target = target;
        // Fails while binding if the layout has no daac_rv view or that view is not a
        // RecyclerView. The quoted text names the field in the error message.
        target.daacRv = Utils.findRequiredViewAsType(source, R.id.daac_rv, "field 'daacRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmXjgAllGiftFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.daacRv = null;
    }
}

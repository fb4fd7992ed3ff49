/*
 * Looks up the fragment's RecyclerView and header TextView in the inflated layout and stores them
 * in its fields. unbind clears both fields, and a second unbind throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.store.xjg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ConfirmXjgCurGiftFragment_ViewBinding implements Unbinder {
    private ConfirmXjgCurGiftFragment target;

    @UiThread
    public ConfirmXjgCurGiftFragment_ViewBinding(ConfirmXjgCurGiftFragment target, View source) {
        this.target = target;

        // Both lookups fail while binding if the id is missing or the view has the wrong type. The
        // quoted text names the field in the error message.
        target.daacRv = Utils.findRequiredViewAsType(source, R.id.daac_rv, "field 'daacRv'", RecyclerView.class);
        target.tvGiftContent = Utils.findRequiredViewAsType(source, R.id.tv_gift_content, "field 'tvGiftContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmXjgCurGiftFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a repeated call finds null and throws instead of
        // touching the fields again.
        this.target = null;

        target.daacRv = null;
        target.tvGiftContent = null;
    }
}

/*
 * Assigns and clears UnBindBankPopWindow's two TextView fields. The constructor finds each one by
 * id in the source view, and unbind nulls them, only once. It sets no listeners, so the popup's
 * own click handling is unaffected.
 */
package meldaria.aye_aye_paste_android.personal.dialog;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class UnBindBankPopWindow_ViewBinding implements Unbinder {
    private UnBindBankPopWindow target;

    @UiThread
    public UnBindBankPopWindow_ViewBinding(UnBindBankPopWindow target, View source) {
        this.target = target;

        // Throws IllegalStateException if either id is missing or is not a TextView.
        target.popUnbindBankCardUnbindTv = Utils.findRequiredViewAsType(source, R.id.pop_unbind_bank_card_unbind_tv, "field 'popUnbindBankCardUnbindTv'", TextView.class);
        target.popUnbindBankCardCancelTv = Utils.findRequiredViewAsType(source, R.id.pop_unbind_bank_card_cancel_tv, "field 'popUnbindBankCardCancelTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnBindBankPopWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.popUnbindBankCardUnbindTv = null;
        target.popUnbindBankCardCancelTv = null;
    }
}

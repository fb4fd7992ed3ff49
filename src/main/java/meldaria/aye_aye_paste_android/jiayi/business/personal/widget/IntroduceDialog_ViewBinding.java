/*
 * Assigns the three TextView fields of an IntroduceDialog from its layout and clears them on
 * unbind. When only the dialog is given, the lookups run against its window's decor view, so the
 * content view must already be set. Each id must exist and be a TextView, otherwise Utils throws.
 * unbind() works once: it nulls the target and then the fields, and a repeated call throws
 * IllegalStateException.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.widget;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IntroduceDialog_ViewBinding implements Unbinder {
    private IntroduceDialog target;

    @UiThread
    public IntroduceDialog_ViewBinding(IntroduceDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntroduceDialog_ViewBinding(IntroduceDialog target, View source) {
        this.target = target;

        target.mIndTitleTv = Utils.findRequiredViewAsType(source, R.id.ind_title_tv, "field 'mIndTitleTv'", TextView.class);
        target.mIndContentTv = Utils.findRequiredViewAsType(source, R.id.ind_content_tv, "field 'mIndContentTv'", TextView.class);
        target.mIndConfirmTv = Utils.findRequiredViewAsType(source, R.id.ind_confirm_tv, "field 'mIndConfirmTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntroduceDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIndTitleTv = null;
        target.mIndContentTv = null;
        target.mIndConfirmTv = null;
    }
}

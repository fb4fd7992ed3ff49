/*
 * Fills and clears UnregisterSureDialog's two TextView fields. The one-argument constructor
 * searches the dialog window's decor view, the same source that ButterKnife.bind(this, this)
 * supplies. unbind nulls the fields and throws if called twice.
 */
package meldaria.aye_aye_paste_android.personal.dialog;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class UnregisterSureDialog_ViewBinding implements Unbinder {
    private UnregisterSureDialog target;

    @UiThread
    public UnregisterSureDialog_ViewBinding(UnregisterSureDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnregisterSureDialog_ViewBinding(UnregisterSureDialog target, View source) {
        this.target = target;

        // A missing or wrongly typed view throws IllegalStateException naming the field.
        target.mVidContentTv = Utils.findRequiredViewAsType(source, R.id.vid_content_tv, "field 'mVidContentTv'", TextView.class);
        target.mVidLeftTv = Utils.findRequiredViewAsType(source, R.id.vid_left_tv, "field 'mVidLeftTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnregisterSureDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVidContentTv = null;
        target.mVidLeftTv = null;
    }
}

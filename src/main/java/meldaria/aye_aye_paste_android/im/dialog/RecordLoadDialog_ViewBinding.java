/*
 * Binds RecordLoadDialog's annotated image field to its view and clears it again. The one-argument
 * constructor looks the view up in the dialog's decor view; unbind nulls the field and may be
 * called only once.
 */
package meldaria.aye_aye_paste_android.im.dialog;

import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecordLoadDialog_ViewBinding implements Unbinder {

    private RecordLoadDialog target;

    @UiThread
    public RecordLoadDialog_ViewBinding(RecordLoadDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordLoadDialog_ViewBinding(RecordLoadDialog target, View source) {
        this.target = target;
        // The lookup is required: the call fails when the layout has no view with this id or the
        // view is not an ImageView.
        target.drl_load_igview = Utils.findRequiredViewAsType(source, R.id.drl_load_igview, "field 'drl_load_igview'", ImageView.class);
    }

    @Override
    @CallSuper public void unbind() {
        RecordLoadDialog target = this.target;
        // The target is cleared on the first unbind, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drl_load_igview = null;
    }
}

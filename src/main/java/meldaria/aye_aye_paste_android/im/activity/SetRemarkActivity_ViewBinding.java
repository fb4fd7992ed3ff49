/*
 * Binds SetRemarkActivity's top view and remark edit text by their IDs and sets both back to null
 * on unbind.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.view.View;
import android.widget.EditText;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SetRemarkActivity_ViewBinding implements Unbinder {
    private SetRemarkActivity target;

    @UiThread
    public SetRemarkActivity_ViewBinding(SetRemarkActivity target) {
        // Without an explicit root, views are looked up under the window's decor view, so the
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetRemarkActivity_ViewBinding(SetRemarkActivity target, View source) {
        this.target = target;

        target.asr_topview = Utils.findRequiredViewAsType(source, R.id.asr_topview, "field 'asr_topview'", CustomTopView.class);
        target.asr_remark_edit = Utils.findRequiredViewAsType(source, R.id.asr_remark_edit, "field 'asr_remark_edit'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetRemarkActivity target = this.target;
        // A second unbind throws; target is cleared before the fields, so the binding cannot be
        // reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.asr_topview = null;
        target.asr_remark_edit = null;
    }
}

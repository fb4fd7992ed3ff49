/*
 * Binds VerifyMessageActivity's top view and message edit text by their IDs and sets both back to
 * null on unbind.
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

public class VerifyMessageActivity_ViewBinding implements Unbinder {
    private VerifyMessageActivity target;

    @UiThread
    public VerifyMessageActivity_ViewBinding(VerifyMessageActivity target) {
        // Views are looked up under the window's decor view, so the layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifyMessageActivity_ViewBinding(VerifyMessageActivity target, View source) {
        this.target = target;

        // A lookup fails for a missing view or one of another type, naming the quoted field in its
        // message.
        target.avm_topview = Utils.findRequiredViewAsType(source, R.id.avm_topview, "field 'avm_topview'", CustomTopView.class);
        target.avm_verify_edit = Utils.findRequiredViewAsType(source, R.id.avm_verify_edit, "field 'avm_verify_edit'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyMessageActivity target = this.target;
        // Unbinding again throws; target is nulled before the fields, so the instance is
        // single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avm_topview = null;
        target.avm_verify_edit = null;
    }
}

/*
 * ButterKnife binding that fills SetGroupRemarkActivity's top bar and remark edit box from the
 * layout, and clears them again on unbind.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomEditText;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SetGroupRemarkActivity_ViewBinding implements Unbinder {
    private SetGroupRemarkActivity target;

    @UiThread
    public SetGroupRemarkActivity_ViewBinding(SetGroupRemarkActivity target) {
        // The views are looked up under the window's decor view, so setContentView must already
        // have run, as it does in onCreate before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetGroupRemarkActivity_ViewBinding(SetGroupRemarkActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted field name is used in that error.
        target.asgr_topview = Utils.findRequiredViewAsType(source, R.id.asgr_topview, "field 'asgr_topview'", CustomTopView.class);
        target.asgr_remark_edit = Utils.findRequiredViewAsType(source, R.id.asgr_remark_edit, "field 'asgr_remark_edit'", CustomEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetGroupRemarkActivity target = this.target;
        // A second unbind fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.asgr_topview = null;
        target.asgr_remark_edit = null;
    }
}

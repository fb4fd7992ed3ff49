/*
 * ButterKnife binding that fills SetGroupNameActivity's top bar and name edit box from the layout,
 * and clears them again on unbind.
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

public class SetGroupNameActivity_ViewBinding implements Unbinder {
    private SetGroupNameActivity target;

    @UiThread
    public SetGroupNameActivity_ViewBinding(SetGroupNameActivity target) {
        // The views are looked up under the window's decor view, so setContentView must already
        // have run, as it does in onCreate before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetGroupNameActivity_ViewBinding(SetGroupNameActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted field name is used in that error.
        target.asgn_topview = Utils.findRequiredViewAsType(source, R.id.asgn_topview, "field 'asgn_topview'", CustomTopView.class);
        target.asgn_name_edit = Utils.findRequiredViewAsType(source, R.id.asgn_name_edit, "field 'asgn_name_edit'", CustomEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetGroupNameActivity target = this.target;
        // A second unbind fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.asgn_topview = null;
        target.asgn_name_edit = null;
    }
}

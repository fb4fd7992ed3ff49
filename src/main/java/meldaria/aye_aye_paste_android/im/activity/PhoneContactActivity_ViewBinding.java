/*
 * Binds PhoneContactActivity's title bar and list view by id and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as the root. findRequiredViewAsType throws
 * if a view is missing or has another type. unbind works only once: target is nulled first, so a
 * second call throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.view.View;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

/**
 * 手机联系人
 */
public class PhoneContactActivity_ViewBinding implements Unbinder {

    private PhoneContactActivity target;

    @UiThread
    public PhoneContactActivity_ViewBinding(PhoneContactActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneContactActivity_ViewBinding(PhoneContactActivity target, View source) {
        this.target = target;

        target.apc_topview = Utils.findRequiredViewAsType(source, R.id.apc_topview, "field 'apc_topview'", CustomTopView.class);
        target.apc_listview = Utils.findRequiredViewAsType(source, R.id.apc_listview, "field 'apc_listview'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhoneContactActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.apc_topview = null;
        target.apc_listview = null;
    }
}

/*
 * Looks up the list activity's four views in a root view and stores them in its fields, and clears
 * those fields again on unbind.
 */
package meldaria.aye_aye_paste_android.store.activity.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AuthorizeApplyOrMakeListActivity_ViewBinding implements Unbinder {
    private AuthorizeApplyOrMakeListActivity target;

    @UiThread
    public AuthorizeApplyOrMakeListActivity_ViewBinding(AuthorizeApplyOrMakeListActivity target) {
        // With no root given, the window's decor view is searched, so the layout must already be
        // set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthorizeApplyOrMakeListActivity_ViewBinding(AuthorizeApplyOrMakeListActivity target, View source) {
        this.target = target;

        // Each lookup passes the field's name, so a view that is missing or of another type can be
        // reported against that field.
        target.aamlLv = Utils.findRequiredViewAsType(source, R.id.aaml_lv, "field 'aamlLv'", ListView.class);
        target.aaomlEmptyIv = Utils.findRequiredViewAsType(source, R.id.aaoml_empty_iv, "field 'aaomlEmptyIv'", ImageView.class);
        target.aaomlLl = Utils.findRequiredViewAsType(source, R.id.aaoml_ll, "field 'aaomlLl'", LinearLayout.class);
        target.aamlSrl = Utils.findRequiredViewAsType(source, R.id.aaml_srl, "field 'aamlSrl'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthorizeApplyOrMakeListActivity target = this.target;
        // target is set to null just below, so a second unbind call throws here instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aamlLv = null;
        target.aaomlEmptyIv = null;
        target.aaomlLl = null;
        target.aamlSrl = null;
    }
}

/*
 * Connects MemberUpgradeActivity's two list-screen view fields to their layout views by ID, and
 * nulls them again on unbind. findRequiredViewAsType throws if a view is missing or has the wrong
 * type, so binding fails fast rather than leaving a null field.
 */
package meldaria.aye_aye_paste_android.store.activity.team;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class MemberUpgradeActivity_ViewBinding implements Unbinder {
    private MemberUpgradeActivity target;

    @UiThread
    public MemberUpgradeActivity_ViewBinding(MemberUpgradeActivity target) {
        // The window's decor view is the search root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberUpgradeActivity_ViewBinding(MemberUpgradeActivity target, View source) {
        this.target = target;

        target.amu_listview = Utils.findRequiredViewAsType(source, R.id.amu_listview, "field 'amu_listview'", ListView.class);
        target.amu_empty_linear = Utils.findRequiredViewAsType(source, R.id.amu_empty_linear, "field 'amu_empty_linear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberUpgradeActivity target = this.target;
        // unbind may run once only; target is nulled on the next line, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.amu_listview = null;
        target.amu_empty_linear = null;
    }
}

/*
 * Finds the BasePullToRefreshView with id mRefreshView under the activity's decor view, or under a
 * given source view, and assigns it to NewATMemberUpgradeActivity.mRefreshView. unbind sets that
 * field back to null and throws IllegalStateException if it is called a second time.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewATMemberUpgradeActivity_ViewBinding implements Unbinder {
    private NewATMemberUpgradeActivity target;

    @UiThread
    public NewATMemberUpgradeActivity_ViewBinding(NewATMemberUpgradeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewATMemberUpgradeActivity_ViewBinding(NewATMemberUpgradeActivity target, View source) {
        this.target = target;

        // If the view is missing or has another type, ButterKnife fails and uses this description
        // string in its error message.
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", BasePullToRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewATMemberUpgradeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshView = null;
    }
}

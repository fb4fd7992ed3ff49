/*
 * Looks up the title bar, the pull-to-refresh list and the empty text of
 * NewCustomerApplyListActivity by id under a source view and stores them in its annotated fields.
 * The one-argument constructor searches the window's decor view. No click handlers are wired, so
 * unbind only clears the three fields, and a second unbind throws because target is nulled first.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewCustomerApplyListActivity_ViewBinding implements Unbinder {
    private NewCustomerApplyListActivity target;

    @UiThread
    public NewCustomerApplyListActivity_ViewBinding(NewCustomerApplyListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewCustomerApplyListActivity_ViewBinding(NewCustomerApplyListActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist and match the given class; the quoted text names
        // the field in the lookup's error message.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        target.mAncalBptrv = Utils.findRequiredViewAsType(source, R.id.ancal_bptrv, "field 'mAncalBptrv'", BasePullToRefreshView.class);
        target.mAncalEmptyTv = Utils.findRequiredViewAsType(source, R.id.ancal_empty_tv, "field 'mAncalEmptyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewCustomerApplyListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mAncalBptrv = null;
        target.mAncalEmptyTv = null;
    }
}

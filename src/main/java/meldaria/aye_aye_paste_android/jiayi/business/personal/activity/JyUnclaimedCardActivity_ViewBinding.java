/*
 * Binds JyUnclaimedCardActivity.mAjucBptrv to the view with id ajuc_bptrv, and clears it on
 * unbind. The one-argument constructor searches the activity window's decor view. After the first
 * unbind the target is null, so a second unbind throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class JyUnclaimedCardActivity_ViewBinding implements Unbinder {
    private JyUnclaimedCardActivity target;

    @UiThread
    public JyUnclaimedCardActivity_ViewBinding(JyUnclaimedCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JyUnclaimedCardActivity_ViewBinding(JyUnclaimedCardActivity target, View source) {
        this.target = target;

        // Fails at bind time if ajuc_bptrv is missing or is not a BasePullToRefreshView, so the
        // activity never sees a null widget.
        target.mAjucBptrv = Utils.findRequiredViewAsType(source, R.id.ajuc_bptrv, "field 'mAjucBptrv'", BasePullToRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JyUnclaimedCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAjucBptrv = null;
    }
}

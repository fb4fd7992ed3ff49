/*
 * Binds the single pull-to-refresh view of JyMyInvitationActivity to its field in the ButterKnife
 * Unbinder style, and fails with IllegalStateException if the id is missing or the view is of
 * another type.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class JyMyInvitationActivity_ViewBinding implements Unbinder {
    private JyMyInvitationActivity target;

    @UiThread
    public JyMyInvitationActivity_ViewBinding(JyMyInvitationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JyMyInvitationActivity_ViewBinding(JyMyInvitationActivity target, View source) {
        this.target = target;

        target.mAjmiBptrv = Utils.findRequiredViewAsType(source, R.id.ajmi_bptrv, "field 'mAjmiBptrv'", BasePullToRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JyMyInvitationActivity target = this.target;
        // Setting target to null first means a second unbind call throws instead of repeating the
        // work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAjmiBptrv = null;
    }
}

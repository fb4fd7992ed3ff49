/*
 * Binds JyCommonToolsActivity's user-name text view and charge-off row, and routes clicks on the
 * row through a debounced listener to the activity's onClick. The row's view is kept here so
 * unbind can remove that listener. Unbind clears both fields and throws if it is called a second
 * time.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class JyCommonToolsActivity_ViewBinding implements Unbinder {
    private JyCommonToolsActivity target;

    /**
     * Holds the charge-off row so unbind can detach its listener; null after unbind.
     */
    private View view2131362856;

    @UiThread
    public JyCommonToolsActivity_ViewBinding(JyCommonToolsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JyCommonToolsActivity_ViewBinding(final JyCommonToolsActivity target, View source) {
        this.target = target;

        View view;
        target.mAjctUserNameTv = Utils.findRequiredViewAsType(source, R.id.ajct_user_name_tv, "field 'mAjctUserNameTv'", TextView.class);
        // Found as a plain View first and cast separately, because the same object is kept below
        // and given the click listener.
        view = Utils.findRequiredView(source, R.id.ajct_charge_off_ll, "field 'mAjctChargeOffLl' and method 'onClick'");
        target.mAjctChargeOffLl = Utils.castView(view, R.id.ajct_charge_off_ll, "field 'mAjctChargeOffLl'", LinearLayout.class);
        view2131362856 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        JyCommonToolsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAjctUserNameTv = null;
        target.mAjctChargeOffLl = null;

        view2131362856.setOnClickListener(null);
        view2131362856 = null;
    }
}

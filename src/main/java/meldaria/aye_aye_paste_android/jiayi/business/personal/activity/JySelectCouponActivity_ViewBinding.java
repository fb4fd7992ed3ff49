/*
 * Looks up the coupon page's check image, not-use row and recycler view into the activity's
 * fields. Debounced clicks on the not-use row go to the activity's onClick. unbind() works once:
 * it clears the target, nulls the three fields and removes that one listener, and a second call
 * throws.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class JySelectCouponActivity_ViewBinding implements Unbinder {
    private JySelectCouponActivity target;

    /**
     * Only the clicked row is kept, since it is the one view whose listener unbind() has to
     * remove.
     */
    private View view2131362954;

    @UiThread
    public JySelectCouponActivity_ViewBinding(JySelectCouponActivity target) {
        // Searches from the window's decor view, so the activity's layout must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JySelectCouponActivity_ViewBinding(final JySelectCouponActivity target, View source) {
        this.target = target;

        View view;
        target.mAjscCb = Utils.findRequiredViewAsType(source, R.id.ajsc_cb, "field 'mAjscCb'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ajsc_nonuse_rl, "field 'mAjscNonuseRl' and method 'onClick'");
        target.mAjscNonuseRl = Utils.castView(view, R.id.ajsc_nonuse_rl, "field 'mAjscNonuseRl'", LinearLayout.class);
        view2131362954 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mAscRv = Utils.findRequiredViewAsType(source, R.id.asc_rv, "field 'mAscRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JySelectCouponActivity target = this.target;
        // Throws on a repeated unbind, because target was already nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAjscCb = null;
        target.mAjscNonuseRl = null;
        target.mAscRv = null;

        view2131362954.setOnClickListener(null);
        view2131362954 = null;
    }
}

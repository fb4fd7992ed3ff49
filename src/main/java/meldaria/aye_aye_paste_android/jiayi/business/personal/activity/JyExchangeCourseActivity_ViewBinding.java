/*
 * Wires the exchange-course screen's views into the activity's fields and routes taps on the
 * ajec_tv text view to the activity's onClick. The constructor looks up each required view by id
 * from the given root and throws if one is missing or has the wrong type. unbind must then be
 * called once to null those fields and detach the click listener; a second call throws.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class JyExchangeCourseActivity_ViewBinding implements Unbinder {
    private JyExchangeCourseActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View ajecTvView;

    @UiThread
    public JyExchangeCourseActivity_ViewBinding(JyExchangeCourseActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JyExchangeCourseActivity_ViewBinding(final JyExchangeCourseActivity target, View source) {
        this.target = target;

        View view;
        target.mAjecIv = Utils.findRequiredViewAsType(source, R.id.ajec_iv, "field 'mAjecIv'", ImageView.class);
        target.mAjecEt = Utils.findRequiredViewAsType(source, R.id.ajec_et, "field 'mAjecEt'", EditText.class);
        // Looked up as a plain View first because the same view feeds both the field cast below
        // and the click listener.
        view = Utils.findRequiredView(source, R.id.ajec_tv, "field 'mAjecTv' and method 'onClick'");
        target.mAjecTv = Utils.castView(view, R.id.ajec_tv, "field 'mAjecTv'", TextView.class);
        ajecTvView = view;
        // The debouncing listener ignores further clicks until the current one has been
        // dispatched, so rapid taps do not run onClick repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mAjecTopRl = Utils.findRequiredViewAsType(source, R.id.ajec_top_rl, "field 'mAjecTopRl'", RelativeLayout.class);
        target.mAjecBottomRl = Utils.findRequiredViewAsType(source, R.id.ajec_bottom_rl, "field 'mAjecBottomRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JyExchangeCourseActivity target = this.target;
        // A null target means unbind already ran; target is cleared before the fields, so any
        // repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAjecIv = null;
        target.mAjecEt = null;
        target.mAjecTv = null;
        target.mAjecTopRl = null;
        target.mAjecBottomRl = null;

        // Detaching the listener drops its hold on the activity, which the anonymous class
        // captured as final.
        ajecTvView.setOnClickListener(null);
        ajecTvView = null;
    }
}

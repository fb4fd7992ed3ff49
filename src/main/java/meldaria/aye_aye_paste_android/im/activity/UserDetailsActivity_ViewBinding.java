/*
 * Binds six views of UserDetailsActivity, from the outer frame and top bar to the refresh layout
 * and its RecyclerView, by their layout IDs, and sets all six back to null on unbind.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class UserDetailsActivity_ViewBinding implements Unbinder {
    private UserDetailsActivity target;

    @UiThread
    public UserDetailsActivity_ViewBinding(UserDetailsActivity target) {
        // The one-argument form searches the activity's window decor view, so setContentView must
        // have run before this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserDetailsActivity_ViewBinding(UserDetailsActivity target, View source) {
        this.target = target;

        // Each lookup passes a field description that findRequiredViewAsType uses to report a view
        // that is absent or of another type, so the declared types must match the layout.
        target.aud_frame = Utils.findRequiredViewAsType(source, R.id.aud_frame, "field 'aud_frame'", FrameLayout.class);
        target.aud_top_linear = Utils.findRequiredViewAsType(source, R.id.aud_top_linear, "field 'aud_top_linear'", LinearLayout.class);
        target.aud_topview = Utils.findRequiredViewAsType(source, R.id.aud_topview, "field 'aud_topview'", CustomTopView.class);
        target.aud_top_line = Utils.findRequiredViewAsType(source, R.id.aud_top_line, "field 'aud_top_line'", TextView.class);
        target.aud_refresh = Utils.findRequiredViewAsType(source, R.id.aud_refresh, "field 'aud_refresh'", SmartRefreshLayout.class);
        target.aud_recylerview = Utils.findRequiredViewAsType(source, R.id.aud_recylerview, "field 'aud_recylerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserDetailsActivity target = this.target;
        // Unbinding twice throws IllegalStateException; target is cleared first, making the
        // binding single-use, and the activity fields are nulled so the views are not held after
        // unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aud_frame = null;
        target.aud_top_linear = null;
        target.aud_topview = null;
        target.aud_top_line = null;
        target.aud_refresh = null;
        target.aud_recylerview = null;
    }
}

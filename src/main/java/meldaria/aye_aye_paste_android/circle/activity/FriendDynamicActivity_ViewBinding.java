/*
 * Connects FriendDynamicActivity's view fields to the views in its layout and sends taps on the
 * cancel icon to its onViewClicked method. The constructor looks up each view by resource id under
 * a root view, casts it to the field's type and assigns it. unbind later nulls those fields and
 * removes the click listener. Each binding can be unbound only once.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class FriendDynamicActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private FriendDynamicActivity target;

    /**
     * Kept so unbind can detach the click listener it put on the cancel icon.
     */
    private View viewCancelIv;

    @UiThread
    public FriendDynamicActivity_ViewBinding(FriendDynamicActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FriendDynamicActivity_ViewBinding(final FriendDynamicActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if no view with this id exists. The quoted text only names the
        // field and method in that error message.
        view = Utils.findRequiredView(source, R.id.cancel_iv, "field 'mCancelIv' and method 'onViewClicked'");
        target.mCancelIv = Utils.castView(view, R.id.cancel_iv, "field 'mCancelIv'", ImageView.class);
        viewCancelIv = view;
        // The debouncing listener turns a burst of rapid taps into a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'mTitleRl'", RelativeLayout.class);
        target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mEmptyIv = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'mEmptyIv'", ImageView.class);
        target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
        target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'mEmptyLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendDynamicActivity target = this.target;
        // A second unbind fails loudly here instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCancelIv = null;
        target.mTitleTv = null;
        target.mTitleRl = null;
        target.mRecylerview = null;
        target.mRefresh = null;
        target.mEmptyIv = null;
        target.mEmptyTv = null;
        target.mEmptyLl = null;

        // Removing the listener drops the view's reference to the activity, which the anonymous
        // listener holds.
        viewCancelIv.setOnClickListener(null);
        viewCancelIv = null;
    }
}

/*
 * Connects LookPermissionActivity's three option rows, their labels and check icons to its fields,
 * and sends taps on the cancel icon to its onViewClicked method. Row clicks are not wired here,
 * because the activity sets those listeners itself. unbind nulls all fields and detaches the
 * cancel listener, and it throws if called a second time.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class LookPermissionActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which also uses it to detect repeat calls.
     */
    private LookPermissionActivity target;

    /**
     * Kept only so unbind can remove the click listener from the cancel icon.
     */
    private View viewCancelIv;

    @UiThread
    public LookPermissionActivity_ViewBinding(LookPermissionActivity target) {
        // Using the decor view as root requires the content view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LookPermissionActivity_ViewBinding(final LookPermissionActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view is not of the given class.
        // The quoted text names the field in that message.
        target.tvPublic = Utils.findRequiredViewAsType(source, R.id.tv_public, "field 'tvPublic'", TextView.class);
        target.ivPublic = Utils.findRequiredViewAsType(source, R.id.iv_public, "field 'ivPublic'", ImageView.class);
        target.rlPublic = Utils.findRequiredViewAsType(source, R.id.rl_public, "field 'rlPublic'", RelativeLayout.class);
        target.tvFriend = Utils.findRequiredViewAsType(source, R.id.tv_friend, "field 'tvFriend'", TextView.class);
        target.ivFriend = Utils.findRequiredViewAsType(source, R.id.iv_friend, "field 'ivFriend'", ImageView.class);
        target.rlFriend = Utils.findRequiredViewAsType(source, R.id.rl_friend, "field 'rlFriend'", RelativeLayout.class);
        target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        target.ivPrivacy = Utils.findRequiredViewAsType(source, R.id.iv_privacy, "field 'ivPrivacy'", ImageView.class);
        target.rlPrivacy = Utils.findRequiredViewAsType(source, R.id.rl_privacy, "field 'rlPrivacy'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.cancel_iv, "field 'mCancelIv' and method 'onViewClicked'");
        target.mCancelIv = Utils.castView(view, R.id.cancel_iv, "field 'mCancelIv'", ImageView.class);
        viewCancelIv = view;
        // Debounced, so rapid repeated taps on cancel turn into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LookPermissionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPublic = null;
        target.ivPublic = null;
        target.rlPublic = null;
        target.tvFriend = null;
        target.ivFriend = null;
        target.rlFriend = null;
        target.tvPrivacy = null;
        target.ivPrivacy = null;
        target.rlPrivacy = null;
        target.mCancelIv = null;

        // Detaching the listener drops the view's reference to the activity.
        viewCancelIv.setOnClickListener(null);
        viewCancelIv = null;
    }
}

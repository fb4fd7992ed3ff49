/*
 * Binds the top bar and portrait image view of UpdateStorePortraitActivity by resource id. It
 * searches the window decor view when no source view is given, and sets both fields back to null
 * on unbind.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class UpdateStorePortraitActivity_ViewBinding implements Unbinder {
    private UpdateStorePortraitActivity target;

    @UiThread
    public UpdateStorePortraitActivity_ViewBinding(UpdateStorePortraitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateStorePortraitActivity_ViewBinding(UpdateStorePortraitActivity target, View source) {
        this.target = target;

        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        target.mAsspIv = Utils.findRequiredViewAsType(source, R.id.assp_iv, "field 'mAsspIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateStorePortraitActivity target = this.target;
        // Guards against a repeat unbind: target is cleared right after this check, so a second
        // call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mAsspIv = null;
    }
}

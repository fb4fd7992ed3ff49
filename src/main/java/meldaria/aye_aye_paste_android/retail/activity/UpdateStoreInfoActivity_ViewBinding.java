/*
 * Binds the two views of UpdateStoreInfoActivity by resource id and clears them again on unbind;
 * the one-argument constructor searches the activity's window decor view. Each lookup fails with
 * an error naming the field when the id is missing or the view has the wrong type.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomEditText;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class UpdateStoreInfoActivity_ViewBinding implements Unbinder {
    private UpdateStoreInfoActivity target;

    @UiThread
    public UpdateStoreInfoActivity_ViewBinding(UpdateStoreInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateStoreInfoActivity_ViewBinding(UpdateStoreInfoActivity target, View source) {
        this.target = target;

        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        target.mAusiEt = Utils.findRequiredViewAsType(source, R.id.ausi_et, "field 'mAusiEt'", CustomEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateStoreInfoActivity target = this.target;
        // target is set to null right after this check, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mAusiEt = null;
    }
}

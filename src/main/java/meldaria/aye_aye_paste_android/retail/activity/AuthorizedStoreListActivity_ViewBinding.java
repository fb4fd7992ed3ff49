/*
 * Fills the three view fields of AuthorizedStoreListActivity by finding required views of the
 * expected types in a root view, and sets them back to null on unbind. The one-argument
 * constructor uses the activity window's decor view as that root. unbind works once; afterwards
 * target is null and another call throws.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AuthorizedStoreListActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null marks the bindings as already cleared.
     */
    private AuthorizedStoreListActivity target;

    @UiThread
    public AuthorizedStoreListActivity_ViewBinding(AuthorizedStoreListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthorizedStoreListActivity_ViewBinding(AuthorizedStoreListActivity target, View source) {
        this.target = target;

        // Fails with an error naming the field if the id is absent from source or the view is not
        // of the given type.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        target.mAaslBptrv = Utils.findRequiredViewAsType(source, R.id.aasl_bptrv, "field 'mAaslBptrv'", BasePullToRefreshView.class);
        target.vid_apply_store = Utils.findRequiredViewAsType(source, R.id.vid_apply_store, "field 'vid_apply_store'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthorizedStoreListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later unbind call reaches the exception above.
        this.target = null;

        target.mTopTitle = null;
        target.mAaslBptrv = null;
        target.vid_apply_store = null;
    }
}

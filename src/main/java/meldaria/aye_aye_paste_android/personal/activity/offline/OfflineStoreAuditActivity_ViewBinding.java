/*
 * Binds OfflineStoreAuditActivity's title bar and pull-to-refresh list by id, and clears them
 * again in unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails if either id is missing or the view has another type.
 */
package meldaria.aye_aye_paste_android.personal.activity.offline;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class OfflineStoreAuditActivity_ViewBinding implements Unbinder {
    private OfflineStoreAuditActivity target;

    @UiThread
    public OfflineStoreAuditActivity_ViewBinding(OfflineStoreAuditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OfflineStoreAuditActivity_ViewBinding(OfflineStoreAuditActivity target, View source) {
        this.target = target;

        target.vidTitle = Utils.findRequiredViewAsType(source, R.id.vid_title, "field 'vidTitle'", CustomTopView.class);
        target.vid_list = Utils.findRequiredViewAsType(source, R.id.vid_list, "field 'vid_list'", BasePullToRefreshView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OfflineStoreAuditActivity target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vidTitle = null;
        target.vid_list = null;
    }
}

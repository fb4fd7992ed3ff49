/*
 * Fills the five view fields of GroupListActivity by resource id from a source view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as the source.
 * Each lookup throws if the view is missing or has another type, with the quoted field name in the
 * message. unbind works once; a second call throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class GroupListActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind; null marks the bindings as already cleared.
     */
    private GroupListActivity target;

    @UiThread
    public GroupListActivity_ViewBinding(GroupListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupListActivity_ViewBinding(GroupListActivity target, View source) {
        this.target = target;

        target.agl_topview = Utils.findRequiredViewAsType(source, R.id.agl_topview, "field 'agl_topview'", CustomTopView.class);
        target.agl_listview = Utils.findRequiredViewAsType(source, R.id.agl_listview, "field 'agl_listview'", ListView.class);
        target.agl_select_linear = Utils.findRequiredViewAsType(source, R.id.agl_select_linear, "field 'agl_select_linear'", LinearLayout.class);
        target.agl_select_recyview = Utils.findRequiredViewAsType(source, R.id.agl_select_recyview, "field 'agl_select_recyview'", RecyclerView.class);
        target.agl_empty_frame = Utils.findRequiredViewAsType(source, R.id.agl_empty_frame, "field 'agl_empty_frame'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a repeated unbind hits the check above.
        this.target = null;

        target.agl_topview = null;
        target.agl_listview = null;
        target.agl_select_linear = null;
        target.agl_select_recyview = null;
        target.agl_empty_frame = null;
    }
}

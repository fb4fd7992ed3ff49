/*
 * Wires the dialog's five view fields to views found by id and clears them again on unbind. The
 * one-argument constructor searches the dialog window's decor view, so it can run only after
 * setContentView has inflated the layout.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.retail.widget.ProjectSearchLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SelectTimeCardDialog_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private SelectTimeCardDialog target;

    @UiThread
    public SelectTimeCardDialog_ViewBinding(SelectTimeCardDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectTimeCardDialog_ViewBinding(SelectTimeCardDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the given class; the quoted field name appears in that error.
        target.vid_list = Utils.findRequiredViewAsType(source, R.id.vid_list, "field 'vid_list'", BasePullToRefreshView.class);
        target.vid_empty = Utils.findRequiredViewAsType(source, R.id.vid_empty, "field 'vid_empty'", TextView.class);
        target.vid_sure = Utils.findRequiredViewAsType(source, R.id.vid_sure, "field 'vid_sure'", TextView.class);
        target.vidTitleTv = Utils.findRequiredViewAsType(source, R.id.vid_title_tv, "field 'vidTitleTv'", TextView.class);
        target.laySearch = Utils.findRequiredViewAsType(source, R.id.lay_search, "field 'laySearch'", ProjectSearchLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectTimeCardDialog target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the dialog no longer holds the views after unbinding.
        target.vid_list = null;
        target.vid_empty = null;
        target.vid_sure = null;
        target.vidTitleTv = null;
        target.laySearch = null;
    }
}

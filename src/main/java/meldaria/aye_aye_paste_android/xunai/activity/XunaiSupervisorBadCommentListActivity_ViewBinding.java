/*
 * Connects the two view fields of the negative-review list activity to the views with ids
 * top_title and list_bad_comment, and clears them again on unbind. Each binding can be unbound
 * only once.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class XunaiSupervisorBadCommentListActivity_ViewBinding implements Unbinder {
    private XunaiSupervisorBadCommentListActivity target;

    @UiThread
    public XunaiSupervisorBadCommentListActivity_ViewBinding(XunaiSupervisorBadCommentListActivity target) {
        // An activity is bound against its window's decor view, so the lookups search the whole
        // content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XunaiSupervisorBadCommentListActivity_ViewBinding(XunaiSupervisorBadCommentListActivity target, View source) {
        this.target = target;

        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
        target.listBadCommentView = Utils.findRequiredViewAsType(source, R.id.list_bad_comment, "field 'listBadCommentView'", BasePullToRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XunaiSupervisorBadCommentListActivity target = this.target;
        // A second unbind throws instead of silently clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.listBadCommentView = null;
    }
}

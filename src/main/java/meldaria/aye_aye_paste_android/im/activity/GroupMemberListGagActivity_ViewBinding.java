/*
 * ButterKnife view binding for the muted-member page: it finds the top bar and the list by id and
 * assigns them to the activity's fields. Calling unbind sets them back to null, and a second
 * unbind call throws.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.view.View;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GroupMemberListGagActivity_ViewBinding implements Unbinder {
    private GroupMemberListGagActivity target;

    @UiThread
    public GroupMemberListGagActivity_ViewBinding(GroupMemberListGagActivity target) {
        // Without an explicit source view, the activity window's decor view is searched for the
        // ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupMemberListGagActivity_ViewBinding(GroupMemberListGagActivity target, View source) {
        this.target = target;

        target.agml_topview = Utils.findRequiredViewAsType(source, R.id.agml_topview, "field 'agml_topview'", CustomTopView.class);
        target.agml_listview = Utils.findRequiredViewAsType(source, R.id.agml_listview, "field 'agml_listview'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupMemberListGagActivity target = this.target;
        // A target that is already null means unbind has already run, so the method throws instead
        // of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.agml_topview = null;
        target.agml_listview = null;
    }
}

/*
 * Generated ButterKnife binder that fills the activity's five view fields from a root view by id
 * and type, and sets them back to null on unbind.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SetGroupMemberGagTimeActivity_ViewBinding implements Unbinder {
    private SetGroupMemberGagTimeActivity target;


    @UiThread
    public SetGroupMemberGagTimeActivity_ViewBinding(SetGroupMemberGagTimeActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set, as
        // onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetGroupMemberGagTimeActivity_ViewBinding(SetGroupMemberGagTimeActivity target, View source) {
        this.target = target;

        // Each lookup requires the view; a missing id or a wrong type fails with the quoted field
        // description.
        target.asgmgt_linear = Utils.findRequiredViewAsType(source, R.id.asgmgt_linear, "field 'asgmgt_linear'", LinearLayout.class);
        target.asgmgt_topview = Utils.findRequiredViewAsType(source, R.id.asgmgt_topview, "field 'asgmgt_topview'", CustomTopView.class);
        target.asgmgt_time_linear = Utils.findRequiredViewAsType(source, R.id.asgmgt_time_linear, "field 'asgmgt_time_linear'", LinearLayout.class);
        target.asgmgt_time_tv = Utils.findRequiredViewAsType(source, R.id.asgmgt_time_tv, "field 'asgmgt_time_tv'", TextView.class);
        target.asgmgt_listview = Utils.findRequiredViewAsType(source, R.id.asgmgt_listview, "field 'asgmgt_listview'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetGroupMemberGagTimeActivity target = this.target;
        // A second unbind throws because target was nulled on the first; afterwards the activity's
        // view fields are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.asgmgt_linear = null;
        target.asgmgt_topview = null;
        target.asgmgt_time_linear = null;
        target.asgmgt_time_tv = null;
        target.asgmgt_listview = null;
    }
}

/*
 * Butter Knife binding that fills SSCardActivity's four @BindView fields from a view tree and sets
 * them back to null on unbind. The one-argument constructor searches the window's decor view, so
 * it only finds the views once the content view is set. Each lookup is required: a missing id or a
 * view of the wrong type throws, naming the field.
 */
package meldaria.aye_aye_paste_android.store_share.activity;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SSCardActivity_ViewBinding implements Unbinder {
    private SSCardActivity target;

    @UiThread
    public SSCardActivity_ViewBinding(SSCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SSCardActivity_ViewBinding(SSCardActivity target, View source) {
        this.target = target;

        target.vid_title = Utils.findRequiredViewAsType(source, R.id.vid_title, "field 'vid_title'", CustomTopView.class);
        target.vid_list = Utils.findRequiredViewAsType(source, R.id.vid_list, "field 'vid_list'", BasePullToRefreshView.class);
        target.vid_activity_setting = Utils.findRequiredViewAsType(source, R.id.vid_activity_setting, "field 'vid_activity_setting'", TextView.class);
        target.vid_create_share = Utils.findRequiredViewAsType(source, R.id.vid_create_share, "field 'vid_create_share'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SSCardActivity target = this.target;
        // The target is cleared before the fields, so a second unbind call throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vid_title = null;
        target.vid_list = null;
        target.vid_activity_setting = null;
        target.vid_create_share = null;
    }
}

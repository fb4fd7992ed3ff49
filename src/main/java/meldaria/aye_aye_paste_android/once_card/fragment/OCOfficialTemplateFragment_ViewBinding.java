/*
 * Looks up the fragment's four views by id in the given root view and stores them in its fields,
 * and clears those fields again on unbind. This binding takes the root view explicitly instead of
 * a window.
 */
package meldaria.aye_aye_paste_android.once_card.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OCOfficialTemplateFragment_ViewBinding
        implements Unbinder {
    /**
     * Holds the fragment until unbind, and null after it, which marks the binding as cleared.
     */
    private OCOfficialTemplateFragment target;

    @UiThread
    public OCOfficialTemplateFragment_ViewBinding(OCOfficialTemplateFragment target, View view) {
        this.target = target;
        // The list must be a BasePullToRefreshView, otherwise the lookup fails with the field name
        // in the error.
        target.vid_list = Utils.findRequiredViewAsType(view, R.id.vid_list, "field 'vid_list'", BasePullToRefreshView.class);
        target.vid_empty = Utils.findRequiredViewAsType(view, R.id.vid_empty, "field 'vid_empty'", TextView.class);
        target.vid_custom_create = Utils.findRequiredViewAsType(view, R.id.vid_custom_create, "field 'vid_custom_create'", TextView.class);
        target.vid_use_template = Utils.findRequiredViewAsType(view, R.id.vid_use_template, "field 'vid_use_template'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OCOfficialTemplateFragment target = this.target;
        // A repeat unbind call fails here, because the first call already cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the view fields, so any later unbind call is rejected by
        // the check above.
        this.target = null;
        target.vid_list = null;
        target.vid_empty = null;
        target.vid_custom_create = null;
        target.vid_use_template = null;
    }
}

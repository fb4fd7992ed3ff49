/*
 * Connects ApplyOrMakeAdapter.ViewHolder to its row layout: the constructor finds four TextViews
 * by id and stores them in the holder's fields, and unbind clears those fields again.
 */
package meldaria.aye_aye_paste_android.store.adapter.team;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ApplyOrMakeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ApplyOrMakeAdapter.ViewHolder target;

    @UiThread
    public ApplyOrMakeAdapter$ViewHolder_ViewBinding(ApplyOrMakeAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: a missing view or one of another type fails with a message
        // naming the field.
        target.iaomlName = Utils.findRequiredViewAsType(source, R.id.iaoml_name, "field 'iaomlName'", TextView.class);
        target.iaomlAgentNumber = Utils.findRequiredViewAsType(source, R.id.iaoml_agent_number, "field 'iaomlAgentNumber'", TextView.class);
        target.iaomlSuperName = Utils.findRequiredViewAsType(source, R.id.iaoml_super_name, "field 'iaomlSuperName'", TextView.class);
        target.iaomlMobile = Utils.findRequiredViewAsType(source, R.id.iaoml_mobile, "field 'iaomlMobile'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyOrMakeAdapter.ViewHolder target = this.target;
        // A second unbind fails rather than passing quietly; target is cleared before the fields
        // so this binding cannot be used again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iaomlName = null;
        target.iaomlAgentNumber = null;
        target.iaomlSuperName = null;
        target.iaomlMobile = null;
    }
}

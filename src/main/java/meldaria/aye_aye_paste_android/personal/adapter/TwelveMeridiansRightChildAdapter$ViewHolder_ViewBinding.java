/*
 * Binds the tv_acupoint field of a TwelveMeridiansRightChildAdapter.ViewHolder to the view with
 * that id. Utils.findRequiredViewAsType throws when that view is missing or is not a TextView.
 * unbind nulls its stored target before the field, so any second call throws IllegalStateException
 * instead of clearing again.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TwelveMeridiansRightChildAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TwelveMeridiansRightChildAdapter.ViewHolder target;

    @UiThread
    public TwelveMeridiansRightChildAdapter$ViewHolder_ViewBinding(TwelveMeridiansRightChildAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_acupoint = Utils.findRequiredViewAsType(source, R.id.tv_acupoint, "field 'tv_acupoint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TwelveMeridiansRightChildAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_acupoint = null;
    }
}

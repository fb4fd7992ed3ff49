/*
 * Binds the tv_alphabet field of a TwelveMeridiansLeftAdapter.ViewHolder to the view with that id.
 * Utils.findRequiredViewAsType throws when that view is missing or is not a TextView. unbind
 * clears the stored target before the field, so a second call throws IllegalStateException rather
 * than clearing twice.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TwelveMeridiansLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TwelveMeridiansLeftAdapter.ViewHolder target;

    @UiThread
    public TwelveMeridiansLeftAdapter$ViewHolder_ViewBinding(TwelveMeridiansLeftAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_alphabet = Utils.findRequiredViewAsType(source, R.id.tv_alphabet, "field 'tv_alphabet'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TwelveMeridiansLeftAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_alphabet = null;
    }
}

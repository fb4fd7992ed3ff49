/*
 * Binds the single text field of TesterStoreProjectAdapter.ViewHolder to the view with id
 * vid_project and releases it again. Utils.findRequiredViewAsType throws if that view is missing
 * or is not a TextView. unbind may be called only once per binding.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TesterStoreProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TesterStoreProjectAdapter.ViewHolder holder;

    @UiThread
    public TesterStoreProjectAdapter$ViewHolder_ViewBinding(TesterStoreProjectAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        holder.vid_project = Utils.findRequiredViewAsType(source, R.id.vid_project, "field 'vid_project'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TesterStoreProjectAdapter.ViewHolder holder = this.holder;
        // A repeated unbind throws here instead of nulling the field twice.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.vid_project = null;
    }
}

/*
 * Binds the five view fields of TesterStoreAdapter.ViewHolder to views found by resource id inside
 * one row view, and clears them again. The constructor fills every field through
 * Utils.findRequiredViewAsType, which throws if a view is missing or has the wrong type. The
 * quoted field name is used only in that error message. unbind may run once per binding, because
 * it nulls the holder reference it checks.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TesterStoreAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so a null value means the bindings were already
     * released.
     */
    private TesterStoreAdapter.ViewHolder holder;

    @UiThread
    public TesterStoreAdapter$ViewHolder_ViewBinding(TesterStoreAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        holder.vid_time = Utils.findRequiredViewAsType(source, R.id.vid_time, "field 'vid_time'", TextView.class);
        holder.vid_edit = Utils.findRequiredViewAsType(source, R.id.vid_edit, "field 'vid_edit'", LinearLayout.class);
        holder.vid_waiter = Utils.findRequiredViewAsType(source, R.id.vid_waiter, "field 'vid_waiter'", TextView.class);
        holder.vid_remark = Utils.findRequiredViewAsType(source, R.id.vid_remark, "field 'vid_remark'", TextView.class);
        holder.vid_project_rv = Utils.findRequiredViewAsType(source, R.id.vid_project_rv, "field 'vid_project_rv'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TesterStoreAdapter.ViewHolder holder = this.holder;
        // A second unbind fails fast here instead of silently nulling fields of a holder that may
        // be in use again.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so this binding no longer points
        // at the holder once unbind returns.
        this.holder = null;

        holder.vid_time = null;
        holder.vid_edit = null;
        holder.vid_waiter = null;
        holder.vid_remark = null;
        holder.vid_project_rv = null;
    }
}

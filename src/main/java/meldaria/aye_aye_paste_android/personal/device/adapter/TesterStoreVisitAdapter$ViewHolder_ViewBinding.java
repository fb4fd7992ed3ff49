/*
 * Binds the eight view fields of TesterStoreVisitAdapter.ViewHolder to views found by resource id
 * in one visit row. Field names differ from the ids: for example, vidTime is bound to vid_time.
 * The quoted field name appears only in the error that Utils.findRequiredViewAsType throws when a
 * view is missing or has the wrong type. The suggestion container is bound as a plain ViewGroup,
 * so any layout type fits there. unbind nulls all eight fields and may run only once.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TesterStoreVisitAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TesterStoreVisitAdapter.ViewHolder holder;

    @UiThread
    public TesterStoreVisitAdapter$ViewHolder_ViewBinding(TesterStoreVisitAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        holder.vidTime = Utils.findRequiredViewAsType(source, R.id.vid_time, "field 'vidTime'", TextView.class);
        holder.vidPhysiqueHave = Utils.findRequiredViewAsType(source, R.id.vid_physique_have, "field 'vidPhysiqueHave'", TextView.class);
        holder.vidState = Utils.findRequiredViewAsType(source, R.id.vid_state, "field 'vidState'", TextView.class);
        holder.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
        holder.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
        // ViewGroup is checked here, so the layout may use any container class for lay_suggestion.
        holder.laySuggestion = Utils.findRequiredViewAsType(source, R.id.lay_suggestion, "field 'laySuggestion'", ViewGroup.class);
        holder.tvSuggestion = Utils.findRequiredViewAsType(source, R.id.tv_suggestion, "field 'tvSuggestion'", TextView.class);
        holder.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TesterStoreVisitAdapter.ViewHolder holder = this.holder;
        // A second unbind throws instead of touching a holder that was already released.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.vidTime = null;
        holder.vidPhysiqueHave = null;
        holder.vidState = null;
        holder.rvView = null;
        holder.tvAllMoney = null;
        holder.laySuggestion = null;
        holder.tvSuggestion = null;
        holder.tvDate = null;
    }
}

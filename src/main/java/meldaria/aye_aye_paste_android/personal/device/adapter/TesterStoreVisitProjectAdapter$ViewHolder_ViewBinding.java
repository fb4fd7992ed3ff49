/*
 * Binds the six view fields of TesterStoreVisitProjectAdapter.ViewHolder, one image and five
 * texts, to views found by resource id in one service-item row. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws if a view is missing or has the wrong type. For
 * example, imv_head must be a RoundImageView. The quoted field name is used only in that error
 * message. unbind nulls all six fields and may run only once.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TesterStoreVisitProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TesterStoreVisitProjectAdapter.ViewHolder holder;

    @UiThread
    public TesterStoreVisitProjectAdapter$ViewHolder_ViewBinding(TesterStoreVisitProjectAdapter.ViewHolder holder,
            View source) {
        this.holder = holder;

        // The project's RoundImageView type is required here, so the layout must declare imv_head
        // with that class.
        holder.imvHead = Utils.findRequiredViewAsType(source, R.id.imv_head, "field 'imvHead'", RoundImageView.class);
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        holder.tvProjectTime = Utils.findRequiredViewAsType(source, R.id.tv_project_time, "field 'tvProjectTime'", TextView.class);
        holder.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        holder.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
        holder.tvProjectMoney = Utils.findRequiredViewAsType(source, R.id.tv_project_money, "field 'tvProjectMoney'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TesterStoreVisitProjectAdapter.ViewHolder holder = this.holder;
        // Calling unbind again after the holder was released throws rather than failing quietly.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so this binding stops referencing the holder before its fields are
        // emptied.
        this.holder = null;

        holder.imvHead = null;
        holder.tvTitle = null;
        holder.tvProjectTime = null;
        holder.tvProjectName = null;
        holder.tvPeopleNum = null;
        holder.tvProjectMoney = null;
    }
}

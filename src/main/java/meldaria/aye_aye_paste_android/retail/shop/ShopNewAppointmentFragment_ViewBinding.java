/*
 * Binds views from an inflated layout onto the fields of a ShopNewAppointmentFragment, and clears
 * them again. The constructor looks up each view by its resource id inside the given source view
 * and assigns it to a field of the target. unbind then nulls the same fields and drops the target
 * reference. The constructor must run before the fragment reads any of these fields, and each
 * binding object can be unbound only once.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.todaywork.widget.TodayWorkStepLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopNewAppointmentFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment whose fields were filled in. unbind sets it to null, and that null marks
     * the binding as already cleared.
     */
    private ShopNewAppointmentFragment target;

    /**
     * Every lookup here is a required one. If the layout lacks one of these ids, or holds a view
     * of an incompatible type, ButterKnife throws, and the fields after the failing one are never
     * assigned.
     */
    @UiThread
    public ShopNewAppointmentFragment_ViewBinding(ShopNewAppointmentFragment target, View source) {
        this.target = target;

        // The description string given to each lookup names the target field, so a missing view
        // produces an exception message that says which field could not be bound.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        // findRequiredView returns the view untyped, without a cast, so the receiving field must
        // accept a plain View.
        target.layTodayDfw = Utils.findRequiredView(source, R.id.lay_today_dfw, "field 'layTodayDfw'");
        target.tvTodayDfw = Utils.findRequiredViewAsType(source, R.id.tv_today_dfw, "field 'tvTodayDfw'", TextView.class);
        target.layTodayWcdd = Utils.findRequiredView(source, R.id.lay_today_wcdd, "field 'layTodayWcdd'");
        target.tvTodayWcdd = Utils.findRequiredViewAsType(source, R.id.tv_today_wcdd, "field 'tvTodayWcdd'", TextView.class);
        target.lay_store_yyjk = Utils.findRequiredViewAsType(source, R.id.lay_store_yyjk, "field 'lay_store_yyjk'", ViewGroup.class);
        target.layDfw = Utils.findRequiredView(source, R.id.lay_dfw, "field 'layDfw'");
        target.tvDfw = Utils.findRequiredViewAsType(source, R.id.tv_dfw, "field 'tvDfw'", TextView.class);
        // The field tvToday is filled from the lay_today id and cast to ViewGroup, so it holds a
        // container rather than a TextView.
        target.tvToday = Utils.findRequiredViewAsType(source, R.id.lay_today, "field 'tvToday'", ViewGroup.class);
        target.aredEmpeyTv = Utils.findRequiredViewAsType(source, R.id.ared_empty_tv, "field 'aredEmpeyTv'", TextView.class);
        target.tvMonitoringAll = Utils.findRequiredViewAsType(source, R.id.tv_monitoring_all, "field 'tvMonitoringAll'", TextView.class);
        target.tvBadCount = Utils.findRequiredViewAsType(source, R.id.tv_bad_count, "field 'tvBadCount'", TextView.class);
        target.rvMonitoring = Utils.findRequiredViewAsType(source, R.id.rv_monitoring, "field 'rvMonitoring'", RecyclerView.class);
        target.tvTodaySsje = Utils.findRequiredViewAsType(source, R.id.tv_today_ssje, "field 'tvTodaySsje'", TextView.class);
        target.tvTodayXjlje = Utils.findRequiredViewAsType(source, R.id.tv_today_xjlje, "field 'tvTodayXjlje'", TextView.class);
        target.lay_today_yj = Utils.findRequiredView(source, R.id.lay_today_yj, "field 'lay_today_yj'");
        target.layTodayWorkRoot = Utils.findRequiredViewAsType(source, R.id.lay_today_work_root, "field 'layTodayWorkRoot'", ViewGroup.class);
        // The view under lay_today_work must be the project's TodayWorkStepLayout or a subclass of
        // it, or the cast fails.
        target.layTodayWork = Utils.findRequiredViewAsType(source, R.id.lay_today_work, "field 'layTodayWork'", TodayWorkStepLayout.class);
        target.layRest = Utils.findRequiredViewAsType(source, R.id.lay_rest, "field 'layRest'", ViewGroup.class);
        target.tvTodayTip = Utils.findRequiredViewAsType(source, R.id.tv_today_tip, "field 'tvTodayTip'", TextView.class);
        target.layTodayCjrs = Utils.findRequiredView(source, R.id.lay_today_cjrs, "field 'layTodayCjrs'");
        target.tvTodayCjrs = Utils.findRequiredViewAsType(source, R.id.tv_today_cjrs, "field 'tvTodayCjrs'", TextView.class);
        target.layTodayKdj = Utils.findRequiredView(source, R.id.lay_today_kdj, "field 'layTodayKdj'");
        target.tvTodayKdj = Utils.findRequiredViewAsType(source, R.id.tv_today_kdj, "field 'tvTodayKdj'", TextView.class);
        target.layTodayDds = Utils.findRequiredView(source, R.id.lay_today_dds, "field 'layTodayDds'");
        target.tvTodayDds = Utils.findRequiredViewAsType(source, R.id.tv_today_dds, "field 'tvTodayDds'", TextView.class);
        target.layJryj = Utils.findRequiredView(source, R.id.lay_jryj, "field 'layJryj'");
        target.layTodayXjlje = Utils.findRequiredView(source, R.id.lay_today_xjlje, "field 'layTodayXjlje'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local before the field is cleared, so the view fields can
        // still be nulled through the local after this.target is already null.
        ShopNewAppointmentFragment target = this.target;
        // A second call finds target null and throws, which limits each binding to one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the fragment no longer holds these views, and any later read of these
        // fields from the fragment sees null.
        target.mRecycler = null;
        target.layTodayDfw = null;
        target.tvTodayDfw = null;
        target.layTodayWcdd = null;
        target.tvTodayWcdd = null;
        target.lay_store_yyjk = null;
        target.layDfw = null;
        target.tvDfw = null;
        target.tvToday = null;
        target.aredEmpeyTv = null;
        target.tvMonitoringAll = null;
        target.tvBadCount = null;
        target.rvMonitoring = null;
        target.tvTodaySsje = null;
        target.tvTodayXjlje = null;
        target.lay_today_yj = null;
        target.layTodayWorkRoot = null;
        target.layTodayWork = null;
        target.layRest = null;
        target.tvTodayTip = null;
        target.layTodayCjrs = null;
        target.tvTodayCjrs = null;
        target.layTodayKdj = null;
        target.tvTodayKdj = null;
        target.layTodayDds = null;
        target.tvTodayDds = null;
        target.layJryj = null;
        target.layTodayXjlje = null;
    }
}

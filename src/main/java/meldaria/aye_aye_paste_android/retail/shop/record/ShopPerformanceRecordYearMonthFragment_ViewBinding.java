/*
 * Connects the fragment's annotated view fields to the views inside a root view and later releases
 * them. The constructor looks up each id under the given source and assigns the view with its
 * declared type, failing if a view is missing or of another type, while unbind sets every one of
 * those fields back to null. A binder can be unbound once: the held target is cleared on the first
 * call, and a second call throws.
 */
package meldaria.aye_aye_paste_android.retail.shop.record;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPerformanceDataLayout;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPieChartLayout;
import meldaria.aye_aye_paste_android.retail.utils.MyRadioGroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopPerformanceRecordYearMonthFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binder fills; null once unbind has run, which is how a repeated
     * unbind is detected.
     */
    private ShopPerformanceRecordYearMonthFragment target;

    /**
     * Meant for the UI thread, as the annotation marks; each description string names the field in
     * the error raised when its view is missing or of the wrong type.
     */
    @UiThread
    public ShopPerformanceRecordYearMonthFragment_ViewBinding(ShopPerformanceRecordYearMonthFragment target, View source) {
        this.target = target;

        // Button and amount text for each month are bound as pairs, 1 through 12.
        target.cb_bg1 = Utils.findRequiredViewAsType(source, R.id.cb_bg1, "field 'cb_bg1'", RadioButton.class);
        target.tv_money1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tv_money1'", TextView.class);
        target.cb_bg2 = Utils.findRequiredViewAsType(source, R.id.cb_bg2, "field 'cb_bg2'", RadioButton.class);
        target.tv_money2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tv_money2'", TextView.class);
        target.cb_bg3 = Utils.findRequiredViewAsType(source, R.id.cb_bg3, "field 'cb_bg3'", RadioButton.class);
        target.tv_money3 = Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'tv_money3'", TextView.class);
        target.cb_bg4 = Utils.findRequiredViewAsType(source, R.id.cb_bg4, "field 'cb_bg4'", RadioButton.class);
        target.tv_money4 = Utils.findRequiredViewAsType(source, R.id.tv_money4, "field 'tv_money4'", TextView.class);
        target.cb_bg5 = Utils.findRequiredViewAsType(source, R.id.cb_bg5, "field 'cb_bg5'", RadioButton.class);
        target.tv_money5 = Utils.findRequiredViewAsType(source, R.id.tv_money5, "field 'tv_money5'", TextView.class);
        target.cb_bg6 = Utils.findRequiredViewAsType(source, R.id.cb_bg6, "field 'cb_bg6'", RadioButton.class);
        target.tv_money6 = Utils.findRequiredViewAsType(source, R.id.tv_money6, "field 'tv_money6'", TextView.class);
        target.cb_bg7 = Utils.findRequiredViewAsType(source, R.id.cb_bg7, "field 'cb_bg7'", RadioButton.class);
        target.tv_money7 = Utils.findRequiredViewAsType(source, R.id.tv_money7, "field 'tv_money7'", TextView.class);
        target.cb_bg8 = Utils.findRequiredViewAsType(source, R.id.cb_bg8, "field 'cb_bg8'", RadioButton.class);
        target.tv_money8 = Utils.findRequiredViewAsType(source, R.id.tv_money8, "field 'tv_money8'", TextView.class);
        target.cb_bg9 = Utils.findRequiredViewAsType(source, R.id.cb_bg9, "field 'cb_bg9'", RadioButton.class);
        target.tv_money9 = Utils.findRequiredViewAsType(source, R.id.tv_money9, "field 'tv_money9'", TextView.class);
        target.cb_bg10 = Utils.findRequiredViewAsType(source, R.id.cb_bg10, "field 'cb_bg10'", RadioButton.class);
        target.tv_money10 = Utils.findRequiredViewAsType(source, R.id.tv_money10, "field 'tv_money10'", TextView.class);
        target.cb_bg11 = Utils.findRequiredViewAsType(source, R.id.cb_bg11, "field 'cb_bg11'", RadioButton.class);
        target.tv_money11 = Utils.findRequiredViewAsType(source, R.id.tv_money11, "field 'tv_money11'", TextView.class);
        target.cb_bg12 = Utils.findRequiredViewAsType(source, R.id.cb_bg12, "field 'cb_bg12'", RadioButton.class);
        target.tv_money12 = Utils.findRequiredViewAsType(source, R.id.tv_money12, "field 'tv_money12'", TextView.class);
        // Each lookup is independent, so looking up the group, panel and pie after the month views
        // does not matter.
        target.lay_rg = Utils.findRequiredViewAsType(source, R.id.lay_rg, "field 'lay_rg'", MyRadioGroup.class);
        // The layout id lay_per_data fills the field named layPreData.
        target.layPreData = Utils.findRequiredViewAsType(source, R.id.lay_per_data, "field 'layPreData'", ShopPerformanceDataLayout.class);
        target.layPie = Utils.findRequiredViewAsType(source, R.id.lay_pie, "field 'layPie'", ShopPieChartLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local and clearing the field first means a second call fails fast
        // instead of nulling again.
        ShopPerformanceRecordYearMonthFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping each view reference stops the fragment holding views after its layout is torn
        // down; the fields must not be used again until the next bind.
        target.cb_bg1 = null;
        target.tv_money1 = null;
        target.cb_bg2 = null;
        target.tv_money2 = null;
        target.cb_bg3 = null;
        target.tv_money3 = null;
        target.cb_bg4 = null;
        target.tv_money4 = null;
        target.cb_bg5 = null;
        target.tv_money5 = null;
        target.cb_bg6 = null;
        target.tv_money6 = null;
        target.cb_bg7 = null;
        target.tv_money7 = null;
        target.cb_bg8 = null;
        target.tv_money8 = null;
        target.cb_bg9 = null;
        target.tv_money9 = null;
        target.cb_bg10 = null;
        target.tv_money10 = null;
        target.cb_bg11 = null;
        target.tv_money11 = null;
        target.cb_bg12 = null;
        target.tv_money12 = null;
        target.lay_rg = null;
        target.layPreData = null;
        target.layPie = null;
    }
}

/*
 * Connects XunaiOrderFragment's annotated fields to views in its inflated layout, and clears those
 * fields again when unbind is called. ButterKnife.bind in the fragment looks up this class by the
 * fragment's name and constructs it. Only these ten views are bound here; the tap rows are found
 * with findViewById in initView.
 */
package meldaria.aye_aye_paste_android.xunai.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class XunaiOrderFragment_ViewBinding implements Unbinder {
    private XunaiOrderFragment target;

    @UiThread
    public XunaiOrderFragment_ViewBinding(XunaiOrderFragment target, View source) {
        this.target = target;

        target.tvLsdd = Utils.findRequiredViewAsType(source, R.id.tv_lsdd, "field 'tvLsdd'", TextView.class);
        target.tvCxkdd = Utils.findRequiredViewAsType(source, R.id.tv_cxkdd, "field 'tvCxkdd'", TextView.class);
        target.tvDsfdd = Utils.findRequiredViewAsType(source, R.id.tv_dsfdd, "field 'tvDsfdd'", TextView.class);
        target.tvTckdd = Utils.findRequiredViewAsType(source, R.id.tv_tckdd, "field 'tvTckdd'", TextView.class);
        target.tvCkdd = Utils.findRequiredViewAsType(source, R.id.tv_ckdd, "field 'tvCkdd'", TextView.class);
        target.tvFwdd = Utils.findRequiredViewAsType(source, R.id.tv_fwdd, "field 'tvFwdd'", TextView.class);
        target.tvYydd = Utils.findRequiredViewAsType(source, R.id.tv_yydd, "field 'tvYydd'", TextView.class);
        target.tvZtdd = Utils.findRequiredViewAsType(source, R.id.tv_ztdd, "field 'tvZtdd'", TextView.class);
        target.lay_top_bhdd = Utils.findRequiredViewAsType(source, R.id.lay_top_bhdd, "field 'lay_top_bhdd'", ViewGroup.class);
        target.lay_card = Utils.findRequiredViewAsType(source, R.id.lay_card, "field 'lay_card'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XunaiOrderFragment target = this.target;
        // A second unbind throws rather than passing silently, because target was set to null the
        // first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field drops the fragment's references to the views, so the fields are
        // null again as they were before bind.
        target.tvLsdd = null;
        target.tvCxkdd = null;
        target.tvDsfdd = null;
        target.tvTckdd = null;
        target.tvCkdd = null;
        target.tvFwdd = null;
        target.tvYydd = null;
        target.tvZtdd = null;
        target.lay_top_bhdd = null;
        target.lay_card = null;
    }
}

/*
 * Butter Knife binding for XjgChangeGiftDialog. It assigns the tab layout, the pager and the
 * confirm text to the dialog's fields. It sends clicks on confirm and close to onViewClicked,
 * which tells them apart by view id. The clicked views are kept so unbind can detach their
 * listeners.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class XjgChangeGiftDialog_ViewBinding implements Unbinder {
    private XjgChangeGiftDialog target;

    private View confirmView;
    private View cancelView;

    @UiThread
    public XjgChangeGiftDialog_ViewBinding(XjgChangeGiftDialog target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        // Confirm is both the daacConfirm field, whose enabled state the dialog toggles, and a
        // click source, so it is found once and then cast to TextView.
        View view = Utils.findRequiredView(source, R.id.daac_confirm, "field 'daacConfirm' and method 'onViewClicked'");
        target.daacConfirm = Utils.castView(view, R.id.daac_confirm, "field 'daacConfirm'", TextView.class);
        confirmView = view;
        // The debounced listener ignores a click that follows another too quickly, so one double
        // tap cannot post the gift event twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Close has no field in the dialog. It is kept only so its listener can be removed in
        // unbind.
        view = Utils.findRequiredView(source, R.id.daac_cancel_tv, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        XjgChangeGiftDialog target = this.target;
        // target is cleared on the first call, so a repeated unbind throws instead of nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.daacConfirm = null;

        // Detaching the listeners first means no late tap reaches onViewClicked after daacConfirm
        // and the other fields are nulled.
        confirmView.setOnClickListener(null);
        confirmView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}

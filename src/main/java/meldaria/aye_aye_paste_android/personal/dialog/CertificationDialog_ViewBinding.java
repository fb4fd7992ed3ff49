/*
 * Binds CertificationDialog's two text views and gives each one a debouncing click listener that
 * calls the dialog's onViewClicked. mTvConfirm receives the view with id cancel_certification_tv,
 * and mGotoErtificationTv receives the goto view. The views are also kept here so unbind can strip
 * their listeners after it clears the dialog's fields; unbind can run only once.
 */
package meldaria.aye_aye_paste_android.personal.dialog;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CertificationDialog_ViewBinding implements Unbinder {
    private CertificationDialog target;

    private View viewCancelCertificationTv;
    private View viewGotoCertificationTv;

    @UiThread
    public CertificationDialog_ViewBinding(CertificationDialog target) {
        // The decor view holds these ids only once setContentView has run, so this form must be
        // called after the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CertificationDialog_ViewBinding(final CertificationDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing, and castView throws if the view is not a TextView, naming
        // mTvConfirm in the message.
        view = Utils.findRequiredView(source, R.id.cancel_certification_tv, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(view, R.id.cancel_certification_tv, "field 'mTvConfirm'", TextView.class);
        viewCancelCertificationTv = view;
        // Ignores repeat clicks until a reset posted to the view runs, so a quick double tap
        // starts CertificationActivity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.goto_ertification_tv, "field 'mGotoErtificationTv' and method 'onViewClicked'");
        target.mGotoErtificationTv = Utils.castView(view, R.id.goto_ertification_tv, "field 'mGotoErtificationTv'", TextView.class);
        viewGotoCertificationTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CertificationDialog target = this.target;
        // Nulling target first makes any later unbind fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvConfirm = null;
        target.mGotoErtificationTv = null;

        // Without this step, the views' listeners would keep a reference to the dialog after
        // unbind.
        viewCancelCertificationTv.setOnClickListener(null);
        viewCancelCertificationTv = null;
        viewGotoCertificationTv.setOnClickListener(null);
        viewGotoCertificationTv = null;
    }
}

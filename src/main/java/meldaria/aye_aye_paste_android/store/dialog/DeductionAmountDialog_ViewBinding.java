/*
 * Binds the views of a deduction-amount dialog's layout to fields on a DeductionAmountDialog and
 * sends clicks on eight views to that dialog's single onClick method. The constructor finds each
 * required view by id in the source view tree, casts it to the field's type and stores it on the
 * target. Clickable views are also kept in this object's own fields, so unbind can detach their
 * listeners. unbind clears both sets of references and throws IllegalStateException if called a
 * second time, so each binding can be released only once.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class DeductionAmountDialog_ViewBinding implements Unbinder {
    /**
     * Dialog whose fields are filled in; it stays set until unbind, where null marks the binding
     * as already released.
     */
    private DeductionAmountDialog target;

    /**
     * Views that have click listeners are kept here only so unbind can remove those listeners,
     * because the target's matching fields are nulled separately and dda_rl has no field on the
     * target at all.
     */
    private View cancelView;
    private View useIconView;
    private View useTextView;
    private View nonuseIconView;
    private View nonuseTextView;
    private View confirmView;
    private View parentView;
    private View rlView;

    @UiThread
    public DeductionAmountDialog_ViewBinding(DeductionAmountDialog target) {
        // Searches the dialog window's whole decor view, so every id below must exist somewhere in
        // the dialog's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeductionAmountDialog_ViewBinding(final DeductionAmountDialog target, View source) {
        this.target = target;

        View view;
        // Fails with the description text in its error if the id is missing from the layout,
        // rather than leaving the field null.
        view = Utils.findRequiredView(source, R.id.dda_cancel_tv, "field 'mDdaCancelTv' and method 'onClick'");
        target.mDdaCancelTv = Utils.castView(view, R.id.dda_cancel_tv, "field 'mDdaCancelTv'", TextView.class);
        cancelView = view;
        // A debouncing listener ignores further clicks on any debounced view until the main thread
        // has handled the current click, so a quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view calls the same onClick, so the dialog must tell them apart
                // by the id of the view it receives.
                target.onClick(p0);
            }
        });

        // Views without a click handler use findRequiredViewAsType, which does the lookup and the
        // cast in one call.
        target.mDdaTitleTv = Utils.findRequiredViewAsType(source, R.id.dda_title_tv, "field 'mDdaTitleTv'", TextView.class);
        target.mDdaTipTv = Utils.findRequiredViewAsType(source, R.id.dda_tip_tv, "field 'mDdaTipTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dda_use_iv, "field 'mDdaUseIv' and method 'onClick'");
        target.mDdaUseIv = Utils.castView(view, R.id.dda_use_iv, "field 'mDdaUseIv'", ImageView.class);
        useIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.dda_use_tv, "field 'mDdaUseTv' and method 'onClick'");
        target.mDdaUseTv = Utils.castView(view, R.id.dda_use_tv, "field 'mDdaUseTv'", TextView.class);
        useTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mDdaUseLl = Utils.findRequiredViewAsType(source, R.id.dda_use_ll, "field 'mDdaUseLl'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.dda_nonuse_iv, "field 'mDdaNonuseIv' and method 'onClick'");
        target.mDdaNonuseIv = Utils.castView(view, R.id.dda_nonuse_iv, "field 'mDdaNonuseIv'", ImageView.class);
        nonuseIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.dda_nonuse_tv, "field 'mDdaNonuseTv' and method 'onClick'");
        target.mDdaNonuseTv = Utils.castView(view, R.id.dda_nonuse_tv, "field 'mDdaNonuseTv'", TextView.class);
        nonuseTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // These containers and the amount text are bound only as fields; clicks on them go to the
        // enclosing clickable view, if there is one.
        target.mDdaNonuseLl = Utils.findRequiredViewAsType(source, R.id.dda_nonuse_ll, "field 'mDdaNonuseLl'", LinearLayout.class);
        target.mDdaPayTypeLl = Utils.findRequiredViewAsType(source, R.id.dda_pay_type_ll, "field 'mDdaPayTypeLl'", LinearLayout.class);
        target.mDdaAmountTv = Utils.findRequiredViewAsType(source, R.id.dda_amount_tv, "field 'mDdaAmountTv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.dda_confirm_tv, "field 'mDdaConfirmTv' and method 'onClick'");
        target.mDdaConfirmTv = Utils.castView(view, R.id.dda_confirm_tv, "field 'mDdaConfirmTv'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mDdaAmountLl = Utils.findRequiredViewAsType(source, R.id.dda_amount_ll, "field 'mDdaAmountLl'", LinearLayout.class);

        // The root container is clickable too, so taps outside the inner controls also reach
        // onClick with dda_parent_rl as the view.
        view = Utils.findRequiredView(source, R.id.dda_parent_rl, "field 'mDdaParentRl' and method 'onClick'");
        target.mDdaParentRl = Utils.castView(view, R.id.dda_parent_rl, "field 'mDdaParentRl'", RelativeLayout.class);
        parentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // dda_rl is bound only for its click handler, so rlView is the only reference that unbind
        // can use to detach it.
        view = Utils.findRequiredView(source, R.id.dda_rl, "method 'onClick'");
        rlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeductionAmountDialog target = this.target;
        // A second unbind call hits this guard, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields are, so an unbind call that happens later sees the
        // released state.
        this.target = null;

        // Nulling the dialog's view fields keeps it from holding views after the binding is
        // released.
        target.mDdaCancelTv = null;
        target.mDdaTitleTv = null;
        target.mDdaTipTv = null;
        target.mDdaUseIv = null;
        target.mDdaUseTv = null;
        target.mDdaUseLl = null;
        target.mDdaNonuseIv = null;
        target.mDdaNonuseTv = null;
        target.mDdaNonuseLl = null;
        target.mDdaPayTypeLl = null;
        target.mDdaAmountTv = null;
        target.mDdaConfirmTv = null;
        target.mDdaAmountLl = null;
        target.mDdaParentRl = null;

        // Each listener holds a reference to the dialog, so it is removed before the view
        // reference is dropped.
        cancelView.setOnClickListener(null);
        cancelView = null;
        useIconView.setOnClickListener(null);
        useIconView = null;
        useTextView.setOnClickListener(null);
        useTextView = null;
        nonuseIconView.setOnClickListener(null);
        nonuseIconView = null;
        nonuseTextView.setOnClickListener(null);
        nonuseTextView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        parentView.setOnClickListener(null);
        parentView = null;
        rlView.setOnClickListener(null);
        rlView = null;
    }
}

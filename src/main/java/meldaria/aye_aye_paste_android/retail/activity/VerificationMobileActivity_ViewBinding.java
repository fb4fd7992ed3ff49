/*
 * Wires VerificationMobileActivity's seven views by resource id and sends clicks on the resend and
 * confirm views to its onClick. The one-argument constructor looks the views up in the window
 * decor view. A missing id or a wrong view type fails with a message naming the field and, for the
 * two clickable views, the method. Unbind clears every field, detaches both click listeners, and
 * may run only once.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class VerificationMobileActivity_ViewBinding implements Unbinder {
    private VerificationMobileActivity target;

    /**
     * Kept so unbind can remove the listeners set on these two views after the activity's fields
     * are cleared.
     */
    private View viewGetVer;
    private View viewAffirm;

    @UiThread
    public VerificationMobileActivity_ViewBinding(VerificationMobileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerificationMobileActivity_ViewBinding(final VerificationMobileActivity target, View source) {
        this.target = target;

        View view;
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        target.mAvmMobileTv = Utils.findRequiredViewAsType(source, R.id.avm_mobile_tv, "field 'mAvmMobileTv'", TextView.class);
        target.mAvmLineView = Utils.findRequiredView(source, R.id.avm_line_view, "field 'mAvmLineView'");
        target.mAvmVerTipTv = Utils.findRequiredViewAsType(source, R.id.avm_ver_tip_tv, "field 'mAvmVerTipTv'", TextView.class);
        target.mAvmVerEt = Utils.findRequiredViewAsType(source, R.id.avm_ver_et, "field 'mAvmVerEt'", EditText.class);
        // The view is fetched untyped first, so the same reference can be cast into the field and
        // also get the listener.
        view = Utils.findRequiredView(source, R.id.avm_get_ver_tv, "field 'mAvmGetVerTv' and method 'onClick'");
        target.mAvmGetVerTv = Utils.castView(view, R.id.avm_get_ver_tv, "field 'mAvmGetVerTv'", TextView.class);
        viewGetVer = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread has
        // handled the current one, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.avm_affirm_tv, "field 'mAvmAffirmTv' and method 'onClick'");
        target.mAvmAffirmTv = Utils.castView(view, R.id.avm_affirm_tv, "field 'mAvmAffirmTv'", TextView.class);
        viewAffirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VerificationMobileActivity target = this.target;
        // target is set to null right after this check, so a second unbind throws instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mAvmMobileTv = null;
        target.mAvmLineView = null;
        target.mAvmVerTipTv = null;
        target.mAvmVerEt = null;
        target.mAvmGetVerTv = null;
        target.mAvmAffirmTv = null;

        // Removing the listeners drops the references to the activity that the anonymous listeners
        // hold through these views.
        viewGetVer.setOnClickListener(null);
        viewGetVer = null;
        viewAffirm.setOnClickListener(null);
        viewAffirm = null;
    }
}

/*
 * Connects XunaiMonthlyBillDetailActivity's view fields to its inflated layout and later releases
 * them. A constructor looks up each view by resource id under a root view, checks its class, and
 * writes it straight into the activity's package-visible fields. unbind nulls those same fields
 * and drops the activity reference, so it can succeed only once per binding object. The binding
 * has to be created after the activity's content view is set, because every lookup searches the
 * existing view hierarchy.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class XunaiMonthlyBillDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields were filled in. unbind sets this to null, and that null is how a
     * second unbind call is detected.
     */
    private XunaiMonthlyBillDetailActivity target;

    /**
     * Uses the window's decor view as the search root, so any id anywhere in the activity's window
     * can be found. The layout must already be inflated when this runs.
     */
    @UiThread
    public XunaiMonthlyBillDetailActivity_ViewBinding(XunaiMonthlyBillDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The quoted string in each call names the field in the exception ButterKnife throws when the
     * id is absent or the view has another class. A layout that lacks any of these ids therefore
     * fails here, at bind time, instead of later through a null field.
     */
    @UiThread
    public XunaiMonthlyBillDetailActivity_ViewBinding(XunaiMonthlyBillDetailActivity target, View source) {
        this.target = target;

        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
        target.tvJssbh = Utils.findRequiredViewAsType(source, R.id.tv_jssbh, "field 'tvJssbh'", TextView.class);
        target.tvYyzsmc = Utils.findRequiredViewAsType(source, R.id.tv_yyzsmc, "field 'tvYyzsmc'", TextView.class);
        target.tvZdh = Utils.findRequiredViewAsType(source, R.id.tv_zdh, "field 'tvZdh'", TextView.class);
        target.tvZdqssj = Utils.findRequiredViewAsType(source, R.id.tv_zdqssj, "field 'tvZdqssj'", TextView.class);
        target.tvZdjssj = Utils.findRequiredViewAsType(source, R.id.tv_zdjssj, "field 'tvZdjssj'", TextView.class);
        target.tvZdzt = Utils.findRequiredViewAsType(source, R.id.tv_zdzt, "field 'tvZdzt'", TextView.class);
        target.tvBysr = Utils.findRequiredViewAsType(source, R.id.tv_bysr, "field 'tvBysr'", TextView.class);
        target.tvYhkx = Utils.findRequiredViewAsType(source, R.id.tv_yhkx, "field 'tvYhkx'", TextView.class);
        target.tvCkmx = Utils.findRequiredViewAsType(source, R.id.tv_ckmx, "field 'tvCkmx'", TextView.class);
        target.tvDdhkje = Utils.findRequiredViewAsType(source, R.id.tv_ddhkje, "field 'tvDdhkje'", TextView.class);
        target.tvDdbs = Utils.findRequiredViewAsType(source, R.id.tv_ddbs, "field 'tvDdbs'", TextView.class);
        target.tvDkjdkje = Utils.findRequiredViewAsType(source, R.id.tv_dkjdkje, "field 'tvDkjdkje'", TextView.class);
        target.tvMjzkje = Utils.findRequiredViewAsType(source, R.id.tv_mjzkje, "field 'tvMjzkje'", TextView.class);
        target.tvByhksr = Utils.findRequiredViewAsType(source, R.id.tv_byhksr, "field 'tvByhksr'", TextView.class);
        target.tvYfflje = Utils.findRequiredViewAsType(source, R.id.tv_yfflje, "field 'tvYfflje'", TextView.class);
        target.tvTzje = Utils.findRequiredViewAsType(source, R.id.tv_tzje, "field 'tvTzje'", TextView.class);
        target.tvByyhkx = Utils.findRequiredViewAsType(source, R.id.tv_byyhkx, "field 'tvByyhkx'", TextView.class);
        target.laySh = Utils.findRequiredViewAsType(source, R.id.lay_sh, "field 'laySh'", LinearLayout.class);
        target.rgSh = Utils.findRequiredViewAsType(source, R.id.rg_sh, "field 'rgSh'", RadioGroup.class);
        target.rbAgree = Utils.findRequiredViewAsType(source, R.id.rb_agree, "field 'rbAgree'", RadioButton.class);
        target.rbNoAgree = Utils.findRequiredViewAsType(source, R.id.rb_no_agree, "field 'rbNoAgree'", RadioButton.class);
        target.edtValue = Utils.findRequiredViewAsType(source, R.id.edt_value, "field 'edtValue'", AppCompatEditText.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", RoundTextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.layHkpz = Utils.findRequiredViewAsType(source, R.id.lay_hkpz, "field 'layHkpz'", LinearLayout.class);
        target.tvCkyy = Utils.findRequiredViewAsType(source, R.id.tv_ckyy, "field 'tvCkyy'", TextView.class);
        target.tvSchkpz = Utils.findRequiredViewAsType(source, R.id.tv_schkpz, "field 'tvSchkpz'", TextView.class);
        // These two are fetched as plain View with no class check, so any view type under these
        // ids is accepted.
        target.layBottom = Utils.findRequiredView(source, R.id.lay_bottom, "field 'layBottom'");
        target.layYhkx = Utils.findRequiredView(source, R.id.lay_yhkx, "field 'layYhkx'");
        target.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    }

    /**
     * Copies target into a local and clears the field before nulling the views, so a repeated call
     * finds null and throws IllegalStateException. Afterwards every bound field on the activity is
     * null, and any code that still dereferences one will throw NullPointerException.
     */
    @Override
    @CallSuper
    public void unbind() {
        XunaiMonthlyBillDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls exactly the fields assigned in the constructor, so the activity no longer holds
        // references into its view tree.
        target.topTitle = null;
        target.tvJssbh = null;
        target.tvYyzsmc = null;
        target.tvZdh = null;
        target.tvZdqssj = null;
        target.tvZdjssj = null;
        target.tvZdzt = null;
        target.tvBysr = null;
        target.tvYhkx = null;
        target.tvCkmx = null;
        target.tvDdhkje = null;
        target.tvDdbs = null;
        target.tvDkjdkje = null;
        target.tvMjzkje = null;
        target.tvByhksr = null;
        target.tvYfflje = null;
        target.tvTzje = null;
        target.tvByyhkx = null;
        target.laySh = null;
        target.rgSh = null;
        target.rbAgree = null;
        target.rbNoAgree = null;
        target.edtValue = null;
        target.tvCancel = null;
        target.tvSubmit = null;
        target.layHkpz = null;
        target.tvCkyy = null;
        target.tvSchkpz = null;
        target.layBottom = null;
        target.layYhkx = null;
        target.ivPreview = null;
    }
}

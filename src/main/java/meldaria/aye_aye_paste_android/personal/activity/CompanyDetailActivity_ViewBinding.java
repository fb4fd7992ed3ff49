/*
 * Wires CompanyDetailActivity's annotated fields to views in its layout and sends clicks on the
 * update button to the activity's onClick. The constructor looks up each required view by id in
 * the source view, casts it to the field's type and assigns it straight into the activity. unbind
 * reverses this by clearing every field and detaching the click listener. One instance serves one
 * bind followed by one unbind.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CompanyDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private CompanyDetailActivity target;

    /**
     * Kept only so unbind can remove the listener it installed.
     */
    private View updateView;

    @UiThread
    public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target) {
        // With no source given, the whole decor view of the activity's window is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyDetailActivity_ViewBinding(final CompanyDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field when the id is missing from
        // the layout or the view has another type. The layout and the field declarations must
        // therefore stay in step.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        target.mAcdCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.acd_company_name_tv, "field 'mAcdCompanyNameTv'", TextView.class);
        target.mAcdLegalPersonTv = Utils.findRequiredViewAsType(source, R.id.acd_legal_person_tv, "field 'mAcdLegalPersonTv'", TextView.class);
        target.mAcdIdCardTypeTv = Utils.findRequiredViewAsType(source, R.id.acd_id_card_type_tv, "field 'mAcdIdCardTypeTv'", TextView.class);
        target.mAcdIdCardTv = Utils.findRequiredViewAsType(source, R.id.acd_id_card_tv, "field 'mAcdIdCardTv'", TextView.class);
        target.mAcdLicensesTypeTv = Utils.findRequiredViewAsType(source, R.id.acd_licenses_type_tv, "field 'mAcdLicensesTypeTv'", TextView.class);
        target.mAcdLicensesTv = Utils.findRequiredViewAsType(source, R.id.acd_licenses_tv, "field 'mAcdLicensesTv'", TextView.class);
        // The update view is fetched untyped first because it backs both a field and a click
        // listener; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.acd_update_tv, "field 'mAcdUpdateTv' and method 'onClick'");
        target.mAcdUpdateTv = Utils.castView(view, R.id.acd_update_tv, "field 'mAcdUpdateTv'", TextView.class);
        updateView = view;
        // ButterKnife's debouncing listener suppresses clicks that follow one another too closely.
        // This comes on top of the activity's own fast-double-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mAcdActualNameTv = Utils.findRequiredViewAsType(source, R.id.acd_actual_name_tv, "field 'mAcdActualNameTv'", TextView.class);
        target.mAcdActualIdCardTv = Utils.findRequiredViewAsType(source, R.id.acd_actual_id_card_tv, "field 'mAcdActualIdCardTv'", TextView.class);
        target.mAcdActualMobileTv = Utils.findRequiredViewAsType(source, R.id.acd_actual_mobile_tv, "field 'mAcdActualMobileTv'", TextView.class);
        target.mAcdActualWxTv = Utils.findRequiredViewAsType(source, R.id.acd_actual_wx_tv, "field 'mAcdActualWxTv'", TextView.class);
        target.mAcdActualAddressTv = Utils.findRequiredViewAsType(source, R.id.acd_actual_address_tv, "field 'mAcdActualAddressTv'", TextView.class);
        target.mAcdMobileTv = Utils.findRequiredViewAsType(source, R.id.acd_mobile_tv, "field 'mAcdMobileTv'", TextView.class);
        target.mAcdActualAddressDetailTv = Utils.findRequiredViewAsType(source, R.id.acd_actual_address_detail_tv, "field 'mAcdActualAddressDetailTv'", TextView.class);
        target.mAcdAddressTv = Utils.findRequiredViewAsType(source, R.id.acd_address_tv, "field 'mAcdAddressTv'", TextView.class);
        target.mAcdAddressDetailTv = Utils.findRequiredViewAsType(source, R.id.acd_address_detail_tv, "field 'mAcdAddressDetailTv'", TextView.class);
        target.mAcdBankNameTv = Utils.findRequiredViewAsType(source, R.id.acd_bank_name_tv, "field 'mAcdBankNameTv'", TextView.class);
        target.mAcdBankNumberTv = Utils.findRequiredViewAsType(source, R.id.acd_bank_number_tv, "field 'mAcdBankNumberTv'", TextView.class);
        target.mAcdBankMobileTv = Utils.findRequiredViewAsType(source, R.id.acd_bank_mobile_tv, "field 'mAcdBankMobileTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyDetailActivity target = this.target;
        // Calling unbind twice throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views after unbinding; any later use
        // of them fails with a null reference.
        target.mTopTitle = null;
        target.mAcdCompanyNameTv = null;
        target.mAcdLegalPersonTv = null;
        target.mAcdIdCardTypeTv = null;
        target.mAcdIdCardTv = null;
        target.mAcdLicensesTypeTv = null;
        target.mAcdLicensesTv = null;
        target.mAcdUpdateTv = null;
        target.mAcdActualNameTv = null;
        target.mAcdActualIdCardTv = null;
        target.mAcdActualMobileTv = null;
        target.mAcdActualWxTv = null;
        target.mAcdActualAddressTv = null;
        target.mAcdMobileTv = null;
        target.mAcdActualAddressDetailTv = null;
        target.mAcdAddressTv = null;
        target.mAcdAddressDetailTv = null;
        target.mAcdBankNameTv = null;
        target.mAcdBankNumberTv = null;
        target.mAcdBankMobileTv = null;

        // Removing the listener drops the reference to the activity that the view holds through
        // the anonymous class.
        updateView.setOnClickListener(null);
        updateView = null;
    }
}

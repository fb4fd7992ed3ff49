/*
 * Links every view field of the sign-up screen to its layout view and sends apply button clicks to
 * the activity's onClick. By default the lookup starts from the activity's decor view, and any
 * missing id or wrong view type makes construction fail at once. The apply button is kept in
 * awaiApplyView so unbind can detach its listener as well as clearing each field.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JyWriteApplyInfoActivity_ViewBinding implements Unbinder {
    private JyWriteApplyInfoActivity target;

    /**
     * Kept only so unbind can remove the click listener; the field mAwaiApplyTv in the activity is
     * cleared separately.
     */
    private View awaiApplyView;

    @UiThread
    public JyWriteApplyInfoActivity_ViewBinding(JyWriteApplyInfoActivity target) {
        // Using the decor view as the root lets this binding find views anywhere in the activity's
        // window, including the included countdown banner views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JyWriteApplyInfoActivity_ViewBinding(final JyWriteApplyInfoActivity target, View source) {
        this.target = target;

        View view;
        target.mAwaiCourseTitleTv = Utils.findRequiredViewAsType(source, R.id.awai_course_title_tv, "field 'mAwaiCourseTitleTv'", TextView.class);
        target.mAwaiTuitionInfoTv = Utils.findRequiredViewAsType(source, R.id.awai_tuition_info_tv, "field 'mAwaiTuitionInfoTv'", TextView.class);
        target.mAwaiNameEt = Utils.findRequiredViewAsType(source, R.id.awai_name_et, "field 'mAwaiNameEt'", EditText.class);
        target.mAwaiCountryCodeEt = Utils.findRequiredViewAsType(source, R.id.awai_country_code_et, "field 'mAwaiCountryCodeEt'", EditText.class);
        target.mAwaiMobileEt = Utils.findRequiredViewAsType(source, R.id.awai_mobile_et, "field 'mAwaiMobileEt'", EditText.class);
        target.mAwaiMobileLl = Utils.findRequiredViewAsType(source, R.id.awai_mobile_ll, "field 'mAwaiMobileLl'", LinearLayout.class);
        target.mAwaiAddressEt = Utils.findRequiredViewAsType(source, R.id.awai_address_et, "field 'mAwaiAddressEt'", EditText.class);
        target.mAwaiProfessionEt = Utils.findRequiredViewAsType(source, R.id.awai_profession_et, "field 'mAwaiProfessionEt'", EditText.class);
        target.mAwaiOtherInfoEt = Utils.findRequiredViewAsType(source, R.id.awai_other_info_et, "field 'mAwaiOtherInfoEt'", EditText.class);
        target.mAwaiOiCountTv = Utils.findRequiredViewAsType(source, R.id.awai_oi_count_tv, "field 'mAwaiOiCountTv'", TextView.class);
        target.mAwaiPriceTv = Utils.findRequiredViewAsType(source, R.id.awai_price_tv, "field 'mAwaiPriceTv'", TextView.class);
        target.mAwaiOriginalPriceTv = Utils.findRequiredViewAsType(source, R.id.awai_original_price_tv, "field 'mAwaiOriginalPriceTv'", TextView.class);
        // The apply button is looked up once as a plain View, so the same instance can be cast
        // into the field and also given the click listener.
        view = Utils.findRequiredView(source, R.id.awai_apply_tv, "field 'mAwaiApplyTv' and method 'onClick'");
        target.mAwaiApplyTv = Utils.castView(view, R.id.awai_apply_tv, "field 'mAwaiApplyTv'", TextView.class);
        awaiApplyView = view;
        // Clicks go through a debouncing listener, so rapid repeat taps on apply are dropped
        // instead of each opening a verification dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passes the clicked view on, and the activity's onClick switches on its id to run
                // checkOutInfo.
                target.onClick(clickedView);
            }
        });
        target.mAwaiApplyRl = Utils.findRequiredViewAsType(source, R.id.awai_apply_rl, "field 'mAwaiApplyRl'", RelativeLayout.class);
        target.mAwaiSv = Utils.findRequiredViewAsType(source, R.id.awai_sv, "field 'mAwaiSv'", ScrollView.class);
        target.mAjcdMarketingInfoTv = Utils.findRequiredViewAsType(source, R.id.ajcd_marketing_info_tv, "field 'mAjcdMarketingInfoTv'", TextView.class);
        target.mAjcdCountDownTv = Utils.findRequiredViewAsType(source, R.id.ajcd_count_down_tv, "field 'mAjcdCountDownTv'", TextView.class);
        target.mAjcdDetailTv = Utils.findRequiredViewAsType(source, R.id.ajcd_detail_tv, "field 'mAjcdDetailTv'", TextView.class);
        target.mAjcdCountDownRl = Utils.findRequiredViewAsType(source, R.id.ajcd_count_down_rl, "field 'mAjcdCountDownRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JyWriteApplyInfoActivity target = this.target;
        // Clearing target before the fields makes unbind one-shot; a second call finds null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAwaiCourseTitleTv = null;
        target.mAwaiTuitionInfoTv = null;
        target.mAwaiNameEt = null;
        target.mAwaiCountryCodeEt = null;
        target.mAwaiMobileEt = null;
        target.mAwaiMobileLl = null;
        target.mAwaiAddressEt = null;
        target.mAwaiProfessionEt = null;
        target.mAwaiOtherInfoEt = null;
        target.mAwaiOiCountTv = null;
        target.mAwaiPriceTv = null;
        target.mAwaiOriginalPriceTv = null;
        target.mAwaiApplyTv = null;
        target.mAwaiApplyRl = null;
        target.mAwaiSv = null;
        target.mAjcdMarketingInfoTv = null;
        target.mAjcdCountDownTv = null;
        target.mAjcdDetailTv = null;
        target.mAjcdCountDownRl = null;

        // The listener is removed before the reference is dropped, since it holds the activity and
        // would keep it reachable from the button.
        awaiApplyView.setOnClickListener(null);
        awaiApplyView = null;
    }
}

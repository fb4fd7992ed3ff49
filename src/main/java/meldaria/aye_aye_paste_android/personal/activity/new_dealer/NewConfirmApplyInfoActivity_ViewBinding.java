/*
 * Connects the annotated fields and the click handler of NewConfirmApplyInfoActivity to its
 * layout. The constructor finds each required view in source and casts it into the matching
 * activity field. For the three voucher images, the upload button and the confirm button, it adds
 * a DebouncingOnClickListener that forwards to activity.onClick. Those five views are kept here as
 * well, so unbind can detach their listeners; unbind then nulls the activity fields and may run
 * only once.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewConfirmApplyInfoActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, which uses null to mark the binding as already
     * cleared.
     */
    private NewConfirmApplyInfoActivity activity;
    /**
     * Kept only so unbind can remove the listener; the activity field holds the same view.
     */
    private View voucherIvView;
    private View voucherIvBView;
    private View voucherIvCView;
    private View uploadBtnView;
    private View confirmBtnView;

    @UiThread
    public NewConfirmApplyInfoActivity_ViewBinding(NewConfirmApplyInfoActivity activity) {
        // Searches the window's decor view, so the layout must already be set with setContentView
        // before this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public NewConfirmApplyInfoActivity_ViewBinding(final NewConfirmApplyInfoActivity activity, final View source) {
        this.activity = activity;

        // findRequiredViewAsType throws when the id is missing or the view has a different type.
        // The string names the field in that error message.
        activity.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        activity.mAncaiHintTv = Utils.findRequiredViewAsType(source, R.id.ancai_hint_tv, "field 'mAncaiHintTv'", TextView.class);
        activity.mAncaiAgentNumberTv = Utils.findRequiredViewAsType(source, R.id.ancai_agent_number_tv, "field 'mAncaiAgentNumberTv'", TextView.class);
        activity.mAncaiRealNameName = Utils.findRequiredViewAsType(source, R.id.ancai_real_name_name, "field 'mAncaiRealNameName'", TextView.class);
        activity.mAncaiVoucherTv = Utils.findRequiredViewAsType(source, R.id.ancai_voucher_tv, "field 'mAncaiVoucherTv'", TextView.class);
        // Views with a click handler are first found as a plain View and then cast, so the same
        // reference can take the listener and be stored for unbind.
        View viewVoucherIv = Utils.findRequiredView(source, R.id.ancai_voucher_iv, "field 'mAncaiVoucherIv' and method 'onClick'");
        activity.mAncaiVoucherIv = Utils.castView(viewVoucherIv, R.id.ancai_voucher_iv, "field 'mAncaiVoucherIv'", ImageView.class);
        voucherIvView = viewVoucherIv;
        // The debouncing listener drops repeated clicks in quick succession before they reach
        // onClick, which adds its own fast-double-click check by id.
        viewVoucherIv.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { activity.onClick(p0); }
        });
        View viewVoucherIvB = Utils.findRequiredView(source, R.id.ancai_voucher_iv_b, "field 'mAncaiVoucherIvB' and method 'onClick'");
        activity.mAncaiVoucherIvB = Utils.castView(viewVoucherIvB, R.id.ancai_voucher_iv_b, "field 'mAncaiVoucherIvB'", ImageView.class);
        voucherIvBView = viewVoucherIvB;
        viewVoucherIvB.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { activity.onClick(p0); }
        });
        View viewVoucherIvC = Utils.findRequiredView(source, R.id.ancai_voucher_iv_c, "field 'mAncaiVoucherIvC' and method 'onClick'");
        activity.mAncaiVoucherIvC = Utils.castView(viewVoucherIvC, R.id.ancai_voucher_iv_c, "field 'mAncaiVoucherIvC'", ImageView.class);
        voucherIvCView = viewVoucherIvC;
        viewVoucherIvC.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { activity.onClick(p0); }
        });
        View viewUploadBtn = Utils.findRequiredView(source, R.id.ancai_upload_btn, "field 'mAncaiUploadBtn' and method 'onClick'");
        activity.mAncaiUploadBtn = Utils.castView(viewUploadBtn, R.id.ancai_upload_btn, "field 'mAncaiUploadBtn'", Button.class);
        uploadBtnView = viewUploadBtn;
        viewUploadBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { activity.onClick(p0); }
        });
        // These two containers get no listener and are not kept in this class.
        activity.mAncaiVoucherRl = Utils.findRequiredViewAsType(source, R.id.ancai_voucher_rl, "field 'mAncaiVoucherRl'", RelativeLayout.class);
        activity.mAncaiAgentInfoLl = Utils.findRequiredViewAsType(source, R.id.ancai_agent_info_ll, "field 'mAncaiAgentInfoLl'", LinearLayout.class);
        View viewConfirmBtn = Utils.findRequiredView(source, R.id.ancai_confirm_btn, "field 'ancaiConfirmBtn' and method 'onClick'");
        activity.ancaiConfirmBtn = Utils.castView(viewConfirmBtn, R.id.ancai_confirm_btn, "field 'ancaiConfirmBtn'", Button.class);
        confirmBtnView = viewConfirmBtn;
        viewConfirmBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { activity.onClick(p0); }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewConfirmApplyInfoActivity target = activity;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        // Nulling the fields drops the activity's references to its views, so activity code that
        // runs afterwards sees null fields.
        target.mTopTitle = null;
        target.mAncaiHintTv = null;
        target.mAncaiAgentNumberTv = null;
        target.mAncaiRealNameName = null;
        target.mAncaiVoucherTv = null;
        target.mAncaiVoucherIv = null;
        target.mAncaiVoucherIvB = null;
        target.mAncaiVoucherIvC = null;
        target.mAncaiUploadBtn = null;
        target.mAncaiVoucherRl = null;
        target.mAncaiAgentInfoLl = null;
        target.ancaiConfirmBtn = null;

        // Removing each listener breaks its reference back to the activity before the stored view
        // is dropped.
        voucherIvView.setOnClickListener(null);
        voucherIvView = null;
        voucherIvBView.setOnClickListener(null);
        voucherIvBView = null;
        voucherIvCView.setOnClickListener(null);
        voucherIvCView = null;
        uploadBtnView.setOnClickListener(null);
        uploadBtnView = null;
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
    }
}

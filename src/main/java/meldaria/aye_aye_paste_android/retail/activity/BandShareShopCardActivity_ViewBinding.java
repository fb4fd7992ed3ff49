/*
 * Connects BandShareShopCardActivity's fields to the views in its layout, routes clicks back to
 * the activity, and undoes both on unbind. The constructor looks up each required view by id and
 * stores it in the activity's field. It gives the verify-code button, the back image and the
 * confirm button debouncing listeners, and all three call the activity's single onClick.
 * References to those three clickable views are kept here so unbind can detach their listeners.
 * unbind nulls the activity's fields and may run only once.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CleanEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class BandShareShopCardActivity_ViewBinding implements Unbinder {
    private BandShareShopCardActivity target;

    /**
     * Kept only so unbind can remove this view's listener; the same holds for the other two view
     * fields below.
     */
    private View getVerifyView;

    private View backTitleView;

    private View sureView;

    @UiThread
    public BandShareShopCardActivity_ViewBinding(BandShareShopCardActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have run
        // on the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BandShareShopCardActivity_ViewBinding(final BandShareShopCardActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at bind time, not later, if the id is absent or the view is
        // not a CleanEditText.
        target.mAbssNameEt = Utils.findRequiredViewAsType(source, R.id.abss_name_et, "field 'mAbssNameEt'", CleanEditText.class);
        target.mAbssIdcardEt = Utils.findRequiredViewAsType(source, R.id.abss_idcard_et, "field 'mAbssIdcardEt'", CleanEditText.class);
        target.mAbssBankcardEt = Utils.findRequiredViewAsType(source, R.id.abss_bankcard_et, "field 'mAbssBankcardEt'", CleanEditText.class);
        target.mAbssPhoneEt = Utils.findRequiredViewAsType(source, R.id.abss_phone_et, "field 'mAbssPhoneEt'", CleanEditText.class);
        target.mAbssVerifyEt = Utils.findRequiredViewAsType(source, R.id.abss_verify_et, "field 'mAbssVerifyEt'", CleanEditText.class);
        // One lookup serves both the field and the click listener, and the description string
        // names both uses for error messages.
        view = Utils.findRequiredView(source, R.id.abss_getverify_tv, "field 'mAbssGetVerifyTv' and method 'onClick'");
        target.mAbssGetVerifyTv = Utils.castView(view, R.id.abss_getverify_tv, "field 'mAbssGetVerifyTv'", TextView.class);
        getVerifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mAbssTitleTv = Utils.findRequiredViewAsType(source, R.id.abss_title_tv, "field 'mAbssTitleTv'", TextView.class);
        // The back image is bound only for its click and gets no field on the activity.
        view = Utils.findRequiredView(source, R.id.back_title_iv, "method 'onClick'");
        backTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.abss_sure_tv, "method 'onClick'");
        sureView = view;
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
        BandShareShopCardActivity target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAbssNameEt = null;
        target.mAbssIdcardEt = null;
        target.mAbssBankcardEt = null;
        target.mAbssPhoneEt = null;
        target.mAbssVerifyEt = null;
        target.mAbssGetVerifyTv = null;
        target.mAbssTitleTv = null;

        // Removing each listener drops the anonymous listener's reference to target, so these
        // views no longer hold the activity.
        getVerifyView.setOnClickListener(null);
        getVerifyView = null;
        backTitleView.setOnClickListener(null);
        backTitleView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}

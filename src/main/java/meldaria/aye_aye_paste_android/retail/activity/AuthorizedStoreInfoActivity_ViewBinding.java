/*
 * Links the store-info screen's layout views to the activity's fields by resource id, and sends
 * taps on the name, contact and business-time rows to the activity's onClick. Binding uses the
 * window's decor view unless a root view is given. unbind nulls every bound field and removes the
 * three row listeners, and may run only once per binding.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 授权店铺信息界面的视图绑定
 */
public class AuthorizedStoreInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as released.
     */
    private AuthorizedStoreInfoActivity target;
    /**
     * Kept only so unbind can detach the click listeners from these three rows.
     */
    private View storeNameView;
    private View storeContactView;
    private View businessTimeView;

    @UiThread
    public AuthorizedStoreInfoActivity_ViewBinding(AuthorizedStoreInfoActivity target) {
        // Without an explicit root, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthorizedStoreInfoActivity_ViewBinding(AuthorizedStoreInfoActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the id is absent from the
        // layout or has another type.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        target.mAasiStoreNameTv = Utils.findRequiredViewAsType(source, R.id.aasi_store_name_tv, "field 'mAasiStoreNameTv'", TextView.class);
        View view;
        // The description names both the field and the onClick method, so a missing row view is
        // reported against both uses.
        view = Utils.findRequiredView(source, R.id.aasi_store_name_rl, "field 'mAasiStoreNameRl' and method 'onClick'");
        target.mAasiStoreNameRl = Utils.castView(view, R.id.aasi_store_name_rl, "field 'mAasiStoreNameRl'", RelativeLayout.class);
        storeNameView = view;
        // The debouncing listener filters rapid repeat taps before forwarding to onClick, which
        // also debounces each row by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mAasiStoreContactTv = Utils.findRequiredViewAsType(source, R.id.aasi_store_contact_tv, "field 'mAasiStoreContactTv'", TextView.class);
        target.mAasiStoreContactJtIv = Utils.findRequiredViewAsType(source, R.id.aasi_store_contact_jt_iv, "field 'mAasiStoreContactJtIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.aasi_store_contact_rl, "field 'mAasiStoreContactRl' and method 'onClick'");
        target.mAasiStoreContactRl = Utils.castView(view, R.id.aasi_store_contact_rl, "field 'mAasiStoreContactRl'", RelativeLayout.class);
        storeContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mAasiBusinessTimeIv = Utils.findRequiredViewAsType(source, R.id.aasi_business_time_iv, "field 'mAasiBusinessTimeIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.aasi_business_time_rl, "field 'mAasiBusinessTimeRl' and method 'onClick'");
        target.mAasiBusinessTimeRl = Utils.castView(view, R.id.aasi_business_time_rl, "field 'mAasiBusinessTimeRl'", RelativeLayout.class);
        businessTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mAasiStoreHeadTipTv = Utils.findRequiredViewAsType(source, R.id.aasi_store_head_tip_tv, "field 'mAasiStoreHeadTipTv'", TextView.class);
        target.mAasiHintTv = Utils.findRequiredViewAsType(source, R.id.aasi_hint_tv, "field 'mAasiHintTv'", TextView.class);
        target.mAasiRv = Utils.findRequiredViewAsType(source, R.id.aasi_rv, "field 'mAasiRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthorizedStoreInfoActivity target = this.target;
        // A second unbind throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mAasiStoreNameTv = null;
        target.mAasiStoreNameRl = null;
        target.mAasiStoreContactTv = null;
        target.mAasiStoreContactJtIv = null;
        target.mAasiStoreContactRl = null;
        target.mAasiBusinessTimeIv = null;
        target.mAasiBusinessTimeRl = null;
        target.mAasiStoreHeadTipTv = null;
        target.mAasiHintTv = null;
        target.mAasiRv = null;

        // Detaching the listeners drops their references to the activity, so the views no longer
        // hold it after unbinding.
        storeNameView.setOnClickListener(null);
        storeNameView = null;
        storeContactView.setOnClickListener(null);
        storeContactView = null;
        businessTimeView.setOnClickListener(null);
        businessTimeView = null;
    }
}

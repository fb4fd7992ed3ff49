/*
 * Wires WalletActivity's layout to its fields and its click handler. The constructor looks up each
 * view under a root view and casts it to the field's type. For clickable views it also installs a
 * debouncing listener that forwards to onClick(View). Each clickable view is kept here so unbind
 * can detach its listener. unbind clears the activity's fields and these references, and it may
 * run only once.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class WalletActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind has run, which is how a second unbind is detected.
     */
    private WalletActivity target;
    
    /**
     * Kept only so unbind can remove the listeners.
     */
    private View backView;
    private View moneyLayoutView;
    private View checkView;
    private View couponView;
    private View bankView;
    private View marketingView;
    private View walletManagerView;
    private View mediaView;
    private View redPacketView;
    /**
     * This view has no field on the activity because yunshang_ll is bound to the click method
     * alone.
     */
    private View yunshangView;
    
    @UiThread
    public WalletActivity_ViewBinding(WalletActivity target) {
        // Uses the window's decor view as the search root, so views anywhere in the activity's
        // content can be found.
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public WalletActivity_ViewBinding(final WalletActivity target, View source) {
        this.target = target;
        
        View view;
        // findRequiredView throws when the id is absent from the layout; the description string
        // names the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        backView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // forwards one click to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click binding are looked up and cast in one step.
        target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.money_layout, "field 'mMoneyLayout' and method 'onClick'");
        target.mMoneyLayout = Utils
                .castView(view, R.id.money_layout, "field 'mMoneyLayout'", LinearLayout.class);
        moneyLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mIntegral = Utils
                .findRequiredViewAsType(source, R.id.integral, "field 'mIntegral'", TextView.class);
        view = Utils.findRequiredView(source, R.id.check, "field 'mCheck' and method 'onClick'");
        target.mCheck = Utils.castView(view, R.id.check, "field 'mCheck'", LinearLayout.class);
        checkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.coupon, "field 'mCoupon' and method 'onClick'");
        target.mCoupon = Utils
                .castView(view, R.id.coupon, "field 'mCoupon'", LinearLayout.class);
        couponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bank, "field 'mBank' and method 'onClick'");
        target.mBank = Utils.castView(view, R.id.bank, "field 'mBank'", LinearLayout.class);
        bankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mImageView3 = Utils
                .findRequiredViewAsType(source, R.id.imageView3, "field 'mImageView3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.marketing, "field 'mMarketing' and method 'onClick'");
        target.mMarketing = Utils
                .castView(view, R.id.marketing, "field 'mMarketing'", LinearLayout.class);
        marketingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wallet_manager_iv,
                                      "field 'mWalletManagerIv' and method 'onClick'");
        target.mWalletManagerIv = Utils
                .castView(view, R.id.wallet_manager_iv, "field 'mWalletManagerIv'",
                          ImageView.class);
        walletManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.media_ll, "field 'mMediaLl' and method 'onClick'");
        target.mMediaLl = Utils
                .castView(view, R.id.media_ll, "field 'mMediaLl'", LinearLayout.class);
        mediaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.aw_red_rp_rl, "field 'awRedRpRl' and method 'onClick'");
        target.awRedRpRl = Utils
                .castView(view, R.id.aw_red_rp_rl, "field 'awRedRpRl'", RelativeLayout.class);
        redPacketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound for clicks only, so nothing is assigned on the activity.
        view = Utils.findRequiredView(source, R.id.yunshang_ll, "method 'onClick'");
        yunshangView = view;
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
        WalletActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        // Clears every bound field on the activity, so using one after unbind fails with a
        // NullPointerException.
        target.mBack = null;
        target.mMoney = null;
        target.mMoneyLayout = null;
        target.mIntegral = null;
        target.mCheck = null;
        target.mCoupon = null;
        target.mBank = null;
        target.mImageView3 = null;
        target.mMarketing = null;
        target.mWalletManagerIv = null;
        target.mMediaLl = null;
        target.awRedRpRl = null;
        
        // Each listener is removed before its reference is dropped, so the view no longer calls
        // into the activity.
        backView.setOnClickListener(null);
        backView = null;
        moneyLayoutView.setOnClickListener(null);
        moneyLayoutView = null;
        checkView.setOnClickListener(null);
        checkView = null;
        couponView.setOnClickListener(null);
        couponView = null;
        bankView.setOnClickListener(null);
        bankView = null;
        marketingView.setOnClickListener(null);
        marketingView = null;
        walletManagerView.setOnClickListener(null);
        walletManagerView = null;
        mediaView.setOnClickListener(null);
        mediaView = null;
        redPacketView.setOnClickListener(null);
        redPacketView = null;
        yunshangView.setOnClickListener(null);
        yunshangView = null;
    }
}

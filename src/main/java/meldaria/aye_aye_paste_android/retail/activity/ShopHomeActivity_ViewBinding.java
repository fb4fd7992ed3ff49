/*
 * Binds the views of ShopHomeActivity's layout to 25 of the activity's fields and sends clicks on
 * 23 views to the activity's single onClick(View). The constructor looks each id up under a root
 * view and stores it on the activity. The 23 clickable views are also kept here, so unbind can
 * later remove their listeners. Binding must happen on the UI thread after the layout is inflated,
 * because a missing id makes the lookup throw. Once unbind runs, the activity's fields are null
 * again and this object cannot be used a second time.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundFrameLayout;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

/**
 * Holds the binding between one ShopHomeActivity and its view tree from construction until unbind.
 */
public class ShopHomeActivity_ViewBinding implements Unbinder {
    /**
     * Not null while bound; unbind sets it to null, and that null is what marks the binding as
     * cleared.
     */
    private ShopHomeActivity target;

    /**
     * The activity gives no field for 17 of these views, so the binding must keep its own
     * reference to each clickable view to remove its listener in unbind.
     */
    private View viewTimesCard;
    private View viewShopPortrait;
    private View viewShareStore;
    private View viewTimesCardLl;
    private View viewGuideNumberFrame;
    private View viewGuideApplyClerk;
    private View viewShopInfo;
    private View viewIncome;
    private View viewApplyAuthorization;
    private View viewUserManual;
    private View viewAppointmentOrder;
    private View viewRetailOrder;
    private View viewShareCard;
    private View viewSharePack;
    private View viewStoreNumberFrame;
    private View viewApplyNumberFrame;
    private View viewOpenCard;
    private View viewMyDevice;
    private View viewUserRecord;
    private View viewApplyShopAssistant;
    private View viewCopy;
    private View viewMingxi;
    private View viewTixian;

    /**
     * Uses the window's decor view as the root, so every lookup searches the whole window;
     * setContentView must already have run or the required lookups fail.
     */
    @UiThread
    public ShopHomeActivity_ViewBinding(ShopHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup under source is required: an id that cannot be found throws, and so does a view
     * of the wrong class, using the quoted description in the message. Fields and listeners
     * assigned before that point stay set, because nothing is rolled back.
     */
    @UiThread
    public ShopHomeActivity_ViewBinding(final ShopHomeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view and casts it in one step, for views that need a
        // field but no click handling.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        target.layTopNumber = Utils.findRequiredViewAsType(source, R.id.lay_top_number, "field 'layTopNumber'", FrameLayout.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.layShopMain = Utils.findRequiredViewAsType(source, R.id.lay_shop_main, "field 'layShopMain'", LinearLayout.class);
        target.layShopClerk = Utils.findRequiredViewAsType(source, R.id.lay_shop_clerk, "field 'layShopClerk'", LinearLayout.class);
        // Views that need both a field and a listener are found once as a plain View, then cast
        // into the field. The same instance therefore gets the listener and can be detached later.
        viewTimesCard = Utils.findRequiredView(source, R.id.vid_tiems_card, "field 'vidTimesCard' and method 'onClick'");
        target.vidTimesCard = Utils.castView(viewTimesCard, R.id.vid_tiems_card, "field 'vidTimesCard'", LinearLayout.class);
        // DebouncingOnClickListener ignores further clicks on any debounced view until its posted
        // re-enable runs, so a double tap reaches onClick once. Every listener here passes the
        // clicked view through, so onClick has to tell the 23 sources apart by view id.
        viewTimesCard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This non-empty scroll container and vid_empty further down are both bound, so the
        // activity can switch between the two.
        target.vid_not_empty = Utils.findRequiredViewAsType(source, R.id.vid_not_empty, "field 'vid_not_empty'", NestedScrollView.class);
        viewShopPortrait = Utils.findRequiredView(source, R.id.ash_shop_portrait_iv, "field 'mAshShopPortraitIv' and method 'onClick'");
        target.mAshShopPortraitIv = Utils.castView(viewShopPortrait, R.id.ash_shop_portrait_iv, "field 'mAshShopPortraitIv'", ImageView.class);
        viewShopPortrait.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mAshAoCountTv = Utils.findRequiredViewAsType(source, R.id.ash_ao_count_tv, "", TextView.class);
        target.mAshRoCountTv = Utils.findRequiredViewAsType(source, R.id.ash_ro_count_tv, "", TextView.class);
        target.mAshIncomeTv = Utils.findRequiredViewAsType(source, R.id.ash_income_tv, "field 'mAshIncomeTv'", TextView.class);
        target.mAshShopNameTv = Utils.findRequiredViewAsType(source, R.id.ash_shop_name_tv, "field 'mAshShopNameTv'", TextView.class);
        target.mAshStoreStatusTv = Utils.findRequiredViewAsType(source, R.id.ash_store_status_tv, "field 'mAshStoreStatusTv'", TextView.class);
        target.mAshServiceQuantityTv = Utils.findRequiredViewAsType(source, R.id.ash_service_quantity_tv, "field 'mAshServiceQuantityTv'", TextView.class);
        // The share-store button is a RoundTextView; the cast fails if the layout uses another
        // class under this id.
        viewShareStore = Utils.findRequiredView(source, R.id.vid_share_store, "field 'vid_share_store' and method 'onClick'");
        target.vid_share_store = Utils.castView(viewShareStore, R.id.vid_share_store, "field 'vid_share_store'", RoundTextView.class);
        viewShareStore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.vid_store_number = Utils.findRequiredViewAsType(source, R.id.vid_store_number, "field 'vid_store_number'", RoundTextView.class);
        target.vid_apply_number = Utils.findRequiredViewAsType(source, R.id.vid_apply_number, "field 'vid_apply_number'", RoundTextView.class);
        // The times-card row is cast only to ViewGroup, so any container class in the layout will
        // satisfy the binding.
        viewTimesCardLl = Utils.findRequiredView(source, R.id.ash_times_card_ll, "field 'ashTimesCardLl' and method 'onClick'");
        target.ashTimesCardLl = Utils.castView(viewTimesCardLl, R.id.ash_times_card_ll, "field 'ashTimesCardLl'", ViewGroup.class);
        viewTimesCardLl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ashTimesCardTv = Utils.findRequiredViewAsType(source, R.id.ash_times_card_tv, "field 'ashTimesCardTv'", TextView.class);
        // The two guide frames are RoundFrameLayouts that both need a field, so they follow the
        // find, cast and listen pattern.
        viewGuideNumberFrame = Utils.findRequiredView(source, R.id.vid_guide_number_frame, "field 'vidGuideNumberFrame' and method 'onClick'");
        target.vidGuideNumberFrame = Utils.castView(viewGuideNumberFrame, R.id.vid_guide_number_frame, "field 'vidGuideNumberFrame'", RoundFrameLayout.class);
        viewGuideNumberFrame.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewGuideApplyClerk = Utils.findRequiredView(source, R.id.vid_guide_apply_clerk, "field 'vid_guide_apply_clerk' and method 'onClick'");
        target.vid_guide_apply_clerk = Utils.castView(viewGuideApplyClerk, R.id.vid_guide_apply_clerk, "field 'vid_guide_apply_clerk'", RoundFrameLayout.class);
        viewGuideApplyClerk.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Card list RecyclerView; only the field is set here, and its adapter and layout manager
        // are left to the activity.
        target.mAmssCardRv = Utils.findRequiredViewAsType(source, R.id.amss_card_rv, "field 'mAmssCardRv'", RecyclerView.class);
        target.mAmssYongjinTv = Utils.findRequiredViewAsType(source, R.id.amss_yongjin_tv, "field 'mAmssYongjinTv'", TextView.class);
        target.mAmssMoneyTv = Utils.findRequiredViewAsType(source, R.id.amss_money_tv, "field 'mAmssMoneyTv'", TextView.class);
        target.vid_empty = Utils.findRequiredViewAsType(source, R.id.vid_empty, "field 'vid_empty'", NestedScrollView.class);
        // From here on the views only get a click listener: the activity has no field for them,
        // and the View is kept here only so unbind can clear it.
        viewShopInfo = Utils.findRequiredView(source, R.id.ash_shop_info_rl, "method 'onClick'");
        viewShopInfo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewIncome = Utils.findRequiredView(source, R.id.ash_income_ll, "method 'onClick'");
        viewIncome.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewApplyAuthorization = Utils.findRequiredView(source, R.id.vid_apply_authorization, "method 'onClick'");
        viewApplyAuthorization.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewUserManual = Utils.findRequiredView(source, R.id.vid_user_manual, "method 'onClick'");
        viewUserManual.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewAppointmentOrder = Utils.findRequiredView(source, R.id.ash_appointment_order_ll, "method 'onClick'");
        viewAppointmentOrder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewRetailOrder = Utils.findRequiredView(source, R.id.ash_retail_order_ll, "method 'onClick'");
        viewRetailOrder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewShareCard = Utils.findRequiredView(source, R.id.vid_share_card, "method 'onClick'");
        viewShareCard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewSharePack = Utils.findRequiredView(source, R.id.vid_share_pack, "method 'onClick'");
        viewSharePack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The store and apply number frames are clickable, while their inner labels
        // vid_store_number and vid_apply_number were bound above as fields only.
        viewStoreNumberFrame = Utils.findRequiredView(source, R.id.vid_store_number_frame, "method 'onClick'");
        viewStoreNumberFrame.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewApplyNumberFrame = Utils.findRequiredView(source, R.id.vid_apply_number_frame, "method 'onClick'");
        viewApplyNumberFrame.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewOpenCard = Utils.findRequiredView(source, R.id.vid_open_card, "method 'onClick'");
        viewOpenCard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewMyDevice = Utils.findRequiredView(source, R.id.vid_my_device, "method 'onClick'");
        viewMyDevice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewUserRecord = Utils.findRequiredView(source, R.id.vid_user_record, "method 'onClick'");
        viewUserRecord.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The resource id is spelled vid_appay_shop_assistant, and the lookup must use exactly the
        // name defined in the layout.
        viewApplyShopAssistant = Utils.findRequiredView(source, R.id.vid_appay_shop_assistant, "method 'onClick'");
        viewApplyShopAssistant.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewCopy = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
        viewCopy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewMingxi = Utils.findRequiredView(source, R.id.amss_mingxi_tv, "method 'onClick'");
        viewMingxi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Last listener; the constructor has no further steps, so the activity is fully bound once
        // this returns.
        viewTixian = Utils.findRequiredView(source, R.id.amss_tixian_tv, "method 'onClick'");
        viewTixian.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the binding in three steps: mark it unbound, null the activity's fields, then detach
     * and drop each listener. Subclasses that override this must call super, and a second call
     * throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShopHomeActivity target = this.target;
        // A null target means unbind already ran, so the call fails here before touching any
        // field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting these to null drops the activity's references to the views, so code that reads
        // them after unbind gets null rather than a detached view.
        target.mTopTitle = null;
        target.layTopNumber = null;
        target.tvNumber = null;
        target.layShopMain = null;
        target.layShopClerk = null;
        target.vidTimesCard = null;
        target.vid_not_empty = null;
        target.mAshShopPortraitIv = null;
        target.mAshAoCountTv = null;
        target.mAshRoCountTv = null;
        target.mAshIncomeTv = null;
        target.mAshShopNameTv = null;
        target.mAshStoreStatusTv = null;
        target.mAshServiceQuantityTv = null;
        target.vid_share_store = null;
        target.vid_store_number = null;
        target.vid_apply_number = null;
        target.ashTimesCardLl = null;
        target.ashTimesCardTv = null;
        target.vidGuideNumberFrame = null;
        target.vid_guide_apply_clerk = null;
        target.mAmssCardRv = null;
        target.mAmssYongjinTv = null;
        target.mAmssMoneyTv = null;
        target.vid_empty = null;

        // Each listener captured the final target, so removing it breaks the link from the view
        // back to the activity; the binding then drops its own reference as well.
        viewTimesCard.setOnClickListener(null);
        viewTimesCard = null;
        viewShopPortrait.setOnClickListener(null);
        viewShopPortrait = null;
        viewShareStore.setOnClickListener(null);
        viewShareStore = null;
        viewTimesCardLl.setOnClickListener(null);
        viewTimesCardLl = null;
        viewGuideNumberFrame.setOnClickListener(null);
        viewGuideNumberFrame = null;
        viewGuideApplyClerk.setOnClickListener(null);
        viewGuideApplyClerk = null;
        viewShopInfo.setOnClickListener(null);
        viewShopInfo = null;
        viewIncome.setOnClickListener(null);
        viewIncome = null;
        viewApplyAuthorization.setOnClickListener(null);
        viewApplyAuthorization = null;
        viewUserManual.setOnClickListener(null);
        viewUserManual = null;
        viewAppointmentOrder.setOnClickListener(null);
        viewAppointmentOrder = null;
        viewRetailOrder.setOnClickListener(null);
        viewRetailOrder = null;
        viewShareCard.setOnClickListener(null);
        viewShareCard = null;
        viewSharePack.setOnClickListener(null);
        viewSharePack = null;
        viewStoreNumberFrame.setOnClickListener(null);
        viewStoreNumberFrame = null;
        viewApplyNumberFrame.setOnClickListener(null);
        viewApplyNumberFrame = null;
        viewOpenCard.setOnClickListener(null);
        viewOpenCard = null;
        viewMyDevice.setOnClickListener(null);
        viewMyDevice = null;
        viewUserRecord.setOnClickListener(null);
        viewUserRecord = null;
        viewApplyShopAssistant.setOnClickListener(null);
        viewApplyShopAssistant = null;
        viewCopy.setOnClickListener(null);
        viewCopy = null;
        viewMingxi.setOnClickListener(null);
        viewMingxi = null;
        // Tixian is the last of the 23 click views, and each one gets the same two-step clear.
        viewTixian.setOnClickListener(null);
        viewTixian = null;
    }
}

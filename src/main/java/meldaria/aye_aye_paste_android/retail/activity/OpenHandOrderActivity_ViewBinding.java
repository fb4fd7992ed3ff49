/*
 * Connects OpenHandOrderActivity's view fields and click handling to an inflated layout, and later
 * disconnects them. The constructor looks up each view by resource id under a root view. Where the
 * field has a narrower type it casts the view, then stores it on the activity. Ten views get a
 * debouncing listener that forwards to the activity's single onClick method, and those ten are
 * also kept in private fields. unbind reverses this: it clears every activity field it assigned,
 * detaches the ten listeners and drops the private references. It can succeed only once per
 * binding object.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OpenHandOrderActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private OpenHandOrderActivity target;
    /**
     * Views that received a click listener, held only so unbind can remove those listeners.
     * vid_open_order_rl and lay_select_service have no activity field, so openOrderRlView and
     * selectServiceView are the only references this class keeps to those two views.
     */
    private View deleteTvView;
    private View addIvView;
    private View deleteIvView;
    private View maleTvView;
    private View femaleTvView;
    private View addItemRlView;
    private View addSourceView;
    private View layCouponView;
    private View openOrderRlView;
    private View selectServiceView;

    /**
     * Uses the window's decor view as the search root, so any id in the activity's whole window
     * can be found. All lookups run immediately, so the activity's content view must already be
     * set; otherwise a required id is missing and construction throws.
     */
    @UiThread
    public OpenHandOrderActivity_ViewBinding(OpenHandOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. ButterKnife's findRequiredView throws IllegalStateException,
     * quoting the description string, when an id is absent, and castView and
     * findRequiredViewAsType throw when the view is not the expected class. A layout that lacks or
     * retypes any of these ids therefore fails here rather than leaving a null field.
     */
    @UiThread
    public OpenHandOrderActivity_ViewBinding(final OpenHandOrderActivity target, View source) {
        this.target = target;

        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
        // layPay, layRemark and the other lay* fields are bound as plain View with no cast, so any
        // view type in the layout satisfies them.
        target.layPay = Utils.findRequiredView(source, R.id.lay_pay, "field 'layPay'");
        target.layRemark = Utils.findRequiredView(source, R.id.lay_remark, "field 'layRemark'");
        target.mVidItemNameTv = Utils.findRequiredViewAsType(source, R.id.vid_item_name_tv, "field 'mVidItemNameTv'", TextView.class);
        target.mVidSpecNameTv = Utils.findRequiredViewAsType(source, R.id.vid_spec_name_tv, "field 'mVidSpecNameTv'", TextView.class);
        target.mVidPriceTv = Utils.findRequiredViewAsType(source, R.id.vid_project_price_tv, "field 'mVidPriceTv'", TextView.class);
        // One local, view, first holds vid_delete_tv and is later reassigned for vid_open_order_rl
        // and lay_select_service; the other clickable views get their own locals. Each value is
        // saved into its private field before being overwritten, and the listeners never read this
        // local.
        View view;
        // The pattern for clickable fields is: find the view as a plain View, cast it into the
        // typed activity field, remember the uncast view privately, then attach the listener. The
        // description names both the field and onClick, so an error message identifies both uses.
        view = Utils.findRequiredView(source, R.id.vid_delete_tv, "field 'mVidDeleteTv' and method 'onClick'");
        target.mVidDeleteTv = Utils.castView(view, R.id.vid_delete_tv, "field 'mVidDeleteTv'", TextView.class);
        deleteTvView = view;
        // ButterKnife's DebouncingOnClickListener calls doClick only while clicks are not
        // suppressed. Its suppression flag is shared by all such listeners and re-enabled by a
        // posted task, so a second tap on any bound view before that task runs is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is the final constructor parameter captured by this anonymous class, so
                // the view keeps the activity reachable until unbind removes the listener. Every
                // clickable view forwards to this same onClick and passes along the clicked view.
                target.onClick(v);
            }
        });
        target.mVidNumberEt = Utils.findRequiredViewAsType(source, R.id.vid_number_et, "field 'mVidNumberEt'", EditText.class);
        View vid_add_iv;
        vid_add_iv = Utils.findRequiredView(source, R.id.vid_add_iv, "field 'mVidAddIv' and method 'onClick'");
        target.mVidAddIv = Utils.castView(vid_add_iv, R.id.vid_add_iv, "field 'mVidAddIv'", ImageView.class);
        addIvView = vid_add_iv;
        vid_add_iv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvAddValueTip = Utils.findRequiredViewAsType(source, R.id.tv_add_value_tip, "field 'tvAddValueTip'", TextView.class);
        View vid_delete_iv;
        vid_delete_iv = Utils.findRequiredView(source, R.id.vid_delete_iv, "field 'mVidDeleteIV' and method 'onClick'");
        target.mVidDeleteIV = Utils.castView(vid_delete_iv, R.id.vid_delete_iv, "field 'mVidDeleteIV'", ImageView.class);
        deleteIvView = vid_delete_iv;
        vid_delete_iv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mVidPhoneEt = Utils.findRequiredViewAsType(source, R.id.vid_phone_et, "field 'mVidPhoneEt'", EditText.class);
        target.mVidNameEt = Utils.findRequiredViewAsType(source, R.id.vid_name_et, "field 'mVidNameEt'", EditText.class);
        View vid_male_tv;
        vid_male_tv = Utils.findRequiredView(source, R.id.vid_male_tv, "field 'mVidMaleTv' and method 'onClick'");
        target.mVidMaleTv = Utils.castView(vid_male_tv, R.id.vid_male_tv, "field 'mVidMaleTv'", TextView.class);
        maleTvView = vid_male_tv;
        vid_male_tv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mVidPayMoney = Utils.findRequiredViewAsType(source, R.id.vid_pay_money, "field 'mVidPayMoney'", EditText.class);
        View vid_female_tv;
        vid_female_tv = Utils.findRequiredView(source, R.id.vid_female_tv, "field 'mVidFemaleTv' and method 'onClick'");
        target.mVidFemaleTv = Utils.castView(vid_female_tv, R.id.vid_female_tv, "field 'mVidFemaleTv'", TextView.class);
        femaleTvView = vid_female_tv;
        vid_female_tv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View vid_add_item_rl;
        vid_add_item_rl = Utils.findRequiredView(source, R.id.vid_add_item_rl, "field 'mVidAddItemRl' and method 'onClick'");
        target.mVidAddItemRl = Utils.castView(vid_add_item_rl, R.id.vid_add_item_rl, "field 'mVidAddItemRl'", RelativeLayout.class);
        addItemRlView = vid_add_item_rl;
        vid_add_item_rl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // recyclerCard, rvImage and recyclerMxcp are only looked up and typed here; this class
        // sets no adapter or layout manager on them.
        target.recyclerCard = Utils.findRequiredViewAsType(source, R.id.recycler_card, "field 'recyclerCard'", RecyclerView.class);
        target.mVidItemRl = Utils.findRequiredViewAsType(source, R.id.vid_item_rl, "field 'mVidItemRl'", RelativeLayout.class);
        // mVidImeTv is bound to the vid_time_tv id. The field name and id name differ, so trace
        // the layout by id.
        target.mVidImeTv = Utils.findRequiredViewAsType(source, R.id.vid_time_tv, "field 'mVidImeTv'", TextView.class);
        target.layTechnicianCard = Utils.findRequiredViewAsType(source, R.id.lay_technician_card, "field 'layTechnicianCard'", FrameLayout.class);
        target.ivAssistantHead = Utils.findRequiredViewAsType(source, R.id.iv_assistant_head, "field 'ivAssistantHead'", ImageView.class);
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
        View vid_add_source;
        vid_add_source = Utils.findRequiredView(source, R.id.vid_add_source, "field 'vidAddSource' and method 'onClick'");
        // vidAddSource is cast to ViewGroup, so the layout element with this id must be a
        // container type.
        target.vidAddSource = Utils.castView(vid_add_source, R.id.vid_add_source, "field 'vidAddSource'", ViewGroup.class);
        addSourceView = vid_add_source;
        vid_add_source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
        target.tvAssistantName = Utils.findRequiredViewAsType(source, R.id.tv_assistant_name, "field 'tvAssistantName'", TextView.class);
        target.tvAddValue = Utils.findRequiredViewAsType(source, R.id.tv_add_value, "field 'tvAddValue'", TextView.class);
        target.tvAssistantContent = Utils.findRequiredViewAsType(source, R.id.tv_assistant_content, "field 'tvAssistantContent'", TextView.class);
        target.recyclerMxcp = Utils.findRequiredViewAsType(source, R.id.recycler_mxcp, "field 'recyclerMxcp'", RecyclerView.class);
        target.edtRemarks = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'edtRemarks'", EditText.class);
        // rgSelectType is bound as a RadioGroup. Of its buttons, only rbBgsjh gets its own field
        // in this binding.
        target.rgSelectType = Utils.findRequiredViewAsType(source, R.id.rg_select_type, "field 'rgSelectType'", RadioGroup.class);
        target.layService = Utils.findRequiredView(source, R.id.lay_service, "field 'layService'");
        target.layEditPhone = Utils.findRequiredView(source, R.id.lay_edit_phone, "field 'layEditPhone'");
        target.tvRemarkTip1 = Utils.findRequiredViewAsType(source, R.id.tv_remark_tip_1, "field 'tvRemarkTip1'", TextView.class);
        target.tvRemarkTip2 = Utils.findRequiredViewAsType(source, R.id.tv_remark_tip_2, "field 'tvRemarkTip2'", TextView.class);
        target.layProjectUser = Utils.findRequiredView(source, R.id.lay_project_user, "field 'layProjectUser'");
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        target.rbBgsjh = Utils.findRequiredViewAsType(source, R.id.rb_bgsjh, "field 'rbBgsjh'", RadioButton.class);
        target.tvSelectService = Utils.findRequiredViewAsType(source, R.id.tv_select_service, "field 'tvSelectService'", TextView.class);
        target.layPayMoney = Utils.findRequiredView(source, R.id.lay_pay_money, "field 'layPayMoney'");
        target.layAvailable = Utils.findRequiredView(source, R.id.lay_available, "field 'layAvailable'");
        target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tv_available, "field 'tvAvailable'", TextView.class);
        target.edtAvailable = Utils.findRequiredViewAsType(source, R.id.edt_available, "field 'edtAvailable'", EditText.class);
        target.vidOpenOrderTv = Utils.findRequiredViewAsType(source, R.id.vid_open_order_tv, "field 'vidOpenOrderTv'", TextView.class);
        View lay_coupon;
        lay_coupon = Utils.findRequiredView(source, R.id.lay_coupon, "field 'layCoupon' and method 'onClick'");
        // layCoupon stays a plain View, so the same uncast object goes into both the activity
        // field and layCouponView.
        target.layCoupon = lay_coupon;
        layCouponView = lay_coupon;
        lay_coupon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        // vid_open_order_rl and lay_select_service are bound for clicks only ("method 'onClick'"),
        // so the activity gets no field for them. The private field is what lets unbind detach
        // their listeners.
        view = Utils.findRequiredView(source, R.id.vid_open_order_rl, "method 'onClick'");
        openOrderRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_select_service, "method 'onClick'");
        selectServiceView = view;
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
        OpenHandOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to the views. Any activity code
        // that reads these fields after unbind gets null.
        target.mTopTitle = null;
        target.tvTypeTitle = null;
        target.layPay = null;
        target.layRemark = null;
        target.mVidItemNameTv = null;
        target.mVidSpecNameTv = null;
        target.mVidPriceTv = null;
        target.mVidDeleteTv = null;
        target.mVidNumberEt = null;
        target.mVidAddIv = null;
        target.tvAddValueTip = null;
        target.mVidDeleteIV = null;
        target.mVidPhoneEt = null;
        target.mVidNameEt = null;
        target.mVidMaleTv = null;
        target.mVidPayMoney = null;
        target.mVidFemaleTv = null;
        target.mVidAddItemRl = null;
        target.recyclerCard = null;
        target.mVidItemRl = null;
        target.mVidImeTv = null;
        target.layTechnicianCard = null;
        target.ivAssistantHead = null;
        target.rvImage = null;
        target.vidAddSource = null;
        target.tvSource = null;
        target.tvAssistantName = null;
        target.tvAddValue = null;
        target.tvAssistantContent = null;
        target.recyclerMxcp = null;
        target.edtRemarks = null;
        target.rgSelectType = null;
        target.layService = null;
        target.layEditPhone = null;
        target.tvRemarkTip1 = null;
        target.tvRemarkTip2 = null;
        target.layProjectUser = null;
        target.tvUserName = null;
        target.tvUserPhone = null;
        target.rbBgsjh = null;
        target.tvSelectService = null;
        target.layPayMoney = null;
        target.layAvailable = null;
        target.tvAvailable = null;
        target.edtAvailable = null;
        target.vidOpenOrderTv = null;
        target.layCoupon = null;
        target.tvCouponName = null;
        target.tvCoupon = null;

        // Removing each listener breaks the path from the view back to the activity through the
        // captured target. The private field is then nulled, so this binding holds no views
        // either.
        deleteTvView.setOnClickListener(null);
        deleteTvView = null;
        addIvView.setOnClickListener(null);
        addIvView = null;
        deleteIvView.setOnClickListener(null);
        deleteIvView = null;
        maleTvView.setOnClickListener(null);
        maleTvView = null;
        femaleTvView.setOnClickListener(null);
        femaleTvView = null;
        addItemRlView.setOnClickListener(null);
        addItemRlView = null;
        addSourceView.setOnClickListener(null);
        addSourceView = null;
        layCouponView.setOnClickListener(null);
        layCouponView = null;
        openOrderRlView.setOnClickListener(null);
        openOrderRlView = null;
        selectServiceView.setOnClickListener(null);
        selectServiceView = null;
    }
}

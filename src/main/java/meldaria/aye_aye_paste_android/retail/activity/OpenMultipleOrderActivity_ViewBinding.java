/*
 * Binds OpenMultipleOrderActivity's view fields to an inflated layout, routes eight views' clicks
 * into the activity's onClick, and undoes both on unbind. Construction looks up each required id
 * under a root view and casts the typed fields. For each clickable view it keeps the raw view in a
 * private field next to its listener. unbind clears the activity's fields, detaches those eight
 * listeners and nulls the private references. It works once and throws on a second call.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CleanEditText;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OpenMultipleOrderActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; the null check in unbind relies on
     * this.
     */
    private OpenMultipleOrderActivity target;
    /**
     * Views carrying a click listener, kept so unbind can clear them. tv_discount_percentage_sure
     * has no activity field, so discountSureView is the only reference to that view here.
     */
    private View addXmView;
    private View addCpView;
    private View selectServiceView;
    private View maleTvView;
    private View femaleTvView;
    private View openOrderRlView;
    private View addSgfView;
    private View discountSureView;

    /**
     * Uses the decor view as the root, so every id in the window can be found. Call this only
     * after the activity's content view is set, because each lookup below is required and throws
     * when its id is missing.
     */
    @UiThread
    public OpenMultipleOrderActivity_ViewBinding(OpenMultipleOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The root may be any view that contains the ids. findRequiredView throws
     * IllegalStateException with the description text when an id is absent, and the typed lookups
     * also throw when the view's class does not match.
     */
    @UiThread
    public OpenMultipleOrderActivity_ViewBinding(final OpenMultipleOrderActivity target, View source) {
        this.target = target;

        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
        target.layFwxm = Utils.findRequiredView(source, R.id.lay_fwxm, "field 'layFwxm'");
        target.layCp = Utils.findRequiredView(source, R.id.lay_cp, "field 'layCp'");
        target.recyclerFwxm = Utils.findRequiredViewAsType(source, R.id.recycler_fwxm, "field 'recyclerFwxm'", RecyclerView.class);
        target.recyclerMxcp = Utils.findRequiredViewAsType(source, R.id.recycler_mxcp, "field 'recyclerMxcp'", RecyclerView.class);
        // One local, view, is reused for every clickable view. Each value is saved into a private
        // field before the next lookup overwrites it, and the anonymous listeners never read it.
        View view;
        view = Utils.findRequiredView(source, R.id.lay_add_xm, "field 'layAddXm' and method 'onClick'");
        // layAddXm and layAddCp are plain View fields, so the found view is stored uncast and the
        // same object becomes the private listener reference.
        target.layAddXm = view;
        addXmView = view;
        // ButterKnife suppresses doClick while an earlier debounced click's re-enable task is
        // still pending. That state is shared by all such listeners, so two quick taps on
        // different bound views can produce only one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Forwards to the activity's single onClick with the clicked view. The captured
                // final target keeps the activity reachable from this view until unbind detaches
                // the listener.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_add_cp, "field 'layAddCp' and method 'onClick'");
        target.layAddCp = view;
        addCpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.layPayMoney = Utils.findRequiredView(source, R.id.lay_pay_money, "field 'layPayMoney'");
        // vidPayMoney and edtDiscountPercentage are typed as CleanEditText, so the layout must
        // declare that class or a subclass; any other view class fails the cast and throws.
        target.vidPayMoney = Utils.findRequiredViewAsType(source, R.id.vid_pay_money, "field 'vidPayMoney'", CleanEditText.class);
        target.layUserInfo = Utils.findRequiredView(source, R.id.lay_user_info, "field 'layUserInfo'");
        target.rgSelectType = Utils.findRequiredViewAsType(source, R.id.rg_select_type, "field 'rgSelectType'", RadioGroup.class);
        // rbFwjd, rbBgsjh and rbTxsjh are bound individually as well as through rgSelectType, so
        // the activity holds direct references to these three buttons.
        target.rbFwjd = Utils.findRequiredViewAsType(source, R.id.rb_fwjd, "field 'rbFwjd'", RadioButton.class);
        target.rbBgsjh = Utils.findRequiredViewAsType(source, R.id.rb_bgsjh, "field 'rbBgsjh'", RadioButton.class);
        target.rbTxsjh = Utils.findRequiredViewAsType(source, R.id.rb_txsjh, "field 'rbTxsjh'", RadioButton.class);
        target.layService = Utils.findRequiredView(source, R.id.lay_service, "field 'layService'");
        view = Utils.findRequiredView(source, R.id.lay_select_service, "field 'laySelectService' and method 'onClick'");
        target.laySelectService = view;
        selectServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvSelectService = Utils.findRequiredViewAsType(source, R.id.tv_select_service, "field 'tvSelectService'", TextView.class);
        target.layProjectUser = Utils.findRequiredView(source, R.id.lay_project_user, "field 'layProjectUser'");
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        target.layEditPhone = Utils.findRequiredView(source, R.id.lay_edit_phone, "field 'layEditPhone'");
        target.vidPhoneEt = Utils.findRequiredViewAsType(source, R.id.vid_phone_et, "field 'vidPhoneEt'", EditText.class);
        target.vidNameEt = Utils.findRequiredViewAsType(source, R.id.vid_name_et, "field 'vidNameEt'", EditText.class);
        // The male and female views are cast to TextView for their typed fields. The private
        // fields keep the same objects for listener removal.
        view = Utils.findRequiredView(source, R.id.vid_male_tv, "field 'mVidMaleTv' and method 'onClick'");
        target.mVidMaleTv = Utils.castView(view, R.id.vid_male_tv, "field 'mVidMaleTv'", TextView.class);
        maleTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.vid_female_tv, "field 'mVidFemaleTv' and method 'onClick'");
        target.mVidFemaleTv = Utils.castView(view, R.id.vid_female_tv, "field 'mVidFemaleTv'", TextView.class);
        femaleTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.vid_open_order_rl, "field 'vidOpenOrderRl' and method 'onClick'");
        target.vidOpenOrderRl = view;
        openOrderRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.vidOpenOrderTv = Utils.findRequiredViewAsType(source, R.id.vid_open_order_tv, "field 'vidOpenOrderTv'", TextView.class);
        target.layServiceTotalMoney = Utils.findRequiredView(source, R.id.lay_service_total_money, "field 'layServiceTotalMoney'");
        target.layDiscountPercentage = Utils.findRequiredView(source, R.id.lay_discount_percentage, "field 'layDiscountPercentage'");
        target.tvServiceTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_service_total_money, "field 'tvServiceTotalMoney'", TextView.class);
        target.edtDiscountPercentage = Utils.findRequiredViewAsType(source, R.id.edt_discount_percentage, "field 'edtDiscountPercentage'", CleanEditText.class);
        view = Utils.findRequiredView(source, R.id.lay_add_sgf, "field 'layAddSgf' and method 'onClick'");
        target.layAddSgf = view;
        addSgfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.laySgf = Utils.findRequiredView(source, R.id.lay_sgf, "field 'laySgf'");
        target.recyclerSgf = Utils.findRequiredViewAsType(source, R.id.recycler_sgf, "field 'recyclerSgf'", RecyclerView.class);
        target.rgHandValue = Utils.findRequiredViewAsType(source, R.id.rg_hand_value, "field 'rgHandValue'", RadioGroup.class);
        // A click-only binding ("method 'onClick'"): no activity field receives this view, so
        // discountSureView alone tracks it.
        view = Utils.findRequiredView(source, R.id.tv_discount_percentage_sure, "method 'onClick'");
        discountSureView = view;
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
        OpenMultipleOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, every bound field on the activity reads as null, so activity
        // code that runs after unbind must not dereference them.
        target.topTitle = null;
        target.layFwxm = null;
        target.layCp = null;
        target.recyclerFwxm = null;
        target.recyclerMxcp = null;
        target.layAddXm = null;
        target.layAddCp = null;
        target.layPayMoney = null;
        target.vidPayMoney = null;
        target.layUserInfo = null;
        target.rgSelectType = null;
        target.rbFwjd = null;
        target.rbBgsjh = null;
        target.rbTxsjh = null;
        target.layService = null;
        target.laySelectService = null;
        target.tvSelectService = null;
        target.layProjectUser = null;
        target.tvUserName = null;
        target.tvUserPhone = null;
        target.layEditPhone = null;
        target.vidPhoneEt = null;
        target.vidNameEt = null;
        target.mVidMaleTv = null;
        target.mVidFemaleTv = null;
        target.vidOpenOrderRl = null;
        target.vidOpenOrderTv = null;
        target.layServiceTotalMoney = null;
        target.layDiscountPercentage = null;
        target.tvServiceTotalMoney = null;
        target.edtDiscountPercentage = null;
        target.layAddSgf = null;
        target.laySgf = null;
        target.recyclerSgf = null;
        target.rgHandValue = null;

        // Removing the listeners drops each view's path back to the activity through the captured
        // target. The private field is nulled afterwards, so this binding keeps no view
        // references.
        addXmView.setOnClickListener(null);
        addXmView = null;
        addCpView.setOnClickListener(null);
        addCpView = null;
        selectServiceView.setOnClickListener(null);
        selectServiceView = null;
        maleTvView.setOnClickListener(null);
        maleTvView = null;
        femaleTvView.setOnClickListener(null);
        femaleTvView = null;
        openOrderRlView.setOnClickListener(null);
        openOrderRlView = null;
        addSgfView.setOnClickListener(null);
        addSgfView = null;
        discountSureView.setOnClickListener(null);
        discountSureView = null;
    }
}

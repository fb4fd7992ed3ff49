/*
 * Connects NewBuyInventoryActivity's fields and click handling to its layout. The two-argument
 * constructor looks up each required view by id under the source view, assigns it to the
 * activity's field, and gives the five clickable views (subtract, add, confirm, record and back)
 * listeners that forward to the activity's onClick. It keeps those clickable views in its own
 * fields so that unbind can detach their listeners. unbind clears the target first, so a second
 * call throws, and then nulls every field it set.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewBuyInventoryActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind uses it as its "already cleared" check.
     */
    private NewBuyInventoryActivity target;

    /**
     * This view and the four below are kept only so unbind can remove their listeners; the record
     * and back views have no field on the activity.
     */
    private View subtractView;

    private View addView;

    private View buyAffirmView;

    private View recordView;

    private View backView;

    @UiThread
    public NewBuyInventoryActivity_ViewBinding(NewBuyInventoryActivity target) {
        // Uses the window's decor view as the source, so the ids are searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewBuyInventoryActivity_ViewBinding(final NewBuyInventoryActivity target, View source) {
        this.target = target;

        View view;
        target.mAbrIv = Utils.findRequiredViewAsType(source, R.id.abr_iv, "field 'mAbrIv'", ImageView.class);
        target.mAbrTipTv = Utils.findRequiredViewAsType(source, R.id.abr_tip_tv, "field 'mAbrTipTv'", TextView.class);
        // The description string names both the field and the method, and appears in the error if
        // the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.abr_subtract_iv, "field 'mAbrSubtractIv' and method 'onClick'");
        target.mAbrSubtractIv = Utils.castView(view, R.id.abr_subtract_iv, "field 'mAbrSubtractIv'", ImageView.class);
        subtractView = view;
        // Each click goes through ButterKnife's debouncing listener into the activity's shared
        // onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.abr_add_iv, "field 'mAbrAddIv' and method 'onClick'");
        target.mAbrAddIv = Utils.castView(view, R.id.abr_add_iv, "field 'mAbrAddIv'", ImageView.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.abr_buy_affirm_btn, "field 'mAbrBuyAffirmBtn' and method 'onClick'");
        target.mAbrBuyAffirmBtn = Utils.castView(view, R.id.abr_buy_affirm_btn, "field 'mAbrBuyAffirmBtn'", Button.class);
        buyAffirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mAbrRl = Utils.findRequiredViewAsType(source, R.id.abr_rl, "field 'mAbrRl'", RelativeLayout.class);
        target.mAbrEt = Utils.findRequiredViewAsType(source, R.id.abr_et, "field 'mAbrEt'", EditText.class);
        target.mInventoryTv = Utils.findRequiredViewAsType(source, R.id.mInventoryTv, "field 'mInventoryTv'", TextView.class);
        target.mLittleRedIv = Utils.findRequiredViewAsType(source, R.id.mLittleRedIv, "field 'mLittleRedIv'", ImageView.class);
        // mRecordTv and mBackIv are bound for clicks only; the activity declares no fields for
        // them.
        view = Utils.findRequiredView(source, R.id.mRecordTv, "method 'onClick'");
        recordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mBackIv, "method 'onClick'");
        backView = view;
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
        NewBuyInventoryActivity target = this.target;
        // A second call to unbind fails here, because the first call has already set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAbrIv = null;
        target.mAbrTipTv = null;
        target.mAbrSubtractIv = null;
        target.mAbrAddIv = null;
        target.mAbrBuyAffirmBtn = null;
        target.mAbrRl = null;
        target.mAbrEt = null;
        target.mInventoryTv = null;
        target.mLittleRedIv = null;

        // Removing each listener drops the anonymous listener that references the activity, before
        // the view reference is cleared.
        subtractView.setOnClickListener(null);
        subtractView = null;
        addView.setOnClickListener(null);
        addView = null;
        buyAffirmView.setOnClickListener(null);
        buyAffirmView = null;
        recordView.setOnClickListener(null);
        recordView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}

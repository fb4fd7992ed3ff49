/*
 * Binds the views of a SellInventoryActivity layout to the activity's fields and sends clicks on
 * five of them to the activity's onClick. The constructor looks up each view by id inside a source
 * view, checks its type and stores it on the target. Where a click is bound, it also attaches a
 * debouncing listener and keeps the raw view in a field of its own. unbind uses the target and
 * those five kept views to null the activity's fields and detach the listeners. It works only
 * once; a second call throws.
 */
package meldaria.aye_aye_paste_android.store.activity.currency;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SellInventoryActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind runs, and cleared there so that a repeated unbind can be detected.
     */
    private SellInventoryActivity target;
    /**
     * The clickable views are kept here, not read back from the target, so unbind can still detach
     * their listeners after it nulls the target's fields.
     */
    private View viewAsiSubtractIv;
    private View viewAsiAddIv;
    private View viewAsiDealNotebookTv;
    private View viewAsiSellBtn;
    private View viewAsiCertificationTv;

    @UiThread
    public SellInventoryActivity_ViewBinding(SellInventoryActivity target) {
        // Searches the whole window through its decor view. The activity's layout must already be
        // set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SellInventoryActivity_ViewBinding(final SellInventoryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException, naming the quoted field in its
        // message, when the id is absent or the view has the wrong type. Binding therefore stops
        // at the first missing or mismatched view.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        target.mAsiCertificationRl = Utils.findRequiredViewAsType(source, R.id.asi_certification_rl, "field 'mAsiCertificationRl'", RelativeLayout.class);
        target.mAsiInventoryCountTv = Utils.findRequiredViewAsType(source, R.id.asi_inventory_count_tv, "field 'mAsiInventoryCountTv'", TextView.class);
        target.mAsiIv = Utils.findRequiredViewAsType(source, R.id.asi_iv, "field 'mAsiIv'", ImageView.class);
        target.mAsiTipTv = Utils.findRequiredViewAsType(source, R.id.asi_tip_tv, "field 'mAsiTipTv'", TextView.class);
        // Fetched as a plain View first because both the field and the click handler need it.
        // castView then checks it against ImageView for the field.
        viewAsiSubtractIv = Utils.findRequiredView(source, R.id.asi_subtract_iv, "field 'mAsiSubtractIv' and method 'onClick'");
        target.mAsiSubtractIv = Utils.castView(viewAsiSubtractIv, R.id.asi_subtract_iv, "field 'mAsiSubtractIv'", ImageView.class);
        // ButterKnife's debouncing listener drops further clicks until its posted reset runs, so a
        // fast double tap reaches onClick once.
        viewAsiSubtractIv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each of the five listeners forwards the clicked View itself, so the activity's
                // onClick has to tell them apart by id.
                target.onClick(v);
            }
        });
        target.mAsiEt = Utils.findRequiredViewAsType(source, R.id.asi_et, "field 'mAsiEt'", EditText.class);
        viewAsiAddIv = Utils.findRequiredView(source, R.id.asi_add_iv, "field 'mAsiAddIv' and method 'onClick'");
        target.mAsiAddIv = Utils.castView(viewAsiAddIv, R.id.asi_add_iv, "field 'mAsiAddIv'", ImageView.class);
        viewAsiAddIv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewAsiDealNotebookTv = Utils.findRequiredView(source, R.id.asi_deal_notebook_tv, "field 'mAsiDealNotebookTv' and method 'onClick'");
        target.mAsiDealNotebookTv = Utils.castView(viewAsiDealNotebookTv, R.id.asi_deal_notebook_tv, "field 'mAsiDealNotebookTv'", TextView.class);
        viewAsiDealNotebookTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mAsiHintTv = Utils.findRequiredViewAsType(source, R.id.asi_hint_tv, "field 'mAsiHintTv'", TextView.class);
        viewAsiSellBtn = Utils.findRequiredView(source, R.id.asi_sell_btn, "field 'mAsiSellBtn' and method 'onClick'");
        target.mAsiSellBtn = Utils.castView(viewAsiSellBtn, R.id.asi_sell_btn, "field 'mAsiSellBtn'", Button.class);
        viewAsiSellBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mAsiRl = Utils.findRequiredViewAsType(source, R.id.asi_rl, "field 'mAsiRl'", RelativeLayout.class);
        viewAsiCertificationTv = Utils.findRequiredView(source, R.id.asi_certification_tv, "field 'mAsiCertificationTv' and method 'onClick'");
        target.mAsiCertificationTv = Utils.castView(viewAsiCertificationTv, R.id.asi_certification_tv, "field 'mAsiCertificationTv'", TextView.class);
        viewAsiCertificationTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SellInventoryActivity target = this.target;
        // The first unbind has already nulled this.target, so a second unbind fails here instead
        // of touching views that were released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the activity with no references to views of a layout that may
        // already be torn down.
        target.mTopTitle = null;
        target.mAsiCertificationRl = null;
        target.mAsiInventoryCountTv = null;
        target.mAsiIv = null;
        target.mAsiTipTv = null;
        target.mAsiSubtractIv = null;
        target.mAsiEt = null;
        target.mAsiAddIv = null;
        target.mAsiDealNotebookTv = null;
        target.mAsiHintTv = null;
        target.mAsiSellBtn = null;
        target.mAsiRl = null;
        target.mAsiCertificationTv = null;

        // Detaching the listeners drops the anonymous listeners, which capture the activity, from
        // views that may live longer than the binding.
        viewAsiSubtractIv.setOnClickListener(null);
        viewAsiSubtractIv = null;
        viewAsiAddIv.setOnClickListener(null);
        viewAsiAddIv = null;
        viewAsiDealNotebookTv.setOnClickListener(null);
        viewAsiDealNotebookTv = null;
        viewAsiSellBtn.setOnClickListener(null);
        viewAsiSellBtn = null;
        viewAsiCertificationTv.setOnClickListener(null);
        viewAsiCertificationTv = null;
    }
}

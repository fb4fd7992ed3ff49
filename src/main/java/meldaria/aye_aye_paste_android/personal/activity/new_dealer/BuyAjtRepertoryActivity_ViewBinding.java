/*
 * Connects BuyAjtRepertoryActivity's @BindView fields to views found under a source view, and
 * sends clicks on the subtract, add and confirm views to the activity's onClick. The
 * single-argument constructor uses the window's decor view as that source. unbind clears every
 * field and removes the three click listeners. It can run only once, because a second call throws
 * IllegalStateException. The three clickable views are kept in fields only so their listeners can
 * be removed in unbind.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public class BuyAjtRepertoryActivity_ViewBinding implements Unbinder {
    private BuyAjtRepertoryActivity target;

    private View subtractFlView;
    private View addFlView;
    private View buyAffirmBtnView;

    @UiThread
    public BuyAjtRepertoryActivity_ViewBinding(BuyAjtRepertoryActivity target) {
        // The decor view is the window's root view, so any id in the activity's layout can be
        // found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyAjtRepertoryActivity_ViewBinding(final BuyAjtRepertoryActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing or the view has a different type, ButterKnife fails and uses this
        // description string in its error message.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        target.mAbrIv = Utils.findRequiredViewAsType(source, R.id.abr_iv, "field 'mAbrIv'", ImageView.class);
        target.mAbrTipTv = Utils.findRequiredViewAsType(source, R.id.abr_tip_tv, "field 'mAbrTipTv'", TextView.class);
        target.mAbrSubtractIv = Utils.findRequiredViewAsType(source, R.id.abr_subtract_iv, "field 'mAbrSubtractIv'", ImageView.class);
        // The same view fills the field and is the click source, which is why its description
        // names both the field and onClick.
        view = Utils.findRequiredView(source, R.id.abr_subtract_fl, "field 'mAbrSubtractFl' and method 'onClick'");
        target.mAbrSubtractFl = Utils.castView(view, R.id.abr_subtract_fl, "field 'mAbrSubtractFl'", FrameLayout.class);
        subtractFlView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, then passes the view on to onClick, which switches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two line views are bound as plain View, so no type cast or type check is needed.
        target.mIacaLineA = Utils.findRequiredView(source, R.id.iaca_line_a, "field 'mIacaLineA'");
        target.mAbrEt = Utils.findRequiredViewAsType(source, R.id.abr_et, "field 'mAbrEt'", EditText.class);
        target.mIacaLineB = Utils.findRequiredView(source, R.id.iaca_line_b, "field 'mIacaLineB'");
        target.mAbrAddIv = Utils.findRequiredViewAsType(source, R.id.abr_add_iv, "field 'mAbrAddIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.abr_add_fl, "field 'mAbrAddFl' and method 'onClick'");
        target.mAbrAddFl = Utils.castView(view, R.id.abr_add_fl, "field 'mAbrAddFl'", FrameLayout.class);
        addFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.abr_buy_affirm_btn, "field 'mAbrBuyAffirmBtn' and method 'onClick'");
        target.mAbrBuyAffirmBtn = Utils.castView(view, R.id.abr_buy_affirm_btn, "field 'mAbrBuyAffirmBtn'", Button.class);
        buyAffirmBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mAbrRl = Utils.findRequiredViewAsType(source, R.id.abr_rl, "field 'mAbrRl'", RelativeLayout.class);
        target.mVidInventoryTv = Utils.findRequiredViewAsType(source, R.id.vid_inventory_tv, "field 'mVidInventoryTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyAjtRepertoryActivity target = this.target;
        // Clearing target first means any later unbind call fails here instead of writing to a
        // released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mAbrIv = null;
        target.mAbrTipTv = null;
        target.mAbrSubtractIv = null;
        target.mAbrSubtractFl = null;
        target.mIacaLineA = null;
        target.mAbrEt = null;
        target.mIacaLineB = null;
        target.mAbrAddIv = null;
        target.mAbrAddFl = null;
        target.mAbrBuyAffirmBtn = null;
        target.mAbrRl = null;
        target.mVidInventoryTv = null;

        // Removing the listeners stops the held views from calling back into the activity after
        // unbind.
        subtractFlView.setOnClickListener(null);
        subtractFlView = null;
        addFlView.setOnClickListener(null);
        addFlView = null;
        buyAffirmBtnView.setOnClickListener(null);
        buyAffirmBtnView = null;
    }
}

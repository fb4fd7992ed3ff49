/*
 * Binds the AjtInventoryManageActivity's views to its fields and sends clicks on two of them to
 * the activity's onClick. The constructor looks up each view under the source view. Every lookup
 * is required, so a missing view or one of the wrong type fails the whole bind. unbind undoes
 * this: it clears the fields and removes both click listeners, and it may be called only once.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.widget.InventoryManagerLayout;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AjtInventoryManageActivity_ViewBinding implements Unbinder {

    /**
     * Holds the bound activity until unbind runs. Null means the bindings are already cleared,
     * which makes a second unbind throw.
     */
    private AjtInventoryManageActivity target;
    /**
     * Keeps the first clickable view so that unbind can detach its listener.
     */
    private View view2131364516;
    /**
     * Keeps the second clickable view, for the same reason as the field above.
     */
    private View view2131364512;

    @UiThread
    public AjtInventoryManageActivity_ViewBinding(AjtInventoryManageActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AjtInventoryManageActivity_ViewBinding(final AjtInventoryManageActivity target, View source) {
        this.target = target;

        View view;
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.layInventory = Utils.findRequiredViewAsType(source, R.id.lay_inventory, "field 'layInventory'", InventoryManagerLayout.class);
        target.mVidFresh = Utils.findRequiredViewAsType(source, R.id.vid_ftco_refresh, "field 'mVidFresh'", SmartRefreshLayout.class);
        target.mRvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'mRvView'", RecyclerView.class);
        target.mVidKucunNumber = Utils.findRequiredViewAsType(source, R.id.vid_kucun_number, "field 'mVidKucunNumber'", RoundTextView.class);
        target.mVidTihuoNumber = Utils.findRequiredViewAsType(source, R.id.vid_tihuo_number, "field 'mVidTihuoNumber'", RoundTextView.class);
        // layAgent is stored as a plain View, so no type check is made for it.
        target.layAgent = Utils.findRequiredView(source, R.id.lay_agent, "field 'layAgent'");
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        // The one local variable is reused for both click targets. Each target is saved to its own
        // field before the variable is reassigned.
        view = Utils.findRequiredView(source, R.id.vid_kucun_rl, "method 'onClick'");
        view2131364516 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners call the same onClick, so the activity has to tell the two views
                // apart by their ids.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vid_tihuo_rl, "method 'onClick'");
        view2131364512 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AjtInventoryManageActivity target = this.target;
        // The target is read into a local and the field is nulled first, so every later step works
        // on the local copy.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.tabLayout = null;
        target.layInventory = null;
        target.mVidFresh = null;
        target.mRvView = null;
        target.mVidKucunNumber = null;
        target.mVidTihuoNumber = null;
        target.layAgent = null;
        target.tvType = null;

        // Removing the listeners releases the anonymous listeners, which hold the activity through
        // the captured target.
        view2131364516.setOnClickListener(null);
        view2131364516 = null;
        view2131364512.setOnClickListener(null);
        view2131364512 = null;
    }
}

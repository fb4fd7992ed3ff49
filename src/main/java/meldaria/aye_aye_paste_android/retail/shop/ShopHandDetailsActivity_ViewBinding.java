/*
 * Binds the views of the ShopHandDetailsActivity layout into the activity's fields and later
 * clears them. The one-argument constructor searches from the window's decor view and hands off to
 * the two-argument constructor, which looks up each id with Butter Knife's required-view helpers.
 * A missing id or a view of the wrong class therefore fails while the binding is being built, not
 * later at use. unbind is meant to run once after construction, and a second call throws.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopHandDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so a null value means the bindings are already
     * cleared.
     */
    private ShopHandDetailsActivity target;

    @UiThread
    public ShopHandDetailsActivity_ViewBinding(ShopHandDetailsActivity target) {
        // The decor view is the window's root, so lookups reach every view in the content the
        // activity has set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopHandDetailsActivity_ViewBinding(ShopHandDetailsActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent, and the quoted field description goes
        // into that error message. The typed variant also checks the view's class.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        target.layClerk = Utils.findRequiredView(source, R.id.lay_clerk, "field 'layClerk'");
        target.tvClerk = Utils.findRequiredViewAsType(source, R.id.tv_clerk, "field 'tvClerk'", TextView.class);
        target.ivClerkMore = Utils.findRequiredViewAsType(source, R.id.iv_clerk_more, "field 'ivClerkMore'", ImageView.class);
        target.mVidFresh = Utils.findRequiredViewAsType(source, R.id.vid_ftco_refresh, "field 'mVidFresh'", SmartRefreshLayout.class);
        target.mViewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'mViewRecycler'", RecyclerView.class);
        target.mVidEmptyTv = Utils.findRequiredViewAsType(source, R.id.vid_empty_tv, "field 'mVidEmptyTv'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.tvVSgf = Utils.findRequiredViewAsType(source, R.id.tv_v_sgf, "field 'tvVSgf'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopHandDetailsActivity target = this.target;
        // Checking and nulling target first makes a repeated unbind throw instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to its views, so none of them
        // are reached through it after unbinding.
        target.mTopTitle = null;
        target.layClerk = null;
        target.tvClerk = null;
        target.ivClerkMore = null;
        target.mVidFresh = null;
        target.mViewRecycler = null;
        target.mVidEmptyTv = null;
        target.tvDate = null;
        target.ivSearch = null;
        target.tvVSgf = null;
    }
}

/*
 * Fills each view field of the activity by finding its id under a root view, and unbind sets the
 * same fields back to null. The one-argument constructor searches the activity's decor view.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.widget.PerformanceOrderDetailLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShopPerformanceOrderDetailsActivity_ViewBinding implements Unbinder {
    private ShopPerformanceOrderDetailsActivity target;

    @UiThread
    public ShopPerformanceOrderDetailsActivity_ViewBinding(
            ShopPerformanceOrderDetailsActivity target) {
        // The decor view holds the whole window content, so every bound id must exist somewhere in
        // the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopPerformanceOrderDetailsActivity_ViewBinding(
            ShopPerformanceOrderDetailsActivity target, View source) {
        this.target = target;

        // Fails if the id is missing or the view has the wrong type, and names the field in the
        // message.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'",
                CustomTopView.class);
        target.mVidFresh = Utils.findRequiredViewAsType(source, R.id.vid_ftco_refresh,
                "field 'mVidFresh'", SmartRefreshLayout.class);
        target.mViewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler,
                "field 'mViewRecycler'", RecyclerView.class);
        target.mVidEmptyTv = Utils.findRequiredViewAsType(source, R.id.vid_empty_tv, "field 'mVidEmptyTv'",
                TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'",
                TextView.class);
        target.rgSelectThird = Utils.findRequiredViewAsType(source, R.id.rg_select_third,
                "field 'rgSelectThird'", RadioGroup.class);
        target.layDetail = Utils.findRequiredViewAsType(source, R.id.lay_detail, "field 'layDetail'",
                PerformanceOrderDetailLayout.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'",
                ImageView.class);
        target.tvCenterType = Utils.findRequiredViewAsType(source, R.id.tv_center_type,
                "field 'tvCenterType'", TextView.class);
        target.tvEndType = Utils.findRequiredViewAsType(source, R.id.tv_end_type, "field 'tvEndType'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopPerformanceOrderDetailsActivity target = this.target;
        // A second unbind call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first means this binding no longer holds the activity once its
        // view fields are cleared.
        this.target = null;

        target.mTopTitle = null;
        target.mVidFresh = null;
        target.mViewRecycler = null;
        target.mVidEmptyTv = null;
        target.tvDate = null;
        target.rgSelectThird = null;
        target.layDetail = null;
        target.ivSearch = null;
        target.tvCenterType = null;
        target.tvEndType = null;
    }
}

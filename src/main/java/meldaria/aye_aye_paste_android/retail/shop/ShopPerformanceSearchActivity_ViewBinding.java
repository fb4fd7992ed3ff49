/*
 * ButterKnife binding that fills ShopPerformanceSearchActivity's @BindView fields from a view tree
 * and clears them again. ButterKnife.bind(this) in the activity's onCreate leads here, and it must
 * run after setContentView so the ids exist.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CleanEditText;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

/**
 * Holds the bound activity until unbind; a null target marks the bindings as already cleared.
 */
public class ShopPerformanceSearchActivity_ViewBinding implements Unbinder {
    private ShopPerformanceSearchActivity target;

    @UiThread
    public ShopPerformanceSearchActivity_ViewBinding(ShopPerformanceSearchActivity target) {
        // With no explicit root, lookups search the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopPerformanceSearchActivity_ViewBinding(ShopPerformanceSearchActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong class throws, and the
        // quoted field name appears in the error.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        target.mViewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'mViewRecycler'", RecyclerView.class);
        target.mVidEmptyTv = Utils.findRequiredViewAsType(source, R.id.vid_empty_tv, "field 'mVidEmptyTv'", TextView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", CleanEditText.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        // laySelect and layDetailTop are declared as plain View, so they are found without a type
        // cast.
        target.laySelect = Utils.findRequiredView(source, R.id.lay_select, "field 'laySelect'");
        target.layDetailTop = Utils.findRequiredView(source, R.id.lay_detail_top, "field 'layDetailTop'");
        target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
        target.tvCenterType = Utils.findRequiredViewAsType(source, R.id.tv_center_type, "field 'tvCenterType'", TextView.class);
        target.tvEndType = Utils.findRequiredViewAsType(source, R.id.tv_end_type, "field 'tvEndType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopPerformanceSearchActivity target = this.target;
        // unbind works only once; a second call throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Drops the reference before clearing fields so the activity is no longer held by this
        // binding.
        this.target = null;

        target.mTopTitle = null;
        target.mViewRecycler = null;
        target.mVidEmptyTv = null;
        target.edtSearch = null;
        target.tvSearch = null;
        target.laySelect = null;
        target.layDetailTop = null;
        target.rgSelect = null;
        target.tvCenterType = null;
        target.tvEndType = null;
    }
}

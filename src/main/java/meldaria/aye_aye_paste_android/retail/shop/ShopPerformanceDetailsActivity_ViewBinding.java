/*
 * Connects nineteen views of ShopPerformanceDetailsActivity to its fields by resource ID and
 * releases them on unbind. Constructing with only the activity searches its window's decor view;
 * the two-argument form lets any root be searched. Every lookup is required, so the bound layout
 * must contain each listed ID, including the sort rows, the clerk row, the refresh layout and the
 * PerformanceDataLayout and PerformanceItemLayout widgets. unbind may run once: it drops the
 * activity reference first and then nulls each field, so the activity no longer holds the views.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.widget.PerformanceDataLayout;
import meldaria.aye_aye_paste_android.retail.widget.PerformanceItemLayout;

public class ShopPerformanceDetailsActivity_ViewBinding implements Unbinder {
  private ShopPerformanceDetailsActivity target;

  @UiThread
  public ShopPerformanceDetailsActivity_ViewBinding(ShopPerformanceDetailsActivity target) {
    // Uses the window's decor view as root, so this form only works after the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopPerformanceDetailsActivity_ViewBinding(ShopPerformanceDetailsActivity target,
      View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.layDetail = Utils.findRequiredViewAsType(source, R.id.lay_detail, "field 'layDetail'", PerformanceDataLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // laySortFwyj, laySortFwl and layClerk use the untyped lookup, so they only need to exist and
    // are assigned as plain View.
    target.laySortFwyj = Utils.findRequiredView(source, R.id.lay_sort_fwyj, "field 'laySortFwyj'");
    target.ivSortFwyj = Utils.findRequiredViewAsType(source, R.id.iv_sort_fwyj, "field 'ivSortFwyj'", ImageView.class);
    target.laySortFwl = Utils.findRequiredView(source, R.id.lay_sort_fwl, "field 'laySortFwl'");
    target.ivSortFwl = Utils.findRequiredViewAsType(source, R.id.iv_sort_fwl, "field 'ivSortFwl'", ImageView.class);
    target.ivSortXsyj = Utils.findRequiredViewAsType(source, R.id.iv_sort_xsyj, "field 'ivSortXsyj'", ImageView.class);
    target.ivSortXsl = Utils.findRequiredViewAsType(source, R.id.iv_sort_xsl, "field 'ivSortXsl'", ImageView.class);
    // The refresh layout field is bound from the vid_ftco_refresh ID, whose name does not match
    // the field name.
    target.mVidFresh = Utils.findRequiredViewAsType(source, R.id.vid_ftco_refresh, "field 'mVidFresh'", SmartRefreshLayout.class);
    target.mVidEmptyTv = Utils.findRequiredViewAsType(source, R.id.vid_empty_tv, "field 'mVidEmptyTv'", TextView.class);
    target.mViewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'mViewRecycler'", RecyclerView.class);
    target.tvClerk = Utils.findRequiredViewAsType(source, R.id.tv_clerk, "field 'tvClerk'", TextView.class);
    target.layClerk = Utils.findRequiredView(source, R.id.lay_clerk, "field 'layClerk'");
    target.ivClerkMore = Utils.findRequiredViewAsType(source, R.id.iv_clerk_more, "field 'ivClerkMore'", ImageView.class);
    target.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    target.layItemPer = Utils.findRequiredViewAsType(source, R.id.lay_item_per, "field 'layItemPer'", PerformanceItemLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPerformanceDetailsActivity target = this.target;
    // Guards against a double unbind: the first call clears target, so a second one finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.layDetail = null;
    target.tvDate = null;
    target.rgSelect = null;
    target.ivSearch = null;
    target.laySortFwyj = null;
    target.ivSortFwyj = null;
    target.laySortFwl = null;
    target.ivSortFwl = null;
    target.ivSortXsyj = null;
    target.ivSortXsl = null;
    target.mVidFresh = null;
    target.mVidEmptyTv = null;
    target.mViewRecycler = null;
    target.tvClerk = null;
    target.layClerk = null;
    target.ivClerkMore = null;
    target.ivHelp = null;
    target.layItemPer = null;
  }
}

/*
 * Connects SelectCommodityActivity's annotated view fields and click handler to the inflated
 * layout, and undoes that connection on unbind. The constructor looks up each view by id, fills
 * four fields, and attaches debouncing listeners that forward clicks on the buy row and back icon
 * to the target's onClick. unbind clears the fields and listeners and can succeed only once.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectCommodityActivity_ViewBinding implements Unbinder {
  private SelectCommodityActivity target;

  private View ascBuyRlView;

  private View backTitleIvView;

  @UiThread
  public SelectCommodityActivity_ViewBinding(SelectCommodityActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCommodityActivity_ViewBinding(final SelectCommodityActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.mAscSelectRv = Utils.findRequiredViewAsType(source, R.id.asc_select_rv, "field 'mAscSelectRv'", RecyclerView.class);
    target.mAcsBuyTv = Utils.findRequiredViewAsType(source, R.id.asc_buy_tv, "field 'mAcsBuyTv'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.asc_buy_rl, "method 'onClick'");
    // Kept in a field so that unbind can detach its listener later.
    ascBuyRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_title_iv, "method 'onClick'");
    backTitleIvView = view;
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
    SelectCommodityActivity target = this.target;
    // A second call to unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAscSelectRv = null;
    target.mAcsBuyTv = null;
    target.mTabLayout = null;
    target.mTvTitle = null;

    ascBuyRlView.setOnClickListener(null);
    ascBuyRlView = null;
    backTitleIvView.setOnClickListener(null);
    backTitleIvView = null;
  }
}
